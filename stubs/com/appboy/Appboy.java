// Stand-in for the Braze (Appboy) SDK's client (not served): its event messenger, which stands for
// the messaging server too. What the server would send (an in-app message, the user's content
// cards) is handed to publish(); each subscriber of the event's type gets it on the main thread,
// through app.obnedor.callbacks.DeferredTask kind 0 (bo.app.b1_2). The last cards are kept and
// handed to each new cards subscriber. Also the static hand-offs that app.main.SwitchRunnable and
// FlagRunnable call.
package com.appboy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.obnedor.callbacks.DeferredTask;

import com.appboy.events.IEventSubscriber;
import com.appboy.events.IValueCallback;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Appboy {
    private static Appboy instance;
    private final Map<Class<?>, List<IEventSubscriber>> subscribers = new HashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private ContentCardsUpdatedEvent cards;
    public String userId;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void subscribeToNewInAppMessages(IEventSubscriber subscriber) {
        subscribe(InAppMessageEvent.class, subscriber);
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber subscriber) {
        subscribe(ContentCardsUpdatedEvent.class, subscriber);
        synchronized (this) {
            if (cards != null) {
                deliver(subscriber, cards);
            }
        }
    }

    public void subscribeToSdkDataWipes(IEventSubscriber subscriber) {
        subscribe(SdkDataWipeEvent.class, subscriber);
    }

    public synchronized void removeSingleSubscription(IEventSubscriber subscriber, Class<?> eventType) {
        List<IEventSubscriber> list = subscribers.get(eventType);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    /** Hands an event to every subscriber of its type; returns how many there were. */
    public synchronized int publish(Object event) {
        if (event instanceof ContentCardsUpdatedEvent) {
            cards = (ContentCardsUpdatedEvent) event;
        }
        List<IEventSubscriber> list = subscribers.get(event.getClass());
        if (list == null) {
            return 0;
        }
        for (IEventSubscriber subscriber : list) {
            deliver(subscriber, event);
        }
        return list.size();
    }

    /** Forgets the stored cards and tells the subscribers that all stored data is gone. */
    public synchronized void wipeData() {
        cards = null;
        publish(new SdkDataWipeEvent());
    }

    private synchronized void subscribe(Class<?> eventType, IEventSubscriber subscriber) {
        List<IEventSubscriber> list = subscribers.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(eventType, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    private void deliver(IEventSubscriber subscriber, Object event) {
        mainThread.post(new DeferredTask(subscriber, event, 0));
    }

    /** Opens the SDK's session for the activity: the stand-in keeps no sessions. */
    public static void I(Appboy appboy, Activity activity) {
    }

    /** Changes the user the SDK's messages and cards are for. */
    public static void v(Appboy appboy, String userId) {
        appboy.userId = userId;
    }

    /** Hands an asked-for value to its callback (app.obnedor.callbacks.TaskRunnable kind 2, which
     *  nothing posts): the stand-in holds no such value, so it reports none. */
    public static void M(Appboy appboy, IValueCallback<?> callback) {
        callback.onError();
    }

    /** Hands the SDK a switch: nothing to switch without the SDK. */
    public static void l(Appboy appboy, boolean enabled) {
    }
}
