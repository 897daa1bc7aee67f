/*
 * Backs the contact-us screen by implementing ContactUsDataSource. It reads orders from a local
 * store, syncs user data, and sends support tickets, refund choices and picture uploads. Each
 * network method runs on Dispatchers.IO and first validates the token. It then calls apiService on
 * the shared ServerHolder.instance, creating that instance if it is null, and retries once after a
 * 401 when the token refresh succeeds. prepareFiles turns picked Uris into the multipart parts
 * that uploadFiles takes.
 */
package com.app.tgtg.activities.tabmorestuff.contactus

import android.net.Uri
import app.config.AnalyticsStore
import app.database.RepositoryProvider
import app.api.ServerHolder
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import app.util.Helpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.DeviceInfo
import app.util.TokenUtil
import contactus.ContactUsDataSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.base.ActivityHost
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URLConnection

/**
 * The host supplies string resources for ticket subjects, the contentResolver for reading
 * attachments, and the target for error display.
 */
class ContactUsModel(
    private val context: ActivityHost,
) : ContactUsDataSource {

    /**
     * This AnalyticsStore is built from the same host and is read only by getReceipts.
     */
    private val repository = AnalyticsStore(context)

    /**
     * Active orders are added first, then only the first page (page 0) of the order list. For
     * example, 2 active orders and 3 listed orders give 5 entries in that order. If neither list
     * has items, the result is empty.
     */
    override suspend fun getReceipts(): List<Order> {
        val activeOrders = repository.getActiveOrders()
        val allOrders = repository.getOrderList(page = 0)?.orderList
        val result = mutableListOf<Order>()
        if (Helpers.hasItems(activeOrders)) {
            result.addAll(activeOrders)
        }
        if (Helpers.hasItems(allOrders)) {
            result.addAll(allOrders!!)
        }
        return result
    }

    /**
     * reason must be non-null, otherwise the !! throws before any token or network work happens.
     */
    override suspend fun sendBusinessSupportTicket(request: BusinessSupportRequest): ResponseBody {
        return withContext(Dispatchers.IO) {
            // The subject is set on the request object itself, so a 401 retry sends the same
            // subject again.
            request.subject = context.getString(request.reason!!.get())
            TokenUtil.validateToken()
            try {
                // ServerHolder.instance is global and shared by every method here. The same lazy
                // creation is repeated before each retry.
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.submitBusinessSupport(request)
            } catch (e: Exception) {
                // On 401 the token is refreshed once and the call retried
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.submitBusinessSupport(request)
                } else {
                    // Non-401 errors, and 401s whose token refresh fails, reach the caller
                    // unchanged.
                    throw e
                }
            }
        }
    }

    /**
     * Returns whatever updateUser returns. The outer catch takes every Throwable, including the
     * rethrow below and token validation failures, so the caller never sees an error from the
     * server side.
     */
    override suspend fun syncUserData(): UserData {
        return withContext(Dispatchers.IO) {
            try {
                // The local user is read before token validation, and this same object is what the
                // retry sends.
                val userData = RepositoryProvider.instance.user()
                TokenUtil.validateToken()
                try {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.updateUser(userData)
                } catch (e: Exception) {
                    if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                        if (ServerHolder.instance == null) {
                            ServerHolder.instance = ServerHolder(true, true)
                        }
                        ServerHolder.instance!!.apiService.updateUser(userData)
                    } else {
                        throw e
                    }
                }
            } catch (t: Throwable) {
                // Fall back to the locally stored user data
                RepositoryProvider.instance.user()
            }
        }
    }

    /**
     * This method is not suspend, so the blocking reads run on the caller's thread. A rejected
     * type throws FileNotAllowedException at the first bad file, after that file has been read.
     */
    override fun prepareFiles(files: List<Uri>): List<MultipartBody.Part> {
        // Sizes are those of the bytes read, so a picked content link counts as much as a file.
        // They are checked only after every file has been read into memory. For example,
        // 5,000,000 + 4,600,000 = 9,600,000 bytes exceeds 9,500,000 and throws FileTooBigException.
        var overallSize: Long = 0
        val attachments = mutableListOf<MultipartBody.Part>()
        for (i in files.indices) {
            val uri = files[i]
            // A null stream from the resolver ends in a NullPointerException here.
            val stream = context.contentResolver.openInputStream(uri)!!
            val byteArrayOutputStream = ByteArrayOutputStream()
            // use closes the stream even when a read throws.
            stream.use {
                val buf = ByteArray(1024)
                var n = stream.read(buf)
                while (n != -1) {
                    byteArrayOutputStream.write(buf, 0, n)
                    n = stream.read(buf)
                }
            }
            val fileBuffer = byteArrayOutputStream.toByteArray()
            overallSize += fileBuffer.size
            // The type is sniffed from the leading bytes, not from the Uri. A ByteArrayInputStream
            // is passed because it supports the mark and reset that the sniffing relies on.
            val imageType =
                URLConnection.guessContentTypeFromStream(ByteArrayInputStream(fileBuffer))
                    ?: throw FileNotAllowedException()
            val fileExtension = when (imageType) {
                "image/jpeg" -> ".jpg"
                "image/png" -> ".png"
                "image/bmp" -> ".bmp"
                else -> throw FileNotAllowedException()
            }
            val requestFile = fileBuffer.toRequestBody(imageType.toMediaType())
            // The name comes from the position in files, so the second file, if it is a PNG,
            // becomes supportPic1.png.
            val filename = "supportPic$i$fileExtension"
            // Every attachment goes under the same form field, "files".
            val part = MultipartBody.Part.createFormData("files", filename, requestFile)
            attachments.add(part)
        }
        // Combined size limit for all attachments
        if (overallSize > 9500000) throw FileTooBigException()
        return attachments
    }

    /**
     * topic takes priority over reason for the subject. If topic is null, reason must be non-null,
     * or the !! throws.
     */
    override suspend fun sendConsumerSupportTicket(request: ConsumerSupportRequest): ConsumerSupportResponse {
        return withContext(Dispatchers.IO) {
            request.subject = context.getString(request.topic?.get() ?: request.reason!!.get())
            TokenUtil.validateToken()
            try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.submitConsumerSupport(request)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.submitConsumerSupport(request)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * The parts are sent as given. Their bodies come from byte arrays in prepareFiles, so the 401
     * retry can write them a second time.
     */
    override suspend fun uploadFiles(files: List<MultipartBody.Part>): SupportPictureUploadResponse {
        return withContext(Dispatchers.IO) {
            TokenUtil.validateToken()
            try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.uploadSupportFiles(files)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.uploadSupportFiles(files)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Display is delegated entirely to DeviceInfo.showError with this host.
     */
    override fun handleError(t: Throwable) {
        DeviceInfo.showError(context = context, t = t)
    }

    /**
     * Unlike the ticket methods, no subject is set here. Otherwise it follows the same validate,
     * call and single 401 retry steps.
     */
    override suspend fun sendRefundChoice(request: ConsumerRefundChoiceRequest): ResponseBody {
        return withContext(Dispatchers.IO) {
            TokenUtil.validateToken()
            try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.submitRefundChoice(request)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.submitRefundChoice(request)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Both exceptions are unchecked and are thrown only by prepareFiles: this one for a combined
     * size over the limit, the next one for an unknown or unsupported image type.
     */
    class FileTooBigException : RuntimeException()
    class FileNotAllowedException : RuntimeException()
}
