// Stand-in for the Braze SDK's InAppMessageModalView (com.braze:android-sdk-ui, not served): the
// modal in-app message view and its static click hand-off. No in-app message is ever shown here.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class InAppMessageModalView extends FrameLayout {
    public InAppMessageModalView(Context context) {
        super(context);
    }

    /** A click on the modal's frame; Braze closes the shown message here, and none is shown. */
    public static void d(InAppMessageModalView view, View clicked) {
    }
}
