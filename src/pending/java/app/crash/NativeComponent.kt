// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/bcmc/BcmcCallbackHub compiles against.
package app.crash

interface NativeComponent
