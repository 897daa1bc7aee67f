// Stand-in for the Braze SDK's InAppMessageModalView (com.braze:android-sdk-ui, not served): a
// modal in-app message over the screen, its header and text on a dimmed frame. Its click listener
// is the SDK's lambda merged into landing.ClickHandler (its last branch), which hands the click to
// the static d: the message closes.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braze.models.inappmessage.IInAppMessage;

import landing.ClickHandler;

public class InAppMessageModalView extends FrameLayout {
    public final TextView header;
    public final TextView message;

    public InAppMessageModalView(Context context, IInAppMessage inAppMessage) {
        super(context);
        setBackgroundColor(0x99000000);
        LinearLayout modal = new LinearLayout(context);
        modal.setOrientation(LinearLayout.VERTICAL);
        modal.setBackgroundColor(Color.WHITE);
        modal.setPadding(48, 48, 48, 48);
        header = new TextView(context);
        header.setText(inAppMessage.getHeader());
        header.setTextSize(20);
        header.setTextColor(Color.BLACK);
        modal.addView(header);
        message = new TextView(context);
        message.setText(inAppMessage.getMessage());
        message.setTextColor(Color.DKGRAY);
        modal.addView(message);
        addView(modal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new ClickHandler(this, 11));
    }

    /** A click on the modal's frame closes the shown message. */
    public static void d(InAppMessageModalView view, View clicked) {
        f8.a.getInstance().close(view);
    }
}
