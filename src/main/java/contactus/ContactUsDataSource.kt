/*
 * Declares the calls behind the contact-us screens. The suspend members must run inside a
 * coroutine, while prepareFiles and handleError are plain calls. The types fix the order for
 * pictures: prepareFiles turns the chosen Uris into multipart parts, and only those parts can be
 * passed to uploadFiles.
 */
package contactus

import android.net.Uri
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * What the contact-us screens read and send: the user's orders to pick from, the support tickets,
 * their pictures and the refund choice.
 */
interface ContactUsDataSource {
    suspend fun getReceipts(): List<Order>

    suspend fun sendBusinessSupportTicket(request: BusinessSupportRequest): ResponseBody

    suspend fun syncUserData(): UserData

    /**
     * Not suspend, so it runs on the caller's thread. Its result is exactly the input uploadFiles
     * takes.
     */
    fun prepareFiles(files: List<Uri>): List<MultipartBody.Part>

    suspend fun sendConsumerSupportTicket(request: ConsumerSupportRequest): ConsumerSupportResponse

    suspend fun uploadFiles(files: List<MultipartBody.Part>): SupportPictureUploadResponse

    /**
     * Takes any Throwable and returns nothing, so callers hand a failure here instead of getting a
     * value back.
     */
    fun handleError(t: Throwable)

    /**
     * Returns the raw ResponseBody rather than a parsed type, as sendBusinessSupportTicket does.
     */
    suspend fun sendRefundChoice(request: ConsumerRefundChoiceRequest): ResponseBody
}
