package com.app.tgtg.activities.helpdesk.model

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.JsonParcelCreator
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.SupportReason
import kotlinx.serialization.Serializable

/** A help desk topic (titleRes), the order it is about, and the questions asked under it. */
@Serializable
data class HelpDeskCategory(
    val titleRes: Int,
    val question: Order? = null,
    val documentId: String,
    val faq: List<SupportReason>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = CREATOR.write(this, dest)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer()) { arrayOfNulls<HelpDeskCategory>(it) }
    }
}
