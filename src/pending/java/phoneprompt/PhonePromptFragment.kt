// Placeholder until the issue that owns it: the plainest form that locationpicker/DelayedActionRunnable compiles against.
package phoneprompt

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment

class PhonePromptFragment : Fragment() {
    @JvmField
    var binding: Binding? = null

    @JvmField
    var hostContext: Context? = null

    class Binding(@JvmField val hintText: TextView, @JvmField val phoneInput: EditText)
}
