// Stand-in for the Braze (Appboy) SDK's event subscriber interface (the SDK is not served): what
// com.appboy.Appboy's messenger delivers each published event to.
package com.appboy.events;

public interface IEventSubscriber {
    void trigger(Object event);
}
