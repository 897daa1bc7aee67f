/*
 * Holds two objects and implements five callback interfaces, each method casting first and second
 * to the types it needs. apply checks for stored events in a transport context, and accept adds
 * insets to view padding. b, given a result, hands it to the fragment's client together with a new
 * ThreeDSecureCallback. onEvent forwards to two listeners in order, and onTextChanged passes the
 * edited text to MBWayView.
 */
package app.payment;

import app.checkout.callbacks.EmbeddedPaymentFragment;
import app.checkout.callbacks.ThreeDSecureCallback;
import app.cursors.CursorChecks;
import app.event.Event;
import app.events.EventDispatcher;
import app.eventstore.EventStore;
import app.base.ActivityHost;
import androidx.core.util.Consumer;
import com.google.android.datatransport.runtime.TransportContext;

import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.mbway.MBWayView;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.braintreepayments.api.ThreeDSecureResult;
import com.braintreepayments.api.i1_2;
import com.braintreepayments.api.l1_2;
import com.braintreepayments.api.m1_2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/* Shared callback; the meaning of the two held objects depends on the interface method invoked. */
public final class CompositeCallback implements AdyenTextInputEditText.Listener, Consumer, m1_2, oc.p_2.b_2, EventDispatcher.Listener {

    /**
     * Because each method does its own casting, an instance built with the wrong pair fails only
     * when that method runs, with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        TransportContext eventContext = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // A null context id returns FALSE without running any query.
        Long contextId = eventStore.getContextId(database, eventContext);
        // LIMIT 1 lets the query stop at the first matching row. The cursor goes to
        // EventStore.withCursor with CursorChecks.HAS_ROWS, and that result is cast to Boolean.
        return contextId == null ? Boolean.FALSE : (Boolean) EventStore.withCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorChecks.HAS_ROWS);
    }

    @Override
    public void accept(Object obj) {
        View[] topElements = (View[]) this.first;
        View[] bottomElements = (View[]) this.second;
        ActivityHost.InsetValues insetValues = (ActivityHost.InsetValues) obj;
        for (View view : topElements) {
            // Insets are added to the current padding instead of replacing it. For example, a top
            // padding of 8 with an inset of 24 becomes 32, and a second call makes it 56.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + insetValues.top, view.getPaddingRight(), view.getPaddingBottom());
        }
        for (View view2 : bottomElements) {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), view2.getPaddingBottom() + insetValues.bottom);
        }
    }

    @Override
    public void b(ThreeDSecureResult threeDSecureResult, Exception exc) {
        EmbeddedPaymentFragment fragmentCallbacks = (EmbeddedPaymentFragment) this.first;
        ThreeDSecureRequest threeDSecureRequest = (ThreeDSecureRequest) this.second;
        if (exc != null) {
            // The exception only produces a toast with its message and processing goes on, so a
            // result delivered with an error is still handled.
            Toast.makeText(fragmentCallbacks.requireContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (threeDSecureResult != null) {
            l1_2 threeDSecureClient = fragmentCallbacks.threeDSecureClient;
            Objects.requireNonNull(threeDSecureClient);
            FragmentActivity activity = fragmentCallbacks.requireActivity();
            ThreeDSecureCallback callback = new ThreeDSecureCallback(fragmentCallbacks);
            // The client, activity, request, result and a new ThreeDSecureCallback are all bundled
            // into the i1_2 passed here.
            threeDSecureClient.b.b(new i1_2(threeDSecureClient, activity, threeDSecureRequest, threeDSecureResult, callback));
        }
    }

    @Override
    public void onEvent(Event event) {
        EventDispatcher.Listener firstListener = (EventDispatcher.Listener) this.first;
        EventDispatcher.Listener secondListener = (EventDispatcher.Listener) this.second;
        // The first listener sees the event before the second. If the first throws, the second is
        // not called.
        firstListener.onEvent(event);
        secondListener.onEvent(event);
    }

    @Override
    public void onTextChanged(Editable editable) {
        // The view and its input layout come from the constructor, so the edited text is the only
        // value that changes per call.
        MBWayView.a((MBWayView) this.first, (TextInputLayout) this.second, editable);
    }
}
