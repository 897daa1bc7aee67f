package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import kotlinx.serialization.Serializable

/** LoginResponse.startupData: what the app needs right after a login. */
@Serializable
data class StartupData(
    val user: UserData? = null,
    val userSettings: UserSettings? = null,
    val appSettings: AppSettings? = null,
)
