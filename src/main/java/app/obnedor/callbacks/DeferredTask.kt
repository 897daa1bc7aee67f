package app.obnedor.callbacks

import android.content.Intent
import android.net.Uri
import bo.app.b1_2
import com.app.tgtg.activities.SplashActivity
import com.app.tgtg.activities.deeplink.TrackDeepLinkActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.appboy.Appboy
import com.appboy.events.IEventSubscriber
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.TaskCompletionSource
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.io.IOException

/**
 * Runnable that performs one of several deferred actions, selected by [operationId].
 */
class DeferredTask(val param1: Any?, val param2: Any?, val operationId: Int) : Runnable {


    override fun run() {
        // param1 and param2 are cast per operationId; a mismatched pair throws ClassCastException.
        when (operationId) {
            0 -> b1_2.a(param1 as IEventSubscriber, param2)
            // Resolves the redirect target of a tracking link and opens it, falling back to the splash screen
            1 -> try {
                // Does network I/O, so it must not run on the main thread.
                val urlConnection = URL(param1 as String).openConnection() as HttpURLConnection
                // Redirects are not followed, so the Location header of the first response can be
                // read.
                urlConnection.instanceFollowRedirects = false
                // A missing Location header makes URL throw MalformedURLException, which opens the
                // splash screen. Network errors take the same path. The connection is released
                // once the header is read.
                val location = URL(urlConnection.getHeaderField("Location").also { urlConnection.disconnect() })

                (param2 as TrackDeepLinkActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(location.toString())))
            } catch (e: MalformedURLException) {
                (param2 as TrackDeepLinkActivity).startActivity(Intent(param2, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                (param2 as TrackDeepLinkActivity).finish()
            } catch (e: IOException) {
                (param2 as TrackDeepLinkActivity).startActivity(Intent(param2, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                (param2 as TrackDeepLinkActivity).finish()
            }

            2 -> {
                (param1 as EditDataActivity).viewModel.profileRepository.getProfile().countryIso = param2 as String
            }
            3 -> {
                Appboy.v(param1 as Appboy, param2 as String)
            }
            4 -> {
                (param1 as ai.l_2).a(param2 as Intent)
            }
            else -> {
                // Every operationId other than 0 to 4 lands here.
                FirebaseMessaging.h(param1 as FirebaseMessaging, param2 as TaskCompletionSource<Any?>)
            }
        }
    }
}
