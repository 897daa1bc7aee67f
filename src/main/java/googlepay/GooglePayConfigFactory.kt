package googlepay

import android.app.Activity
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayConfiguration

/** Builds the Google Pay settings of a checkout: the amount the Google Pay sheet asks for. */
class GooglePayConfigFactory(private val activity: Activity, private val fragment: Fragment) {
    fun create(amount: Amount, existingPaymentMethodRequired: Boolean): GooglePayConfiguration = GooglePayConfiguration(amount)
}
