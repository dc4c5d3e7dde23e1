/*
 * Shows an audio dump message in a dialog with a title, a message and one OK button. Its text
 * comes from MobileDebugViewModel's dialog items.
 */
package com.daltadex.teams.ui.settings

import android.app.Dialog
import android.os.Bundle
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.dialogbox.dialogfragment.TeamsDialogFragment
import org.koin.android.ext.android.inject

class AudioDumpMessageDialog : TeamsDialogFragment() {
    private val mobileDebugViewModel by inject<MobileDebugViewModel>()

    companion object {
        const val AUDIO_DUMP_MESSAGE_DIALOG = "AudioDumpMessageDialog"

        fun newInstance(): AudioDumpMessageDialog {
            return AudioDumpMessageDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the items are null, the title and message are null and the dialog has only the
        // button.
        val dialogItems = mobileDebugViewModel.getDialogItems()

        return WebexAlertDialog.Builder(requireContext())
            .setTitle(dialogItems?.title)
            .setMessage(dialogItems?.message)
            .setNegativeButton(android.R.string.ok) { _, _ ->
                //nothing to do
            }.create()
    }
}
