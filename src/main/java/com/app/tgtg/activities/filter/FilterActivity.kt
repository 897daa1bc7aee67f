/*
 * Lets the user edit a store filter and then keep or discard it. The filter covers hiding sold-out
 * stores, food categories, one diet preference and a collection time window. onCreate loads the
 * saved filter into the view model and builds category and diet rows whose checked state comes
 * from that filter. It then wires click listeners and observers that call back into the toggle and
 * bind methods. The view model's storeFilter is the shared state: toggles change it in place and
 * then rebind the whole row group. The positive button finishes with save, while back and close
 * finish without saving.
 */
package com.app.tgtg.activities.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox

import app.checkout.callbacks.ScreenObserver
import app.database.FilterRepository
import app.analytics.Analytics
import app.analytics.AnalyticsScreen

import com.app.tgtg.R
import com.app.tgtg.model.local.StoreFilter
import app.util.Helpers

import app.observers.CollectionTimeObserver
import app.observers.FilterOrOnboardingObserver
import app.observers.CollectionTimePickerObserver
import filter.DietPreference
import filter.FoodCategory
import filter.BreadClickListener
import filter.CategoryItemView
import filter.ClearCollectionTimeClickListener
import filter.CollectionTimeClickListener
import filter.DietItemView
import filter.FilterViewModel
import filter.GroceriesClickListener
import filter.HideSoldOutListener
import filter.MealClickListener
import filter.NoneDietClickListener
import filter.OtherClickListener
import filter.ShowAllClickListener
import filter.VeganClickListener
import filter.VegetarianClickListener
import app.base.ActivityHost
import observers.ScreenEventObserver

class FilterActivity : ActivityHost() {
    /**
     * Created lazily and scoped to this activity; its storeFilter is the working copy that every
     * bind and toggle method reads.
     */
    val viewModel: FilterViewModel by viewModels()
    /**
     * These row views are assigned only in onCreate, so bindCategories, bindDiets and the toggles
     * throw UninitializedPropertyAccessException if called before it.
     */
    lateinit var meals: CategoryItemView
    lateinit var bread: CategoryItemView
    lateinit var groceries: CategoryItemView
    lateinit var other: CategoryItemView
    lateinit var showAll: CategoryItemView
    lateinit var none: DietItemView
    lateinit var vegetarian: DietItemView
    lateinit var vegan: DietItemView

