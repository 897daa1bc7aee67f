// Stand-in for the Braze SDK's in-app message event (the SDK is not served): one message that
// arrived, published by com.appboy.Appboy to the in-app message manager (f8.a).
package com.braze.events;

import com.braze.models.inappmessage.IInAppMessage;

public final class InAppMessageEvent {
    private final IInAppMessage inAppMessage;

    public InAppMessageEvent(IInAppMessage inAppMessage) {
        this.inAppMessage = inAppMessage;
    }

    public IInAppMessage getInAppMessage() {
        return inAppMessage;
    }
}
