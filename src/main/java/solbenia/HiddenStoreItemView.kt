/*
 * A row view for one hidden store, showing a title and logo and switching between an open mode and
 * a delete mode. Setting item fills in the title and loads the logo. setMode decides which icon is
 * visible and which consumer receives the item on click. It also calls setSelectableBackground so
 * that only the default mode gets touch feedback.
 */
package solbenia

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import databinding.HiddenStoreListItemBinding
import app.util.DeviceInfo
import app.util.ViewUtils

@SuppressLint("ViewConstructor")
class HiddenStoreItemView(
    context: Context,
    val onShowConsumer: Consumer<Item>,
    val onDeleteConsumer: Consumer<Item>,
) : LinearLayout(context) {
    var item: Item? = null
        set(value) {
            // A null assignment is ignored, leaving the previous item and its title and logo in
            // place.
            val item = value ?: return
            field = item
            // For example, branch name Bakery Central with item name Surprise Bag gives Bakery
            // Central (Surprise Bag); without a branch name, only the item name shows.
            val title = if (item.store.storeNameAndBranch != null) {
                "${item.store.storeNameAndBranch} (${DeviceInfo.getItemName(context, item)})"
            } else {
                DeviceInfo.getItemName(context, item)
            }
            binding.tvTitle.text = title
            // The logo view's context must be an Activity, or this cast throws.
            val activity = binding.ivStoreLogo.context as Activity
            ViewUtils.loadImage(activity, item.logoPicture.currentUrl, binding.ivStoreLogo)
        }

    lateinit var binding: HiddenStoreListItemBinding

    init {
        // The view is inflated with attachToRoot false and added explicitly, so the binding wraps
        // that inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.hidden_store_list_item, this, false)
        addView(view)
        binding = HiddenStoreListItemBinding.bind(view)
    }

    fun setSelectableBackground(selectable: Boolean) {
        if (selectable) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.container.setBackgroundResource(outValue.resourceId)
        } else {
            // Resource 0 removes the background.
            binding.container.setBackgroundResource(0)
        }
    }

    fun setMode(mode: Int) {
        binding.apply {
            when (mode) {
                DEFAULT_MODE -> {
                    ivOpen.visibility = View.VISIBLE
                    ivDelete.visibility = View.GONE
                    setSelectableBackground(true)
                    root.isClickable = false
                    setOnClickListener { onShowConsumer.accept(item) }
                }
                // In delete mode the row's own click listener is removed, and only the delete icon
                // forwards the item.
                1 -> {
                    ivDelete.visibility = View.VISIBLE
                    ivOpen.visibility = View.GONE
                    setSelectableBackground(false)
                    root.isClickable = false
                    setOnClickListener(null)
                    ivDelete.setOnClickListener {
                        onDeleteConsumer.accept(item)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
