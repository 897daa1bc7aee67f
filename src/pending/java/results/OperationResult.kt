// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/PaymentRefreshCallbacks compiles against.
package results

class OperationResult
