/*
 * Finds, through the package manager, the activity the manifest registers for MAIN with the
 * LAUNCHER category in the app's own package. It builds that activity with Robolectric through
 * create, start and resume, and returns the running instance.
 */
package com.app.tgtg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as the launcher does: the activity the manifest names for MAIN/LAUNCHER.
 */
public final class Launcher {
    private Launcher() {
    }

    public static Activity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Only the first match is used; if no launcher entry exists, the list is empty and get(0)
        // throws.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        String name = found.get(0).activityInfo.name;
        // Naming the found class makes the intent explicit, so the built activity receives the
        // intent a launcher would send.
        intent.setClassName(context, name);
        // asSubclass throws if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }
}
