/*
 * Wires the filter screen's controls to FilterActivity. Category rows go through toggleCategory
 * with the activity's row for that category, and diet rows go through toggleDiet. The show-all and
 * collection-time rows call the view model, whose LiveData then report the change. The sold-out
 * box is the exception: it writes into the edited filter and fires no LiveData.
 */
package filter

import android.view.View
import android.widget.CompoundButton
import com.app.tgtg.activities.filter.FilterActivity

// The filter screen's listeners: each hands its tap to the screen or its view model.

/** The hide-sold-out box; kind 0 is the filter screen's. */
class HideSoldOutListener(private val activity: FilterActivity, kind: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * kind is not kept; the box's new state goes straight into the filter being edited.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.viewModel.storeFilter.hideSoldOut = isChecked
    }
}

class ShowAllClickListener(private val activity: FilterActivity) : (View) -> Unit {
    /**
     * An empty category set is the filter's "any"; filterChanges then reports the filter.
     */
    override fun invoke(view: View) = activity.viewModel.showAllCategories()
}

class MealClickListener(private val activity: FilterActivity) : (View) -> Unit {
    /**
     * Hands over the activity's own meals row; the bread, groceries and other listeners below do
     * the same with their rows.
     */
    override fun invoke(view: View) = activity.toggleCategory(activity.meals)
}

class BreadClickListener(private val activity: FilterActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.toggleCategory(activity.bread)
}

class GroceriesClickListener(private val activity: FilterActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.toggleCategory(activity.groceries)
}

class OtherClickListener(private val activity: FilterActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.toggleCategory(activity.other)
}

class NoneDietClickListener(private val activity: FilterActivity) : (View) -> Unit {
    /**
     * null stands for the no-diet row, since DietPreference has no entry for it.
     */
    override fun invoke(view: View) = activity.toggleDiet(null)
}

class VegetarianClickListener(private val activity: FilterActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.toggleDiet(DietPreference.VEGETARIAN)
}

class VeganClickListener(private val activity: FilterActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.toggleDiet(DietPreference.VEGAN)
}

class CollectionTimeClickListener(private val activity: FilterActivity) : (View) -> Unit {
    /**
     * Only asks for a picker: selectionChanges carries the current filter in an Event, and the
     * window changes only when setCollectionTime is called.
     */
    override fun invoke(view: View) = activity.viewModel.selectCollectionTime()
}

/** Sets the window back to the whole day, 00:00 to 24:00. */
class ClearCollectionTimeClickListener(private val activity: FilterActivity) : (View) -> Unit {
    /**
     * All four fields are overwritten before collectionTimeChanges fires once with the filter.
     */
    override fun invoke(view: View) = activity.viewModel.setCollectionTime(0, 0, 24, 0)
}
