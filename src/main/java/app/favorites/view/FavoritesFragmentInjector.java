/*
 * Injection entry point: InjectableFragment casts its Hilt component to this type and calls inject
 * once per fragment instance.
 */
package app.favorites.view;

public interface FavoritesFragmentInjector {
    void inject(FavoritesFragment fragment);
}
