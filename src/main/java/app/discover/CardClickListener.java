/*
 * Mirrors CardActionListener's type 0 branch but sends false as the answer. Any other type passes
 * the click to the text announcement card view's handler.
 */
package app.discover;

import android.view.View;
import android.widget.TextView;

import com.app.tgtg.R;
import com.appboy.models.cards.TextAnnouncementCard;
import com.appboy.ui.widget.TextAnnouncementCardView;

public final class CardClickListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	public final Object data;

	/**
	 * The target must be a View here: a TextView for type 0 and a TextAnnouncementCardView
	 * otherwise. The data must match, being a RatingView or a TextAnnouncementCard, and any other
	 * pairing throws ClassCastException on click.
	 */
	public CardClickListener(final View target, final Object data, final int type) {
		this.type = type;
		this.target = target;
		this.data = data;
	}

	@Override
	public final void onClick(final View view) {
		switch (this.type) {
			case 0: {
				final TextView textView = (TextView)this.target;
				final RatingView ratingView = (RatingView)this.data;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$this_with");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingView, "this$0");
				textView.setBackground(textView.getContext().getDrawable(R.drawable.round_corners_button_green));
				textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), android.R.color.white));
				textView.setClickable(false);
				ratingView.onAnswerSelected();
				ratingView.sendAnswer(false);
				return;
			}
			default: {
				TextAnnouncementCardView.b((TextAnnouncementCardView)this.target, (TextAnnouncementCard)this.data, view);
				return;
			}
		}
	}
}
