/*
 * Item is one listed item, a mutable data class that the list and single-item JSON decode into,
 * with nested information, store, pickup location and pickup interval objects. Screens can flip
 * favorite in place, or overwrite every field from a newer copy through refresh while keeping the
 * same instance. Every property is a var constructor parameter, so equals and hashCode follow the
 * current values, and mutating an item changes its hash.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.JsonParcelCreator
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem
import kotlinx.serialization.Serializable

/**
 * An item (a bag on sale) with its store. Parcelable so it can travel in fragment arguments; the
 * parcel holds its JSON form.
 */
@Serializable
data class Item(
    var information: ItemInformation = ItemInformation(),
    var store: StoreInformation = StoreInformation(),
    var pickupLocation: StoreLocation = StoreLocation(),
    var pickupInterval: PickupInterval = PickupInterval(),
    var logoPicture: Picture = Picture(),
    var itemState: ItemState? = null,
    var favorite: Boolean = false,
    var distance: Double = 0.0,
    var itemsAvailable: Int = 0,
    var userPurchaseLimit: Int = 0,
    var purchaseEnd: String? = null,
    var isLastChange: Boolean? = null,
    var itemIsNew: Boolean? = null,
) : Parcelable, DiscoverItem {
    /**
     * This only changes the local copy; nothing here sends the change to the server.
     */
    fun changeFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    /** Takes over every value of a freshly fetched copy of this item. */
    fun refresh(item: Item) {
        // Fields are reassigned by reference, so the nested objects become shared with item. The
        // instance itself stays the same, so every holder of it sees the new values.
        information = item.information
        store = item.store
        pickupLocation = item.pickupLocation
        pickupInterval = item.pickupInterval
        logoPicture = item.logoPicture
        itemState = item.itemState
        favorite = item.favorite
        distance = item.distance
        itemsAvailable = item.itemsAvailable
        userPurchaseLimit = item.userPurchaseLimit
        purchaseEnd = item.purchaseEnd
        isLastChange = item.isLastChange
        itemIsNew = item.itemIsNew
    }

    override fun describeContents() = 0

    /**
     * This writes through CREATOR, the same object that reads the parcel back, so writing and
     * reading use one format.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        // @JvmField exposes CREATOR as a static field, which the Parcelable runtime looks up by
        // that name.
        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<Item>(it) }
    }
}
