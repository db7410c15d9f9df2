/*
 * The README's start: Robolectric hosts the app in place of a device. Starts the stand-in web
 * service, opens the notes screen for -DStandardID and -DDivision and the leave requests screen for
 * -DStudentID through Robolectric's buildActivity, waits for their lists and prints what they show.
 */
package com.pelsator.abcschool.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsator.abcschool.R;
import com.pelsator.abcschool.activitys.LeaveRequest;
import com.pelsator.abcschool.activitys.PDFnotesforstudent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SchoolService service = SchoolService.start();
        Intent intent = new Intent()
                .putExtra("StandardID", System.getProperty("StandardID"))
                .putExtra("Division", System.getProperty("Division"));
        Activity notes = Robolectric.buildActivity(PDFnotesforstudent.class, intent).setup().get();
        settle(service, 3);
        print("PDF notices", notes.findViewById(R.id.recycler_view));
        print("Text notices", notes.findViewById(R.id.recycler_des));
        print("Image notices", notes.findViewById(R.id.recycler_img));

        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("StudentID", System.getProperty("StudentID")).commit();
        Activity leave = Robolectric.buildActivity(LeaveRequest.class).setup().get();
        settle(service, 4);
        print("Leave request, page 0: new request", (ViewGroup) leave.findViewById(R.id.btn_send).getParent());
        print("Leave request, page 1: earlier requests", leave.findViewById(R.id.list_leave));
    }

    /** Waits until the stand-in has answered that many calls, then runs what the answers posted. */
    public static void settle(SchoolService service, int answers) throws InterruptedException {
        for (int i = 0; i < 400 && service.answered() < answers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** What a view shows in one line: its texts (or hints) and images. */
    public static String shown(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return String.valueOf(text.getText().length() > 0 ? text.getText() : text.getHint()).replace('\n', ' ');
        }
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            return image.getDrawable() == null ? "[no image]"
                    : "[image " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight() + "]";
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            line.append(i > 0 ? " | " : "").append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return line.toString();
    }

    private static void print(String heading, ViewGroup list) {
        System.out.println(heading + ":");
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("  " + shown(list.getChildAt(i)));
        if (list.getChildCount() == 0) System.out.println("  (none)");
    }
}
