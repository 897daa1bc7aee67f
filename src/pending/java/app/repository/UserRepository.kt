// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.repository

import app.api.ApiService
import app.database.LocationManager
import app.config.AnalyticsStore
import app.database.RepositoryProvider
import app.database.LocalStore

class UserRepository(apiService: ApiService, locationManager: LocationManager, analyticsStore: AnalyticsStore, repositoryProvider: RepositoryProvider, localStore: LocalStore)
