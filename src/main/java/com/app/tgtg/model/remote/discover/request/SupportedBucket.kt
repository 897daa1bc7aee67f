/*
 * One bucket type the client can show, sent by name.
 */
package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.Serializable

@Serializable
class SupportedBucket(val bucketType: String)
