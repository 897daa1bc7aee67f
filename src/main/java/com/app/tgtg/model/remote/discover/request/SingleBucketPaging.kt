package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.Serializable

/** Which page of a bucket to send: [page] counts from 0, [size] items a page. */
@Serializable
class SingleBucketPaging(val page: Int = 0, val size: Int = 0)
