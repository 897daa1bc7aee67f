package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.Serializable

/** The bucket asked for, by its display type (e.g. FAVORITES). */
@Serializable
class SingleBucketType(val displayType: String = "")
