/*
 * Intercepts key events on a checkout or consent dialog and routes the back key into that dialog's
 * own close path. For type 0, a back event that is not a key-down closes the payment sheet. For
 * the other type, back counts as declining tracking: the choice is saved and logged, and the
 * dialog is dismissed. onKey returns true only when it acted, which tells Android the event was
 * consumed, so the dialog then skips its default back handling.
 */
package app.checkout.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;

import consent.TrackingOptInDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * type 0 casts the stored object to EmbeddedPaymentFragment and any other type to TrackingOptInDialog.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Selects the branch in onKey and is fixed at construction.
     */
    public final int type;
    /**
     * Held as Object and cast in onKey, so its real class must match the type passed with it, or
     * the cast throws ClassCastException.
     */
    public final Object dialog;

    public BackKeyListener(androidx.fragment.app.DialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.type) {
            case 0:
                {
                    EmbeddedPaymentFragment fragment = (EmbeddedPaymentFragment) this.dialog;
                    // React to the back key once it is released
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        fragment.closeSheet(false);
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    TrackingOptInDialog optInDialog = (TrackingOptInDialog) this.dialog;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Declining is recorded in the view model in this order: tracking off,
                        // marked as dismissed by back, then persisted and applied to trackers.
                        // Both flags are therefore set before they are saved.
                        optInDialog.getViewModel().setTrackingAllowed(false);
                        optInDialog.getViewModel().setDismissedByBack(true);
                        optInDialog.getViewModel().persistConsent();
                        optInDialog.getViewModel().updateTrackers();
                        if (optInDialog.getViewModel().hasPendingRequest()) {
                            optInDialog.getViewModel().clearPendingRequest();
                        }
                        optInDialog.notifyClosed();
                        Analytics.INSTANCE.trackEvent(AnalyticsScreen.ACTION_TRACKING_OPTIN, "Opt_In", "Back");
                        // The dismissal callback is optional and runs before dismiss(), while the
                        // dialog is still showing.
                        Function0<Unit> onDismissed = optInDialog.onDismissed;
                        if (onDismissed != null) {
                            onDismissed.invoke();
                        }
                        optInDialog.dismiss();
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
