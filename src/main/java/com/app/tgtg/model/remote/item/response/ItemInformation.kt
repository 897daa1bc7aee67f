package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.Serializable

/** Item.information: the item's own data, apart from its store. */
@Serializable
data class ItemInformation(
    val itemId: String? = null,
    val coverPicture: Picture = Picture(),
    val displayPrice: Price? = null,
    val displayValue: Price? = null,
    val averageOverallRating: AverageOverallRating? = null,
    val packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    val showSalesTaxes: Boolean = false,
    val name: String? = null,
)
