/*
 * Full-screen dialog shown while a payment completes with a third party. It shows an optional logo
 * and provider name from its arguments, plays a logo animation, and asks for confirmation before
 * cancelling. Back and outside taps cannot dismiss it; cancelling goes through a confirm popup
 * whose cancel listener is a CancelPaymentAction.
 */
package app.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.WaitForThirdPartyViewBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R

class WaitForThirdPartyDialog : DialogFragment() {
    lateinit var binding: WaitForThirdPartyViewBinding
    /**
     * Receives the order id on cancel; when it is null, CancelPaymentAction falls back to the
     * hosting activity.
     */
    var listener: WaitDialogListener? = null

    interface WaitDialogListener {
        fun onCancelled(orderId: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.wait_for_third_party_view, container, false)
        binding = WaitForThirdPartyViewBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // super.onStart() shows the dialog, so its window now exists and is stretched to fill the
        // screen; window!! throws if the dialog has none.
        dialog?.run {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)

        // Blocks dismissal by back press and by touches outside the dialog.
        isCancelable = false

        // Arguments are required, since requireArguments throws otherwise. "logo" holds a drawable
        // resource id, and card_outline is only the getInt fallback.
        if (requireArguments().containsKey("logo")) {
            binding.paymentLogo.setImageResource(
                requireArguments().getInt(
                    "logo",
                    R.drawable.card_outline
                )
            )
        } else {
            // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift.
            binding.paymentLogo.visibility = View.INVISIBLE
        }

        if (requireArguments().containsKey("name")) {
            // "name" is a string resource id whose text fills the format argument of both
            // templates. For example, a template "Continue in %s" with name "X" gives "Continue in
            // X".
            val description = requireContext().getString(requireArguments().getInt("name"))
            val middleDescription =
                requireContext().getString(R.string.waiting_third_party_description_middle)
            val middleDescOutput = String.format(middleDescription, description)
            val bottomDescription =
                requireContext().getString(R.string.waiting_third_party_description_bottom)
            val bottomDescOutput = String.format(bottomDescription, description)
            binding.descriptionMiddle.text = middleDescOutput
            binding.descriptionBottom.text = bottomDescOutput
        } else {
            binding.descriptionMiddle.visibility = View.INVISIBLE
            binding.descriptionBottom.visibility = View.INVISIBLE
        }

        // Lottie loads the animation asynchronously from assets, and CompositionLoadListener
        // receives the result along with this dialog.
        LottieCompositionFactory.fromAsset(context, "logo_animation.json").addListener(CompositionLoadListener(this))

        // Read once here and captured by the click handler; it is null if the argument is absent.
        val orderId = requireArguments().getString("orderId")
        app.util.Helpers.onClick(binding.btnCancel) {
            val text = if (requireArguments().containsKey("name")) {
                val description = requireContext().getString(requireArguments().getInt("name"))
                val popupDescription =
                    getString(R.string.waiting_third_party_popup_description)
                String.format(popupDescription, description)
            } else {
                getString(R.string.waiting_third_party_popup_description)
            }
            // Anchored to this dialog's own view, so the popup appears over the dialog rather than
            // the activity content behind it. NoOpAction gives the positive button no action of
            // its own, and cancellation is attached only as the cancel listener.
            ConfirmPopupBuilder(requireActivity())
                .setAnchorView(requireView())
                .apply { animated = true }
                .setTitleRes(R.string.waiting_third_party_popup_title)
                .apply { descriptionText = text }
                .setPositiveTextRes(R.string.waiting_third_party_popup_positive_btn)
                .setPositiveAction(NoOpAction)
                .setNegativeTextRes(R.string.waiting_third_party_popup_negative_btn)
                .setOnCancelListener(CancelPaymentAction(this, orderId))
                .show()
        }
    }
}
