package listeners

import android.view.View
import androidx.core.util.Consumer

/** Hands a click on to a consumer of the tapped view. */
class ClickListenerWrapper(private val consumer: Consumer<Any?>) : View.OnClickListener {
    override fun onClick(view: View) = consumer.accept(view)
}
