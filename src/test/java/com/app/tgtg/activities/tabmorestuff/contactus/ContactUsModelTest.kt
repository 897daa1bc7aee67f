/*
 * Robolectric tests for ContactUsModel, which prepares picked files, uploads them, and sends
 * support tickets and refund choices. An empty activity host gives the model a context with a
 * cache directory and a content resolver. One test runs the whole ticket flow against the fake
 * backend. The other checks that prepareFiles refuses a file that is not a picture, and two
 * pictures that are too large together.
 */
package com.app.tgtg.activities.tabmorestuff.contactus

import android.net.Uri
import app.base.ActivityHost
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.signIn
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.SupportReason
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ContactUsModelTest {
    /**
     * A bare ActivityHost subclass, so Robolectric can build a real activity to pass to the model.
     */
    class Host : ActivityHost()

    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var host: Host

    @Before
    fun start() {
        host = Robolectric.buildActivity(Host::class.java).setup().get()
    }



    @Test
    fun ticketWithPictureReachesSupportAndTheRefundChoiceFollows() = runBlocking {
        backend.signIn("ann@example.com")
        val picture = File(host.cacheDir, "bag.png")
        // A real 4 by 4 PNG is written so the file passes the picture check.
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture)
        val model = ContactUsModel(host)

        // Files go through prepareFiles and then uploadFiles; the returned file ids are what the
        // ticket refers to.
        val upload = model.uploadFiles(model.prepareFiles(listOf(Uri.fromFile(picture))))
        val answer = model.sendConsumerSupportTicket(
            ConsumerSupportRequest(reason = SupportReason.FOOD_QUALITY, message = "Mouldy bread", fileIds = upload.fileIds)
        )
        // The refund choice names the refundingUuid that the ticket's answer returned.
        model.sendRefundChoice(ConsumerRefundChoiceRequest(answer.refundingUuid, RefundType.ORIGINAL_PAYMENT))

        val ticket = backend.supportTickets.single()
        // The reason FOOD_QUALITY is expected to reach support as the subject text "Food quality".
        assertEquals("Food quality", ticket["subject"]!!.jsonPrimitive.content)
        assertEquals(upload.fileIds, ticket["fileIds"]!!.jsonArray.map { it.jsonPrimitive.content })
        assertEquals("ORIGINAL_PAYMENT", backend.refundChoices[answer.refundingUuid])
    }

    @Test
    fun aFileThatIsNoPictureAndPicturesTooBigTogetherAreRefused() {
        // The name ends in .png but the content is text, so the refusal must come from the
        // content, not the name.
        val notes = File(host.cacheDir, "notes.png").apply { writeText("not a picture") }

        assertThrows(ContactUsModel.FileNotAllowedException::class.java) {
            ContactUsModel(host).prepareFiles(listOf(Uri.fromFile(notes)))
        }

        // Two pictures of 5 MB picked from the gallery, as content links, pass the 9.5 MB limit.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + ByteArray(5_000_000)
        val picked = (1..2).map { Uri.parse("content://media/external/images/$it") }
        // Each registered content link returns a new stream on every open, so the model can read
        // it more than once.
        picked.forEach { shadowOf(host.contentResolver).registerInputStreamSupplier(it) { png.inputStream() } }
        assertThrows(ContactUsModel.FileTooBigException::class.java) { ContactUsModel(host).prepareFiles(picked) }
    }
}
