package app.customview

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util.AnimationListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import app.util.Helpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.OrderRatingSheetBinding
import kotlin.jvm.internal.Ref

/**
 * Asks for the rating of a collected order: a tap on the order's card lets Continue open the
 * stars; a star opens the reasons and the comment box, and Done hands the rating to the host.
 * Back on the sheet goes back in the host as well.
 */
class OrderRatingSheet(context: Context, val order: Order, private val callback: Callback) : BottomSheetDialog(context) {
    interface Callback {
        fun onBackPressed()
        fun onRated(rating: OrderRatingItem)
    }

    val binding: OrderRatingSheetBinding = OrderRatingSheetBinding.inflate(layoutInflater)
    @JvmField
    val stars = ArrayList<ImageView>()
    val rating = OrderRatingItem()
    /** The ids of the reasons ticked. */
    val selectedReasons = LinkedHashSet<String>()
    val contentView: View get() = binding.content
    /** The reasons' width before they open (one star's), and the width they open to. */
    var startSize = 0
    var targetSize = 0

    init {
        setContentView(binding.root)
        for (i in 0 until binding.starsRow.childCount) stars += binding.starsRow.getChildAt(i) as ImageView
        binding.title.text = context.getString(R.string.order_rating_title, order.storeName)
        binding.ratingCard.setText(R.string.order_rating_card)
        Helpers.onClick(binding.ratingCard, ViewClickHandler(this, Ref.BooleanRef()))
        Helpers.onClick(binding.doneButton, ContinueClickHandler(this))
        Helpers.onClick(binding.btnDismiss, DismissClickHandler(this))
        setOnKeyListener(KeyDismissListener(callback, this))
    }

    fun selectedReasons(): List<String> = selectedReasons.toList()

    /** Marks [view] chosen, lets Continue be tapped and runs [bindContinue]. */
    fun handleViewClick(view: View, bindContinue: () -> Unit) {
        view.isSelected = true
        binding.btnPositive.isEnabled = true
        bindContinue()
    }

    /** Shows [section] in place of the card, fading in as RatingContentRunnable sets it up. */
    fun showSection(section: View, name: String) {
        binding.btnPositive.visibility = View.GONE
        section.visibility = View.VISIBLE
        binding.root.alpha = 0f
        RatingContentRunnable(this).invoke()
    }

    /** Widens the reasons from [from] to [to] px, then runs [then]. */
    fun resize(from: Int, to: Int, then: ShowItemsAction) {
        val tags = binding.tagsGroup
        ValueAnimator.ofInt(from, to).apply {
            duration = 250
            addUpdateListener { tags.layoutParams = tags.layoutParams.apply { width = it.animatedValue as Int } }
            addListener(AnimationListener().apply { onEnd = { then(this@OrderRatingSheet) } })
        }.start()
    }

    /** Hands the rating, with the comment, to the host and closes. */
    fun proceed() {
        rating.comment = binding.commentBox.text.toString()
        callback.onRated(rating)
        dismiss()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The reasons a user can tick: the id sent with the rating, and its title. */
        val REASONS = listOf(
            "GREAT_VALUE" to R.string.order_rating_reason_value,
            "GOOD_FOOD" to R.string.order_rating_reason_quality,
            "NICE_VARIETY" to R.string.order_rating_reason_variety,
            "FRIENDLY_STAFF" to R.string.order_rating_reason_staff,
        )

        /** Rates the order with the stars up to [star], lights them one pulse after the other, runs [then]. */
        @JvmStatic
        fun onStarSelected(sheet: OrderRatingSheet, star: View, then: () -> Unit) {
            val index = sheet.stars.indexOf(star)
            sheet.rating.overallRating = index + 1
            sheet.stars.forEachIndexed { i, it ->
                it.setBackgroundResource(R.drawable.ic_star)
                if (i <= index) it.postDelayed(RatingStarAnimationRunnable(i, sheet), i * 100L)
            }
            then()
        }
    }
}
