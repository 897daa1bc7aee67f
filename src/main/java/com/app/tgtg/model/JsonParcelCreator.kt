package com.app.tgtg.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Parcels a model as its JSON form, for the models that travel as intent extras or arguments.
 */
class JsonParcelCreator<T>(
    private val serializer: KSerializer<T>,
    private val newArray: (Int) -> Array<T?>,
) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Json.decodeFromString(serializer, source.readString()!!)

    override fun newArray(size: Int): Array<T?> = newArray.invoke(size)

    fun write(value: T, dest: Parcel) = dest.writeString(Json.encodeToString(serializer, value))
}
