package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

@Serializable
class AuthByRequestPollingIdRequest
