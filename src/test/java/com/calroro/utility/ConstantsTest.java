/*
 * Checks the Constants helpers against Robolectric's shadow package manager and activity. The
 * install helper registers a package with a Main launcher activity and returns every launcher
 * match. The tests cover dp-to-pixel truncation, the App Info intent and its fallback, system-flag
 * detection and installed-package lookup.
 */
package com.calroro.utility;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.provider.Settings;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    /**
     * Each test gets a fresh activity because JUnit creates a new instance per test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Installs an app with a launcher activity; returns the launcher's list. */
    static List<ResolveInfo> install(Context context, String pkg, int flags) throws Exception {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, "Main");
        // A component and launcher filter are needed, as installing a package alone leaves no
        // activity for the launcher query to return.
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
        // Results follow install order, which the system-app test depends on.
        return pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPixelsTruncates() {
        // At hdpi the scale is 1.5, so 3 dp is 4.5 px, and the expected value 4 means the fraction
        // is dropped.
        assertEquals(4, Constants.getDpiFromPixel(activity, 3));
    }

    @Test
    public void appInfoOpensDetailsPageElseAppsList() {
        Constants.AppInfo("com.example.notes", activity);
        assertEquals("package:com.example.notes#Intent;action=" + Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                + ";end", shadowOf(activity).getNextStartedActivity().toUri(0));
        // From here, starting an activity that nothing resolves throws, so the details page fails
        // and the test expects the apps list instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent apps = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        // Registering a resolver for the apps-list action makes that fallback intent startable.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(apps, new ResolveInfo());
        Constants.AppInfo("com.example.notes", activity);
        assertEquals(apps.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void systemAndUserApps() throws Exception {
        install(activity, "com.example.dialer", ApplicationInfo.FLAG_SYSTEM);
        List<ResolveInfo> apps = install(activity, "com.example.notes", 0);
        // Index 0 is the dialer, installed first with FLAG_SYSTEM, and index 1 is the notes app
        // with no flags.
        assertTrue(Constants.isSystemPackage(apps.get(0)));
        assertFalse(Constants.isSystemPackage(apps.get(1)));
    }

    @Test
    public void installedAndMissingPackages() {
        assertTrue(Constants.isAppInstalled(activity, activity.getPackageName()));
        assertFalse(Constants.isAppInstalled(activity, "com.example.missing"));
    }
}
