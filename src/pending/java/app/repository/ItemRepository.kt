// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.repository

import app.api.ApiService
import app.database.LocationManager
import app.database.RepositoryProvider
import app.items.ItemCache

class ItemRepository(apiService: ApiService, userRepository: UserRepository, locationManager: LocationManager, repositoryProvider: RepositoryProvider, itemCache: ItemCache)
