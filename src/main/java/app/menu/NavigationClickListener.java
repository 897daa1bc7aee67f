package app.menu;

import android.content.Intent;
import android.view.View;

import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.activities.helpdesk.model.HelpDeskCategory;
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity;

import java.util.Arrays;

import app.helpdesk.FaqAccordionFactory;
import app.onboarding.OnboardingFragment;
import app.util.DeviceInfo;

/**
 * The app's own click listener. One listener serves several
 * screens: kind picks the branch, and target must have the type that branch casts to.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // Back on the how-it-works pages
                OnboardingFragment fragment = (OnboardingFragment) target;
                DeviceInfo.goToPreviousPage(fragment.getBinding().onboardingViewPager, false, 1);
                break;
            case 2:
                // The checkout's alerts are read: the sheet moves on to the checkout step.
                ((EmbeddedCheckoutFragment) target).goToStep(1);
                break;
            case 4:
                // The More tab's help desk: the general topic, with the questions not about one order.
                MoreStuffFragment more = (MoreStuffFragment) target;
                HelpDeskCategory category = new HelpDeskCategory(R.string.more_stuff_menu_item_help_desk, null, "general",
                        Arrays.asList(FaqAccordionFactory.INSTANCE.paymentQuestion(), FaqAccordionFactory.INSTANCE.otherQuestion()));
                Intent intent = new Intent(more.requireContext(), ChooseQuestionActivity.class);
                intent.putExtra("faq", category);
                more.startActivity(intent);
                more.requireActivity().overridePendingTransition(
                        R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                break;
        }
    }
}
