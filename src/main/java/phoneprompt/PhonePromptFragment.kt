package phoneprompt

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The phone number prompt: its hint and input, and the context it was shown in.
 */
class PhonePromptFragment : Fragment() {
    @JvmField
    var binding: Binding? = null

    @JvmField
    var hostContext: Context? = null

    class Binding(@JvmField val hintText: TextView, @JvmField val phoneInput: EditText)
}
