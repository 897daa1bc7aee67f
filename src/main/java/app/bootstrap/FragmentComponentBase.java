/*
 * Declares the fragment-level component contract: the injector interfaces of the listed fragments,
 * Hilt's FragmentComponent marker and the entry point for default ViewModel factories in
 * fragments. An injector listed here is what a fragment casts its generated component to, as
 * HiltFragment does with DiscoverFragmentInjector.
 */
package app.bootstrap;

import browse.BrowseFragmentInjector;
import browse.BrowseHostFragmentInjector;
import browse.BrowseListFragmentInjector;

import app.checkout.callbacks.EmbeddedPaymentFragmentInjector;
import app.checkout.callbacks.EmbeddedCheckoutFragmentInjector;

import details.DetailFragmentInjector;

import landing.LandingFragmentInjector;

import menu.DiscoverFragmentInjector;

import onboarding.OnboardingFragmentInjector;


import reviews.ReviewFragmentInjector;

@SuppressWarnings("nls")
public abstract class FragmentComponentBase
    implements
    LandingFragmentInjector,
    OnboardingFragmentInjector,
    EmbeddedCheckoutFragmentInjector,
    EmbeddedPaymentFragmentInjector,
    DiscoverFragmentInjector,
    app.favorites.view.FavoritesFragmentInjector,
    BrowseFragmentInjector,
    BrowseListFragmentInjector,
    BrowseHostFragmentInjector,
    ReviewFragmentInjector,
    DetailFragmentInjector,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
