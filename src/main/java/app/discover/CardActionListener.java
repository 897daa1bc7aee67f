/*
 * Routes a click to one of three unrelated actions picked by type. These are answering a rating
 * prompt with true, copying a settings toggle into the settings, or forwarding the click to the
 * news card view's handler. The target and data are stored untyped and are only cast inside the
 * matching branch.
 */
package app.discover;

import android.view.View;
import android.widget.TextView;

import app.databinding.SettingsBinding;
import app.settings.SettingsScreen;

import com.app.tgtg.R;
import com.appboy.models.cards.ShortNewsCard;
import com.appboy.ui.widget.ShortNewsCardView;

/**
 * Type 0 expects a TextView and a RatingView, type 1 a SettingsScreen and a SettingsBinding, and
 * any other type a ShortNewsCardView and its card. A mismatched pair throws ClassCastException on
 * click.
 */
public final class CardActionListener implements View.OnClickListener {

  public final int type;

  public final Object target;

  public final Object data;

  public CardActionListener(Object target, Object data, int type) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void onClick(View view) {
     switch (this.type) {
        case 0: {
           TextView textView = (TextView)this.target;
           RatingView ratingView = (RatingView)this.data;
           kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$this_with");
           kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingView, "this$0");
           // The button is restyled and made unclickable before the answer is sent, so a second
           // tap on it cannot send the answer again.
           textView.setBackground(textView.getContext().getDrawable(R.drawable.round_corners_button_green));
           textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), android.R.color.white));
           textView.setClickable(false);
           ratingView.onAnswerSelected();
           ratingView.sendAnswer(true);
           return;
        }
        case 1: {
           SettingsScreen screen = (SettingsScreen)this.target;
           SettingsBinding binding = (SettingsBinding)this.data;
           kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
           kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
           // The setting is copied from the toggle's state at the moment of the click, so it
           // follows each change the user makes through this control.
           screen.getSettings().setChecked(binding.toggle.isChecked());
           return;
        }
        default:
           ShortNewsCardView.b((ShortNewsCardView)this.target, (ShortNewsCard)this.data, view);
           return;
     }
  }
}
