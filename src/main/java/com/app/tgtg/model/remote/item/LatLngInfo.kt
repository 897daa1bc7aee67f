package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.JsonParcelCreator
import com.huawei.hms.maps.model.LatLng
import kotlinx.serialization.Serializable

/**
 * Parcelable so it can travel as an intent extra; the parcel holds its JSON form.
 */
@Serializable
data class LatLngInfo(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    /** The point as the map takes it. */
    val latLngHuawei get() = LatLng(latitude, longitude)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<LatLngInfo>(it) }
    }
}
