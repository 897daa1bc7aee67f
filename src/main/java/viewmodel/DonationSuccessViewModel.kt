package viewmodel

import androidx.lifecycle.ViewModel
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity

/** What the donation success screen keeps across a recreation: the store, the receipt and the screens to come. */
class DonationSuccessViewModel : ViewModel() {
    var storeName: String? = null
    var receiptId: String? = null
    var destinations: ArrayList<String>? = null
    var navigator: DonationSuccessActivity.Navigator? = null
}
