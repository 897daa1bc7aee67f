// Stands in for Adyen Checkout's ComponentError (billing gets plain stand-ins): a component's failure.
package com.adyen.checkout.components;

public class ComponentError {
    private final String errorMessage;

    public ComponentError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
