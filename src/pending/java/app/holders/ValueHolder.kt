// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/blik/BlikCallbackHub compiles against.
package app.holders

class ValueHolder(val value: Any?)
