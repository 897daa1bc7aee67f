package landing;

/**
 * The component that injects LandingFragment is cast to this type.
 */
public interface LandingFragmentInjector {
    void injectLandingFragment(LandingFragment target);
}
