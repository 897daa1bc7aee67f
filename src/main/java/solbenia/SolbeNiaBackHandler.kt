/*
 * A click handler that hands any view click to the activity's back-press handling.
 */
package solbenia

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity

class SolbeNiaBackHandler(val activity: HiddenStoresActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
