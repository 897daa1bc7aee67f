// Stand-in for com.huawei.hms.common.ResolvableApiException (outside code no registry serves here): a services error that an
// activity can resolve; the stand-in has no resolution to start.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
    public ResolvableApiException(String message) {
        super(message);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No resolution: " + getMessage());
    }
}
