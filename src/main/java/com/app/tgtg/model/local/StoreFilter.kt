package com.app.tgtg.model.local

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.JsonParcelCreator
import filter.DietPreference
import filter.FoodCategory
import kotlinx.serialization.Serializable
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The discover filter. A collection window of 00:00 to 24:00 means no time restriction; no
 * categories or diets chosen means any.
 */
@Serializable
data class StoreFilter(
    @JvmField var hideSoldOut: Boolean = false,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 24,
    var endMinute: Int = 0,
    var categories: MutableSet<FoodCategory> = mutableSetOf(),
    var diets: MutableSet<DietPreference> = mutableSetOf(),
    var searchText: String? = null,
) : Parcelable {
    /** The chosen categories and diets by name, as the preferences keep them. */
    val itemCategories get() = categories.map { it.name }
    val dietPreferences get() = diets.map { it.name }

    /** The collection window as the clock shows it: "17:00" or "5:00 PM". */
    fun formatCollectionTime(is24Hour: Boolean): CollectionTime {
        val clock = DateTimeFormatter.ofPattern(if (is24Hour) "HH:mm" else "h:mm a")
        return CollectionTime(
            clock.format(LocalTime.of(startHour, startMinute)),
            clock.format(LocalTime.of(endHour, endMinute)),
        )
    }

    class CollectionTime(val start: String, val end: String) {
        fun toDisplayString() = "$start - $end"
    }

    /** This filter as an intent extra; the parcel holds its JSON form. */
    fun toParcelable(): Parcelable = this

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<StoreFilter>(it) }
    }
}
