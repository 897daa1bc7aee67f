/*
 * Entry point the sheet's generated component is cast to for injection.
 */
package app.checkout.callbacks;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;

public interface EmbeddedCheckoutFragmentInjector {
    void injectFragment(EmbeddedCheckoutFragment embeddedCheckoutFragment);
}
