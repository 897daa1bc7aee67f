package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One row of a list: its view type, its layout, and how it makes and binds its holder. */
abstract class AdapterDelegate<VH : RecyclerView.ViewHolder?> {
    /** Whether the row shows as selected. */
    var isSelected = false

    abstract val type: Int

    abstract val layout: Int

    abstract fun onCreateViewHolder(v: View): VH & Any

    abstract fun onBindViewHolder(holder: VH & Any, payloads: List<Any>)
}
