/*
 * Shared constants and small helpers: server base URLs and the database name used by the API
 * layer, font loading from assets, and read and write helpers over one private SharedPreferences
 * file. That file holds the user id, open counter, rating flag, YouTube key and ad switches. Every
 * helper opens it by SHARED_PREFS, so a value written by one helper is seen by the others. Writes
 * use apply, which updates memory at once and persists in the background.
 */
package com.telvomex.sadrivideo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.telvomex.sadrivideo.R;

public class Util {

    public static final String BASE_URL = "https://api-host.example/appapi/";

    public static final String BASE_URL_FOR_AD = "https://api-host.example/adstack/";

    public static final String DB_NAME = "spt_sadri_songs";

    public static final String SHARED_PREFS = "sharedPrefs";

    public static final String USER_ID = "userid";

    public static final String APP_OPEN_COUNT = "appOpencount";
    public static final String IS_APP_RATED = "isAppRated";
    public static final String VIDEO_SHARE_COUNT = "videoShare";
    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";

    public static final String YOUTUBE_API_KEY = "youtubeApi";

    public static final String ADS_VISIBILITY = "adsVisibility";


    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";


    /**
     * Resolves the name under the assets fonts folder, e.g. MUKTAVANI_BOLD becomes
     * fonts/MuktaVaani-Bold.ttf; a new Typeface is created on every call.
     */
    public static Typeface getTypeface(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
    }

    public static void saveUserId(Context context, String id){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_ID, id);
        editor.apply();
    }

    /**
     * Yields an empty string until saveUserId has stored a value.
     */
    public static String getUserId(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_ID, "");

    }

    /**
     * Defaults to 1 before any update, while updateAppOpenCount starts from 0, so the first update
     * stores 1 and both agree: no key reads 1, then 1, 2, 3 after successive updates.
     */
    public static int getAppOpenCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(APP_OPEN_COUNT, 1);
    }

    public static void updateAppOpenCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        int currentCount = sharedPreferences.getInt(APP_OPEN_COUNT, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(APP_OPEN_COUNT, currentCount+1);
        editor.apply();
    }

    /**
     * Falls back to the devname string resource when no key has been saved.
     */
    public static String getYoutubeApiKey(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(YOUTUBE_API_KEY, context.getResources().getString(R.string.devname));
    }

    public static void saveYoutubeApiKey(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(YOUTUBE_API_KEY, key);
        editor.apply();
    }

    /**
     * Ads show only when all three tests hold: the stored ADS_VISIBILITY flag (default true), not
     * both share counts being zero, and the ADS_VISIBILITY string resource equal to YES. The share
     * defaults are 10 and 1, so the middle test fails only when both are stored as 0; a pair of 0
     * and 1 still allows ads.
     */
    public static boolean shouldShowAds(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        int videoShare = sharedPreferences.getInt(VIDEO_SHARE_COUNT, 10);
        int videoFbShare = sharedPreferences.getInt(VIDEO_FB_SHARE_COUNT, 1);

        boolean shownVideoShare = true;

        if(videoShare == 0 && videoFbShare == 0) {
            shownVideoShare = false;
        }
        boolean storedValue = sharedPreferences.getBoolean(ADS_VISIBILITY, true);
        return storedValue && shownVideoShare && context.getString(R.string.ADS_VISIBILITY).equals("YES");
    }

    public static boolean shouldShowRateDialog(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

        boolean isAppRated = sharedPreferences.getBoolean(IS_APP_RATED, false);

        if(isAppRated){
            return false;
        }
        else {
            // Offer the rating dialog on every third app open
            int mod = sharedPreferences.getInt(APP_OPEN_COUNT, 1) % 3;
            // With the default count of 1 the remainder is 1, so there is no dialog before the
            // counter is written; counts 3 and 6 give 0 and show it, while 7 gives 1.
            return mod == 0;
        }
    }

    /**
     * Once set, shouldShowRateDialog returns false on every later call, since nothing here resets
     * the flag.
     */
    public static void saveAppRatedToTrue(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_APP_RATED, true);
        editor.apply();
    }

}
