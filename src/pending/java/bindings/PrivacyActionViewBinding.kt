// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package bindings

import androidx.constraintlayout.widget.ConstraintLayout

class PrivacyActionViewBinding(val rootLayout: ConstraintLayout)
