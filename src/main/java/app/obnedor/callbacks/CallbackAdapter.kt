/*
 * Adapts callbacks from several listener interfaces onto differently typed targets. Each method
 * casts target to the type it expects, and onCameraMove, c, accept and onSuccess also switch on
 * operationId. So the target given to the constructor must match both the interface used and the
 * id, or the cast throws ClassCastException.
 */
package app.obnedor.callbacks

import ai.k0_2
import android.app.Activity
import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.customview.SnackbarBuilder
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.base.ActivityHost
import app.util.DeviceInfo
import bo.app.f1
import bo.app.l1_2
import bo.app.t1_2
import browse.BrowseMapFragment
import com.app.tgtg.R
import com.app.tgtg.activities.SplashActivity
import com.app.tgtg.customview.LocationpickerOverlayHuawei
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.braintreepayments.api.PayPalAccountNonce
import com.huawei.hms.maps.HuaweiMap
import locationpicker.LocationPickerFragment
import java.util.concurrent.CountDownLatch
import oc.p_2
import update.UpdateCheckFragment

/**
 * Single implementation of several listener interfaces; [operationId] selects the behaviour.
 */
class CallbackAdapter(val target: Any?, val operationId: Int) : je.c_2, com.google.android.gms.tasks.OnSuccessListener<Any?>, com.google.android.play.core.tasks.OnSuccessListener<Any?>, HuaweiMap.OnCameraMoveListener, io.reactivex.functions.Consumer<Any?>, p_2.b_2<Any?, Any?>, zg.a, je.a {
    /**
     * The error and the nonce are handled independently: both branches run if both are set, and
     * neither runs if both are null.
     */
    fun onPayPalAuthorized(nonce: PayPalAccountNonce?, error: Exception?) {
        val self = target as EmbeddedPaymentFragment

        if (error != null)
            self.handleError(error)

        if (nonce != null) {
            val paymentType = self.viewModel.paymentMethods?.paymentType?.name

            // The payment type name may be null when the view model has no payment methods.
            self.authorizePayment(AuthorizationPayload(paymentType = paymentType, isCheckoutWithGooglePayNative = false,
                    source = "braintreeAuthorizationPayload",
                    paypalAuthcode = nonce.a))
        }
    }

    override fun accept(value: Any?) {
        when (operationId) {
            // Only 7 treats target as a RecyclerView; every other id expects a SnackbarBuilder.
            7 -> {
                val self = target as RecyclerView
                val insets = value as ActivityHost.Margins

                // Bottom padding is 32 dp plus the bottom inset: if dpToPx(32) yields 64 and the
                // inset is 48, the padding becomes 112.
                self.setPadding(self.paddingLeft, self.paddingTop, self.paddingRight, DeviceInfo.dpToPx(32) + insets.bottom)
            }
            else -> {
                val self = target as SnackbarBuilder
                val insets = value as ActivityHost.Margins

                self.bottomMargin = insets.bottom
                self.showDelayed()
            }
        }
    }

    /**
     * First empties log_event_dropped, then stamps last_metrics_upload_ms with the value from
     * self.b.a(), and returns null.
     */
    override fun apply(value: Any?): Any? {
        val self = target as p_2
        val databaseHelper = value as SQLiteDatabase

        databaseHelper.compileStatement("DELETE FROM log_event_dropped").execute()
        databaseHelper.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${self.b.a()}").execute()
        return null
    }

    /**
     * Id 4 tells the Huawei picker overlay that the camera changed; other ids update the browse
     * map's zoom and overlay.
     */
    override fun onCameraMove() {
        when (operationId) {
            4 -> {
                val self = target as LocationPickerFragment
                val huaweiOverlayLocationpickerOverlay = self.findCachedView(R.id.locationOverLayHuawei) as LocationpickerOverlayHuawei

                huaweiOverlayLocationpickerOverlay.onCameraChanged()
            }
            else -> {
                val self = target as BrowseMapFragment

                // Throws if huaweiMap is null; the zoom is copied before the overlay, if any, is
                // updated.
                self.zoom = self.huaweiMap!!.cameraPosition.zoom
                self.mapOverlay?.update()
            }
        }
    }

    /**
     * Id 0 passes both the target and the task to f1.a; other ids call a() on the target and
     * ignore the task.
     */
    override fun c(task: je.g_2<*>?) {
        when (operationId) {
            0 -> {
                f1.a(target as f1, task)
            }
            else -> {
                val self = target as k0_2.a
                self.a()
            }
        }
    }

    /**
     * Releases one count of the latch, so a thread waiting on it can continue once the count
     * reaches zero.
     */
    override fun d(task: je.g_2<*>?): Any? {
        val latch = target as CountDownLatch

        latch.countDown()
        return null
    }

    /**
     * Passes the key and bundle unchanged to the b field of the target.
     */
    override fun b(key: String?, props: Bundle?) {
        val firebase = target as xg.a
        firebase.b.b(key, props)
    }

    /**
     * Id 1 delegates to l1_2.a, id 2 serves SplashActivity, and any other id serves
     * UpdateCheckFragment.
     */
    override fun onSuccess(result: Any?) {
        when(operationId) {
            1 -> {
                l1_2.a(target as t1_2, result as Void?)
            }
            2 ->  {
                val splashActivity = target as SplashActivity
                val result = result as rf.a
                // The update flow starts only when result.a equals 3, with request code 1268; a
                // SendIntentException is printed and swallowed.
                if (result.a == 3) {
                    try {
                        splashActivity.updateManager.d(result, 1, splashActivity, 1268)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val fragment = target as UpdateCheckFragment
                val result = result as rf.a
                // Both conditions must hold. The fragment is then passed to appUpdateManager.a
                // before d starts the flow with request code 1269.
                if (result.a == 2 && result.a(rf.c_2.c(0)) != null) {
                    try {
                        fragment.appUpdateManager.a(fragment)

                        fragment.appUpdateManager.d(result, 0, fragment.context as Activity, 1269)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}
