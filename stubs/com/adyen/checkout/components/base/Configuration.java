// Stands in for Adyen Checkout's component Configuration (billing gets plain stand-ins): the base
// of a component's settings.
package com.adyen.checkout.components.base;

public abstract class Configuration {
}
