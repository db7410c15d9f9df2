/*
 * Checks the notes screen, PDFnotesforstudent, against SchoolService. It covers the three lists of
 * PDF, text and image notices for the class given in the intent or saved in preferences, the
 * viewer intent a PDF row starts, and the toasts for the storage permission answer. Rows are read
 * one line per child view through StartApp.shown, which joins texts and image sizes with " | ".
 */
package com.pelsator.abcschool.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.pelsator.abcschool.Glob;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PDFnotesforstudentTest {
    private SchoolService service;

    @Before
    public void startService() throws Exception {
        service = SchoolService.start();
    }

    private PDFnotesforstudent open(Intent intent) throws Exception {
        PDFnotesforstudent activity = Robolectric.buildActivity(PDFnotesforstudent.class, intent).setup().get();
        // Returns once the service has answered three calls and the main looper has run what their
        // answers posted.
        StartApp.settle(service, 3);
        return activity;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads only child views that exist, so rows not yet laid out are left out.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(StartApp.shown(list.getChildAt(i)));
        return rows;
    }

    @Test
    public void showsOnlyTheClassNoticesAndOpensAPdf() throws Exception {
        PDFnotesforstudent activity = open(new Intent().putExtra("StandardID", "5").putExtra("Division", "A"));
        // Only entries matching the parameters sent come back, since the service keeps those
        // matching every one of them.
        assertEquals(Arrays.asList("Exam timetable | 01/12/2026", "Holiday list | 05/12/2026"), rows(activity.recycler_view));
        assertEquals(Arrays.asList("Sports day | 10/12/2026 | Come in sports uniform at 8 am."), rows(activity.recycler_des));
        // [image 64x48] is the intrinsic size of the drawable Picasso loaded.
        assertEquals(Arrays.asList("Annual day | [image 64x48]"), rows(activity.recycler_img));

        // Row 1 is the second PDF notice, so the viewer gets its PDF name appended to
        // Glob.Get_notes_PDF.
        activity.recycler_view.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Glob.Get_notes_PDF + "holidays_5A.pdf", viewer.getDataString());
    }

    @Test
    public void withoutAClassInTheIntentUsesTheSavedOneAndAnEmptyAnswerLeavesItsListEmpty() throws Exception {
        // With no extras the screen falls back to these saved StandardID and div values.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("StandardID", "6").putString("div", "B").commit();
        PDFnotesforstudent activity = open(new Intent());
        assertEquals(Arrays.asList("Science project | 03/12/2026"), rows(activity.recycler_view));
        // No text notice matches class 6 B, and an empty SNotice array leaves that adapter with
        // zero items.
        assertEquals(0, activity.recycler_des.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Picnic | [image 64x48]"), rows(activity.recycler_img));
    }

    @Test
    public void theStoragePermissionAnswerIsToasted() {
        PDFnotesforstudent activity = Robolectric.buildActivity(PDFnotesforstudent.class).setup().get();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 0 with one permission; a grant and a denial each produce their own toast.
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission required\nto save pdf images & videos", ShadowToast.getTextOfLatestToast());
    }
}
