/*
 * Drives LeaveRequest against SchoolService. Each test signs a student in through preferences,
 * opens the screen, sends the form and reads the earlier requests list. Waits count answered
 * service calls, which accumulate over a test: each opened screen asks for the list once and each
 * accepted send posts once.
 */
package com.pelsator.abcschool.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelsator.abcschool.R;
import com.pelsator.abcschool.stubs.SchoolService;
import com.pelsator.abcschool.stubs.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {
    private SchoolService service;
    private SharedPreferences pref;

    @Before
    public void signIn() throws Exception {
        service = SchoolService.start();
        pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Seeds the class as StandardID 5 and div A, the keys the new request form falls back to
        // without intent extras.
        pref.edit().putString("StudentID", "201").putString("StandardID", "5").putString("div", "A").commit();
    }

    /**
     * answers is the running total the service must reach, not the calls for this screen alone;
     * the first open waits for 1, later ones for 3 and 4.
     */
    private LeaveRequest open(int answers) throws Exception {
        LeaveRequest activity = Robolectric.buildActivity(LeaveRequest.class).setup().get();
        StartApp.settle(service, answers);
        return activity;
    }

    private static void send(Activity activity, String from, String to, String reason) {
        ((EditText) activity.findViewById(R.id.edt_from_date)).setText(from);
        ((EditText) activity.findViewById(R.id.edt_to_date)).setText(to);
        ((EditText) activity.findViewById(R.id.edt_reason)).setText(reason);
        activity.findViewById(R.id.btn_send).performClick();
    }

    private static List<String> earlierRequests(Activity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.list_leave)).getAdapter();
        List<String> rows = new ArrayList<>();
        // Needs the list answer to have arrived, since list_leave has no adapter before it does.
        for (int i = 0; i < adapter.getCount(); i++) rows.add((String) adapter.getItem(i));
        return rows;
    }

    @Test
    public void aSentRequestIsListedForItsStudentOnly() throws Exception {
        LeaveRequest activity = open(1);
        assertEquals(Collections.emptyList(), earlierRequests(activity));
        send(activity, "02/01/2027", "03/01/2027", "Family function");
        StartApp.settle(service, 2);
        // The service answers the form with this Message and stores the request as Pending under
        // StudentID 201, so the next open lists it.
        assertEquals("Leave request sent", ShadowToast.getTextOfLatestToast());

        assertEquals(Arrays.asList("02/01/2027 - 03/01/2027\nFamily function\nPending"), earlierRequests(open(3)));
        pref.edit().putString("StudentID", "202").commit();
        // With StudentID 202 the service's filter matches no stored request.
        assertEquals(Collections.emptyList(), earlierRequests(open(4)));
    }

    @Test
    public void anEmptyReasonSendsNothing() throws Exception {
        LeaveRequest activity = open(1);
        send(activity, "02/01/2027", "03/01/2027", " ");
        StartApp.settle(service, 1);
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        // Only the first list request was answered, so no form was posted.
        assertEquals(1, service.answered());
    }
}
