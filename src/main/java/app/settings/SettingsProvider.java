package app.settings;

/**
 * Module for the settings and the device; AppComponent holds it.
 */
public final class SettingsProvider {
}
