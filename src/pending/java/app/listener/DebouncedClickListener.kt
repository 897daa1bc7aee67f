// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package app.listener

import android.view.View

class DebouncedClickListener(val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick(view)
    }
}
