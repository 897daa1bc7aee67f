// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.auth

class AuthTracker {
    fun trackSignup(userType: UserType, source: String) {}

    fun trackLogin(userType: UserType, source: String) {}
}
