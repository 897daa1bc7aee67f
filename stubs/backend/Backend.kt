// Stand-in for the app's backend server, which cannot be had here: an HTTP server on loopback
// (OkHttp's MockWebServer) that keeps its state in memory, seeded from seed.json (stores and their
// items), and computes each answer from the request and that state. Access tokens expire, and an
// expired or unknown one answers 401, so the app's refresh-and-retry path runs.
package backend

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.RefreshTokenResult
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.mapService.Locations
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.SalesTax
import com.app.tgtg.model.remote.payment.response.PaymentMethodsReponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.StartupData
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Backend(private val accessTokenTtlSeconds: Long = 3600) : Dispatcher() {
    private class Session(val userId: String, var expiresAtMillis: Long)
    private class PendingLogin(val email: String, var confirmed: Boolean = false)
    private class Route(val pattern: Regex, val open: Boolean, val handle: (Call) -> MockResponse)
    private class Call(val request: RecordedRequest, val body: JsonObject, val args: List<String>, val userId: String?)

    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }
    private val server = MockWebServer()

    val items: MutableMap<String, Item> = LinkedHashMap()
    val users = LinkedHashMap<String, UserData>()
    private val sessions = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, String>()
    private val pendingLogins = HashMap<String, PendingLogin>()
    /** The items each user marked favourite, by user id. */
    val favorites = HashMap<String, MutableSet<String>>()
    private val orders = LinkedHashMap<String, Order>()
    private val orderOwners = HashMap<String, String>()
    private val orderStates = HashMap<String, OrderInfoState>()
    /** Each payment's order and state, by payment id. */
    private val payments = HashMap<String, Pair<String, String>>()
    /** What the page of a redirect payment answers: it declines unless a test sets this. */
    @Volatile
    var redirectsPay = false
    /** What the shopper answers in their app (MB WAY's) to a payment that awaits it: they decline unless a test sets this. */
    @Volatile
    var awaitsPay = false
    /** The return URL the app gave the provider; a redirect's page goes back to it. */
    val redirectReturnUrl = "adyencheckout://com.app.tgtg.itemview"
    /** The result each redirect's page returned with, by payment id. */
    private val redirectResults = HashMap<String, String>()
    /** Each user's impact: their bags are counted from their orders, the prompt answer is kept. */
    val impacts = HashMap<String, Impact>()
    /** The recommendation preferences each user saved, by user id. */
    val itemPreferences = HashMap<String, UserItemPreferences>()
    /** The hidden stores each user unlocked, by user id; a hidden store shows to those users only. */
    val hiddenStores = HashMap<String, MutableSet<String>>()
    /** The stores hidden from everyone who has not unlocked them, by the code that unlocks each. */
    val unlockCodes = hashMapOf("CANTEEN504" to "504")
    /** The items that give to their store rather than sell (a donation: its quantity is the meals given). */
    val donationItems = hashSetOf("3001")
    val supportTickets = ArrayList<JsonObject>()
    /** The refund type chosen, by the refundingUuid a consumer ticket was answered with. */
    val refundChoices = HashMap<String, String>()
    private val refundings = HashMap<String, String>()
    /** The rating each collected order was given, by order id. */
    val ratings = HashMap<String, JsonObject>()
    private val uploads = HashMap<String, MutableSet<String>>()
    /** Every tracking batch the app posted; the server thread adds while tests read, so the list is copy-on-write. */
    val trackingEvents = CopyOnWriteArrayList<JsonObject>()
    /** The push tokens each user registered, in order, by user id. */
    val pushTokens = HashMap<String, MutableList<String>>()
    /** The message the app settings ask every user's app to show as a panic banner; none when null. */
    var panicMessage: String? = null
    /** The cards each user saved with a payment, by user id. */
    val savedPaymentMethods = HashMap<String, MutableList<PaymentMethods>>()

    /** Further methods offered with every item (BCMC, BLIK, bank lists, MB WAY, Braintree's card and PayPal). */
    val moreMethods = mutableListOf<PaymentMethods>()
    /** The environments the list names besides this server itself. */
    val environments = ArrayList<Server>()
    /** The voucher ids each user holds, by user id. */
    val vouchers = HashMap<String, MutableSet<String>>()
    /** The codes that add a voucher (its id is the code), each with the ids of the stores it is valid at. */
    val voucherCodes = HashMap<String, Set<String>>()
    /** Welcome e-mails sent: the user each one's confirmation token is for, by token. */
    val welcomeEmails = LinkedHashMap<String, String>()
    private val verifiedEmails = HashSet<String>()
    /** When each address last asked for sign-in mails, for the per-minute limit. */
    private val emailLoginTimes = HashMap<String, ArrayDeque<Long>>()
    private var lastUserId = 0
    /** The e-mail addresses that sign in as store owners (business users), each with a store page. */
    val businessUsers = HashSet<String>()
    /** Users whose data export was asked for, in order. */
    val dataExports = ArrayList<String>()

    init {
        val seed = javaClass.getResourceAsStream("/backend/seed.json")!!.bufferedReader().readText()
        json.decodeFromString(ListSerializer(Item.serializer()), seed).forEach {
            items[it.information.itemId!!] = it
        }
    }

    /** Starts listening on loopback and returns the base URL the app is to use. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return url()
    }

    fun url(): String = server.url("/").toString()

    fun stop() = server.shutdown()

    /** While set, every request gets 503, as from a server that is down. */
    @Volatile
    var down = false

    /** What the user does by following the link in the sign-in e-mail. */
    @Synchronized
    fun confirmLogin(email: String) {
        pendingLogins.values.filter { it.email == email }.forEach { it.confirmed = true }
    }

    /** Lets every access token handed out so far run out, as time would. */
    @Synchronized
    fun expireAccessTokens() {
        sessions.values.forEach { it.expiresAtMillis = 0 }
    }

    /** What the store does when the user picks the order up: it is collected. */
    @Synchronized
    fun collect(orderId: String) {
        orderStates[orderId] = OrderInfoState.REDEEMED
    }

    @Synchronized
    fun userId(email: String): String? = users[email]?.userId

    private val routes = listOf(
        Route(Regex("/env/v1/list.json"), true) {
            ok(EnvironmentListResult.serializer(), EnvironmentListResult(listOf(Server("Local", server.url("/").toString(), false)) + environments))
        },
        Route(Regex("/api/app/v1/app_settings"), true) { ok(AppSettings.serializer(), appSettings()) },
        Route(Regex("/api/auth/v3/authByEmail"), true) { call ->
            val email = call.body.string("email") ?: return@Route status(400)
            // More than MAX_EMAIL_LOGINS_PER_MINUTE sign-in mails for one address within a minute:
            // too many attempts.
            val now = System.currentTimeMillis()
            val times = emailLoginTimes.getOrPut(email) { ArrayDeque() }
            while (times.isNotEmpty() && now - times.first() >= 60_000) times.removeFirst()
            times.addLast(now)
            if (times.size > MAX_EMAIL_LOGINS_PER_MINUTE) return@Route status(429)
            val pollingId = UUID.randomUUID().toString()
            pendingLogins[pollingId] = PendingLogin(email)
            ok(EmailAuthenticateResponse.serializer(), EmailAuthenticateResponse("WAIT", pollingId))
        },
        Route(Regex("/api/auth/v3/authByRequestPollingId"), true) { call ->
            val pending = pendingLogins[call.body.string("requestPollingId")]
            when {
                pending == null || pending.email != call.body.string("email") -> status(400)
                !pending.confirmed -> jsonReply("{}").setResponseCode(202)
                else -> {
                    pendingLogins.values.remove(pending)
                    ok(LoginResponse.serializer(), login(pending.email))
                }
            }
        },
        Route(Regex("/api/auth/v3/token/refresh"), true) { call ->
            val userId = refreshTokens.remove(call.body.string("token")) ?: return@Route status(401)
            val (access, refresh) = issueTokens(userId)
            ok(RefreshTokenResult.serializer(), RefreshTokenResult(access, refresh, accessTokenTtlSeconds))
        },
        Route(Regex("/api/auth/v3/logout"), false) { call ->
            sessions.remove(call.token())
            refreshTokens.values.removeAll { it == call.userId }
            status(200)
        },
        Route(Regex("/api/tracking/v1/anonymousEvents"), true) { call -> trackingEvents += call.body; status(200) },
        Route(Regex("/api/tracking/v1/events"), false) { call -> trackingEvents += call.body; status(200) },
        Route(Regex("/api/app/v1/user_settings"), false) { call -> ok(UserSettings.serializer(), userSettings(call.userId!!)) },
        Route(Regex("/api/app/v1/savePushToken"), false) { call ->
            pushTokens.getOrPut(call.userId!!) { ArrayList() } += call.body.string("token") ?: return@Route status(400)
            status(200)
        },
        Route(Regex("/api/user/v1/"), false) { call -> ok(UserData.serializer(), userView(call.userId!!)) },
        Route(Regex("/api/user/v1/update"), false) { call ->
            val update = json.decodeFromJsonElement(UserData.serializer(), call.body)
            val current = user(call.userId!!)
            val saved = update.copy(userId = current.userId, email = current.email)
            users[current.email!!] = saved
            ok(UserData.serializer(), userView(saved.userId!!))
        },
        Route(Regex("/api/user/v1/resendWelcomeEmail"), false) { call ->
            if (call.body.string("userId") != call.userId) return@Route status(403)
            welcomeEmails[UUID.randomUUID().toString()] = call.userId!!
            jsonReply("{}")
        },
        Route(Regex("/api/user/v1/confirmEmail/([^/]+)"), false) { call ->
            verifiedEmails += welcomeEmails.remove(call.args[0]) ?: return@Route status(404)
            jsonReply("{}")
        },
        Route(Regex("/api/gdpr/v1/([^/]+)/exportUserData"), false) { call ->
            if (call.args[0] != call.userId) return@Route status(403)
            dataExports += call.userId
            jsonReply("{}")
        },
        Route(Regex("/api/gdpr/v1/([^/]+)/deleteUser"), false) { call ->
            if (call.args[0] != call.userId) return@Route status(403)
            deleteUser(call.userId)
            jsonReply("{}")
        },
        Route(Regex("/api/impact/v1/([^/]+)"), false) { call ->
            val impact = impacts.getOrPut(call.args[0]) { Impact() }
            impact.magicBagCount = orders.keys.count { orderOwners[it] == call.args[0] }
            ok(Impact.serializer(), impact)
        },
        Route(Regex("/api/impact/v1/([^/]+)/updateHasClickedOnImpactPrompt"), false) { call ->
            impacts.getOrPut(call.args[0]) { Impact() }.hasClickedOnImpactPrompt = call.body.boolean("hasClickedOnImpactPrompt") ?: true
            status(200)
        },
        Route(Regex("/api/itempreferences/v1/([^/]+)/"), false) { call ->
            ok(UserItemPreferences.serializer(), itemPreferences[call.args[0]] ?: UserItemPreferences())
        },
        Route(Regex("/api/itempreferences/v1/([^/]+)/update"), false) { call ->
            val preferences = json.decodeFromJsonElement(UserItemPreferences.serializer(), call.body)
            itemPreferences[call.args[0]] = preferences
            ok(UserItemPreferences.serializer(), preferences)
        },
        Route(Regex("/api/discover/v1/"), false) { call ->
            val nearby = nearbyItems(call)
            val supported = (call.body["supportedBuckets"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.string("bucketType") }
            // With recommendation preferences on, the nearby items whose collection starts in one of their windows.
            val recommended = itemPreferences[call.userId]?.takeIf { it.enabled }?.let { preferences ->
                nearby.filter { item -> preferences.collectionTimes.any { startsIn(item, it) } }
            }
            ok(DiscoverAllBucketsResponse.serializer(), DiscoverAllBucketsResponse(listOfNotNull(
                DiscoverBucket("ITEM", "FAVORITES", favoriteItems(call)),
                recommended?.let { DiscoverBucket("ITEM", "RECOMMENDATIONS", it) },
                DiscoverBucket("ITEM", "NEARBY", nearby),
                DiscoverBucket("SUPERMARKET", "SUPERMARKET", nearby),
                nearbyItems(call, donations = true).takeIf { it.isNotEmpty() }?.let { DiscoverBucket("DONATION", "DONATION", it) },
            ).filter { supported == null || it.bucketType in supported }))
        },
        Route(Regex("/api/discover/v1/bucket"), false) { call ->
            val type = (call.body["bucket"] as? JsonObject)?.string("displayType") ?: "NEARBY"
            val paging = call.body["paging"] as? JsonObject
            val size = paging?.int("size")?.takeIf { it > 0 } ?: 20
            val all = if (type == "FAVORITES") favoriteItems(call) else nearbyItems(call)
            val page = all.drop((paging?.int("page") ?: 0) * size).take(size)
            ok(DiscoverSingleBucketResponse.serializer(), DiscoverSingleBucketResponse(DiscoverBucket("ITEM", type, page)))
        },
        Route(Regex("/api/item/v7/"), false) { call ->
            val withStockOnly = call.body.boolean("withStockOnly") ?: false
            val listed = if (call.body.boolean("hiddenOnly") == true) {
                items.keys.filter { items.getValue(it).store.store_id in hiddenStores[call.userId].orEmpty() }.map { itemFor(it, call) }
            } else nearbyItems(call)
            ok(ListItemResponse.serializer(), ListItemResponse(listed.filter { !withStockOnly || it.itemsAvailable > 0 }))
        },
        Route(Regex("/api/item/v7/([^/]+)"), false) { call ->
            if (call.args[0] !in items) status(404) else ok(Item.serializer(), itemFor(call.args[0], call))
        },
        Route(Regex("/api/item/v7/([^/]+)/setFavorite"), false) { call ->
            if (call.args[0] !in items) return@Route status(404)
            val userFavorites = favorites.getOrPut(call.userId!!) { LinkedHashSet() }
            if (call.body.boolean("isFavorite") == true) userFavorites += call.args[0] else userFavorites -= call.args[0]
            status(200)
        },
        Route(Regex("/api/item/v7/([^/]+)/getPriceCalculations"), false) { call ->
            val item = items[call.args[0]] ?: return@Route status(404)
            val price = item.information.displayPrice ?: return@Route status(404)
            val most = minOf(item.itemsAvailable, item.userPurchaseLimit)
            ok(ListSerializer(PriceCalculation.serializer()), (1..most).map {
                val total = price.copy(minorUnits = price.minorUnits * it)
                if (!item.information.showSalesTaxes) return@map PriceCalculation(it, total, total)
                // The sales tax is included in the price: net = total * 100 / (100 + rate).
                val net = total.copy(minorUnits = total.minorUnits * 100 / (100 + SALES_TAX_PERCENT))
                val tax = total.copy(minorUnits = total.minorUnits - net.minorUnits)
                PriceCalculation(it, net, total, listOf(SalesTax("VAT $SALES_TAX_PERCENT%", tax)))
            })
        },
        Route(Regex("/api/store/v4/([^/]+)"), false) { call ->
            val storeItems = items.keys.filter { items.getValue(it).store.store_id == call.args[0] }.map { itemFor(it, call) }
            if (storeItems.isEmpty()) return@Route status(404)
            ok(StoreInformation.serializer(), storeItems[0].store.copy(distance = storeItems[0].distance, items = storeItems))
        },
        Route(Regex("/api/order/v6/create/([^/]+)"), false) { call -> createOrder(call) },
        Route(Regex("/api/order/v6/active"), false) { call ->
            ok(OrderListResult.serializer(), OrderListResult(ordersOf(call.userId!!, OrderInfoState.RESERVED, OrderInfoState.PAID)))
        },
        Route(Regex("/api/order/v6/inactive"), false) { call ->
            val page = call.body.int("page") ?: 0
            ok(OrderListResult.serializer(), OrderListResult(ordersOf(call.userId!!, OrderInfoState.REDEEMED,
                OrderInfoState.ABORTED, OrderInfoState.USER_ABORTED, OrderInfoState.CANCELLED)
                .reversed().drop(page * ORDER_PAGE_SIZE).take(ORDER_PAGE_SIZE)))
        },
        Route(Regex("/api/order/v6/([^/]+)"), false) { call ->
            ok(OrderResult.serializer(), OrderResult(shown(orders.getValue(ownOrder(call) ?: return@Route status(404)))))
        },
        Route(Regex("/api/order/v6/([^/]+)/rate"), false) { call ->
            val orderId = ownOrder(call) ?: return@Route status(404)
            if (orderStates[orderId] != OrderInfoState.REDEEMED || orderId in ratings) return@Route status(409)
            if (call.body.int("overallRating") !in 1..5) return@Route status(400)
            ratings[orderId] = call.body
            status(200)
        },
        Route(Regex("/api/order/v6/([^/]+)/status"), false) { call ->
            val state = orderStates[ownOrder(call) ?: return@Route status(404)]
            ok(OrderInfo.serializer(), OrderInfo(state))
        },
        Route(Regex("/api/order/v6/([^/]+)/pay"), false) { call -> pay(call) },
        Route(Regex("/api/payment/v3/([^/]+)"), false) { call ->
            val payment = ownPayment(call) ?: return@Route status(404)
            ok(PaymentResponse.serializer(), PaymentResponse(call.args[0], payment.second))
        },
        Route(Regex("/api/payment/v3/([^/]+)/additionalAuthorization"), false) { call -> additionalAuthorization(call) },
        // A redirect's page, outside the app: the shopper pays or declines there (as redirectsPay says),
        // the payment settles, and the page goes back to the app's return URL with its result.
        Route(Regex("/checkout/redirect/([^/]+)"), true) { call ->
            val paymentId = call.args[0]
            val payment = payments[paymentId]?.takeIf { it.second == "PENDING" } ?: return@Route status(404)
            settle(paymentId, payment.first, redirectsPay)
            val result = UUID.randomUUID().toString()
            redirectResults[paymentId] = result
            MockResponse().setResponseCode(302).setHeader("Location", "$redirectReturnUrl?redirectResult=$result")
        },
        // The shopper's app, outside this one: the shopper confirms an awaited payment there or declines (as awaitsPay says).
        Route(Regex("/checkout/await/([^/]+)"), true) { call ->
            val payment = payments[call.args[0]]?.takeIf { it.second == "PENDING" } ?: return@Route status(404)
            settle(call.args[0], payment.first, awaitsPay)
            status(200)
        },
        Route(Regex("/api/order/v6/([^/]+)/cancel"), false) { call -> endOrder(call, OrderInfoState.CANCELLED) },
        Route(Regex("/api/order/v6/([^/]+)/abort"), false) { call -> endOrder(call, OrderInfoState.USER_ABORTED) },
        // The user's saved cards, then a method per voucher they hold, then what any user can pay with.
        Route(Regex("/api/paymentMethod/v1/item/([^/]+)"), false) { call ->
            if (call.args[0] !in items) return@Route status(404)
            val vouchers = vouchers[call.userId].orEmpty().map {
                PaymentMethods("VOUCHER", "voucher", PaymentType.VOUCHER, it, recurringInfo = PaymentMethods.RecurringInfo("Voucher $it"))
            }
            ok(PaymentMethodsReponse.serializer(), PaymentMethodsReponse(savedPaymentMethods[call.userId].orEmpty() + vouchers + listOf(
                PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.CREDITCARD, adyenPayload = "{\"type\":\"scheme\"}"),
                PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.GOOGLEPAY, adyenPayload = "{\"type\":\"googlepay\"}"),
            ) + moreMethods))
        },
        Route(Regex("/api/paymentMethod/v1/savedpaymentmethod/delete"), false) { call ->
            val saved = savedPaymentMethods[call.userId].orEmpty()
            val card = saved.firstOrNull { it.cardIdentifier == call.body.string("cardIdentifier") } ?: return@Route status(404)
            savedPaymentMethods[call.userId!!] = (saved - card).toMutableList()
            jsonReply("{}")
        },
        Route(Regex("/api/paymentMethod/v1/"), false) { call ->
            ok(PaymentMethodsReponse.serializer(), PaymentMethodsReponse(savedPaymentMethods[call.userId].orEmpty()))
        },
        Route(Regex("/api/paymentMethod/v1/.*"), false) { ok(PaymentMethodsReponse.serializer(), PaymentMethodsReponse(emptyList())) },
        Route(Regex("/api/voucher/v3/"), false) { call ->
            ok(VoucherList.serializer(), VoucherList(vouchers[call.userId].orEmpty().map { Voucher(VoucherState.ACTIVE, it) }.toTypedArray()))
        },
        Route(Regex("/api/voucher/v3/add"), false) { call ->
            val code = call.body.string("code").orEmpty()
            if (code !in voucherCodes) return@Route ok(AddVoucherResponse.serializer(), AddVoucherResponse(AddVoucherResponse.AddVoucherState.NOT_VALID))
            vouchers.getOrPut(call.userId!!) { LinkedHashSet() } += code
            ok(AddVoucherResponse.serializer(), AddVoucherResponse(AddVoucherResponse.AddVoucherState.OK, VoucherDetails(code)))
        },
        // Any other single segment is a voucher id ("add" is the add call's).
        Route(Regex("/api/voucher/v3/(?!add$)([^/]+)"), false) { call ->
            if (call.args[0] !in vouchers[call.userId].orEmpty()) status(404) else ok(VoucherDetails.serializer(), VoucherDetails(call.args[0]))
        },
        Route(Regex("/api/voucher/v3/([^/]+)/storeFilterList"), false) { call ->
            if (call.args[0] !in vouchers[call.userId].orEmpty()) status(404) else ok(VoucherFilterResponse.serializer(), VoucherFilterResponse(
                voucherCodes[call.args[0]].orEmpty().mapNotNull { id -> items.values.firstOrNull { it.store.store_id == id }?.store?.storeName }))
        },
        Route(Regex("/api/hiddenstore/v2/unlock"), false) { call ->
            val storeId = unlockCodes[call.body.string("code")]
            val state = when {
                storeId == null -> "NOT_FOUND"
                hiddenStores.getOrPut(call.userId!!) { LinkedHashSet() }.add(storeId) -> "OK"
                else -> "ALREADY_UNLOCKED"
            }
            jsonReply("""{"state":"$state"}""")
        },
        Route(Regex("/api/hiddenstore/v2/remove"), false) { call ->
            hiddenStores[call.userId]?.remove(call.body.string("storeId"))
            jsonReply("{}")
        },
        Route(Regex("/api/location/v1/lookup"), false) { call ->
            val here = LatLngInfo(call.body.double("latitude") ?: 0.0, call.body.double("longitude") ?: 0.0)
            val city = items.values.minByOrNull { distanceKm(here, it.pickupLocation.latLngInfo!!) }?.pickupLocation?.address?.city
            jsonReply("""{"name":"${city.orEmpty()}"}""")
        },
        // Places are the stores' pickup addresses whose street or city holds the typed text.
        Route(Regex("/api/location/v1/search"), false) { call ->
            val query = call.body.string("query").orEmpty().trim()
            val found = items.values.map { it.pickupLocation }.distinctBy { it.latLngInfo }.filter { place ->
                query.isNotEmpty() && listOfNotNull(place.address?.streetAddress, place.address?.city).any { it.contains(query, ignoreCase = true) }
            }.map { Locations(name = "${it.address?.streetAddress}, ${it.address?.city}", latLngInfo = it.latLngInfo) }
            ok(SearchLocationResponse.serializer(), SearchLocationResponse(found))
        },
        Route(Regex("/api/support/v1/uploading/files"), false) { call ->
            val boundary = call.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
                ?: return@Route status(400)
            val ids = ArrayList<String>()
            MultipartReader(call.request.body, boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val digest = MessageDigest.getInstance("SHA-256").digest(part.body.readByteArray())
                    ids += digest.joinToString("") { "%02x".format(it) }.take(32)
                }
            }
            if (ids.isEmpty()) return@Route status(400)
            uploads.getOrPut(call.userId!!) { HashSet() } += ids
            ok(SupportPictureUploadResponse.serializer(), SupportPictureUploadResponse(ids))
        },
        Route(Regex("/api/support/v1/business/"), false) { call -> supportTickets += call.body; status(200) },
        Route(Regex("/api/support/v2/consumer/"), false) { call ->
            val files = call.body["fileIds"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            if (!uploads[call.userId].orEmpty().containsAll(files)) return@Route status(400)
            val ticket = UUID.randomUUID().toString()
            supportTickets += call.body
            refundings[ticket] = call.userId!!
            jsonReply("""{"refundingUuid":"$ticket"}""")
        },
        Route(Regex("/api/support/v2/consumer/refund/choice"), false) { call ->
            val refundingUuid = call.body.string("refundingUuid")
            if (refundingUuid == null || refundings[refundingUuid] != call.userId) return@Route status(404)
            if (refundingUuid in refundChoices) return@Route status(409)
            refundChoices[refundingUuid] = call.body.string("type") ?: return@Route status(400)
            status(200)
        },
    )

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        if (down) return status(503)
        val path = request.requestUrl!!.encodedPath
        for (route in routes) {
            val match = route.pattern.matchEntire(path) ?: continue
            val userId = sessionUser(request)
            if (!route.open && userId == null) return status(401)
            val multipart = request.getHeader("Content-Type")?.startsWith("multipart/") == true
            val text = if (multipart) "" else request.body.readUtf8()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
            return route.handle(Call(request, body, match.groupValues.drop(1), userId))
        }
        status(404)
    }

    private fun sessionUser(request: RecordedRequest): String? {
        val session = sessions[request.getHeader("Authorization")?.removePrefix("Bearer ")] ?: return null
        return if (System.currentTimeMillis() < session.expiresAtMillis) session.userId else null
    }

    private fun Call.token() = request.getHeader("Authorization")?.removePrefix("Bearer ")

    private fun issueTokens(userId: String): Pair<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[access] = Session(userId, System.currentTimeMillis() + accessTokenTtlSeconds * 1000)
        refreshTokens[refresh] = userId
        return access to refresh
    }

    private fun login(email: String): LoginResponse {
        val user = users.getOrPut(email) { UserData(userId = (++lastUserId).toString(), email = email, isBusiness = email in businessUsers) }
        val (access, refresh) = issueTokens(user.userId!!)
        // Following the sign-in link proves the e-mail address.
        verifiedEmails += user.userId
        return LoginResponse(access, refresh, accessTokenTtlSeconds, users.size.toLong(),
            StartupData(userView(user.userId), userSettings(user.userId), appSettings()))
    }

    private fun user(userId: String) = users.values.first { it.userId == userId }

    /** The user as the app is told of them: with the hidden stores they unlocked. */
    private fun userView(userId: String) = user(userId).copy(unlockedStores = hiddenStores[userId]?.toList())

    /** Forgets the user and everything kept for them; their tokens stop working. */
    private fun deleteUser(userId: String) {
        users.values.removeAll { it.userId == userId }
        sessions.values.removeAll { it.userId == userId }
        refreshTokens.values.removeAll { it == userId }
        listOf(favorites, impacts, itemPreferences, hiddenStores, vouchers, pushTokens).forEach { it.remove(userId) }
        verifiedEmails -= userId
    }

    private fun userSettings(userId: String) = UserSettings(
        userId, myStoreUrl = server.url("/mystore/$userId").toString().takeIf { users.values.any { it.userId == userId && it.isBusiness } },
        hasAnyVouchers = vouchers[userId].orEmpty().isNotEmpty(), userEmailVerified = userId in verifiedEmails)

    private fun appSettings() = AppSettings(
        server.url("/terms").toString(), server.url("/privacy").toString(), server.url("/blog").toString(), 0.0, panicMessage = panicMessage,
        thirdPartiesUrl = server.url("/third-parties").toString())

    /** The item as the asking user sees it: with its favourite flag, distance and today's pickup times. */
    private fun itemFor(itemId: String, call: Call): Item {
        val item = items.getValue(itemId)
        val origin = call.body.location()
        return item.copy(
            favorite = itemId in favorites[call.userId].orEmpty(),
            distance = origin?.let { distanceKm(it, item.pickupLocation.latLngInfo!!) } ?: 0.0,
            pickupInterval = PickupInterval(today(item.pickupInterval.intervalStart), today(item.pickupInterval.intervalEnd)),
        )
    }

    /** The asking user's favourites, in the order they were marked. */
    private fun favoriteItems(call: Call) = favorites[call.userId].orEmpty().filter { it in items }.map { itemFor(it, call) }

    /** Whether [item]'s collection starts within [window] ("17:00-24:00"). */
    private fun startsIn(item: Item, window: String): Boolean {
        val start = Regex("\\d{2}:\\d{2}").find(item.pickupInterval.intervalStart.orEmpty())?.value ?: return false
        val (from, to) = window.split("-").let { it[0] to it.getOrElse(1) { "24:00" } }
        return start >= from && start < to
    }

    /** The items within the asked radius: those on sale, or with [donations] those that give to a store. */
    private fun nearbyItems(call: Call, donations: Boolean = false): List<Item> {
        val origin = call.body.location() ?: return emptyList()
        val radius = call.body.double("radius") ?: 0.0
        val unlocked = hiddenStores[call.userId].orEmpty()
        return items.keys.filter { (it in donationItems) == donations }.map { itemFor(it, call) }
            .filter { it.distance <= radius && (it.store.store_id !in unlockCodes.values || it.store.store_id in unlocked) }
            .sortedBy { it.distance }
    }

    private fun createOrder(call: Call): MockResponse {
        val item = items[call.args[0]] ?: return status(404)
        val quantity = call.body.int("itemsQuantity") ?: 1
        if (quantity < 1 || quantity > item.itemsAvailable || quantity > item.userPurchaseLimit) {
            return jsonReply("""{"state":"SOLD_OUT"}""")
        }
        items[call.args[0]] = item.copy(itemsAvailable = item.itemsAvailable - quantity)
        val total = item.information.displayPrice?.let { Price(it.currency, it.decimals, it.minorUnits * quantity) }
        val order = Order(
            orderId = UUID.randomUUID().toString(), itemId = item.information.itemId, quantity = quantity,
            itemName = item.information.name, storeId = item.store.store_id, storeName = item.store.storeName,
            storeBranch = item.store.branch, pickupLocation = item.pickupLocation,
            pickupInterval = itemFor(call.args[0], call).pickupInterval, packagingOption = item.information.packagingOption,
            price = total, priceIncludingTaxes = total,
            timeOfPurchase = java.time.Instant.now().toString(),
        )
        orders[order.orderId] = order
        orderOwners[order.orderId] = call.userId!!
        orderStates[order.orderId] = OrderInfoState.RESERVED
        return ok(CreateOrderResponse.serializer(), CreateOrderResponse(CreateOrderResponse.CreateOrderState.SUCCESS, order))
    }

    /**
     * Pays a reserved order. A voucher pays when the user holds it; a provider's payment pays with
     * what the provider authorized (Adyen's method details, Braintree's nonce or a stored token), which
     * its stand-ins give only when a test set them to pay.
     */
    private fun pay(call: Call): MockResponse {
        val orderId = ownOrder(call) ?: return status(404)
        if (orderStates[orderId] != OrderInfoState.RESERVED) return status(409)
        val authorization = call.body["authorization"] as? JsonObject ?: return status(400)
        val payload = authorization["payload"] as? JsonObject ?: return status(400)
        fun field(key: String) = (payload[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        val methodDetails = field("paymentMethod")?.let { runCatching { json.parseToJsonElement(it).jsonObject }.getOrNull() }
        val method = methodDetails?.string("type")
        // A redirect method is paid on its page outside the app, an await method is confirmed in the
        // shopper's app: the payment waits for either.
        if (method in REDIRECT_METHODS || method in AWAIT_METHODS) {
            val pendingId = UUID.randomUUID().toString()
            payments[pendingId] = orderId to "PENDING"
            val action = if (method in REDIRECT_METHODS) mapOf("type" to JsonPrimitive("redirect"), "url" to JsonPrimitive(server.url("/checkout/redirect/$pendingId").toString()))
                else mapOf("type" to JsonPrimitive("await"), "paymentMethodType" to JsonPrimitive(method))
            return ok(PaymentResponse.serializer(), PaymentResponse(pendingId, "PENDING", JsonObject(action + ("paymentData" to JsonPrimitive(UUID.randomUUID().toString())))))
        }
        val paid = when (authorization.string("paymentProvider")) {
            "VOUCHER" -> field("cardIdentifier") in vouchers[call.userId].orEmpty()
            // Adyen's method details pay when they hold what the shopper gave, beyond the method's type.
            else -> listOf("paypalAuthcode", "paymentData").any { !field(it).isNullOrEmpty() } ||
                methodDetails?.keys?.any { key -> key != "type" } == true
        }
        val paymentId = UUID.randomUUID().toString()
        return ok(PaymentResponse.serializer(), PaymentResponse(paymentId, settle(paymentId, orderId, paid)))
    }

    /** Stores a payment's outcome (paying its order when paid); returns the payment's state. */
    private fun settle(paymentId: String, orderId: String, paid: Boolean): String {
        val state = if (paid) "CAPTURED" else "FAILED"
        payments[paymentId] = orderId to state
        if (paid) orderStates[orderId] = OrderInfoState.PAID
        return state
    }

    /**
     * A redirect's details, sent on the app's return: the payment as its page settled it, when the
     * details carry the result that page returned with; other details fail a payment still pending.
     */
    private fun additionalAuthorization(call: Call): MockResponse {
        val paymentId = call.args[0]
        val payment = ownPayment(call) ?: return status(404)
        val details = (call.body["payload"] as? JsonObject)?.string("details")
        val result = details?.let { runCatching { json.parseToJsonElement(it).jsonObject.string("redirectResult") }.getOrNull() }
        if (result == null || result != redirectResults[paymentId]) {
            if (payment.second == "PENDING") settle(paymentId, payment.first, false)
        }
        return ok(PaymentResponse.serializer(), PaymentResponse(paymentId, payments.getValue(paymentId).second))
    }

    /** An order's state on the backend (RESERVED, PAID, CANCELLED ...). */
    fun orderState(orderId: String) = orderStates[orderId]

    private fun ownOrder(call: Call) = call.args[0].takeIf { orderOwners[it] == call.userId }

    private fun ownPayment(call: Call) = payments[call.args[0]]?.takeIf { orderOwners[it.first] == call.userId }

    /**
     * Cancels or aborts an open order; its bags go back on sale. A cancelled order's price is to be
     * refunded: the answer names the refunding whose refund choice the user then sends.
     */
    private fun endOrder(call: Call, end: OrderInfoState): MockResponse {
        val orderId = ownOrder(call) ?: return status(404)
        val state = orderStates[orderId]
        if (state != OrderInfoState.RESERVED && state != OrderInfoState.PAID) {
            return if (end == OrderInfoState.USER_ABORTED) ok(AbortOrderResponse.serializer(), AbortOrderResponse(AbortState.ALREADY_CANCELLED)) else status(409)
        }
        orderStates[orderId] = end
        val order = orders.getValue(orderId)
        items[order.itemId!!]?.let { items[order.itemId] = it.copy(itemsAvailable = it.itemsAvailable + (order.quantity ?: 0)) }
        if (end == OrderInfoState.USER_ABORTED) return ok(AbortOrderResponse.serializer(), AbortOrderResponse(AbortState.SUCCESS))
        val refunding = UUID.randomUUID().toString()
        refundings[refunding] = call.userId!!
        return jsonReply("""{"refundingUuid":"$refunding"}""")
    }

    private fun ordersOf(userId: String, vararg states: OrderInfoState) =
        orders.values.filter { orderOwners[it.orderId] == userId && orderStates[it.orderId] in states }.map(::shown)

    /** The order as its owner sees it now: its state, and whether it was rated. */
    private fun shown(order: Order) = order.copy(
        isRated = order.orderId in ratings,
        state = when (orderStates[order.orderId]) {
            OrderInfoState.RESERVED, OrderInfoState.PAID -> OrderState.ACTIVE
            OrderInfoState.REDEEMED -> OrderState.REDEEMED
            else -> OrderState.REFUNDED_OR_CANCELLED
        },
    )

    private fun today(time: String?) = time?.let { LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(it)).toInstant(ZoneOffset.UTC).toString() }

    private fun distanceKm(a: LatLngInfo, b: LatLngInfo): Double {
        val dLat = Math.toRadians(b.latitude - a.latitude)
        val dLng = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.content
    private fun JsonObject.int(key: String) = this[key]?.jsonPrimitive?.intOrNull
    private fun JsonObject.double(key: String) = this[key]?.jsonPrimitive?.doubleOrNull
    private fun JsonObject.boolean(key: String) = this[key]?.jsonPrimitive?.booleanOrNull
    private fun JsonObject.location(): LatLngInfo? = ((this["location"] ?: this["origin"]) as? JsonObject)
        ?.let { LatLngInfo(it.double("latitude") ?: return null, it.double("longitude") ?: return null) }

    private fun <T> ok(serializer: KSerializer<T>, value: T) = jsonReply(json.encodeToString(serializer, value))
    private fun jsonReply(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        const val ORDER_PAGE_SIZE = 20
        const val MAX_EMAIL_LOGINS_PER_MINUTE = 3
        const val SALES_TAX_PERCENT = 20
        val REDIRECT_METHODS = setOf("trustly")
        val AWAIT_METHODS = setOf("mbway")
    }
}
