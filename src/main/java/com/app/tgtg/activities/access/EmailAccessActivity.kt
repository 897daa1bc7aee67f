/*
 * Screen that takes an email address, checks it on the device and starts email authentication
 * through EmailAccessViewModel, while the shared AuthPolling state reports how the flow ends.
 * onCreate registers with AuthPolling and wires observers: a sign-up response hides the loading
 * view, and an email-login result may open a popup. initView then attaches the click and focus
 * handlers. The sign-up handler checks the input, shows the loading view, stores the trimmed email
 * on the view model and launches authenticate. setEmailErrorVisible keeps the error text and the
 * input background in step for both the check and the focus listener.
 */
package com.app.tgtg.activities.access

import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import app.auth.AuthTracker
import app.base.ActivityHost
import com.adyen.checkout.issuerlist.IssuerListObserver
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.services.user.AuthPolling
import app.util.Helpers
import com.google.android.material.textfield.TextInputEditText
import di.Injector
import app.customview.ConfirmPopupBuilder
import emailaccess.EmailAccessViewModel
import emailaccess.EmailLoginResult
import kotlinx.coroutines.launch
import livedata.EventObserver
import preferences.writeBoolean
import app.prefs.AppPreferences
import util.hideSoftKeyboard
import util.isInvalidEmail
import util.setSystemBars

class EmailAccessActivity : ActivityHost() {

    /** Tracks the sign-up or login that polling completes (IssuerListObserver kind 1). */
    val authTracker = AuthTracker()

    /** The case numbers of the polling states, as a when over AuthPolling.State is compiled. */
    object WhenMappings {
        // SUCCESS maps to 1 and FAILED to 2. Every other state keeps 0, so it matches neither
        // case.
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(AuthPolling.State.values().size).also {
            it[AuthPolling.State.SUCCESS.ordinal] = 1
            it[AuthPolling.State.FAILED.ordinal] = 2
        }
    }

    /**
     * The view model is created lazily on first access, from a factory that takes the user service
     * from Injector.
     */
    val viewModel: EmailAccessViewModel by viewModels {
        EmailAccessViewModel.Factory(Injector.get(this).userService())
    }

    /**
     * Sets the error text's visibility and the input's background together, so the two never
     * disagree.
     */
    fun setEmailErrorVisible(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(R.id.emailError)!!.visibility = View.VISIBLE
            findViewById<TextInputEditText>(R.id.emailInput)!!.background = AppCompatResources.getDrawable(this, R.drawable.signup_input_error_background)
        } else {
            findViewById<TextView>(R.id.emailError)!!.visibility = View.GONE
            findViewById<TextInputEditText>(R.id.emailInput)!!.background = AppCompatResources.getDrawable(this, R.drawable.signup_input_background)
        }
    }

    /**
     * An address counts as valid only if it is non-empty and isInvalidEmail rejects it; the caller
     * passes the trimmed text.
     */
    fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && !email.isInvalidEmail()
    }

    /**
     * The confirm popup's positive action and the back button also call this, so the keyboard is
     * hidden on every way back.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        hideSoftKeyboard()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.email_access_view)

        // Registration comes before the state is read and observed below.
        AuthPolling.register(this)
        // The polling's end: a success is tracked, a failure closes the screen. A failure left
        // from an earlier visit is not this one's.
        if (AuthPolling.pollingState.value == AuthPolling.State.FAILED) AuthPolling.pollingState.value = AuthPolling.State.IDLE
        AuthPolling.pollingState.observe(this, IssuerListObserver(this, 1))

        /**
         * Consent
         */
        findViewById<AppCompatCheckBox>(R.id.cbMailConsent)!!.setOnCheckedChangeListener { _, checked ->
            viewModel.marketingConsent = checked
        }

        // Any emission hides the loading view shown by the sign-up click, whatever the response
        // holds.
        viewModel.signupResponse.observe(this) {
            findViewById<TGTGLoadingView>(R.id.loading)!!.visibility = View.GONE
        }

        // EventObserver wraps the handler; results with any code other than 8 cause no action
        // here.
        viewModel.emailLoginResponse.observe(this, EventObserver<EmailLoginResult> { result ->
            // 8: too many login attempts
            if (result.code == 8) {
                hideSoftKeyboard()

                val builder = ConfirmPopupBuilder(this)
                builder.setTitleRes(R.string.email_login_too_many_attempts_title)
                builder.setDescriptionRes(R.string.email_login_too_many_attempts_body)
                builder.setPositiveTextRes(R.string.email_login_too_many_attempts_button)
                builder.setPositiveAction { onBackPressed() }
                builder.show()

                Analytics.log(AnalyticsScreen.SCREEN_LOGIN_EMAIL_ATTEMPT_ERROR)
            }
        })

        // A set partner-login flag is cleared on entry; an unset flag is left alone.
        if (AppPreferences.appPrefs.getBoolean("partnerLoginOngoing", false)) {
            AppPreferences.appPrefs.writeBoolean("partnerLoginOngoing", false)
        }

        /**
         * Styling
         */
        window.setSystemBars(this, android.R.color.white)

        // Every item from events() closes the activity.
        addDisposable(events().subscribe { finish() })

        /**
         * View initialization
         */
        initView()

        Analytics.log(AnalyticsScreen.SCREEN_LANDING_EMAIL)
    }

    /**
     * View specific events
     */
    private fun initView() {
        // Validation has two steps. Empty text fails at once. Text that is not empty is trimmed
        // and checked, so "   " passes the first step and fails the second. The error stays
        // visible until the field gains focus again.
        Helpers.onClick(findViewById<Button>(R.id.btnSignup)) {
            var isEmailValid = true

            findViewById<TextInputEditText>(R.id.emailInput)!!.text?.let { email ->
                if (email.isEmpty()) {
                    setEmailErrorVisible(true)
                    isEmailValid = false

                    return@let
                }

                if (!isValidEmail(email.trim().toString())) {
                    setEmailErrorVisible(true)
                    isEmailValid = false
                }
            }

            if (isEmailValid) {
                // The signupResponse observer hides this again.
                findViewById<TGTGLoadingView>(R.id.loading)!!.visibility = View.VISIBLE

                val email = findViewById<TextInputEditText>(R.id.emailInput)!!.text?.trim().toString()
                viewModel.email = email
                val request = EmailAuthenticateRequest(email = email)
                // authenticate runs in a coroutine launched on the view model's userService, so
                // the click handler returns without waiting.
                viewModel.userService.launch {
                    viewModel.authenticate(request)
                }

                hideSoftKeyboard()
            }
        }

        /*
        * Focus listener
        * */
        findViewById<TextInputEditText>(R.id.emailInput)!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus only clears the error. It is shown again only by a failed check on the
                // next click.
                setEmailErrorVisible(false)
            }
        }

        // Goes through onBackPressed, so the keyboard is hidden here too.
        Helpers.onClick(findViewById<ImageButton>(R.id.btnBack)) {
            onBackPressed()
        }
    }
}
