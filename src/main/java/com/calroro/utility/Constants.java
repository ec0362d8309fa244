/*
 * Holds shared static values for the app's network calls and activity results, plus stateless
 * helpers that convert dp sizes to pixels, open an app's system details screen, and query packages
 * through the PackageManager. The only mutable state is ads_counter_total, which any caller can
 * change.
 */
package com.calroro.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Constants {
    public static final String TAG = "MicroLauncher";

    public static final int AppListActivityResult = 5588;

    public static final String GETTING_THEME = "http://launcher-api.example/api/AppThemes/getAppsThemes.php";
    public static final String GETTING_WALL = "http://launcher-api.example/api/parallax/api/parallax_new.php";
    public static final String GETTING_AD_THEME = "http://launcher-api.example/api/ANewThemes/getNewThemes.php";
    public static final String GETTING_AD_LAUNCHER = "http://launcher-api.example/api/AppLauncher/getAppsLauncher.php";
    public static final String GETTING_LOCK = "http://launcher-api.example/api/AppLock/lockscreen.php";
    public static final String CREDENTIALS = "YOUR_USERNAME:YOUR_PASSWORD";
    public static final String THEME_IMG_URL = "http://launcher-api.example/api/AppThemes/images_2/";
    /**
     * Milliseconds, so this is a ten-second timeout.
     */
    public static final int MY_SOCKET_TIMEOUT_MS = 10000;

    public static final int MAX_RETRY = 2;

    /**
     * Not final, so it is writable state shared by every caller in the process.
     */
    public static int ads_counter_total = 3;


    /**
     * Converts dp to pixels, whatever the name suggests: at density 2.0, 16 dp gives 32 px, and
     * the float result is truncated, so 3 dp at density 1.5 gives 4.5, then 4.
     */
    public static int getDpiFromPixel(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static void AppInfo(String pkgName, Context context) {
        try {
            //Open the specific App Info page:
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme tells the details screen which app to show.
            intent.setData(Uri.parse("package:" + pkgName));
            context.startActivity(intent);

        } catch ( ActivityNotFoundException e ) {
            //Open the generic Apps page:
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            // Fallback when no activity handles the details action; this call is not inside a try,
            // so its exceptions propagate.
            context.startActivity(intent);
        }
    }

    public static boolean isSystemPackage(ResolveInfo resolveInfo) {
        // Any nonzero result of masking with FLAG_SYSTEM marks the owning application as a system
        // app.
        return ((resolveInfo.activityInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0);
    }


    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags of 0 ask for no extra metadata, because only whether NameNotFoundException is
            // thrown decides the result.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
