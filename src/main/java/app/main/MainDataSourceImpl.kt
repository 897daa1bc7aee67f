/*
 * Adapts the repositories, location manager, session provider and notification manager to
 * MainDataSource, so the presenter reads users, settings, vouchers, orders and push state through
 * one interface. Each override forwards to exactly one collaborator call and adds no caching,
 * retry or error handling, so any exception or unsuccessful response reaches the caller unchanged.
 */
package app.main

import androidx.core.app.NotificationManagerCompat
import app.config.AnalyticsStore
import app.config.RemoteConfigHolder
import app.database.LocationManager
import app.database.SessionProvider
import app.repository.ReceiptRepository
import app.repository.UserRepository
import app.repository.VoucherRepository
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.voucher.response.VoucherList

/**
 * Parameter names do not always match their types: orders come from the AnalyticsStore held as
 * orderRepository, and the selected tab comes from the RemoteConfigHolder held as tabRepository.
 */
class MainDataSourceImpl(
    private val appRepository: ReceiptRepository,
    private val userRepository: UserRepository,
    private val voucherRepository: VoucherRepository,
    private val locationManager: LocationManager,
    private val orderRepository: AnalyticsStore,
    private val tabRepository: RemoteConfigHolder,
    private val accessTokenProvider: SessionProvider,
    private val notificationManager: NotificationManagerCompat
) : MainDataSource {

    override suspend fun fetchUserAccount(emailAddress: String) =
        userRepository.verifyEmail(emailAddress)

    override suspend fun getUserSettings(): UserSettings =
        appRepository.apiService.getUserSettings()

    override fun isLocationPermissionGranted() =
        locationManager.isPermissionGranted()

    override suspend fun getVouchers(): VoucherList =
        voucherRepository.getVoucherList()

    override suspend fun getOrders() =
        orderRepository.getOrders()

    /**
     * The comparison ignores case, so a selected tab of "me_menu" or "ME_MENU" also returns true.
     */
    override fun isMeTabSelected() =
        tabRepository.getSelectedTab().equals("Me_Menu", true)

    override suspend fun getAccessToken() =
        accessTokenProvider.getAccessToken()

    override suspend fun getVoucherDetails(voucherId: String) =
        voucherRepository.getVoucherDetails(voucherId)

    override fun areNotificationsEnabled() =
        notificationManager.areNotificationsEnabled()

    /**
     * The raw token is wrapped in a PushToken body. checkPushToken stores the token locally only
     * when this response is successful.
     */
    override suspend fun registerPushToken(token: String) =
        appRepository.apiService.savePushToken(PushToken(token))
}
