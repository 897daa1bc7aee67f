package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A store and its items. Parcelable so it can travel as an intent extra; the parcel holds its
 * JSON form.
 */
@Serializable
data class StoreInformation(
    val store_id: String? = null,
    val storeName: String? = null,
    val branch: String? = null,
    val coverImage: Picture = Picture(),
    val logoPicture: Picture = Picture(),
    val distance: Double = 0.0,
    val items: List<Item>? = null,
) : Parcelable {
    /** "Store - Branch", or the store name alone when there is no branch. */
    val storeNameAndBranch: String?
        get() = if (branch.isNullOrEmpty()) storeName else "$storeName - $branch"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Json.encodeToString(serializer(), this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreInformation> {
            override fun createFromParcel(source: Parcel) = Json.decodeFromString(serializer(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<StoreInformation>(size)
        }
    }
}
