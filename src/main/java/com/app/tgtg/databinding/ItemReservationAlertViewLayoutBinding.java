/*
 * Inflates the reservation alert item layout and holds its badge, description, icon and title
 * views. The private constructor looks each view up by id once, so callers reach them as fields
 * rather than searching the view tree again.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * View binding of layout item_reservation_alert_view_layout, written as the generator would.
 */
public final class ItemReservationAlertViewLayoutBinding {
    private final View rootView;
    public final View badgeView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final TextView titleView;

    private ItemReservationAlertViewLayoutBinding(View rootView) {
        this.rootView = rootView;
        badgeView = rootView.findViewById(R.id.badgeView);
        descriptionView = rootView.findViewById(R.id.descriptionView);
        iconView = rootView.findViewById(R.id.iconView);
        titleView = rootView.findViewById(R.id.titleView);
    }

    public static ItemReservationAlertViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view itself, so the returned root is
        // always the inflated view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_reservation_alert_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemReservationAlertViewLayoutBinding(root);
    }

    public View getRoot() {
        return rootView;
    }
}
