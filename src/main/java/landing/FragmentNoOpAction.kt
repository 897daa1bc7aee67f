/*
 * Zero-argument action that only checks that its fragment is non-null and returns Unit.
 */
package landing

import java.util.Objects
import kotlin.jvm.internal.Lambda

class FragmentNoOpAction(val fragment: LandingFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Objects.requireNonNull(fragment)
    }

}
