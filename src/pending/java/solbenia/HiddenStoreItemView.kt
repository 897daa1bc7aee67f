// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package solbenia

import android.content.Context
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.app.tgtg.model.remote.item.response.Item

class HiddenStoreItemView(context: Context, val onManageClick: Consumer<Item?>) : LinearLayout(context) {
    var item: Item? = null
}
