package app.navigation

/**
 * The screen that hosts the Discover tab; the Discover fragment hands its host to the loads it
 * starts.
 */
interface NavigationHost
