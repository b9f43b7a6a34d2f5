/*
 * Robolectric tests of Util's preference helpers: stored user id, app-open counter, YouTube key
 * fallback, rate-dialog and ad decisions, plus font loading. Robolectric gives every test fresh
 * preferences, so the counts start at zero.
 */
package com.telvomex.sadrivideo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvomex.sadrivideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes straight into Util's preference file so tests can set share counts and visibility;
     * callers must commit.
     */
    private SharedPreferences.Editor prefs() {
        return context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE).edit();
    }

    @Test
    public void storesUserIdOpenCountAndYoutubeKey() {
        assertEquals("", Util.getUserId(context));
        Util.saveUserId(context, "u42");
        assertEquals("u42", Util.getUserId(context));

        Util.updateAppOpenCount(context);
        Util.updateAppOpenCount(context);
        assertEquals(2, Util.getAppOpenCount(context));

        // Before any key has been saved, the YouTube key falls back to the devname string
        // resource.
        assertEquals(context.getString(R.string.devname), Util.getYoutubeApiKey(context));
        Util.saveYoutubeApiKey(context, "key1");
        assertEquals("key1", Util.getYoutubeApiKey(context));
    }

    @Test
    public void loadsTheThreeFonts() {
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_BOLD));
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_SEMIBOLD));
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_MEDIUM));
    }

    @Test
    public void offersRatingOnThirdOpenUntilRated() {
        // Two opens are not enough; the dialog is offered at three opens and is no longer offered
        // once the app is marked as rated.
        Util.updateAppOpenCount(context);
        Util.updateAppOpenCount(context);
        assertFalse(Util.shouldShowRateDialog(context));
        Util.updateAppOpenCount(context);
        assertTrue(Util.shouldShowRateDialog(context));
        Util.saveAppRatedToTrue(context);
        assertFalse(Util.shouldShowRateDialog(context));
    }

    @Test
    public void adsFollowVisibilityAndShareCounts() {
        // With nothing stored, ads are shown. Both share counts at zero turn them off, a Facebook
        // count of 3 turns them back on, and false visibility overrides the counts.
        assertTrue(Util.shouldShowAds(context));
        prefs().putInt(Util.VIDEO_SHARE_COUNT, 0).putInt(Util.VIDEO_FB_SHARE_COUNT, 0).commit();
        assertFalse(Util.shouldShowAds(context));
        prefs().putInt(Util.VIDEO_FB_SHARE_COUNT, 3).commit();
        assertTrue(Util.shouldShowAds(context));
        prefs().putBoolean(Util.ADS_VISIBILITY, false).commit();
        assertFalse(Util.shouldShowAds(context));
    }
}
