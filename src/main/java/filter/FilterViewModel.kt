package filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.Event
import com.app.tgtg.model.local.StoreFilter

/**
 * The filter being edited on the filter screen; nothing is stored until the screen saves it. Each
 * change the screen does not bind itself is handed to it through one of the LiveData.
 */
class FilterViewModel : ViewModel() {
    /** The whole filter, whenever it is replaced. */
    val screenEvents = MutableLiveData<StoreFilter>()

    /** The filter after its categories were reset to any. */
    val filterChanges = MutableLiveData<StoreFilter>()

    /** The filter after its collection window changed. */
    val collectionTimeChanges = MutableLiveData<StoreFilter>()

    /** A request to pick the collection window, starting from the filter's. */
    val selectionChanges = MutableLiveData<Event<StoreFilter>>()

    var storeFilter = StoreFilter()
        set(value) {
            field = value
            screenEvents.value = value
        }

    fun showAllCategories() {
        storeFilter.categories.clear()
        filterChanges.value = storeFilter
    }

    fun selectCollectionTime() {
        selectionChanges.value = Event(storeFilter)
    }

    fun setCollectionTime(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        storeFilter.startHour = startHour
        storeFilter.startMinute = startMinute
        storeFilter.endHour = endHour
        storeFilter.endMinute = endMinute
        collectionTimeChanges.value = storeFilter
    }
}
