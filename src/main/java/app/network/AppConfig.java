package app.network;

/**
 * Module for the server connection; AppComponent holds it.
 */
public final class AppConfig {
}
