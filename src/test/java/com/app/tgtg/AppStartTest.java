/*
 * Checks that launching the manifest's entry point gives a SplashActivity marked as injected, and
 * that the application's WorkManager configuration holds the application's own worker factory. It
 * also checks that one ViewModelProvider returns the same ProfileViewModel instance on two
 * requests.
 */
package com.app.tgtg;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;

import com.app.tgtg.activities.SplashActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityComesUpInTheInjectedApp() throws Exception {
        Activity activity = Launcher.launch();

        assertTrue(activity instanceof SplashActivity);
        assertTrue(((SplashActivity) activity).injected);
        MainApplication application = (MainApplication) activity.getApplication();
        Configuration configuration = application.getWorkManagerConfiguration();
        // assertSame compares references, so the configuration must carry the very factory object
        // the application holds.
        assertSame(application.workerFactory, configuration.getWorkerFactory());
    }

    @Test
    public void hiltViewModelsComeFromTheAppGraph() throws Exception {
        SplashActivity activity = (SplashActivity) Launcher.launch();

        ViewModelProvider provider = new ViewModelProvider(activity);

        // Both requests go to the same activity's ViewModel store, so the second one must return
        // the cached instance.
        assertSame(provider.get(ProfileViewModel.class), provider.get(ProfileViewModel.class));
    }
}
