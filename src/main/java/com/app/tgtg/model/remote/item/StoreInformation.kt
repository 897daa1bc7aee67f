package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.JsonParcelCreator
import kotlinx.serialization.Serializable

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

    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<StoreInformation>(it) }
    }
}
