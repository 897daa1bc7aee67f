/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. They cover environment discovery,
 * settings, discovery buckets, items, orders, payments, vouchers, authentication, user data, maps,
 * tracking, privacy and support. Retrofit builds the implementation at runtime: it resolves each
 * relative path against the base URL it was built with and converts request and response bodies
 * with its registered converters. Three calling styles are mixed. A suspend method returning a
 * plain type throws on a non-2xx reply. A suspend method wrapped in Response returns status and
 * body without throwing. A method returning retrofit2.Call sends nothing until the caller executes
 * or enqueues it.
 */
package app.api

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsReponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {
    /**
     * An absolute URL makes Retrofit ignore the base URL, so this list is always fetched from the
     * same fixed host, whichever environment the client was built for.
     */
    @GET("https://meta.service.example/env/v1/list.json")
    suspend fun getEnvironmentList(): EnvironmentListResult

    @POST("api/app/v1/app_settings")
    suspend fun getAppSettings(): AppSettings

    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): UserSettings

    /**
     * Wrapping the body in Response means a rejected token (any non-2xx status) returns normally,
     * so the caller must check isSuccessful itself; only network failures still throw.
     */
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Response<ResponseBody>

    /**
     * The trailing slash is part of the relative path and is sent as written; the single-bucket
     * variant below appends "bucket" to the same prefix.
     */
    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(@Body data: DiscoverAllBucketsRequest): DiscoverAllBucketsResponse

    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(@Body data: DiscoverSingleBucketRequest): DiscoverSingleBucketResponse

    @POST("api/item/v7/")
    suspend fun listItems(@Body request: ListItemRequest): ListItemResponse

    /**
     * With encoded = true Retrofit inserts itemId without percent-encoding it, so a value
     * containing '/', '?' or '#' would alter the path or query instead of staying one segment;
     * callers must pass ids that are already URL-safe. The same rule holds for every encoded path
     * parameter below.
     */
    @POST("api/item/v7/{itemId}")
    suspend fun getItem(@Path("itemId",encoded = true) itemId: String, @Body request: ItemRequest): Item

    /**
     * Returning ResponseBody skips conversion entirely: the caller gets the raw reply, and a
     * non-2xx status throws.
     */
    @POST("api/item/v7/{itemId}/setFavorite")
    suspend fun setFavorite(@Path("itemId", encoded = true) itemId: String, @Body data: SetFavoriteRequest): ResponseBody

    /**
     * Response gives the caller the status code; on a non-2xx reply body() is null and the error
     * is in errorBody() rather than an exception.
     */
    @POST("api/item/v7/{itemId}/getPriceCalculations")
    suspend fun getPriceCalculations(@Path("itemId", encoded = true) itemId: String, @Body request: GetPriceCalculationsRequest): Response<List<PriceCalculation>>

    /**
     * Inactive and active orders take different request types but share OrderListResult, so one
     * result handler serves both lists.
     */
    @POST("api/order/v6/inactive")
    suspend fun getInactiveOrders(@Body request: ListOrdersRequest): OrderListResult

    @POST("api/order/v6/active")
    suspend fun getActiveOrders(@Body request: ListActiveOrdersRequest): OrderListResult

    /**
     * The item id travels in the path and the order details in the body; both are needed for one
     * request.
     */
    @POST("api/order/v6/create/{itemId}")
    suspend fun createOrder(@Path("itemId", encoded = true) itemId: String, @Body createOrder: CreateOrderRequest): CreateOrderResponse

    /**
     * Sent with only the path id. PaymentResponse is also the result of payOrder and
     * additionalAuthorization, so one handler can read payment state from all three calls.
     */
    @POST("api/payment/v3/{paymentId}")
    suspend fun getPayment(@Path("paymentId", encoded = true) paymentId: String): PaymentResponse

    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getPaymentBiometrics(@Path("paymentId", encoded = true) paymentId: String): BiometricsResponse

    /**
     * Returns the full OrderResult, while the status endpoint below returns the smaller OrderInfo
     * for the same order id.
     */
    @POST("api/order/v6/{orderId}")
    suspend fun getOrder(@Path("orderId", encoded = true) orderId: String): OrderResult

    @POST("api/order/v6/{orderId}/status")
    suspend fun getOrderStatus(@Path("orderId", encoded = true) orderId: String): OrderInfo

    @POST("api/order/v6/{orderId}/redeem")
    suspend fun redeemOrder(@Path("orderId", encoded = true) orderId: String): RedeemResponse

    /**
     * Paying is keyed by order id, whereas additional authorization below is keyed by the payment
     * id, so the caller needs both ids across the flow.
     */
    @POST("api/order/v6/{orderId}/pay")
    suspend fun payOrder(@Path("orderId", encoded = true) orderId: String, @Body createPayment: CreatePaymentRequest): PaymentResponse

    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun additionalAuthorization(@Path("paymentId", encoded = true) paymentId: String, @Body extraAuth: AdditionalAuthRequest): PaymentResponse

    /**
     * Cancel and abort send the same CancelOrderRequest body but decode into different response
     * types.
     */
    @POST("api/order/v6/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId", encoded = true) orderId: String, @Body cancelOrderRequest: CancelOrderRequest): CancelOrderResponse

    @POST("api/order/v6/{orderId}/abort")
    suspend fun abortOrder(@Path("orderId", encoded = true) orderId: String, @Body cancelOrderRequest: CancelOrderRequest): AbortOrderResponse

    /**
     * Unlike markWouldBuyAgain, which throws on failure, rating returns a Response, so a failed
     * rating is seen only by checking the status.
     */
    @POST("api/order/v6/{orderId}/rate")
    suspend fun rateOrder(@Path("orderId", encoded = true) orderId: String, @Body orderRating: OrderRatingItem): Response<ResponseBody>

    @POST("api/order/v6/{orderId}/wouldBuyAgain")
    suspend fun markWouldBuyAgain(@Path("orderId", encoded = true) orderId: String, @Body wouldBuyAgainRequest: WouldBuyAgainRequest): ResponseBody

    /**
     * No body is sent; the order id alone identifies what is marked.
     */
    @POST("api/order/v6/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(@Path("orderId", encoded = true) orderId: String): ResponseBody

    @Multipart
    @POST("api/support/v1/uploading/files")
    suspend fun uploadSupportFiles(
        @Part imageFile: List<MultipartBody.Part>
    ): SupportPictureUploadResponse

    @POST("api/support/v1/business/")
    suspend fun submitBusinessSupport(
        @Body request: BusinessSupportRequest
    ): ResponseBody

    /**
     * The store id in the path is combined with a StoreRequest body.
     */
    @POST("api/store/v4/{storeId}")
    suspend fun getStore(@Path("storeId", encoded = true) storeId: String, @Body request: StoreRequest): StoreInformation

    @POST("api/voucher/v3/")
    suspend fun listVouchers(@Body request: VoucherListRequest): VoucherList

    /**
     * Not suspending: nothing is sent until the returned Call is executed (blocking, so not on the
     * main thread) or enqueued, and each Call can run only once.
     */
    @POST("api/voucher/v3/add")
    fun addVoucher(@Body request: AddVoucherRequest): retrofit2.Call<AddVoucherResponse>

    /**
     * The filter list and the details call below share the same voucherId path prefix but take
     * different request bodies.
     */
    @POST("api/voucher/v3/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(@Path("voucherId", encoded = true)voucherId: String, @Body request: VoucherFilterRequest): VoucherFilterResponse

    @POST("api/voucher/v3/{voucherId}")
    suspend fun getVoucherDetails(@Path("voucherId", encoded = true)voucherId: String, @Body request: VoucherDetailRequest): VoucherDetails

    // Auth
    @POST("api/auth/v3/authByEmail")
    suspend fun authByEmail(@Body data: EmailAuthenticateRequest): EmailAuthenticateResponse

    /**
     * The pin request and the token, third-party and web-to-app logins below all decode into
     * LoginResponse, so one login handler can serve them.
     */
    @POST("api/auth/v3/authByRequestPin")
    suspend fun authByRequestPin(
        @Body data: AuthByRequestPinRequest
    ): LoginResponse

    @POST("api/auth/v3/authByRequestToken")
    suspend fun authByRequestToken(@Body data: AuthByRequestTokenRequest): LoginResponse

    /**
     * The Response wrapper lets the caller read the status code of each attempt without an
     * exception, unlike the other auth calls, which throw on non-2xx replies.
     */
    @POST("api/auth/v3/authByRequestPollingId")
    suspend fun authByRequestPollingId(@Body data: AuthByRequestPollingIdRequest): Response<LoginResponse>

    @POST("api/auth/v3/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): EmailSignupResponse

    @POST("api/auth/v3/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body date: SignUpByThirdPartyRequest): LoginResponse

    @POST("api/auth/v3/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): LoginResponse

    @POST("api/auth/v3/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): LoginResponse

    /**
     * The refresh result comes wrapped in Response, so a rejected refresh token shows up as a
     * status code to inspect rather than a thrown exception.
     */
    @POST("api/auth/v3/token/refresh")
    suspend fun refreshToken(@Body refreshToken: RefreshToken): Response<RefreshTokenResult>

    // Non-suspending variant of the token refresh
    @POST("api/auth/v3/token/refresh")
    fun refreshTokenCall(@Body refreshToken: RefreshToken): retrofit2.Call<Response<RefreshTokenResult>>

    /**
     * The Unit return makes Retrofit discard any reply body; a non-2xx status still throws.
     */
    @POST("api/auth/v3/logout")
    suspend fun logout()

    // Payment Methods
    @POST("api/paymentMethod/v1/")
    suspend fun getPaymentMethods(@Body data: PaymentMethodsRequest): PaymentMethodsReponse

    /**
     * The item-specific lookup reuses the same PaymentMethodsRequest body as the general list,
     * adding only the item id in the path.
     */
    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getItemPaymentMethods(@Path("itemId", encoded = true) itemId: String, @Body data: PaymentMethodsRequest): PaymentMethodsReponse

    @POST("api/paymentMethod/v1/savedpaymentmethod/delete")
    suspend fun deleteSavedCard(@Body deleteCardRequest: DeleteCardRequest): DeleteCardResponse

    //Impact
    @POST("api/impact/v1/{mobile_user_id}")
    suspend fun getImpact(@Path("mobile_user_id", encoded = true) userId: String): Impact

    /**
     * The path placeholder is mobile_user_id while the parameter is userId; Retrofit matches them
     * by the annotation value, not the Kotlin name. The body is the same Impact type that
     * getImpact returns, so a fetched value can be changed and sent back.
     */
    @POST("api/impact/v1/{mobile_user_id}/updateHasClickedOnImpactPrompt")
    suspend fun updateImpactPrompt(@Path("mobile_user_id", encoded = true) userId: String, @Body data: Impact): ResponseBody

    //User Data
    @POST("api/user/v1/")
    suspend fun getUser(): UserData

    /**
     * The server's updated UserData is returned, so callers can replace their copy with the reply
     * instead of keeping what they sent.
     */
    @POST("api/user/v1/update")
    suspend fun updateUser(@Body data: UserData): UserData

    /**
     * The token is placed in the path without encoding, so it must already be URL-safe; the status
     * is checked through Response rather than by catching an exception.
     */
    @POST("api/user/v1/confirmEmail/{token}")
    suspend fun confirmEmail(@Path("token", encoded = true) token: String): Response<ResponseBody>

    @POST("api/user/v1/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(@Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest): ResponseBody

    // Self Onboarding
    @POST("api/selfonboarding/v1/selfonboard")
    suspend fun selfOnboard(@Body selfOnboardRequest: SelfOnboardRequest): ResponseBody

    // Item Preferences
    @POST("api/itempreferences/v1/{userId}/")
    suspend fun getUserItemPreferences(@Path("userId", encoded = true) userId: String): UserItemPreferences

    /**
     * The same UserItemPreferences type is both sent and returned, mirroring the get call above,
     * which has a trailing slash after the user id.
     */
    @POST("api/itempreferences/v1/{userId}/update")
    suspend fun updateUserItemPreferences(@Path("userId", encoded = true) userId: String, @Body data: UserItemPreferences): UserItemPreferences

    //Hidden Store
    @POST("api/hiddenstore/v2/unlock")
    fun unlockHiddenStore(@Body request: UnlockHiddenStoreRequest): retrofit2.Call<UnlockHiddenStoreResponse>

    /**
     * Removal suspends and throws on failure, while unlocking above returns a Call that the caller
     * must run.
     */
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest): RemoveHiddenStoreResponse

    // Map
    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun listBusinessLocations(): StoreLocationListResult

    /**
     * The Call return lets callers cancel a lookup that is still in flight, for example when a
     * newer location supersedes it.
     */
    @POST("api/location/v1/lookup")
    fun reverseLookup(@Body location: GeoLocation): retrofit2.Call<ReverseLookupResponse>

    /**
     * Searches also return a Call, so an outdated search can be cancelled before a newer one is
     * started.
     */
    @POST("api/location/v1/search")
    fun searchLocation(@Body locationRequest: LocationRequest): retrofit2.Call<SearchLocationResponse>

    //Tracking
    @POST("api/tracking/v1/events")
    suspend fun trackEvents(@Body request: TrackingEventsRequest): ResponseBody

    /**
     * Anonymous events go to a separate path with their own request type, apart from the regular
     * tracking events above.
     */
    @POST("api/tracking/v1/anonymousEvents")
    suspend fun trackAnonymousEvents(@Body request: ConsentScreenEventRequest): ResponseBody

    /**
     * Both privacy calls put the user id in the path and a request body alongside it; the reply is
     * returned unconverted.
     */
    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(@Path("userId", encoded = true) userId: String, @Body data: ExportUserRequest): ResponseBody

    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(@Path("userId", encoded = true) userId: String, @Body data: DeleteUserRequest): ResponseBody

    /**
     * This path sits under the order prefix but takes a receipt id; like every encoded parameter,
     * it is inserted verbatim.
     */
    @POST("api/order/v6/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(@Path("receiptId", encoded = true) receiptId: String, @Body data: OrderConfirmedEmailRequest): ResponseBody

    /**
     * Consumer support uses version 2 and returns a typed response, while business support uses
     * version 1 and returns the raw body.
     */
    @POST("api/support/v2/consumer/")
    suspend fun submitConsumerSupport(@Body request: ConsumerSupportRequest): ConsumerSupportResponse

    /**
     * The refund choice is posted separately from the support request, and its reply body is
     * returned unconverted.
     */
    @POST("api/support/v2/consumer/refund/choice")
    suspend fun submitRefundChoice(@Body request: ConsumerRefundChoiceRequest): ResponseBody
}
