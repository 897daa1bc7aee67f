/*
 * Zero-argument action that calls requireActivity on its fragment and discards the result.
 */
package landing

import kotlin.jvm.internal.Lambda

class RequireActivityAction(val fragment: LandingFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        fragment.requireActivity()
    }

}
