// Stand-in for the Braze (Appboy) SDK's value callback (not served): told when a value the SDK was
// asked for is there, or that there is none.
package com.appboy.events;

public interface IValueCallback<T> {
    void onSuccess(T value);

    void onError();
}
