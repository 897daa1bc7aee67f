package app.bootstrap;

import browse.BrowseFragmentInjector;
import browse.BrowseHostFragmentInjector;
import browse.BrowseListFragmentInjector;

import checkout.CheckoutFragmentInjector;
import checkout.FragmentInjector;

import details.DetailFragmentInjector;

import landing.LandingFragmentInjector;

import menu.DiscoverFragmentInjector;

import onboarding.OnboardingFragmentInjector;

import overview.OverviewFragmentInjector;

import reviews.ReviewFragmentInjector;

/**
 * Abstract type gathering the injector interfaces a fragment-level component must implement, one
 * per injectable fragment. A new injectable fragment needs its injector added here.
 */
@SuppressWarnings("nls")
public abstract class FragmentComponentBase
    implements
    LandingFragmentInjector,
    OnboardingFragmentInjector,
    FragmentInjector,
    CheckoutFragmentInjector,
    DiscoverFragmentInjector,
    OverviewFragmentInjector,
    BrowseFragmentInjector,
    BrowseListFragmentInjector,
    BrowseHostFragmentInjector,
    ReviewFragmentInjector,
    DetailFragmentInjector,
    ok.a.b_2,
    qk.a {

}
