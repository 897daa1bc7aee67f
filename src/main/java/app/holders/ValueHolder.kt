package app.holders

/** A value handed out on demand (BlikCallbackHub.supply). Nothing builds one, so no screen reaches it. */
class ValueHolder(val value: Any?)
