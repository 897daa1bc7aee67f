/*
 * Supplies the onboarding pages to a RecyclerView-backed pager from a fixed list of
 * OnboardingItemData. Creating a page inflates onboarding_view and finds four child views one
 * after another. It wraps them in an OnboardingViewBinding kept by the OnboardingViewHolder, and
 * throws if any of them is absent. Binding a page copies the item at that position into the held
 * views: its animation asset, its title and its body.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OnboardingViewBinding
import app.settings.SettingsProvider
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * The list is fixed at construction, so positions 0 to items.size - 1 index it directly.
 */
class OnboardingAdapter(private val items: List<OnboardingItemData>) :
    RecyclerView.Adapter<OnboardingViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.onboarding_view,
                parent,
                false
            )

        // Id of the view looked up last, reported when that view is missing
        var missingId = R.id.lottieAnimationView
        // Each lookup runs only once the previous view has been found, and missingId is moved on
        // first. So a failure names the first absent view: if the animation and guideline exist
        // but tvBody is null, the message names R.id.tvBody.
        val lottieAnimationView =
            SettingsProvider.findChildViewById(view, R.id.lottieAnimationView) as LottieAnimationView?
        if (lottieAnimationView != null) {
            missingId = R.id.middle
            val middle = SettingsProvider.findChildViewById(view, R.id.middle) as Guideline?
            if (middle != null) {
                missingId = R.id.tvBody
                val tvBody = SettingsProvider.findChildViewById(view, R.id.tvBody) as AppCompatTextView?
                if (tvBody != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = SettingsProvider.findChildViewById(view, R.id.tvTitle) as AppCompatTextView?
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // fails here with ClassCastException.
                        val binding = OnboardingViewBinding(
                            view as ConstraintLayout,
                            lottieAnimationView,
                            middle,
                            tvBody,
                            tvTitle
                        )

                        return OnboardingViewHolder(
                            binding
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            lottieAnimationView.apply {
                // The string is taken as a Lottie asset name, such as "onboarding_surprise.json".
                setAnimation(item.animationFile)
            }
            tvTitle.text = item.title
            tvBody.text = item.body
        }
    }
}
