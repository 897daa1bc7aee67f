/*
 * Builds the landing screen by looking up each required child view by hand and throwing with the
 * missing view's resource name if one is absent. It sends analytics for the screen and its
 * buttons, attaches click handlers and an inset callback from the host activity, and plays an
 * intro video on a texture view from API 23. Below API 23 it shows a static background instead.
 * The binding and media player exist only between view creation and onDestroyView.
 */
package landing

import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.activities.access.landing.LandingActivity
import app.util.Helpers
import databinding.LandingBinding
import views.ViewFinder

class LandingFragment : BaseFragment() {
    lateinit var eventTrackingManager: Analytics

    @JvmField
    var binding: LandingBinding? = null
    var mediaPlayer: MediaPlayer? = null
    var fromDeepLink: Boolean? = null

    /**
     * Setting the field to null makes any later call do nothing.
     */
    fun releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun trackLandingButton(isSignUp: Boolean) {
        eventTrackingManager.trackEventWithProperty(
            AnalyticsScreen.ACTION_TRACKING_LANDING_BUTTONS,
            "Type",
            if (isSignUp) "Sign_Up" else "Sign_In"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Holds the last ID looked up, so the failure path can name the view that was missing.
        var id: Int
        val view = inflater.inflate(R.layout.landing_testing_c_fragment, container, false)

        id = R.id.btnHaveAccount;
        val btnHaveAccount = ViewFinder.findChildViewById(view, id) as AppCompatButton?
        if (btnHaveAccount != null) {
            id = R.id.btnStart;
            val btnStart = ViewFinder.findChildViewById(view, id) as AppCompatButton?
            if (btnStart != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws. It is passed
                // twice because the binding takes it both as root and as a child.
                val root = view as ConstraintLayout
                id = R.id.introVideoTextureView;
                val introVideoTextureView = ViewFinder.findChildViewById(view, id) as TextureView?
                if (introVideoTextureView != null) {
                    id = R.id.ivBackground;
                    val ivBackground = ViewFinder.findChildViewById(view, id) as AppCompatImageView?
                    if (ivBackground != null) {
                        id = R.id.tvTitle;
                        val tvTitle = ViewFinder.findChildViewById(view, id) as TextView?
                        if (tvTitle != null) {
                            binding = LandingBinding(
                                root,
                                btnHaveAccount,
                                btnStart,
                                root,
                                introVideoTextureView,
                                ivBackground,
                                tvTitle
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still naming that view.
        val resourceName: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        releaseMediaPlayer()
        // Clearing the binding means the !! uses in onResume and onViewCreated throw if they run
        // after this point.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Attaches a new listener on every resume, including resumes that follow onViewCreated.
        binding!!.introVideoTextureView.surfaceTextureListener = SignUpVideoSurfaceListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This stays null when there is no activity, intent or extras, and is false when the
        // extras lack the key.
        fromDeepLink = activity?.intent?.extras?.getBoolean("FROM_DEEP_LINK")

        eventTrackingManager.trackEvent(AnalyticsScreen.CORE_LANDING_PRESENTED)

        binding!!.btnStart.setOnClickListener(StartClickHandler(this, 0))
        binding!!.btnHaveAccount.setOnClickListener(ClickHandler(this, 0))

        (activity as LandingActivity).run {
            // The host activity must be a LandingActivity, or this cast throws. The subscription
            // is handed to the activity for it to hold.
            addSubscription(getEventStream().subscribe(LandingBottomInsetCallback(this@LandingFragment)))
        }

        // Below API 23 the video view is hidden and the background image is shown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Helpers.setVisible(binding!!.introVideoTextureView, false)
            Helpers.setVisible(binding!!.ivBackground, true)
        } else {
            binding!!.introVideoTextureView.surfaceTextureListener = SignUpVideoSurfaceListener(this)
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