    /**
     * On save, the current working filter is written to FilterRepository before RESULT_OK is set.
     * Otherwise RESULT_CANCELED is set and all edits are dropped. Both branches return an empty
     * Intent, and the exit transition keeps the caller still while this screen slides down.
     */
    fun finishWithResult(save: Boolean) {
        val resultIntent = Intent()
        if (save) {
            FilterRepository.save(viewModel.storeFilter)
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_CANCELED, resultIntent)
        }
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }

    /**
     * Back never persists anything, so edits made on this screen are lost.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishWithResult(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_view)

        // Must run before any row is built, because every initial checked state below is read from
        // this filter.
        viewModel.storeFilter = FilterRepository.filterPreference.get()

        bindHideSoldOut(viewModel.storeFilter)
        findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).setOnCheckedChangeListener(HideSoldOutListener(this, 0))

        // An empty category set means no category restriction, so this row starts checked exactly
        // when no specific category is selected.
        showAll =
            CategoryItemView(this, FoodCategory.SHOW_ALL, -1, viewModel.storeFilter.categories.isEmpty())
        Helpers.onClick(showAll, ShowAllClickListener(this))

        meals = CategoryItemView(
            this,
            FoodCategory.MEAL,
            R.drawable.ic_filter_meals,
            viewModel.storeFilter.categories.contains(FoodCategory.MEAL),
        )
        Helpers.onClick(meals, MealClickListener(this))

        bread = CategoryItemView(
            this,
            FoodCategory.BAKED_GOODS,
            R.drawable.ic_filter_croissant,
            viewModel.storeFilter.categories.contains(FoodCategory.BAKED_GOODS)
        )
        Helpers.onClick(bread, BreadClickListener(this))

        groceries = CategoryItemView(
            this,
            FoodCategory.GROCERIES,
            R.drawable.ic_filter_groceries,
            viewModel.storeFilter.categories.contains(FoodCategory.GROCERIES)
        )
        Helpers.onClick(groceries, GroceriesClickListener(this))

        other = CategoryItemView(
            this,
            FoodCategory.OTHER,
            R.drawable.ic_filter_other,
            viewModel.storeFilter.categories.contains(FoodCategory.OTHER)
        )
        Helpers.onClick(other, OtherClickListener(this))

        // The order of these addView calls is the order in which the rows appear on screen.
        findViewById<LinearLayout>(R.id.categoryContent).apply {
            addView(showAll)
            addView(meals)
            addView(bread)
            addView(groceries)
            addView(other)
        }

        // Diet choice is exclusive: this row is checked when neither vegetarian nor vegan is
        // present, for example when diets is empty.
        none = DietItemView(
            this,
            R.string.filter_item_diet_preferences_default,
            -1,
            !viewModel.storeFilter.diets.contains(DietPreference.VEGETARIAN) && !viewModel.storeFilter.diets.contains(
                DietPreference.VEGAN
            )
        )
        Helpers.onClick(none, NoneDietClickListener(this))

        vegetarian = DietItemView(
            this,
            R.string.generic_preference_vegetarian,
            R.drawable.ic_filter_vegetarian,
            viewModel.storeFilter.diets.contains(DietPreference.VEGETARIAN)
        )
        Helpers.onClick(vegetarian, VegetarianClickListener(this))

        vegan = DietItemView(
            this,
            R.string.generic_preference_vegan,
            R.drawable.ic_filter_vegan,
            viewModel.storeFilter.diets.contains(DietPreference.VEGAN)
        )
        Helpers.onClick(vegan, VeganClickListener(this))

        findViewById<LinearLayout>(R.id.dietPreferenceContent).apply {
            addView(none)
            addView(vegetarian)
            addView(vegan)
        }

        // Shows either the default label or the formatted window, and shows the clear icon only in
        // the second case.
        bindCollectionTime(viewModel.storeFilter)
        Helpers.onClick(
            findViewById<TextView>(R.id.collectionTimeFrame),
            CollectionTimeClickListener(
                this
            )
        )
        Helpers.onClick(
            findViewById<ImageView>(R.id.clearCollectionTime),
            ClearCollectionTimeClickListener(
                this
            )
        )

        with(viewModel) {
            screenEvents.observe(this@FilterActivity, ScreenObserver(this@FilterActivity, 1))
            filterChanges.observe(this@FilterActivity, FilterOrOnboardingObserver(this@FilterActivity, 3))
            collectionTimeChanges.observe(this@FilterActivity, CollectionTimeObserver(this@FilterActivity, 2))
            selectionChanges.observe(this@FilterActivity, CollectionTimePickerObserver(this@FilterActivity, 2))
        }

        addDisposable(events().subscribe(ScreenEventObserver(this, 1)))

        Helpers.onClick(findViewById<Button>(R.id.btnPositive)) {
            finishWithResult(true)
        }

        // Clearing only resets the working copy and redraws every section; nothing is saved unless
        // the positive button is pressed afterwards.
        Helpers.onClick(findViewById<TextView>(R.id.clearButton)) {
            viewModel.storeFilter = StoreFilter(false)
            val newStoreFilter = viewModel.storeFilter
            // Setting isChecked fires the checkbox's change listener when the value actually
            // changes, so the hide-sold-out handler runs here too.
            findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).isChecked =
                newStoreFilter.hideSoldOut
            bindCategories(viewModel.storeFilter)
            bindDiets(viewModel.storeFilter)
            bindCollectionTime(viewModel.storeFilter)
        }

        Helpers.onClick(findViewById<ImageButton>(R.id.closeButton)) {
            finishWithResult(false)
        }

        Analytics.trackScreen(AnalyticsScreen.SCREEN_FILTER)
    }

    fun bindHideSoldOut(storeFilter: StoreFilter) {
        findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).isChecked = storeFilter.hideSoldOut
    }

    fun bindCollectionTime(storeFilter: StoreFilter) {
        // A range covering the whole day means no collection time restriction
        if (storeFilter.startHour * 60 + storeFilter.startMinute == 0 && storeFilter.endHour * 60 + storeFilter.endMinute == 24 * 60) {
            findViewById<TextView>(R.id.collectionTime).text =
                resources.getString(R.string.filter_collection_time_default)
            findViewById<ImageView>(R.id.clearCollectionTime).visibility = View.GONE
        } else {
            // The device's 12/24-hour setting decides how the window is formatted.
            findViewById<TextView>(R.id.collectionTime).text =
                storeFilter.formatCollectionTime(DateFormat.is24HourFormat(this)).toDisplayString()
            findViewById<ImageView>(R.id.clearCollectionTime).visibility = View.VISIBLE
        }
    }

    /**
     * Every row is set from the filter, so one call brings all rows in line after any change. The
     * show-all row and the specific rows can never both be checked: with categories {MEAL}, only
     * meals is checked.
     */
    fun bindCategories(filter: StoreFilter) {
        showAll.setChecked(filter.categories.isEmpty())
        meals.setChecked(filter.categories.contains(FoodCategory.MEAL))
        bread.setChecked(filter.categories.contains(FoodCategory.BAKED_GOODS))
        groceries.setChecked(filter.categories.contains(FoodCategory.GROCERIES))
        other.setChecked(filter.categories.contains(FoodCategory.OTHER))
    }

    fun bindDiets(filter: StoreFilter) {
        none.setChecked(
            !filter.diets.contains(DietPreference.VEGETARIAN) && !filter.diets.contains(DietPreference.VEGAN)
        )
        vegetarian.setChecked(filter.diets.contains(DietPreference.VEGETARIAN))
        vegan.setChecked(filter.diets.contains(DietPreference.VEGAN))
    }

    /**
     * Flips membership in the mutable category set and then redraws every row. Removing the last
     * category leaves the set empty, which checks show-all again: toggling meals on {MEAL} leaves
     * {}.
     */
    fun toggleCategory(item: CategoryItemView) {
        if (viewModel.storeFilter.categories.contains(item.category)) {
            viewModel.storeFilter.categories.remove(item.category)
        } else {
            viewModel.storeFilter.categories.add(item.category)
        }
        bindCategories(viewModel.storeFilter)
    }

    /**
     * Acts as single choice by clearing before adding, and null selects the none row. For example,
     * with diets {VEGAN}, toggleDiet(VEGETARIAN) leaves {VEGETARIAN}, while toggleDiet(null)
     * leaves {}.
     */
    fun toggleDiet(diet: DietPreference?) {
        viewModel.storeFilter.diets.clear()
        if (diet != null) {
            viewModel.storeFilter.diets.add(diet)
        }
        bindDiets(viewModel.storeFilter)
    }
}
