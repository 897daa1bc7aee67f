package app.errors

/** There is no location to search around; [loading] while one is still being looked up. */
class NoLocationException(val loading: Boolean) : Exception()
