/*
 * Robolectric checks of Glob's helpers. They test isOnline against the shadowed
 * ConnectivityManager's active network, the toast text of netNotAvail, and the display size read
 * through an activity on a configured screen.
 */
package com.pelsator.abcschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobTest {

    @Test
    public void isOnlineFollowsTheActiveNetworkAndNetNotAvailSaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network counts as online; clearing the active network info makes
        // isOnline false.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Glob.isOnline(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Glob.isOnline(context));
        Glob.netNotAvail(context);
        // ShadowToast records the latest toast shown, so this reads exactly what netNotAvail put
        // up.
        assertEquals("Netwot not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void displaySizeIsTheWindowWidthAndHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(360, Glob.getDisplayWidth(activity));
        assertEquals(640, Glob.getDisplayHeight(activity));
    }
}
