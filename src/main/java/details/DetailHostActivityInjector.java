package details;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;

/**
 * The component that injects UnlockHiddenStoreActivity is cast to this type.
 */
public interface DetailHostActivityInjector {
    void injectUnlockHiddenStoreActivity(UnlockHiddenStoreActivity target);
}
