// Stand-in for the Play services measurement library's flag supplier (not served), as the card code
// merged into app.ui.CardHelper reads it: hands on to the measurement stand-in's flag store.
package flags

import app.flags.FlagStore
import java.util.function.Supplier

object RemoteFlag {
    @JvmField
    val supplier = Supplier { FlagStore.flags() }
}
