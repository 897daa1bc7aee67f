package com.app.tgtg.model.local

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
)
