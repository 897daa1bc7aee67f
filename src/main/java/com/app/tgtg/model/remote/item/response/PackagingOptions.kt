package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/**
 * Stored by name() in the `orders` table, so a constant keeps its name once rows hold it.
 */
@Serializable
enum class PackagingOptions {
    UNKNOWN,
    CANT_BRING_ANYTHING,
    BAG_ALLOWED,
    MUST_BRING_BAG,
    MUST_BRING_PACKAGING,
    ADDITIONAL_CHARGES_MAY_APPLY,
    ADDITIONAL_CHARGES_MANDATED;

    /** The value reported as "Packaging_Type" in analytics. */
    val trackingName: String
        get() = name
}
