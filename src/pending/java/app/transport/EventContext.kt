// Placeholder until the issue that owns it: the plainest form that app/payment/CompositeCallback compiles against.
package app.transport

class EventContext
