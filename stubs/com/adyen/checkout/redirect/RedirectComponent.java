// Stands in for Adyen Checkout's RedirectComponent (billing gets plain stand-ins): it opens a redirect
// action's page outside the app, and when the app is opened again by the page's return it gives the
// return's query as the action's details, with the action's payment data. A page no app can open is
// the component's "Redirect to app failed." error.
package com.adyen.checkout.redirect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.model.payments.response.RedirectAction;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectComponent {
    private final MutableLiveData<ActionComponentData> data = new MutableLiveData<>();
    private final MutableLiveData<ComponentError> errors = new MutableLiveData<>();
    private String paymentData;

    public void observe(LifecycleOwner owner, Observer<? super ActionComponentData> observer) {
        data.observe(owner, observer);
    }

    public void observeErrors(LifecycleOwner owner, Observer<? super ComponentError> observer) {
        errors.observe(owner, observer);
    }

    public void handleAction(Activity activity, RedirectAction action) {
        paymentData = action.getPaymentData();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl())));
        } catch (ActivityNotFoundException e) {
            errors.setValue(new ComponentError("Redirect to app failed."));
        }
    }

    /** The page's return: its query parameters are the details. */
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        JSONObject details = new JSONObject();
        try {
            if (uri != null && uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    details.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        data.setValue(new ActionComponentData(details, paymentData));
    }
}
