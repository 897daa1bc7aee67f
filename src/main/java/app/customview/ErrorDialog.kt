package app.customview

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** An error with its title and message (string resources in the arguments "title" and "message"). */
class ErrorDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getInt("title"))
        .setMessage(requireArguments().getInt("message"))
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
