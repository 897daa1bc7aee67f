package app.main

/**
 * Check the current push token with the saved push token.
 */
internal suspend fun MainPresenter.checkPushToken() {
    try {
        val pushToken = dataSource.getAccessToken()
        if (pushToken != null && (pushToken != pushTokenStore.getPushToken() || pushTokenStore.getPushToken().isEmpty())) {
            // Save new Push Token
            val response = dataSource.registerPushToken(pushToken)
            // The token is saved only after registration succeeds, so a failed registration is
            // retried on the next check.
            if (response.isSuccessful) {
                pushTokenStore.setPushToken(pushToken)
            }
        }
    }
    catch (e: Exception) {
    }
}
