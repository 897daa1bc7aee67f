package app.main

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherList
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * A data source that the [MainPresenter] uses to fetch data.
 */
interface MainDataSource {

    /**
     * Fetches the user account for the given [emailAddress].
     */
    suspend fun fetchUserAccount(emailAddress: String): Response<ResponseBody>

    /**
     * Fetches the user settings.
     */
    suspend fun getUserSettings(): UserSettings

    /**
     * Checks if we have location permission.
     */
    fun isLocationPermissionGranted(): Boolean

    /**
     * Fetches the user's vouchers.
     */
    suspend fun getVouchers(): VoucherList

    /**
     * Fetches the user's orders.
     */
    suspend fun getOrders(): Pair<List<Order>, List<Order>>

    /**
     * Returns if the me menu tab is currently shown.
     */
    fun isMeTabSelected(): Boolean

    /**
     * Returns the current push token, or null if there is none.
     */
    suspend fun getAccessToken(): String?

    /**
     * Returns the details for the voucher with the specified id.
     */
    suspend fun getVoucherDetails(voucherId: String): VoucherDetails

    /**
     * Checks if push notifications are enabled.
     */
    fun areNotificationsEnabled(): Boolean

    /**
     * Registers a push token with the server.
     */
    suspend fun registerPushToken(token: String): Response<ResponseBody>

}
