package app.modules;

/**
 * Module for the app's repositories and payment objects; AppComponent holds it.
 */
public final class AppModule {
}
