package event

/**
 * A value that LiveData hands to its observers, wrapped so each posting is a new event.
 */
class Event<out T>(val content: T)
