// Stand-in for the Braze SDK's modal in-app message (the SDK is not served): a header and a text,
// shown by f8.a in an InAppMessageModalView.
package com.braze.models.inappmessage;

public final class InAppMessageModal implements IInAppMessage {
    private final String header;
    private final String message;

    public InAppMessageModal(String header, String message) {
        this.header = header;
        this.message = message;
    }

    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
