package app.prefs

/** What [AppPreferences] is as a store of the app's settings. */
interface PreferenceStore
