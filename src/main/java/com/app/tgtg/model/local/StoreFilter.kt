package com.app.tgtg.model.local

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.JsonParcelCreator
import kotlinx.serialization.Serializable

/**
 * The discover filter. A collection window of 00:00 to 24:00 means no time restriction.
 */
@Serializable
data class StoreFilter(
    @JvmField var hideSoldOut: Boolean = false,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 24,
    var endMinute: Int = 0,
    var itemCategories: MutableList<String> = mutableListOf(),
    var dietPreferences: MutableList<String> = mutableListOf(),
    var searchText: String? = null,
) : Parcelable {
    /** This filter as an intent extra; the parcel holds its JSON form. */
    fun toParcelable(): Parcelable = this

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<StoreFilter>(it) }
    }
}
