// Stand-in for the Braze SDK's data wipe event (the SDK is not served): published by
// com.appboy.Appboy.wipeData, after which no stored message or card may be shown.
package com.braze.events;

public final class SdkDataWipeEvent {
}
