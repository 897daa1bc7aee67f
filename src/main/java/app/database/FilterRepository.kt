package app.database

import app.prefs.AppPreferences
import com.app.tgtg.model.local.StoreFilter
import filter.DietPreference
import filter.FoodCategory
import javax.inject.Provider

/**
 * The discover filter the user saved, kept per user under the keys AppPreferences.saveStoreFilter
 * writes ("NONE" for no categories or diets).
 */
object FilterRepository {

    fun save(filter: StoreFilter) = AppPreferences.saveStoreFilter(filter)

    /** The stored filter, read anew on each call. */
    val filter: StoreFilter
        get() {
            val userId = RepositoryProvider.instance.user().userId
            val prefs = AppPreferences.userPrefs
            fun names(key: String) = prefs.getString(userId + key, "NONE")!!.split(",").filter { it != "NONE" }
            return StoreFilter(
                prefs.getBoolean(userId + "availablePurchases", false),
                prefs.getInt(userId + "_pickup_time_hour_start", 0),
                prefs.getInt(userId + "_pickup_time_minute_start", 0),
                prefs.getInt(userId + "_pickup_time_hour_end", 24),
                prefs.getInt(userId + "_pickup_time_minute_end", 0),
                names("_item_categories").map(FoodCategory::valueOf).toMutableSet(),
                names("_diet_preferences").map(DietPreference::valueOf).toMutableSet(),
                prefs.getString(userId + "searchtext", null),
            )
        }

    val filterPreference = Provider { filter }
}
