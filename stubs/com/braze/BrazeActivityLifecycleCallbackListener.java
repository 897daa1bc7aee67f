// Stand-in for the Braze SDK's activity lifecycle listener (the SDK is not served), which the
// application registers: the resumed activity is where in-app messages show (f8.a).
package com.braze;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BrazeActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        f8.a.getInstance().registerInAppMessageManager(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        f8.a.getInstance().unregisterInAppMessageManager(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
