package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

@Serializable
class SupportPictureUploadResponse
