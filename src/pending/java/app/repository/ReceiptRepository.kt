// Placeholder until the issue that owns it: the plainest form that AppComponent and MainDataSourceImpl compile against.
package app.repository

import app.api.ApiService

class ReceiptRepository(val apiService: ApiService)
