/*
 * Application-level contract: injects the application object and supplies activity-retained
 * component builders.
 */
package app.bootstrap;

public abstract class ViewComponentBase implements ApplicationInjector,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
