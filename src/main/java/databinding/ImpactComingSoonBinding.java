/*
 * Inflates the impact coming-soon layout. The private constructor finds a confirmation icon and
 * text, plus a container, an icon and a text for each of thumbs up and thumbs down, all with
 * View.findViewById on the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * View binding of layout impact_coming_soon, written as the generator would.
 */
public final class ImpactComingSoonBinding {
    private final LinearLayout rootView;
    public final ImageView ivConfirmation;
    public final ImageView ivThumbsDown;
    public final ImageView ivThumbsUp;
    public final LinearLayout llThumbsDown;
    public final LinearLayout llThumbsUp;
    public final TextView tvConfirmation;
    public final TextView tvThumbsDown;
    public final TextView tvThumbsUp;

    /**
     * Each field gets its view once. An id absent from the layout leaves its field null, and a
     * view of another class throws ClassCastException.
     */
    private ImpactComingSoonBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivConfirmation = rootView.findViewById(R.id.ivConfirmation);
        ivThumbsDown = rootView.findViewById(R.id.ivThumbsDown);
        ivThumbsUp = rootView.findViewById(R.id.ivThumbsUp);
        llThumbsDown = rootView.findViewById(R.id.llThumbsDown);
        llThumbsUp = rootView.findViewById(R.id.llThumbsUp);
        tvConfirmation = rootView.findViewById(R.id.tvConfirmation);
        tvThumbsDown = rootView.findViewById(R.id.tvThumbsDown);
        tvThumbsUp = rootView.findViewById(R.id.tvThumbsUp);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImpactComingSoonBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches getRoot() itself. The layout's root
        // must be a LinearLayout, or the cast throws.
        return new ImpactComingSoonBinding((LinearLayout) inflater.inflate(R.layout.impact_coming_soon, null, false));
    }
}
