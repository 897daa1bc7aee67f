/*
 * Inflates the distance-option row and wraps its label and radio button. Since the constructor is
 * private, inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * View binding of layout locationpicker_distance_item, written as the generator would.
 */
public final class LocationpickerDistanceItemBinding {
    private final LinearLayout rootView;
    public final TextView distanceLabel;
    public final RadioButton distanceRadio;

    private LocationpickerDistanceItemBinding(LinearLayout rootView, TextView distanceLabel, RadioButton distanceRadio) {
        this.rootView = rootView;
        this.distanceLabel = distanceLabel;
        this.distanceRadio = distanceRadio;
    }

    public static LocationpickerDistanceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater apply the parent's layout
        // params to the root without adding it yet; the add happens below only on request.
        View root = inflater.inflate(R.layout.locationpicker_distance_item, parent, false);
        // A true flag with a null parent throws at addView, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new LocationpickerDistanceItemBinding((LinearLayout) root, root.findViewById(R.id.distanceLabel),
                root.findViewById(R.id.distanceRadio));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
