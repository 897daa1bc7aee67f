// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.main

import androidx.core.app.NotificationManagerCompat
import app.config.AnalyticsStore
import app.config.ErrorHandler
import app.database.LocationManager
import app.database.SessionProvider
import app.repository.ReceiptRepository
import app.repository.UserRepository
import app.repository.VoucherRepository

class MainDataSourceImpl(
    receiptRepository: ReceiptRepository,
    userRepository: UserRepository,
    voucherRepository: VoucherRepository,
    locationManager: LocationManager,
    analyticsStore: AnalyticsStore,
    errorHandler: ErrorHandler,
    sessionProvider: SessionProvider,
    notificationManager: NotificationManagerCompat,
)
