/*
 * Inflates the tracking consent layout and looks up its views once. The constructor is private, so
 * inflate is the only way to build this binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.app.tgtg.R;

/**
 * View binding of layout tracking_consent_view, written as the generator would.
 */
public final class TrackingConsentBinding {
    private final LinearLayout rootView;
    public final SwitchCompat consentSwitch;
    public final ToolbarBinding toolbar;
    public final TextView tvTechnicallyNecessary;

    private TrackingConsentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null when the id is absent. Unlike the toolbar, this field and
        // tvTechnicallyNecessary are not checked.
        this.consentSwitch = rootView.findViewById(R.id.consentSwitch);
        // Goes through ToolbarBinding.bind, which throws if the included toolbar lacks its back
        // button or title.
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        this.tvTechnicallyNecessary = rootView.findViewById(R.id.tvTechnicallyNecessary);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TrackingConsentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The caller must attach getRoot, for example by
        // setting it as the content view.
        return new TrackingConsentBinding((LinearLayout) inflater.inflate(R.layout.tracking_consent_view, null, false));
    }
}
