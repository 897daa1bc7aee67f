package landing

/**
 * Callback whose invoke performs no action.
 */
class LandingNoOpAction(val fragment: LandingFragment) : () -> Unit {
    override fun invoke() {
    // Nothing to do.
}
}
