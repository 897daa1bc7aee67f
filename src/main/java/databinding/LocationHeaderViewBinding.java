/*
 * Abstract data-binding base that exposes the location header's views as public final fields. A
 * subclass finds the views and hands them up through the protected constructor, which passes the
 * root on to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout location_header_view, written as the generator would.
 */
public abstract class LocationHeaderViewBinding extends ViewDataBinding {
    public final View discoverLocationPicker;
    public final ImageView ivDiscoverUserProfile;
    public final ImageView ivLocationIcon;
    public final TextView tvDistance;
    public final TextView tvLocation;

    protected LocationHeaderViewBinding(Object bindingComponent, View root, View discoverLocationPicker,
            ImageView ivDiscoverUserProfile, ImageView ivLocationIcon, TextView tvDistance, TextView tvLocation) {
        // The 0 tells ViewDataBinding there are no observable local fields to track for this
        // layout.
        super(bindingComponent, root, 0);
        this.discoverLocationPicker = discoverLocationPicker;
        this.ivDiscoverUserProfile = ivDiscoverUserProfile;
        this.ivLocationIcon = ivLocationIcon;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
    }
}
