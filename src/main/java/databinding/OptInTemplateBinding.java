/*
 * Inflates the opt-in template and resolves its image, animation, two buttons and two texts by id
 * once, in the private constructor, so callers get ready fields from the inflate factory.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding of layout opt_in_template, written as the generator would.
 */
public final class OptInTemplateBinding {
    private final LinearLayout rootView;
    public final ImageView imageViewTop;
    public final LottieAnimationView lottieImage;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Each findViewById runs against the inflated root; an id absent from the layout leaves its
     * field null.
     */
    private OptInTemplateBinding(LinearLayout rootView) {
        this.rootView = rootView;
        imageViewTop = rootView.findViewById(R.id.imageViewTop);
        lottieImage = rootView.findViewById(R.id.lottieImage);
        negativeButton = rootView.findViewById(R.id.negativeButton);
        positiveButton = rootView.findViewById(R.id.positiveButton);
        subtitle = rootView.findViewById(R.id.subtitle);
        title = rootView.findViewById(R.id.title);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OptInTemplateBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, so the caller must
        // give it layout params when adding it. The cast requires a LinearLayout root.
        return new OptInTemplateBinding((LinearLayout) inflater.inflate(R.layout.opt_in_template, null, false));
    }
}
