// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.auth

enum class UserType { EMAIL_USER }
