package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.SalesTax
import kotlinx.serialization.Serializable

/**
 * An order (receipt). Stored in the `orders` table, where orderId is the `receiptId` column.
 */
@Serializable
data class Order(
    val cancelUntil: String? = null,
    val confirmationEmail: String? = null,
    val foodHandlingInstruction: String? = null,
    val buffetHandlingInstruction: String? = null,
    val canUserSupplyPackaging: Boolean = false,
    val packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    val isRated: Boolean = false,
    val itemCollectionInfo: String? = null,
    val itemCoverImage: Picture? = null,
    val itemId: String? = null,
    val itemLogo: Picture? = null,
    val itemName: String? = null,
    val pickupInterval: PickupInterval? = null,
    val pickupLocation: StoreLocation? = null,
    val price: Price? = null,
    val priceExcludingTaxes: Price? = null,
    val priceIncludingTaxes: Price? = null,
    val salesTaxes: List<SalesTax>? = null,
    val totalAppliedTaxes: Price? = null,
    val quantity: Int? = null,
    val overallRating: Int? = null,
    val orderId: String,
    val redeemInterval: PickupInterval? = null,
    val state: OrderState? = null,
    val storeBranch: String? = null,
    val storeId: String? = null,
    val storeLogo: Picture? = null,
    val storeName: String? = null,
    val timeOfPurchase: String? = null,
    val wouldBuyAgain: Boolean? = null,
    val isBuffet: Boolean = false,
    val canShowBestBeforeExplainer: Boolean = false,
    val showSalesTaxes: Boolean = false,
    val needsSync: Boolean? = null,
    val hasCollectionTimeChanged: Boolean = false,
    val hasCollectionStateChanged: Boolean = false,
) {
    /** "Store - Branch", or the store name alone when there is no branch. */
    val storeNameAndBranch: String?
        get() = if (storeBranch.isNullOrEmpty()) storeName else "$storeName - $storeBranch"
}
