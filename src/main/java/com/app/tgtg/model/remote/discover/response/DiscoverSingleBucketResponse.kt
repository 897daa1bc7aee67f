/*
 * One bucket; an absent bucket decodes as an empty DiscoverBucket.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

@Serializable
class DiscoverSingleBucketResponse(val bucket: DiscoverBucket = DiscoverBucket())
