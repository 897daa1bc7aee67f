package com.app.tgtg.model.remote.discover.request

/**
 * Fixed values of the discover requests. EXPERIMENT is the fallback when remote config gives no
 * experiment name.
 */
enum class DiscoverRequestConstants(val value: String) {
    DEBUG_MODE("false"),
    EXPERIMENT(""),
}
