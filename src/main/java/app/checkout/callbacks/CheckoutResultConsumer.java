/*
 * Applies asynchronous results to the screen they belong to. first and second are fixed at
 * construction, and the accept argument carries the result. The Google Pay branch is a small
 * decision table over a remote-config experiment: the variant string chooses among the regular pay
 * button, a white or black Google Pay button, and an extra explanatory text. The animation branch
 * chains a second staged animation onto the first and then unhooks itself. The popup branch is a
 * plain cancel.
 */
package app.checkout.callbacks;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import animation.AnimatorCallbacks;
import app.customview.ConfirmPopupBuilder;
import app.config.RemoteConfigHolder;
import androidx.core.util.Consumer;
import park.ParkAnimationHost;
import app.util.SimpleAnimatorListener;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import databinding.EmbeddedCheckoutBinding;
import layoutbinding.BlackButtonBinding;
import viewbinding.WhiteButtonBinding;

/**
 * Dispatches on type: 0 handles the Google Pay availability flag for the checkout, 1 continues an
 * intro animation, any other value runs a popup's cancel action and dismisses the popup. first,
 * second and the argument are cast per type.
 */
public final class CheckoutResultConsumer implements Consumer {
    public final Object first;
    public final Object second;
    public final int type;

    public CheckoutResultConsumer(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    // first is the checkout fragment, second is the buy-button text used whenever
                    // the regular button comes back, and obj is the availability flag. The flag
                    // must be non-null, because the if below unboxes it.
                    EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) this.first;
                    String stringNoNumber = (String) this.second;
                    Boolean available = (Boolean) obj;
                    if (available) {
                        // Google Pay is shown first. The variant checks below may undo this, and
                        // an unrecognised variant keeps exactly this state.
                        fragment.setGooglePayVisible(true);
                        fragment.setPayButtonVisible(false);
                        String experiment = RemoteConfigHolder.remoteConfig.getString("Google_Pay_Button_Experiment");
                        Locale locale = Locale.ROOT;
                        String variant = experiment.toUpperCase(locale);
                        String defaultVariant = "Default".toUpperCase(locale);
                        // Example: a config value of "baseline" becomes "BASELINE", fails the
                        // Default test, matches Baseline, and so sets useDefaultButton to true.
                        boolean useDefaultButton;
                        if (variant.equals(defaultVariant)) {
                            useDefaultButton = true;
                        } else {
                            String baselineVariant = "Baseline".toUpperCase(locale);
                            useDefaultButton = variant.equals(baselineVariant);
                        }
                        // Shared by the four text variants. Each stays null when the binding or
                        // sub-binding is missing, and the null checks then skip that visibility
                        // change.
                        RelativeLayout layout = null;
                        TextView textView = null;
                        if (useDefaultButton) {
                            // Default or baseline variant: fall back to the regular pay button
                            fragment.setPayButtonVisible(true);
                            fragment.setGooglePayVisible(false);
                            // Clears the methods that GooglePayMethodsCallback stores on the view
                            // model on a positive availability result, so the view model holds
                            // none while the regular button is in use.
                            fragment.getViewModel().googlePayMethods = null;
                            fragment.setBuyButtonText(stringNoNumber);
                        } else if (variant.equals("Text_On_Button_White".toUpperCase(locale))) {
                            // The four text variants share one pattern: hide btnBuy through the
                            // binding, then show the root of the white or black Google Pay button.
                            // The two Text_Above variants also show googlePayText. The binding is
                            // re-read for each step, and a null binding skips only that step.
                            EmbeddedCheckoutBinding binding = fragment.binding;
                            Button payButton = binding == null ? null : binding.btnBuy;
                            if (payButton != null) {
                                // GONE rather than INVISIBLE, so the pay button also gives up its
                                // layout space.
                                payButton.setVisibility(View.GONE);
                            }
                            EmbeddedCheckoutBinding currentBinding = fragment.binding;
                            if (currentBinding != null) {
                                WhiteButtonBinding whiteButton = currentBinding.btnGooglePayWhite;
                                if (whiteButton != null) {
                                    layout = (RelativeLayout) whiteButton.root;
                                }
                            }
                            if (layout != null) {
                                layout.setVisibility(View.VISIBLE);
                            }
                        } else if (variant.equals("Text_On_Button_Black".toUpperCase(locale))) {
                            EmbeddedCheckoutBinding binding = fragment.binding;
                            Button payButton = binding == null ? null : binding.btnBuy;
                            if (payButton != null) {
                                payButton.setVisibility(View.GONE);
                            }
                            EmbeddedCheckoutBinding currentBinding = fragment.binding;
                            if (currentBinding != null) {
                                BlackButtonBinding blackButton = currentBinding.btnGooglePayBlack;
                                if (blackButton != null) {
                                    layout = (RelativeLayout) blackButton.root;
                                }
                            }
                            if (layout != null) {
                                layout.setVisibility(View.VISIBLE);
                            }
                        } else if (variant.equals("Text_Above_Button_White".toUpperCase(locale))) {
                            EmbeddedCheckoutBinding binding = fragment.binding;
                            Button payButton = binding == null ? null : binding.btnBuy;
                            if (payButton != null) {
                                payButton.setVisibility(View.GONE);
                            }
                            EmbeddedCheckoutBinding currentBinding = fragment.binding;
                            WhiteButtonBinding whiteButton;
                            if (currentBinding != null && (whiteButton = currentBinding.btnGooglePayWhite) != null) {
                                layout = (RelativeLayout) whiteButton.root;
                            }
                            if (layout != null) {
                                layout.setVisibility(View.VISIBLE);
                            }
                            // This text view is made visible only in the two Text_Above variants;
                            // the Text_On variants leave it as it is.
                            EmbeddedCheckoutBinding textBinding = fragment.binding;
                            if (textBinding != null) {
                                textView = textBinding.googlePayText;
                            }
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                            }
                        } else if (variant.equals("Text_Above_Button_Black".toUpperCase(locale))) {
                            EmbeddedCheckoutBinding binding = fragment.binding;
                            Button payButton = binding == null ? null : binding.btnBuy;
                            if (payButton != null) {
                                payButton.setVisibility(View.GONE);
                            }
                            EmbeddedCheckoutBinding currentBinding = fragment.binding;
                            BlackButtonBinding blackButton;
                            if (currentBinding != null && (blackButton = currentBinding.btnGooglePayBlack) != null) {
                                layout = (RelativeLayout) blackButton.root;
                            }
                            if (layout != null) {
                                layout.setVisibility(View.VISIBLE);
                            }
                            EmbeddedCheckoutBinding textBinding = fragment.binding;
                            if (textBinding != null) {
                                textView = textBinding.googlePayText;
                            }
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // The device cannot use Google Pay, so the regular button comes back with
                        // the plain text and an unsupported-device debug event is logged.
                        // googlePayMethods is left as it was, since the availability callback
                        // stores it only on a positive result.
                        fragment.setPayButtonVisible(true);
                        fragment.setGooglePayVisible(false);
                        fragment.setBuyButtonText(stringNoNumber);
                        Analytics.INSTANCE.trackEvent(AnalyticsScreen.DEBUG_PAY_DEVICEPAY_UNSUPPORTED);
                    }
                    return;
                }
            case 1:
                {
                    // first is the host whose binding holds the views, second is the listener
                    // registered on the animator that called back, and obj is that animator.
                    ParkAnimationHost host = (ParkAnimationHost) this.first;
                    SimpleAnimatorListener listener = (SimpleAnimatorListener) this.second;
                    Animator animator = (Animator) obj;
                    // Title, subtitle and message all fade to full opacity together, over 800 ms
                    // after an 800 ms delay.
                    host.binding.titleView.animate().alpha(1.0F).setDuration(800L).setStartDelay(800L).start();
                    host.binding.subtitleView.animate().alpha(1.0F).setDuration(800L).setStartDelay(800L).start();
                    host.binding.messageView.animate().alpha(1.0F).setDuration(800L).setStartDelay(800L).start();
                    // Caps animationView's maximum progress at 0.5, halfway along its range.
                    host.binding.animationView.setMaxProgress(0.5F);
                    SimpleAnimatorListener scaleListener = new SimpleAnimatorListener();
                    // The indicator fades in faster, over 200 ms after a 200 ms delay, and is then
                    // scaled horizontally to 1 over 400 ms.
                    host.binding.indicatorView.animate().alpha(1.0F).setDuration(200L).setStartDelay(200L).start();
                    ViewPropertyAnimator scaleAnimator = host.binding.indicatorView.animate().scaleX(1.0F).setDuration(400L);
                    // The end action is set before the listener is attached and the animation
                    // started, so it is in place before the animation can end.
                    scaleListener.setEndAction(new AnimatorCallbacks(host, scaleListener, 2));
                    scaleAnimator.setListener(scaleListener).start();
                    // This step runs only once
                    animator.removeListener(listener);
                    return;
                }
            default:
                {
                    // first is the popup builder and second the shown popup; obj is ignored in
                    // this branch.
                    ConfirmPopupBuilder builder = (ConfirmPopupBuilder) this.first;
                    PopupWindow popupWindow = (PopupWindow) this.second;
                    // The cancel action is optional. The popup is dismissed after it runs, or
                    // anyway if it is absent.
                    Function0<Unit> onConfirm = builder.getOnCancelAction();
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                    popupWindow.dismiss();
                    return;
                }
        }
    }
}
