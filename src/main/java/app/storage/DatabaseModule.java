package app.storage;

/**
 * Module for the local database and its DAOs; AppComponent holds it.
 */
public final class DatabaseModule {
}
