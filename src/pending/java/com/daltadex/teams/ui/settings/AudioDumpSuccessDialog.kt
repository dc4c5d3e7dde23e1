/*
 * Builds the alert shown after an audio dump has been recorded. It has a fixed title, a message
 * taken from MobileDebugViewModel, and an OK button that only closes it. A record-again button is
 * added only when the view model reports that a dump can start, and tapping it starts a new one.
 */
package com.daltadex.teams.ui.settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.daltadex.teams.R
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.dialogbox.dialogfragment.TeamsDialogFragment
import org.koin.android.ext.android.inject

class AudioDumpSuccessDialog : TeamsDialogFragment() {

    private val mobileDebugViewModel: MobileDebugViewModel by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        val builder = WebexAlertDialog.Builder(context).apply {
            // This is checked once, when the dialog is built, so the button does not appear or
            // disappear while the dialog is showing.
            if (mobileDebugViewModel.canStartAudioDump()) {
                setPositiveButton(R.string.record_audio_dump_success_alert_record_again_button) { _, _ ->
                    mobileDebugViewModel.startAudioDump()
                }
            }
        }

        val alertDialog: AlertDialog = builder
            .setTitle(R.string.record_audio_dump_success_alert_title)
            .setMessage(mobileDebugViewModel.getAudioDumpSuccessMessage())
            .setCancelable(false)
            .setNegativeButton(android.R.string.ok) { _, _ -> }
            .create()

        alertDialog.setCanceledOnTouchOutside(false)

        return alertDialog
    }

    companion object {
        const val AUDIO_DUMP_SUCCESS_DIALOG = "AudioDumpSuccessDialog"

        fun newInstance(): AudioDumpSuccessDialog {
            return AudioDumpSuccessDialog()
        }
    }
}
