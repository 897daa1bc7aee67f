// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.repository

import app.api.ApiService
import app.database.RepositoryProvider

class VoucherRepository(apiService: ApiService, repositoryProvider: RepositoryProvider)
