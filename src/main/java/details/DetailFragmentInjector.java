package details;

import app.listener.TrackingConsentDialog;

/**
 * The component that injects TrackingConsentDialog is cast to this type.
 */
public interface DetailFragmentInjector {
    void injectTrackingConsentDialog(TrackingConsentDialog target);
}
