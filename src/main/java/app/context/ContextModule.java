package app.context;

/**
 * Module for the app-wide objects reached through the application context.
 */
public final class ContextModule {
    public ContextModule(int flags) {
    }
}
