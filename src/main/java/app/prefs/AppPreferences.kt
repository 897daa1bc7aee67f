/*
 * Stores user and app settings in three SharedPreferences files, usually under keys made of the
 * current user's id from RepositoryProvider followed by a suffix, so each signed-in user gets
 * separate values in the same file. All three lateinit files must be assigned before any getter or
 * setter runs; otherwise Kotlin throws UninitializedPropertyAccessException. The same object also
 * holds helpers unrelated to preferences: a packer that turns characters into base-40 triplets for
 * a bj.d_2 context, builders for JSON error messages, unsigned number parsers, a runtime
 * permission check, copying of map state between Bundles, coroutine creation and reflective
 * serializer lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.prefs

import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.app.AppOpsManagerCompat
import app.database.RepositoryProvider
import app.map.MapBounds
import app.payment.ResumePaymentData
import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.local.TrackingSettings
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.response.Impact
import app.analytics.s0_2
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KClass
import kotlin.text.checkRadix
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonEncodingException
import kotlinx.serialization.json.Json
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import xf.x_2

/**
 * This object handles preferences across the application.
 *
 */
object AppPreferences :
    PreferenceStore,
    x_2,
    bj.c_2 {
    /**
     * Holds the resume-payment keys, the current store card list, the business-mode flag and the
     * current user; several of these keys are scoped per user.
     */
    lateinit var settingsPrefs: SharedPreferences
    /**
     * Holds per-user keys for search, location, map bounds, filters, opt-ins and prompts, plus the
     * tracking settings, which are not scoped by user id.
     */
    lateinit var userPrefs: SharedPreferences
    /**
     * Holds app-wide keys with no user prefix: the push token, heartbeat, favorites and
     * location-asked flags, and the Play availability flag.
     */
    lateinit var appPrefs: SharedPreferences

    /**
     * Rebuilds what setResumePaymentData stored. If nothing was stored, or after
     * clearResumePaymentData, the result has initTime 0, empty strings, both flags false and a
     * default PaymentMethods.
     */
    fun getResumePaymentData(): ResumePaymentData {
        val userId = RepositoryProvider.instance.user().userId
        val initTime = settingsPrefs.getLong(userId + "_resumePaymentDataInitTime", 0L)
        val orderId = settingsPrefs.getString(userId + "_resumePaymentDataOrderId", "")
        val paymentId = settingsPrefs.getString(userId + "_resumePaymentDataPaymentId", "")
        val returnUrl = settingsPrefs.getString(userId + "_resumePaymentDataReturnUrl", "")
        val donation = settingsPrefs.getBoolean(userId + "_resumePaymentDataIsDonation", false)
        val hasRedirected = settingsPrefs.getBoolean(userId + "_resumePaymentDatahasBeenRedirected", false)
        val selectedPaymentMethod = settingsPrefs.getString(userId + "_resumePaymentDataSelectedPaymentMethod", "")
        val itemId = settingsPrefs.getString(userId + "_resumePaymentDataItemId", "")
        return ResumePaymentData(
            initTime,
            if (selectedPaymentMethod!!.isEmpty()) {
                PaymentMethods()
            } else {
                PaymentMethods.fromJson(selectedPaymentMethod)
            },
            orderId!!,
            paymentId!!,
            donation,
            returnUrl!!,
            itemId!!,
            hasRedirected
        )
    }

    /**
     * Removes the same eight keys that setResumePaymentData writes. The next getResumePaymentData
     * call then falls back to every default. Each removal is applied separately, and the in-memory
     * map changes at once.
     */
    fun clearResumePaymentData() {
        val userId = RepositoryProvider.instance.user().userId
        settingsPrefs.edit().remove(userId + "_resumePaymentDataInitTime").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDataOrderId").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDataPaymentId").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDataSelectedPaymentMethod").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDataIsDonation").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDataReturnUrl").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDataItemId").apply()
        settingsPrefs.edit().remove(userId + "_resumePaymentDatahasBeenRedirected").apply()
    }

    /** Keeps a payment that goes on outside the app, under the keys getResumePaymentData reads. */
    fun setResumePaymentData(data: ResumePaymentData) {
        val userId = RepositoryProvider.instance.user().userId
        // All eight values go into one editor and a single apply, so they land together. The key
        // suffixes must match getResumePaymentData exactly, including the lowercase
        // "hasBeenRedirected" key.
        settingsPrefs.edit().putLong(userId + "_resumePaymentDataInitTime", data.timestamp)
            .putString(userId + "_resumePaymentDataOrderId", data.orderId)
            .putString(userId + "_resumePaymentDataPaymentId", data.paymentId)
            .putString(userId + "_resumePaymentDataSelectedPaymentMethod", Json.encodeToString(PaymentMethods.serializer(), data.selectedPaymentMethod))
            .putBoolean(userId + "_resumePaymentDataIsDonation", data.isDonation)
            .putString(userId + "_resumePaymentDataReturnUrl", data.returnUrl)
            .putString(userId + "_resumePaymentDataItemId", data.itemId)
            .putBoolean(userId + "_resumePaymentDatahasBeenRedirected", data.hasBeenRedirected).apply()
    }

    @JvmStatic
    fun setSearchMode(value: String) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putString(userId + "_searchMode", value).apply()
    }

    /**
     * SharedPreferences has no double setter, so each coordinate is stored as its 64-bit raw IEEE
     * pattern in a Long. getLatitude and getLongitude turn these back with Double.fromBits, so the
     * value is exact.
     */
    @JvmStatic
    fun setLatLng(
        lat: Double,
        lng: Double,
    ) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putLong(userId + "_lat", lat.toRawBits()).apply()
        userPrefs.edit().putLong(userId + "_lng", lng.toRawBits()).apply()
    }

    /**
     * Returns 0 when no start page was stored for this user.
     */
    fun getBrowseStartPage(): Int {
        val userId = RepositoryProvider.instance.user().userId
        return userPrefs.getInt(userId + "_browseStartPage", 0)
    }

    /**
     * Stores each of the four corner coordinates as raw double bits under its own per-user key.
     * getBrowseMapBounds reads them back the same way.
     */
    fun setBrowseMapBounds(bounds: MapBounds) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putLong(userId + "_browseMapNorthEastLat", bounds.northEast.latitude.toRawBits()).apply()
        userPrefs.edit().putLong(userId + "_browseMapNorthEastLng", bounds.northEast.longitude.toRawBits()).apply()
        userPrefs.edit().putLong(userId + "_browseMapSouthWestLat", bounds.southWest.latitude.toRawBits()).apply()
        userPrefs.edit().putLong(userId + "_browseMapSouthWestLng", bounds.southWest.longitude.toRawBits()).apply()
    }

    fun getBrowseMapBounds(): MapBounds {
        val userId = RepositoryProvider.instance.user().userId
        // The default 0.0.toBits() is 0L, so any coordinate that is missing comes back as 0.0.
        val northEastLat = Double.fromBits(userPrefs.getLong(userId + "_browseMapNorthEastLat", 0.0.toBits()))
        val northEastLng = Double.fromBits(userPrefs.getLong(userId + "_browseMapNorthEastLng", 0.0.toBits()))
        val southWestLat = Double.fromBits(userPrefs.getLong(userId + "_browseMapSouthWestLat", 0.0.toBits()))
        val southWestLng = Double.fromBits(userPrefs.getLong(userId + "_browseMapSouthWestLng", 0.0.toBits()))
        val northEast = LatLngInfo(northEastLat, northEastLng)
        val southWest = LatLngInfo(southWestLat, southWestLng)
        // MapBounds takes the south-west corner first, then the north-east corner, which is the
        // reverse of the order in which they are read above.
        return MapBounds(southWest, northEast)
    }

    @JvmStatic
    fun getSearchMode(): String {
        val userId = RepositoryProvider.instance.user().userId
        // Unless setSearchMode has been called for this user, the fallback text "No selected
        // location" is returned.
        return userPrefs.getString(userId + "_searchMode", "No selected location")!!
    }

    @JvmStatic
    fun getLatitude(): Double {
        val userId = RepositoryProvider.instance.user().userId
        // Decodes the bits that setLatLng stored; this is 0.0 if nothing is stored. getLongitude
        // works the same way.
        return Double.fromBits(userPrefs.getLong(userId + "_lat", 0.0.toBits()))
    }

    @JvmStatic
    fun getLongitude(): Double {
        val userId = RepositoryProvider.instance.user().userId
        return Double.fromBits(userPrefs.getLong(userId + "_lng", 0.0.toBits()))
    }

    @JvmStatic
    fun setCustomSelectedRadius(value: Double) {
        val userId = RepositoryProvider.instance.user().userId
        // Stored as raw double bits under a key ending in "Long". getCustomSelectedRadius decodes
        // it, with 0.0 as the default.
        userPrefs.edit().putLong(userId + "_customSelectedRadiusLong", value.toRawBits()).apply()
    }

    @JvmStatic
    fun getCustomSelectedRadius(): Double {
        val userId = RepositoryProvider.instance.user().userId
        return Double.fromBits(userPrefs.getLong(userId + "_customSelectedRadiusLong", 0.0.toBits()))
    }

    /**
     * These five keys have no user id prefix, so all users on the device share one set of tracking
     * choices.
     */
    fun setTrackingSettings(settings: TrackingSettings) {
        userPrefs.edit().putBoolean("isTrackingSettingsSaved", settings.isTrackingSettingsSaved)
            .putBoolean("allowBasicDataCollection", settings.allowBasicDataCollection)
            .putBoolean("allowMarketingDataCollection", settings.allowMarketingDataCollection)
            .putLong("allowBasicDataCollectionTimeStamp", settings.allowBasicDataCollectionTimeStamp)
            .putLong("allowMarketingDataCollectionTimeStamp", settings.allowMarketingDataCollectionTimeStamp).apply()
    }

    /**
     * Any key that was never saved reads as false or 0L. isTrackingSettingsSaved is therefore
     * false until setTrackingSettings has run.
     */
    fun getTrackingSettings(): TrackingSettings =
        TrackingSettings(
            userPrefs.getBoolean("isTrackingSettingsSaved", false),
            userPrefs.getBoolean("allowBasicDataCollection", false),
            userPrefs.getBoolean("allowMarketingDataCollection", false),
            userPrefs.getLong("allowBasicDataCollectionTimeStamp", 0L),
            userPrefs.getLong("allowMarketingDataCollectionTimeStamp", 0L),
        )

    /**
     * Writes both impact fields in one apply, under per-user keys that getImpact reads, with
     * defaults of 0 and false.
     */
    fun saveImpact(impact: Impact) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putInt(userId + "_magicBagCount", impact.magicBagCount)
            .putBoolean(userId + "_hasClickedOnImpactPrompt", impact.hasClickedOnImpactPrompt).apply()
    }

    fun getImpact(): Impact {
        val userId = RepositoryProvider.instance.user().userId
        return Impact(
            userPrefs.getInt(userId + "_magicBagCount", 0),
            userPrefs.getBoolean(userId + "_hasClickedOnImpactPrompt", false),
        )
    }

    /**
     * The ids are kept as one comma-joined string. For example, "a, b,c" splits and trims to [a,
     * b, c]. An empty or missing value gives a new empty list, which the caller may change.
     */
    fun getStoreCardsNoBio(): MutableList<String> {
        val userId = RepositoryProvider.instance.user().userId
        val savedStringsString = userPrefs.getString(userId + "_storeCardNoBio", "")
        if (savedStringsString.isNullOrEmpty()) {
            return ArrayList()
        }
        return savedStringsString.split(",").map { it.trim() }.toMutableList()
    }

    fun removeStoreCardNoBio(id: String) {
        val userId = RepositoryProvider.instance.user().userId
        // Read, change, write: the list is rebuilt from prefs, one entry is removed and the rest
        // is joined back with commas.
        val list = getStoreCardsNoBio()

        // MutableList.remove drops only the first matching id. If the id is absent, the same list
        // is written back.
        list.remove(id)
        // Once the last id is removed this becomes "", which getStoreCardsNoBio again reads as an
        // empty list.
        val cardListString = list.joinToString(",")
        userPrefs.edit().putString(userId + "_storeCardNoBio", cardListString).apply()
    }

    /**
     * Same comma-separated format as getStoreCardsNoBio, but under the "_storeCardWithBio" key.
     */
    fun getStoreCardsWithBio(): MutableList<String> {
        val userId = RepositoryProvider.instance.user().userId
        val savedStringsString = userPrefs.getString(userId + "_storeCardWithBio", "")
        if (savedStringsString.isNullOrEmpty()) {
            return ArrayList()
        }
        return savedStringsString.split(",").map { it.trim() }.toMutableList()
    }

    fun removeStoreCardWithBio(value: String) {
        val userId = RepositoryProvider.instance.user().userId
        val list = getStoreCardsWithBio()

        list.remove(value)
        val cardListString = list.joinToString(",")
        userPrefs.edit().putString(userId + "_storeCardWithBio", cardListString).apply()
    }

    /**
     * Unlike the two card lists above, this one lives in settingsPrefs under
     * "_storeCurrentCardWithBio".
     */
    fun getCurrentStoreCards(): MutableList<String> {
        val userId = RepositoryProvider.instance.user().userId
        val savedStringsString = settingsPrefs.getString(userId + "_storeCurrentCardWithBio", "")
        if (savedStringsString.isNullOrEmpty()) {
            return ArrayList()
        }
        return savedStringsString.split(",").map { it.trim() }.toMutableList()
    }

    /**
     * Removes the first match from the current card list in settingsPrefs, using the same
     * read-remove-join steps as removeStoreCardNoBio.
     */
    fun removeCurrentStoreCard(id: String) {
        val userId = RepositoryProvider.instance.user().userId
        val list = getCurrentStoreCards()

        list.remove(id)
        val cardListString = list.joinToString(",")
        settingsPrefs.edit().putString(userId + "_storeCurrentCardWithBio", cardListString).apply()
    }

    /**
     * The "availablePurchases" and "searchtext" keys are joined to the user id with no underscore,
     * while the others use one. A reader must build each key exactly like this. An empty category
     * or diet list is stored as the text "NONE", and otherwise as a comma-joined list.
     */
    fun saveStoreFilter(filter: StoreFilter) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putBoolean(userId + "availablePurchases", filter.hideSoldOut)
            .putInt(userId + "_pickup_time_hour_start", filter.startHour)
            .putInt(userId + "_pickup_time_minute_start", filter.startMinute)
            .putInt(userId + "_pickup_time_hour_end", filter.endHour)
            .putInt(userId + "_pickup_time_minute_end", filter.endMinute)
            .putString(
                userId + "_item_categories",
                if (filter.itemCategories.isEmpty()) "NONE" else filter.itemCategories.joinToString(","),
            )
            .putString(
                userId + "_diet_preferences",
                if (!filter.dietPreferences.isEmpty()) filter.dietPreferences.joinToString(",") else "NONE",
            )
            .putString(userId + "searchtext", filter.searchText).apply()
    }

    fun getPushToken(): String {
        // The push token is app-wide, not per user; an empty string means none has been set.
        return appPrefs.getString("pushToken", "")!!
    }

    fun setPushToken(value: String) {
        appPrefs.edit().putString("pushToken", value).apply()
    }

    fun setPushOptInTimestamp(value: Long) {
        val userId = RepositoryProvider.instance.user().userId
        // Both opt-in timestamps are per user and read back as 0L when they were never set.
        userPrefs.edit().putLong(userId + "_pushOptInTimestamp", value).apply()
    }

    fun getPushOptInTimestamp(): Long {
        val userId = RepositoryProvider.instance.user().userId
        return userPrefs.getLong(userId + "_pushOptInTimestamp", 0L)
    }

    fun setMailOptInTimestamp(value: Long) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putLong(userId + "_mailOptInTimestamp", value).apply()
    }

    fun getMailOptInTimestamp(): Long {
        val userId = RepositoryProvider.instance.user().userId
        return userPrefs.getLong(userId + "_mailOptInTimestamp", 0L)
    }

    fun setReOptInPushSeen(value: Boolean) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putBoolean(userId + "_reOptInPushSeen", value).apply()
    }

    fun isReOptInPushSeen(): Boolean {
        val userId = RepositoryProvider.instance.user().userId
        return userPrefs.getBoolean(userId + "_reOptInPushSeen", false)
    }

    fun setReOptInEmailSeen(value: Boolean) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putBoolean(userId + "_reOptInEmailSeen", value).apply()
    }

    fun isReOptInEmailSeen(): Boolean {
        val userId = RepositoryProvider.instance.user().userId
        return userPrefs.getBoolean(userId + "_reOptInEmailSeen", false)
    }

    fun setHeartbeat(value: Long) {
        appPrefs.edit().putLong("heartbeat", value).apply()
    }

    fun isBusinessMode(): Boolean {
        // An explicit stored flag takes priority. When none is stored, the current user's
        // isBusiness value is used.
        return settingsPrefs.getBoolean("isBusinessMode", RepositoryProvider.instance.user().isBusiness)
    }

    @JvmStatic
    fun setCurrentUser(value: String) {
        settingsPrefs.edit().putString("currentUser", value).apply()
    }

    fun getGooglePlayAvailable(): Boolean {
        // This key begins with an underscore but has no user id, so it is shared by all users.
        return appPrefs.getBoolean("_googlePlayAvailable", false)
    }

    fun setVoucherToolTipSeen(value: Boolean) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putBoolean(userId + "_voucherToolTipHasBeenSeen", value).apply()
    }

    @JvmStatic
    fun setShowNewsletterPrompt(value: Boolean) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putBoolean(userId + "showNewsletterPrompt", value).apply()
    }

    @JvmStatic
    fun setShowPhonePrompt(value: Boolean) {
        val userId = RepositoryProvider.instance.user().userId
        userPrefs.edit().putBoolean(userId + "showPhonePrompt", value).apply()
    }

    /** Whether the phone explanation is still to be asked after a purchase (until answered once). */
    fun getShowPhonePrompt(): Boolean {
        val userId = RepositoryProvider.instance.user().userId
        // Defaults to true, so the prompt counts as pending for a user until setShowPhonePrompt
        // stores a value.
        return userPrefs.getBoolean(userId + "showPhonePrompt", true)
    }

    @JvmStatic
    fun setHasFavoritesChanged(value: Boolean) {
        appPrefs.edit().putBoolean("hasFavoritesChanged", value).apply()
    }

    @JvmStatic
    fun setHasAskedForLocation(value: Boolean) {
        appPrefs.edit().putBoolean("hasAskedForLocation", value).apply()
    }

    @JvmStatic
    fun hasAskedForLocation(): Boolean {
        // App-wide flag, false until setHasAskedForLocation(true) is stored.
        return appPrefs.getBoolean("hasAskedForLocation", false)
    }

    /**
     * The constant mode number that a() compares with the result of s0_2.U to decide whether to
     * stop packing.
     */
    fun encodingMode(): Int = 1

    /**
     * Packs characters from d into base-40 triplets. Characters are read and counted in the loop,
     * the input's end is trimmed so it fits the space left, and finishEncoding then writes the
     * triplets into d.e.
     */
    override fun a(d: bj.d_2) {
        // values not yet packed into triplets
        val sb = java.lang.StringBuilder()
        // Runs while d.d() is true. Each pass reads one character with d.b() and then increments
        // d.f.
        while (d.d()) {
            val nextChar = d.b()
            d.f += 1
            // c records how many values this character added (1, 2 or more), so flushPartial can
            // remove exactly that many later.
            var c = encodeChar(nextChar, sb)

            // The shl operator binds more loosely than /, so this is (length / 3) * 2: two
            // codewords per full triplet. For example, 7 values give 2 triplets, so lb = 4.
            val lb: Int = sb.length / 3 shl 1
            val codewordCount = d.a() + lb
            d.f(codewordCount)
            // freeBlocks is d.h.b minus the count just passed to d.f(...). The end-of-input checks
            // below branch on whether it is exactly 1 or exactly 2.
            val freeBlocks: Int = d.h.b - codewordCount

            if (!d.d()) {
                // no more input: drop trailing values that do not fill a triplet
                val sb2 = java.lang.StringBuilder()

                // This condition means freeBlocks != 2. With two values left over and exactly two
                // free blocks, finishEncoding pads them to a full triplet; in any other case the
                // last character's values are taken back out.
                if (sb.length % 3 == 2 &&
                    (freeBlocks < 2 || freeBlocks > 2)
                ) {
                    c = flushPartial(d, sb, sb2, c)
                }
                // This reduces to freeBlocks != 1 || c > 3. A lone leftover value is kept only
                // when exactly one block is free and the last character added three or fewer
                // values; otherwise characters are taken back out until the remainder is no longer
                // 1.
                while (sb.length % 3 == 1 &&
                    (
                        (
                            c <= 3 && freeBlocks != 1
                        ) ||
                            c > 3
                        )
                ) {
                    c = flushPartial(d, sb, sb2, c)
                }
                break
            }
            // The mode check runs only on a triplet boundary, so after this break sb holds whole
            // triplets and finishEncoding takes its remainder-0 branch.
            if (sb.length % 3 == 0 &&
                s0_2.U(d.a, d.f, encodingMode()) != encodingMode()
            ) {
                d.g = 0
                break
            }
        }
        // Reached both after a break and after the input runs out; it writes whatever sb still
        // holds.
        finishEncoding(d, sb)
    }

    /**
     * Appends the values for [c] to [sb].
     * @return the number of values appended
     */
    fun encodeChar(
        c: Char,
        sb: java.lang.StringBuilder,
    ): Int =
        if (c == ' ') {
            // Space becomes the single value 3. Digits map to 4..13, so '5' becomes 9, and
            // capitals map to 14..39, so 'Z' becomes 39.
            sb.append('\u0003')
            1
        } else if (c in '0'..'9') {
            sb.append((c.code - 48 + 4).toChar())
            1
        } else if (c in 'A'..'Z') {
            sb.append((c.code - 65 + 14).toChar())
            1
        } else if (c < ' ') {
            // Control characters are written as the marker 0 followed by their own code.
            sb.append('\u0000')
            sb.append(c)
            2
        } else if (c in '!'..'/') {
            // '!' to '/' become the marker 1 followed by 0..14. For example, '!' becomes 1, 0.
            sb.append('\u0001')
            sb.append((c.code - 33).toChar())
            2
        } else if (c in ':'..'@') {
            // ':' to '@' become 1 followed by 15..21. For example, ':' becomes 1, 15.
            sb.append('\u0001')
            sb.append((c.code - 58 + 15).toChar())
            2
        } else if (c in '['..'_') {
            // '[' to '_' become 1 followed by 22..26.
            sb.append('\u0001')
            sb.append((c.code - 91 + 22).toChar())
            2
        } else if (c in '`'..'\u007f') {
            // '`' to DEL become the marker 2 followed by 0..31. For example, 'a' (97) becomes 2,
            // 1.
            sb.append('\u0002')
            sb.append((c.code - 96).toChar())
            2
        } else {
            // Characters above DEL add the pair 1, 30 and then encode c - 128 by the rules above.
            // For example, 'é' (233) becomes 1, 30, then 105 = 'i', which gives 2, 9: four values
            // in all.
            sb.append("\u0001\u001e")
            encodeChar((c.code - 128).toChar(), sb) + 2
        }

    /**
     * Removes the last [curMode] values, steps back one character and encodes it again into [sb2].
     */
    fun flushPartial(
        d: bj.d_2,
        sb: java.lang.StringBuilder,
        sb2: java.lang.StringBuilder,
        curMode: Int,
    ): Int {
        // Removes the curMode values that the last character added, so sb keeps only the values of
        // the characters before it.
        sb.delete(sb.length - curMode, sb.length)
        // Decrementing d.f undoes the increment made in a(), so that character is counted as not
        // consumed.
        --d.f
        // Re-encodes the same character into sb2 only to learn how many values it takes; sb2 is
        // not written anywhere else. a() uses this count if it has to take back another character.
        val nextMode2 = encodeChar(d.b(), sb2)
        d.h = null
        return nextMode2
    }

    /**
     * finish the encoding process based on our available space.
     */
    fun finishEncoding(
        d: bj.d_2,
        sb: java.lang.StringBuilder,
    ) {
        // The same count as in a(): two codewords per full triplet, with el as the 0, 1 or 2
        // values left over.
        val lb = sb.length / 3 shl 1
        val el = sb.length % 3

        val codewordCount = d.a() + lb
        d.f(codewordCount)
        val freeBlocks: Int = d.h.b - codewordCount

        // each encoded triplet takes 2 codewords; the remainder decides how the end is written
        if (el == 2) {
            // Two leftover values are padded with a 0 to make a full triplet. For example, "AB"
            // gives 14, 15, 0, which encodeTriplet packs as 23001.
            sb.append('\u0000')
            while (sb.length >= 3) {
                encodeTriplet(d, sb)
            }
            if (d.d()) {
                d.e.append('\u00fe')
            }
        } else if (freeBlocks == 1 && el == 1) {
            // With one leftover value and exactly one free block, only the full triplets are
            // written. The decrement below then steps d.f back by one.
            while (sb.length >= 3) {
                encodeTriplet(d, sb)
            }
            if (d.d()) {
                d.e.append('\u00fe')
            }
            --d.f
        } else if (el == 0) {
            while (sb.length >= 3) {
                encodeTriplet(d, sb)
            }
            if (freeBlocks > 0 || d.d()) {
                d.e.append('\u00fe')
            }
        } else {
            // a() keeps el at 0, at 2, or at 1 only when freeBlocks is 1, so reaching here means
            // that rule was broken.
            error("Unexpected case. Please report!")
        }
        // d.g is reset to 0 on every path that does not throw.
        d.g = 0
    }

    /**
     * encode the first triplet of values in the string builder as two characters
     * @param d
     * @param sb
     */
    @JvmStatic
    fun encodeTriplet(
        d: bj.d_2,
        sb: java.lang.StringBuilder,
    ) {
        // Reads the first three values as base-40 digits (1600 = 40 * 40) and adds 1. For example,
        // 14, 15, 0 gives 22400 + 600 + 0 + 1 = 23001.
        val value = sb[1].code * 40 + sb[0].code * 1600 + sb[2].code + 1
        // Splits the value into two 8-bit characters. For example, 23001 gives 23001 / 256 = 89
        // and 23001 % 256 = 217.
        val upper = (value / 256).toChar()
        val lower = (value % 256).toChar()
        d.e.append(kotlin.text.String(charArrayOf(upper, lower)))
        // Deleting the consumed triplet lets the callers' while (sb.length >= 3) loops move
        // forward.
        sb.delete(0, 3)
    }

    /**
     * Builds the text shared by createEncodingException and createDecodingException. The output
     * passed in is cut to its tail by truncateForError with position -1.
     */
    @JvmStatic
    fun specialFloatMessage(
        value: Number,
        key: String?,
        output: String,
    ): String {
        return "Unexpected special floating-point value $value with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
            "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
            "Current output: ${truncateForError(output, -1)}"
    }

    /**
     * Reads four bytes at index as a little-endian unsigned 32-bit value. For example, bytes 01 02
     * 03 04 give 0x04030201.
     */
    @JvmStatic
    fun readIntLE(
        bytes: ByteArray,
        index: Int,
    ): Long {
        val low = readShortLE(bytes, index)
        // The mask with 0xFFFFFFFFL stops the sign from extending when the high byte is 0x80 or
        // above, so the result stays in 0..4294967295.
        return ((readShortLE(bytes, index + 2) shl 16) or low).toLong() and 0xFFFFFFFFL
    }

    /**
     * Masking each byte with 0xFF avoids sign extension. For example, bytes FF 01 give 0x01FF =
     * 511, not a negative number.
     */
    @JvmStatic
    fun readShortLE(
        bytes: ByteArray,
        index: Int,
    ): Int {
        val b0 = bytes[index].toInt() and 0xFF
        val b1 = (bytes[index + 1].toInt() and 0xFF) shl 8
        return b1 or b0
    }

    /**
     * Strips generics down to a class: a parameterized type gives its raw class, a wildcard gives
     * its first upper bound and a generic array gives its component type.
     */
    @JvmStatic
    fun toKClass(type: Type): KClass<*> =
        when (type) {
            is KClass<*> -> type
            is Class<*> -> type.kotlin
            is ParameterizedType -> toKClass(type.rawType)
            is WildcardType -> toKClass(type.upperBounds.first())
            is GenericArrayType -> toKClass(type.genericComponentType)
            else -> throw IllegalArgumentException(
                "typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual " +
                    "type is $type ${type::class}",
            )
        }

    /**
     * Returns value unchanged, or throws NullPointerException naming the index when it is null.
     */
    @JvmStatic
    fun requireNonNullAtIndex(
        value: Any?,
        index: Int,
    ): Any {
        if (value == null) {
            throw NullPointerException("at index $index")
        }
        return value
    }

    /**
     * Returns 0 when the permission and its app op are both allowed, -1
     * (PackageManager.PERMISSION_DENIED) when the permission itself is refused, and -2 when the
     * app op is not allowed.
     */
    @JvmStatic
    fun checkSelfPermission(
        context: Context,
        permission: String,
    ): Int {
        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        var packageName: String? = context.packageName
        // The plain permission check comes first; a refusal here returns before any app op is
        // consulted.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1
        }
        val sdkInt = Build.VERSION.SDK_INT
        // AppOpsManager.permissionToOp exists only from API 23. Below that, op stays null and the
        // permission result alone decides.
        val op: String? =
            if (sdkInt >= 23) {
                AppOpsManager.permissionToOp(permission)
            } else {
                null
            }
        // A permission with no matching app op is granted as soon as the check above has passed.
        if (op == null) {
            return 0
        }
        // Without a package name, the first package registered for the uid is used; if there is
        // none, the result is denied.
        if (packageName == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(uid)
            if (packagesForUid == null || packagesForUid.size <= 0) {
                return -1
            }
            packageName = packagesForUid[0]
        }
        // The uid and package are read again here so the branch can tell whether the check is for
        // this app itself.
        val ownUid = android.os.Process.myUid()
        val ownPackageName = context.packageName
        val opMode: Int
        // checking the own package: ask the app ops for both the caller and this package
        if (ownUid == uid && Objects.equals(ownPackageName, packageName)) {
            if (sdkInt >= 29) {
                val appOpsManager: AppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Checks the op first for the Binder calling uid. If that is allowed (mode 0), the
                // result is taken from a second check for this uid and the context's op package.
                var mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName!!)
                if (mode == 0) {
                    mode = appOpsManager.checkOpNoThrow(op, uid, context.opPackageName!!)
                }
                opMode = mode
            } else {
                // Before API 29, and for any other package, the result comes from
                // AppOpsManagerCompat.noteProxyOpNoThrow.
                opMode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName!!)
            }
        } else {
            opMode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName!!)
        }
        // Only app op mode 0 counts as allowed; every other mode gives -2.
        return if (opMode == 0) 0 else -2
    }

    /**
     * Logs at error level, with the title added to a fixed tag prefix.
     */
    @JvmStatic
    fun logError(
        title: String,
        message: String,
    ) {
        Log.e("SecurityComp10105302: $title", message)
    }

    @JvmStatic
    fun getMapStateParcelable(
        savedInstanceState: Bundle,
        key: String,
    ): Parcelable? {
        // The class loader must be set on both the outer and the nested Bundle before reading.
        // Otherwise Parcelables of app classes inside "map_state" may not unmarshal.
        val classLoader = Objects.requireNonNull(AppPreferences::class.java.classLoader, "null reference")
        savedInstanceState.classLoader = classLoader
        // Returns null when no "map_state" Bundle has been saved.
        val mapState = savedInstanceState.getBundle("map_state") ?: return null
        mapState.classLoader = classLoader
        return mapState.getParcelable<Parcelable>(key)
    }

    /**
     * Stores the Parcelable inside the "map_state" Bundle, creating that Bundle when absent, and
     * then puts it back into outState. Other entries already in it are kept.
     */
    @JvmStatic
    fun putMapStateParcelable(
        outState: Bundle,
        key: String,
        parcelable: Parcelable?,
    ) {
        val classLoader = Objects.requireNonNull(AppPreferences::class.java.classLoader, "null reference")
        outState.classLoader = classLoader
        var mapState = outState.getBundle("map_state")
        if (mapState == null) {
            mapState = Bundle()
        }
        mapState.classLoader = classLoader
        mapState.putParcelable(key, parcelable)
        outState.putBundle("map_state", mapState)
    }

    /**
     * Copies three map Parcelables through the "map_state" Bundle, then two top-level keys. Each
     * entry is copied only if the source has it. Nothing happens when either Bundle is null.
     */
    @JvmStatic
    fun copyMapOptions(
        fromBundle: Bundle?,
        toBundle: Bundle?,
    ) {
        if (fromBundle == null || toBundle == null) {
            return
        }
        val mapOptions: Parcelable? = getMapStateParcelable(fromBundle, "MapOptions")
        if (mapOptions != null) {
            putMapStateParcelable(toBundle, "MapOptions", mapOptions)
        }
        val streetViewOptions: Parcelable? = getMapStateParcelable(fromBundle, "StreetViewPanoramaOptions")
        if (streetViewOptions != null) {
            putMapStateParcelable(toBundle, "StreetViewPanoramaOptions", streetViewOptions)
        }
        val cameraPosition: Parcelable? = getMapStateParcelable(fromBundle, "camera")
        if (cameraPosition != null) {
            putMapStateParcelable(toBundle, "camera", cameraPosition)
        }
        if (fromBundle.containsKey("position")) {
            toBundle.putString("position", fromBundle.getString("position"))
        }
        if (fromBundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            toBundle.putBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                fromBundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false),
            )
        }
    }

    override fun e(): Any {
        return uf.b_2()
    }

    /**
     * Keeps error text short. Input shorter than 200 characters is returned whole. Otherwise a
     * 60-character slice is returned, with "....." marking each side that was cut off.
     */
    @JvmStatic
    fun truncateForError(
        input: CharSequence,
        errorPosition: Int,
    ): CharSequence {
        val MAX_ERROR_INPUT_LENGTH = 60
        if (input.length < 200) {
            return input
        }
        // Position -1 means no error offset is known, so the last 60 characters are kept.
        if (errorPosition == -1) {
            // Cutdown just from left
            val start = input.length - MAX_ERROR_INPUT_LENGTH
            if (start <= 0) {
                return input
            }
            val end = input.length
            return "....." + input.subSequence(start, end).toString()
        }
        // With a known position, up to 30 characters on each side are kept. For example, with
        // length 250 and position 100, the slice is 70..130 with "....." at both ends.
        val WINDOW_SIZE = MAX_ERROR_INPUT_LENGTH / 2
        val maybeStart = errorPosition - WINDOW_SIZE
        val maybeEnd = errorPosition + WINDOW_SIZE
        val prefix = if (maybeStart <= 0) "" else "....."
        val suffix = if (maybeEnd >= input.length) "" else "....."
        // Both ends are clamped, so a position near the start or the end never leads to an
        // out-of-range subSequence.
        return prefix + input.subSequence(if (maybeStart < 0) 0 else maybeStart, if (maybeEnd > input.length) input.length else maybeEnd).toString() + suffix
    }

    /**
     * Raised when a map key's descriptor is neither a primitive nor an enum. The message names the
     * serial name and kind, and suggests allowStructuredMapKeys.
     */
    @JvmStatic
    fun createMapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
        return JsonEncodingException(
            "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
                "It should have either primitive or enum kind, " +
                "but its kind is '${keyDescriptor.kind}'.\n" +
                "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
        )
    }

    /**
     * Wraps specialFloatMessage, which includes the key, in an encoding exception.
     */
    @JvmStatic
    fun createEncodingException(
        value: Number,
        key: String?,
        output: String,
    ): JsonEncodingException {
        return JsonEncodingException(specialFloatMessage(value, key, output))
    }

    /**
     * The same message as specialFloatMessage, but without a key, for values written outside a
     * keyed entry.
     */
    @JvmStatic
    fun createSpecialFloatException(
        value: Number,
        output: String,
    ): JsonEncodingException {
        return JsonEncodingException(
            "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                "Current output: ${truncateForError(output, -1)}",
        )
    }

    /**
     * Position -1 means the resulting decoding exception carries no offset prefix.
     */
    @JvmStatic
    fun createDecodingException(
        value: Number,
        key: String?,
        output: String,
    ): JsonDecodingException {
        return createDecodingExceptionAt(-1, specialFloatMessage(value, key, output))
    }

    /**
     * Adds a window of the source around position, cut by truncateForError, to the message.
     */
    @JvmStatic
    fun createDecodingExceptionWithInput(
        position: Int,
        message: String,
        source: CharSequence,
    ): JsonDecodingException {
        return createDecodingExceptionAt(position, "$message\nJSON input: ${truncateForError(source, position)}")
    }

    @JvmStatic
    fun createDecodingExceptionAt(
        position: Int,
        message: String,
    ): JsonDecodingException {
        // Only a non-negative position adds the "Unexpected JSON token at offset" prefix.
        val pos = if (position >= 0) "Unexpected JSON token at offset $position: $message" else message
        return JsonDecodingException(pos)
    }

    /**
     * Parses an unsigned 32-bit number in the given radix, or returns null for empty input, a lone
     * or non-'+' sign, a non-digit, or overflow. The value is built in a plain Int and compared
     * with Integer.compareUnsigned.
     */
    @JvmStatic
    fun parseUIntOrNull(
        s: String,
        radix: Int,
    ): UInt? {
        // checkRadix throws for a radix outside 2..36.
        checkRadix(radix)

        val start: Int
        val length = s.length

        if (length == 0) return null

        val firstChar = s[0]
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            start = 1
        } else {
            start = 0
        }

        // 0xFFFFFFFF / 36, the limit for the largest radix
        val limitForMaxRadix = 119304647

        var limitBeforeMul = limitForMaxRadix

        // the unsigned value is kept in an Int and compared as unsigned
        var result = 0
        for (i in start..length - 1) {
            val digit = Character.digit(s[i].code, radix)

            if (digit < 0) return null
            // The cheap limit for radix 36 is tried first. Only when result passes it is the exact
            // limit for this radix worked out, once.
            if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                if (limitBeforeMul == limitForMaxRadix) {
                    // Update the limit to check.
                    limitBeforeMul = (0xFFFF_FFFFL / (radix.toLong() and 0xFFFF_FFFFL)).toInt()
                    // For radix 10 the exact limit is 429496729. With "4294967296", the nine
                    // digits read so far give exactly that, so parsing goes on to the overflow
                    // test below.
                    if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                        // Result "will be" greater than 0xFFFFFFFF.
                        return null
                    }
                } else {
                    return null
                }
            }

            val beforeAdd = result * radix
            // Continuing "4294967296": 429496729 * 10 = 4294967290, and adding 6 wraps to 0. That
            // is below beforeAdd when compared unsigned, so null is returned. With a final 5
            // instead, the result is 4294967295 and parsing succeeds.
            result = digit + beforeAdd

            // Result "already" is greater than 0xFFFFFFFF.
            if (Integer.compareUnsigned(result, beforeAdd) < 0) return null
        }

        return result.toUInt()
    }

    /**
     * The same algorithm as parseUIntOrNull, fixed to radix 10 and working on an unsigned 64-bit
     * value held in a Long.
     */
    @JvmStatic
    fun parseULongOrNull(s: String): ULong? {
        checkRadix(10)

        val start: Int
        val length = s.length

        if (length == 0) return null

        val firstChar = s[0]
        if (firstChar < '0') {
            if (length == 1 || firstChar != '+') return null
            start = 1
        } else {
            start = 0
        }

        // Since radix is the constant 10, only the non-negative branch of the limit calculation
        // below is ever taken.
        val radix = 10L

        // 0xFFFFFFFFFFFFFFFF / 36, the limit for the largest radix
        val limitForMaxRadix = 512409557603043100L

        var limitBeforeMul = limitForMaxRadix

        // the unsigned value is kept in a Long and compared as unsigned
        var result = 0L
        for (i in start..length - 1) {
            val digit = Character.digit(s[i].code, 10)

            if (digit < 0) return null
            if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                if (limitBeforeMul == limitForMaxRadix) {
                    // Update the limit to check: unsigned 0xFFFFFFFFFFFFFFFF / radix.
                    limitBeforeMul =
                        if (radix < 0L) {
                            if (java.lang.Long.compareUnsigned(-1L, radix) < 0) 0L else 1L
                        } else {
                            // Works out 0xFFFFFFFFFFFFFFFF / 10 without unsigned division:
                            // MAX_VALUE / 10 * 2 = 1844674407370955160. The remainder 15 is >= 10,
                            // so 1 is added, giving 1844674407370955161.
                            val quotient = (Long.MAX_VALUE / radix) shl 1
                            quotient + if (java.lang.Long.compareUnsigned(-1L - quotient * radix, radix) >= 0) 1L else 0L
                        }
                    if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        // Result "will be" greater than 0xFFFFFFFFFFFFFFFFu.
                        return null
                    }
                } else {
                    return null
                }
            }

            val beforeAdd = result * radix
            // The mask keeps the digit as a non-negative Long before it is added. As in the 32-bit
            // parser, wrap-around shows up as a result below beforeAdd when compared unsigned.
            result = (digit.toLong() and 0xFFFFFFFFL) + beforeAdd

            // Result "already" is greater than 0xFFFFFFFFFFFFFFFFu.
            if (java.lang.Long.compareUnsigned(result, beforeAdd) < 0) return null
        }

        return result.toULong()
    }

    /**
     * AbstractJsonLexer.fail throws a decoding error at the lexer's current position, so this
     * function returns Nothing.
     */
    @JvmStatic
    fun throwSpecialFloat(
        writer: AbstractJsonLexer,
        result: Number,
    ): Nothing {
        writer.fail("Unexpected special floating-point value $result. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", writer.currentPosition)
    }

    @JvmStatic
    fun interceptContinuation(d: Continuation<Any?>): Continuation<Any?> {
        // Continuations that are not ContinuationImpl, or whose intercepted() gives null, are returned
        // unchanged.
        return (d as? ContinuationImpl)?.intercepted() ?: d
    }

    /**
     * A compiled suspend lambda (a BaseContinuationImpl) builds its own coroutine through create.
     * Any other function is handed to ml.b_2 or ml.c_2, depending on whether the completion's
     * context is EmptyCoroutineContext.
     */
    @JvmStatic
    fun createCoroutine(
        p: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>,
    ): Continuation<Any?> {
        if (p is BaseContinuationImpl) {
            @Suppress("UNCHECKED_CAST")
            return p.create(receiver, completion) as Continuation<Any?>
        }
        val context = completion.context
        return if (context === EmptyCoroutineContext) {
            ml.b_2(completion, p, receiver)
        } else {
            ml.c_2(completion, context, p, receiver)
        }
    }

    /**
     * Finds a KSerializer for a Java reflection Type. When failOnMissingTypeArgSerializer is true,
     * a missing element or argument serializer throws through module.serializer; when false, the
     * whole function returns null instead.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun serializerFor(
        module: SerializersModule,
        typeToken: Type,
        failOnMissingTypeArgSerializer: Boolean,
    ): KSerializer<Any?>? {
        val result: KSerializer<*>? =
            when (typeToken) {
                is GenericArrayType -> {
                    // A wildcard element type is replaced by its first upper bound before lookup.
                    // For example, an array of "? extends Foo" uses Foo.
                    val elementType = typeToken.genericComponentType.let { if (it is WildcardType) it.upperBounds.first() else it }
                    val serializer =
                        if (failOnMissingTypeArgSerializer) {
                            module.serializer(elementType)
                        } else {
                            module.serializerOrNull(elementType) ?: return null
                        }

                    // ArraySerializer needs the element's class. A parameterized element gives its
                    // raw class, and any other kind of element type throws.
                    val elementClass: KClass<Any> =
                        if (elementType is ParameterizedType) {
                            (elementType.rawType as Class<*>).kotlin as KClass<Any>
                        } else if (elementType is KClass<*>) {
                            elementType as KClass<Any>
                        } else {
                            throw IllegalStateException("unsupported type in GenericArray: ${elementType::class}")
                        }
                    ArraySerializer(elementClass, serializer)
                }
                is Class<*> -> {
                    // A non-array class tries its compiled serializer first and falls back to a
                    // contextual serializer with no type arguments, which may be null.
                    if (!typeToken.isArray) {
                        (typeToken.kotlin as KClass<Any>).let { it.serializerOrNull() ?: module.getContextual(it, emptyList()) }
                    } else {
                        val componentType = typeToken.componentType
                        val serializer =
                            if (failOnMissingTypeArgSerializer) {
                                module.serializer(componentType)
                            } else {
                                module.serializerOrNull(componentType) ?: return null
                            }

                        ArraySerializer(componentType.kotlin as KClass<Any>, serializer)
                    }
                }
                is ParameterizedType -> {
                    val rawType = typeToken.rawType as Class<*>
                    val typeArguments = typeToken.actualTypeArguments
                    // One serializer is looked up per type argument, in order, so serializers[0]
                    // and serializers[1] match the key and value of a Map.
                    val serializers =
                        if (failOnMissingTypeArgSerializer) {
                            typeArguments.map { module.serializer(it) }
                        } else {
                            // Because map is inline, the return inside the lambda exits
                            // serializerFor itself with null on the first missing argument.
                            typeArguments.map { module.serializerOrNull(it) ?: return null }
                        }

                    when {
                        // Set is tested before Collection, so sets keep set semantics. Any other
                        // Collection falls into the List branch and is serialized as a list.
                        Set::class.java.isAssignableFrom(rawType) -> SetSerializer(serializers[0])
                        List::class.java.isAssignableFrom(rawType) || Collection::class.java.isAssignableFrom(rawType) -> ListSerializer(serializers[0])
                        Map::class.java.isAssignableFrom(rawType) -> MapSerializer(serializers[0], serializers[1])
                        Map.Entry::class.java.isAssignableFrom(rawType) -> MapEntrySerializer(serializers[0], serializers[1])
                        Pair::class.java.isAssignableFrom(rawType) -> PairSerializer(serializers[0], serializers[1])
                        Triple::class.java.isAssignableFrom(rawType) -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                        else -> {
                            // For any other generic class, a serializer is first built from the
                            // class with the argument serializers. If that fails, its plain
                            // compiled serializer is tried, and then a contextual one given the
                            // same arguments.
                            val varargs = serializers.map { it as KSerializer<Any?> }
                            (rawType.kotlin.constructSerializerForGivenTypeArgs(*varargs.toTypedArray()) as? KSerializer<Any>)
                                ?: (rawType.kotlin as KClass<Any>).let { it.serializerOrNull() ?: module.getContextual(it, varargs) }
                        }
                    }
                }
                is WildcardType -> serializerFor(module, typeToken.upperBounds.first(), failOnMissingTypeArgSerializer)
                else ->
                    throw IllegalArgumentException(
                        "typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual " +
                            "type is $typeToken ${typeToken::class}",
                    )
            }
        // May be null when the class has neither a compiled nor a contextual serializer, even in
        // the failing mode.
        return result as KSerializer<Any?>?
    }
}
