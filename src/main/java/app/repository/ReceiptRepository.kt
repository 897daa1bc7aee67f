package app.repository

import app.api.ApiService

/**
 * The main screen's server access: user settings and the push token go through its ApiService.
 */
class ReceiptRepository(val apiService: ApiService)
