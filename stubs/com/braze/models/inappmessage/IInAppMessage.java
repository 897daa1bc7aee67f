// Stand-in for the Braze SDK's in-app message (the SDK is not served): what a message shows.
package com.braze.models.inappmessage;

public interface IInAppMessage {
    String getHeader();

    String getMessage();
}
