/*
 * Shows a bottom sheet with a thumbs-up and a thumbs-down choice and logs the teaser screen to
 * analytics when it is created. Either tap styles the tapped option at once, then reports the
 * prompt answer to the server on an IO coroutine. After a successful request, it records locally
 * that the prompt was answered, fades the options out, animates a confirmation in and dismisses
 * the sheet. Any failure along the way is passed to showError.
 */
package app.customview

import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.api.ServerHolder
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.Impact
import app.util.Helpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.database.RepositoryProvider
import databinding.ImpactComingSoonBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import app.util.TokenUtil
import util.dpToPx
import app.util.DeviceInfo.showError

class ImpactComingSoonBottomSheet(val activity: Activity) : BottomSheetDialog(
    activity,
    R.style.AppBottomSheetDialogTheme
) {

    /**
     * Inflated when the object is constructed, so it already exists when init calls
     * setContentView.
     */
    val binding: ImpactComingSoonBinding = ImpactComingSoonBinding.inflate(layoutInflater)
    val loadingDialog by lazy { LoadingPopupWindow(activity) }

    init {
        setContentView(binding.root)

        window?.attributes?.windowAnimations = R.style.DialogAnimation

        binding.llThumbsUp.setOnClickListener {
            applySelectedStyle(binding.ivThumbsUp, binding.tvThumbsUp, binding.llThumbsUp)
        }

        binding.llThumbsDown.setOnClickListener {
            applySelectedStyle(binding.ivThumbsDown, binding.tvThumbsDown, binding.llThumbsDown)
        }

        Analytics.log(AnalyticsScreen.SCREEN_IMPACT_TEASER)
    }

    /**
     * The selected styling is applied on the main thread before any network work, so the tap shows
     * feedback even if the request later fails.
     */
    fun applySelectedStyle(icon: ImageView, label: TextView, container: LinearLayout) {
        ImageViewCompat.setImageTintList(
            icon,
            ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
        )
        label.setTextColor(ContextCompat.getColor(context, android.R.color.white))

        container.background = AppCompatResources.getDrawable(context, R.drawable.button_impact_selected_bg)

        // The request runs on the IO dispatcher, and the UI changes are switched back to Main
        // through withContext.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The token is checked before the first attempt; a 401 on that attempt is handled
                // below.
                TokenUtil.validateToken()

                try {
                    // Creates the shared server holder only if none exists yet; the retry path
                    // repeats the same check.
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, false)
                    }
                    val server = ServerHolder.instance!!
                    server.apiService.updateImpactPrompt(
                        RepositoryProvider.instance.user().userId!!,
                        Impact(0, true)
                    )
                } catch (e: Exception) {
                    // On 401 the token is refreshed and the request is sent once more
                    if (Helpers.isHttpError(e, 401)) {
                        // If the refresh reports failure, the original 401 exception is rethrown
                        // and reaches showError.
                        if (TokenUtil.refreshToken()) {
                            if (ServerHolder.instance == null) {
                                ServerHolder.instance = ServerHolder(true, false)
                            }
                            val server = ServerHolder.instance!!
                            server.apiService.updateImpactPrompt(
                                RepositoryProvider.instance.user().userId!!,
                                Impact(0, true)
                            )
                        } else {
                            throw e
                        }
                    } else {
                        // Errors other than 401 are not retried and go straight to the outer
                        // catch.
                        throw e
                    }
                }
                // Reached only when one of the request attempts returned without throwing.
                withContext(Dispatchers.Main) {
                    // Reads the stored impact state, sets the flag on it and writes it back.
                    AppPreferences.saveImpact(AppPreferences.getImpact().apply {
                        hasClickedOnImpactPrompt = true
                    })
                    binding.apply {
                        // The options fade out over 0–350 ms, while the confirmation views wait
                        // 350 ms, so they appear only after the fade has ended.
                        llThumbsUp.animate().alpha(.0f).setDuration(350L)
                        llThumbsDown.animate().alpha(.0f).setDuration(350L)

                        ivConfirmation.apply {
                            this.alpha = .0f
                            // Starts 8 dp below its place; translationYBy(-translationY) moves it
                            // back up by the same amount, ending at 0.
                            translationY = 8.dpToPx()
                            visibility = View.VISIBLE

                            // Both animate() calls act on the view's single ViewPropertyAnimator,
                            // so fade and slide run together with the same delay and duration.
                            this.animate().alpha(1f).setDuration(350L).setStartDelay(350L)

                            this.animate().translationYBy(-translationY).setDuration(350L)
                                .setStartDelay(350L)

                        }
                        tvConfirmation.apply {
                            this.alpha = .0f
                            translationY = 8.dpToPx()
                            visibility = View.VISIBLE

                            this.animate().alpha(1f).setDuration(350L).setStartDelay(350L)

                            this.animate().translationYBy(-translationY).setDuration(350L)
                                .setStartDelay(350L)
                        }
                    }
                    // The confirmation finishes at 350 + 350 = 700 ms, so the sheet stays visible
                    // for about 600 ms more before the 1300 ms dismiss.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismiss()
                    }, 1300L)
                }
            } catch (e: Throwable) {
                showError(context, e)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
