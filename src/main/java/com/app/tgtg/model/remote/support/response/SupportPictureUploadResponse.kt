package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

/**
 * The ids the server gave the uploaded pictures, in upload order.
 */
@Serializable
data class SupportPictureUploadResponse(
    val fileIds: List<String> = emptyList(),
)
