/*
 * ViewModel-level component contract with the entry point Hilt's ViewModel factory reads.
 */
package app.bootstrap;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
