package app.menu;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.database.RepositoryProvider;
import app.onboarding.OnboardingFragment;
import app.prefs.AppPreferences;
import app.util.DeviceInfo;

import com.app.tgtg.activities.main.MainActivity;

/**
 * The app's own click listener. One listener serves several
 * screens: kind picks the branch, and target must have the type that branch casts to.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // Next on the how-it-works pages
                OnboardingFragment fragment = (OnboardingFragment) target;
                DeviceInfo.goToNextPage(fragment.getBinding().onboardingViewPager, false, 1);
                break;
            case 3: {
                // Switch mode on the More tab, as ClickActionRunnable's kind 4, which cannot join
                // the build yet, does it: the stored mode (the profile's business flag until one is
                // stored) flips, the menu follows and the main screen shows the matching page.
                MoreStuffFragment moreStuffFragment = (MoreStuffFragment) target;
                boolean business = !AppPreferences.settingsPrefs.getBoolean("isBusinessMode",
                        RepositoryProvider.instance.user().isBusiness());
                AppPreferences.settingsPrefs.edit().putBoolean("isBusinessMode", business).apply();
                moreStuffFragment.applyBusinessMode(business);
                FragmentActivity activity = moreStuffFragment.getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).getViewModel().setBusinessMode(business);
                }
                break;
            }
            case 4:
                // Cancel on the download permission dialog
                ((Dialog) target).dismiss();
                break;
        }
    }
}
