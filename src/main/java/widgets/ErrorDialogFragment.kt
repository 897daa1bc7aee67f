package widgets

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** An error with an OK button; its arguments name the title and message string resources. */
class ErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getInt("title"))
            .setMessage(requireArguments().getInt("message"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
