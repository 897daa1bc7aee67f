package app.observers

import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.lifecycle.Observer
import app.event.Event
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.model.local.StoreFilter

/**
 * One observer serves several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class CollectionTimePickerObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The filter screen asks for a collection window: the start time, then the end time,
            // each picker starting from the filter's; both picked set the window.
            2 -> {
                val activity = target as FilterActivity
                @Suppress("UNCHECKED_CAST")
                val filter = (value as Event<StoreFilter>).getContentIfNotHandled() ?: return
                val is24Hour = DateFormat.is24HourFormat(activity)
                TimePickerDialog(activity, { _, startHour, startMinute ->
                    TimePickerDialog(activity, { _, endHour, endMinute ->
                        activity.viewModel.setCollectionTime(startHour, startMinute, endHour, endMinute)
                    }, filter.endHour % 24, filter.endMinute, is24Hour).show()
                }, filter.startHour, filter.startMinute, is24Hour).show()
            }
        }
    }
}
