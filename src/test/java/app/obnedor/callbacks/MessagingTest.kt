/*
 * Robolectric tests for modal in-app messages and content cards, each published as an event on the
 * SDK singleton and rendered by the SDK's own views. Each test starts LandingActivity from the
 * intent the launcher activity forwards, publishes an event, and idles the main looper so
 * subscribers run before views are read. Messages are found as InAppMessageModalView children of
 * the activity's content view, and cards as children of a ContentCardsFragment's list. The tests
 * cover dismissing a modal, card clicks, events sent while no screen is resumed or before the list
 * exists, and wipeData clearing what was queued or shown.
 */
package app.obnedor.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.Launcher
import com.app.tgtg.activities.access.landing.LandingActivity
import com.appboy.Appboy
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.appboy.ui.widget.BaseCardView
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.InAppMessageEvent
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.views.InAppMessageModalView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** In-app messages and content cards arriving through the messaging SDK's event subscribers. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    private fun landing(): ActivityController<LandingActivity> {
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        return Robolectric.buildActivity(LandingActivity::class.java, next).setup()
    }

    private fun shownMessages(activity: Activity): List<InAppMessageModalView> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content view are inspected, so a modal attached deeper would
        // not be counted.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<InAppMessageModalView>()
    }

    private fun send(event: Any) {
        Appboy.getInstance(null).publish(event)
        // Subscribers may post their view changes to the main thread, so idling after publishing
        // is what makes them visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every child of the list is cast to BaseCardView, so any other kind of view there fails the
     * cast.
     */
    private fun cardsShown(fragment: ContentCardsFragment): List<BaseCardView> =
        (0 until fragment.cardList.childCount).map { fragment.cardList.getChildAt(it) as BaseCardView }

    @Test
    fun inAppMessageSentThroughTheSdkShowsOverTheScreenUntilClicked() {
        val activity = landing().get()

        send(InAppMessageEvent(InAppMessageModal("Surprise bags nearby", "Three stores near you have bags today")))

        // single() also asserts that exactly one modal is attached.
        val shown = shownMessages(activity).single()
        assertEquals("Surprise bags nearby", shown.header.text.toString())
        assertEquals("Three stores near you have bags today", shown.message.text.toString())
        // The click dismisses the modal and its view leaves the content view.
        shown.performClick()
        assertTrue(shownMessages(activity).isEmpty())
    }

    @Test
    fun contentCardsReachTheirListAndACardClickOpensItsLink() {
        val activity = landing().get()
        val fragment = ContentCardsFragment()
        // commitNow attaches the fragment synchronously, so its cardList and empty views exist
        // before the event arrives.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val news = ShortNewsCard("New in town", "A bakery joined", "https://example.com/bakery")

        send(ContentCardsUpdatedEvent(listOf(news, TextAnnouncementCard("Tip", "Save a bag today", null))))

        val cards = cardsShown(fragment)
        // Cards keep the event's order, and each card view's first child holds its title.
        assertEquals(listOf("New in town", "Tip"), cards.map { (it.getChildAt(0) as TextView).text.toString() })
        assertEquals(View.GONE, fragment.empty.visibility)
        cards[0].performClick()
        // The click is recorded on the card object, and the card's URL opens as an ACTION_VIEW
        // activity.
        assertTrue(news.clicked)
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/bakery", opened.dataString)
        // The announcement card has a null URL, so clicking it starts nothing.
        cards[1].performClick()
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun messagesArrivingWithNoScreenWaitForTheNextOneAndADataWipeDropsThem() {
        val controller = landing()
        // With the activity paused, both published messages are held instead of shown.
        controller.pause()
        send(InAppMessageEvent(InAppMessageModal("First", "one")))
        send(InAppMessageEvent(InAppMessageModal("Second", "two")))
        assertTrue(shownMessages(controller.get()).isEmpty())

        controller.resume()
        val first = shownMessages(controller.get()).single()
        first.performClick()
        // Only one queued message shows at a time: dismissing "First" brings up "Second", leaving
        // one.
        assertEquals(1, shownMessages(controller.get()).size)

        controller.pause()
        // A wipe while paused must drop the still-queued message, so nothing appears on the next
        // resume.
        Appboy.getInstance(null).wipeData()
        shadowOf(Looper.getMainLooper()).idle()
        controller.resume()
        assertTrue(shownMessages(controller.get()).isEmpty())
    }

    @Test
    fun cardsSentBeforeTheListShowsReachItAndADataWipeEmptiesIt() {
        val activity = landing().get()
        // The cards are published before the fragment exists, so the fragment has to pick them up
        // when it attaches.
        send(ContentCardsUpdatedEvent(listOf(ShortNewsCard("Early", "sent first", null))))
        val fragment = ContentCardsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cardsShown(fragment).size)

        Appboy.getInstance(null).wipeData()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(cardsShown(fragment).isEmpty())
        // After the wipe the list has no children and the empty-state view shows again.
        assertEquals(View.VISIBLE, fragment.empty.visibility)
    }
}
