package lists;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;

/**
 * The component that injects HiddenStoresActivity is cast to this type.
 */
public interface ListActivityInjector {
    void injectSolbeNiaActivity(HiddenStoresActivity target);
}
