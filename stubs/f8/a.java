// Stand-in for the Braze SDK's in-app message manager under its shrunk name (the SDK is not
// served). It subscribes to new messages (app.obnedor.callbacks.ContentEventSubscriber kind 4, which
// calls b) and to data wipes (DataWipeSubscriber kind 1, which clears p, v and w). A message waits in
// p until an activity is registered and no other message shows; then it shows over the activity's
// content in an InAppMessageModalView (v the message, w its view) until a click closes it. An
// activity that goes away while a message shows puts the message back, for the next activity.
package f8;

import android.app.Activity;
import android.view.ViewGroup;

import app.obnedor.callbacks.ContentEventSubscriber;
import app.obnedor.callbacks.DataWipeSubscriber;

import com.appboy.Appboy;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.views.InAppMessageModalView;

import java.util.Stack;

public class a {
    private static a instance;
    public final Stack<IInAppMessage> p = new Stack<>();
    public IInAppMessage v;
    public InAppMessageModalView w;
    private Activity activity;
    private boolean subscribed;

    public static synchronized a getInstance() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void registerInAppMessageManager(Activity activity) {
        if (!subscribed) {
            subscribed = true;
            Appboy appboy = Appboy.getInstance(activity);
            appboy.subscribeToNewInAppMessages(new ContentEventSubscriber(this, 4));
            appboy.subscribeToSdkDataWipes(new DataWipeSubscriber(this, 1));
        }
        this.activity = activity;
        display();
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        if (w != null) {
            ((ViewGroup) w.getParent()).removeView(w);
            p.push(v);
            v = null;
            w = null;
        }
        this.activity = null;
    }

    /** A new message: it shows now, or once an activity is there and the shown one is closed. */
    public void b(IInAppMessage message) {
        p.push(message);
        display();
    }

    /** The shown message's view was clicked: it closes, and the next waiting message shows. */
    public void close(InAppMessageModalView view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view == w) {
            v = null;
            w = null;
        }
        display();
    }

    private void display() {
        if (activity == null || v != null || p.isEmpty()) {
            return;
        }
        v = p.pop();
        w = new InAppMessageModalView(activity, v);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(w,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
