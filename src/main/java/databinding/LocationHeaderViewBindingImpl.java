/*
 * Resolves the header's five views from the root by id and passes them to
 * LocationHeaderViewBinding in the order its constructor declares.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;

/**
 * Generated implementation of LocationHeaderViewBinding, written as the generator would.
 */
public class LocationHeaderViewBindingImpl extends LocationHeaderViewBinding {
    public LocationHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Any id missing from the inflated root yields null for that field rather than an error.
        super(bindingComponent, root, root.findViewById(R.id.discoverLocationPicker),
                root.findViewById(R.id.ivDiscoverUserProfile), root.findViewById(R.id.ivLocationIcon),
                root.findViewById(R.id.tvDistance), root.findViewById(R.id.tvLocation));
    }
}
