/*
 * A click handler that asks the activity's view model to retry, ignoring which view was clicked.
 */
package solbenia

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity

class SolbeNiaRetryHandler(val activity: HiddenStoresActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.retry()
    }
}
