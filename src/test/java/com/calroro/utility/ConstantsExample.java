/*
 * Drives the Constants helpers on a Robolectric activity and prints what they return rather than
 * asserting it. Two packages are installed with launcher activities, one flagged as a system app.
 * Each is then checked for installed and system status, a 48 dp size is converted to pixels, and
 * the App Info intent that gets started is printed.
 */
package com.calroro.utility;

import android.app.Activity;
import android.content.pm.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ConstantsExample {
    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The returned list is ignored because the next install returns every launcher activity so
        // far, this one included.
        ConstantsTest.install(screen, "com.example.dialer", ApplicationInfo.FLAG_SYSTEM);
        for (ResolveInfo app : ConstantsTest.install(screen, "com.example.notes", 0)) {
            String pkg = app.activityInfo.packageName;
            System.out.println(pkg + ": installed=" + Constants.isAppInstalled(screen, pkg)
                    + ", system=" + Constants.isSystemPackage(app));
        }
        // The xhdpi qualifier on the class sets the screen density this dp-to-pixel printout
        // depends on.
        System.out.println("48dp icon: " + Constants.getDpiFromPixel(screen, 48) + "px");
        Constants.AppInfo("com.example.notes", screen);
        // The started intent is printed as a URI to show its action and package data.
        System.out.println("App Info opened: " + Shadows.shadowOf(screen).getNextStartedActivity().toUri(0));
    }
}
