/*
 * Declares the activity-retained component contract, which also supplies the builder for activity
 * components and exposes the retained-lifecycle entry point.
 */
package app.bootstrap;

@SuppressWarnings("nls")
public abstract class ActivityComponentBase
    implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
