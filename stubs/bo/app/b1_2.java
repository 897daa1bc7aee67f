// Stand-in for the Braze SDK's event messenger under its shrunk name (the SDK is not served): the
// delivery of one published event to one subscriber, which the messenger posts to the main thread
// as app.obnedor.callbacks.DeferredTask kind 0 (see com.appboy.Appboy.publish).
package bo.app;

import com.appboy.events.IEventSubscriber;

public final class b1_2 {
    public static void a(IEventSubscriber subscriber, Object event) {
        subscriber.trigger(event);
    }
}
