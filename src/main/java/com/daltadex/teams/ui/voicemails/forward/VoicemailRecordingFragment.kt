/*
 * The screen that records a voicemail to send, shown as a dialog (on a phone through the navigation
 * graph, on medium and expanded screens from the voicemail list). Record records from the device's
 * microphone (once the user allows it) until Stop; the user picks who gets it among their contacts,
 * and Send sends it through the core, which lists it under Sent. Cancel closes it.
 */
package com.daltadex.teams.ui.voicemails.forward

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltadex.scf.commonhead.models.VoicemailEditableFor
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.DateUtils
import com.daltadex.teams.ui.contacts.ContactListViewModel
import com.daltadex.teams.ui.voiceclips.VoiceClipsRecorder
import com.daltadex.teams.ui.voicemails.VoicemailViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * All screen state is Compose state, so record, stop and the contact rows recompose Recorder when
 * they change it. The view model is activity-scoped, so the send refreshes the same lists the
 * voicemail pages show.
 */
class VoicemailRecordingFragment : DialogFragment() {

    private val voicemailViewModel by activityViewModel<VoicemailViewModel>()
    private val contactListViewModel: ContactListViewModel by viewModel()
    /**
     * Lazy, so the recorder is only created when first used, once the fragment has a context for
     * requireContext.
     */
    private val recorder by lazy { VoiceClipsRecorder(requireContext()) }

    /**
     * True from the recorder's start callback until stop. It picks whether Record or Stop is
     * shown, and it keeps Send disabled while it is true.
     */
    private val recording = mutableStateOf(false)
    /**
     * Uptime reported at the recorder's start callback. Stop subtracts it from the uptime at that
     * moment.
     */
    private var startedAt = 0L
    /** The file recorded, once Stop ended the recording, and how long it is. */
    private val recorded = mutableStateOf<String?>(null)
    private val recordedMillis = mutableLongStateOf(0L)
    /** The ids of the contacts picked to get the voicemail. */
    private val picked = mutableStateListOf<String>()

    /**
     * Registered as a field, while the fragment is being created. When access is granted, record
     * runs again and now passes its check. When it is refused, nothing happens, and Record asks
     * again.
     */
    private val askMicrophone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) record() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { WebexTheme { Recorder() } } }

    @Composable
    private fun Recorder() {
        // Flattens the contacts of every group and keeps only the first entry for each contactId,
        // so a contact found in two groups gets one row.
        val contacts = contactListViewModel.getContactList().flatMap { it.group.contacts }.distinctBy { it.contactId }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WebexText.PrimaryText(text = stringResource(R.string.voicemail_send_new))
            if (recording.value) {
                WebexButton.PrimaryButton(onClick = ::stop, text = stringResource(R.string.voicemail_stop))
            } else {
                WebexButton.PrimaryButton(onClick = ::record, text = stringResource(R.string.voicemail_record))
            }
            // Shown only once stop has set a file.
            recorded.value?.let { WebexText.SecondaryText(text = stringResource(R.string.voicemail_recorded, DateUtils.formatDuration(recordedMillis.longValue))) }
            WebexText.SecondaryText(text = stringResource(R.string.voicemail_to))
            // Tapping a row toggles the pick: remove returns false when the id is absent, and the
            // id is then added, so picked holds each id at most once.
            contacts.forEach { contact ->
                Row(Modifier.fillMaxWidth().clickable { if (!picked.remove(contact.contactId)) picked.add(contact.contactId) },
                    verticalAlignment = Alignment.CenterVertically) {
                    // With a null onCheckedChange the checkbox only displays the pick, and the
                    // row's click does the toggling.
                    Checkbox(checked = contact.contactId in picked, onCheckedChange = null)
                    WebexText.PrimaryText(text = contact.displayName)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                WebexButton.SecondaryOutlinedButton(onClick = ::dismiss, text = stringResource(R.string.cancel), isEnabled = true)
                // Enabled only with a finished recording, no recording running, and at least one
                // contact picked.
                WebexButton.PrimaryButton(onClick = ::send, text = stringResource(R.string.send),
                    enabled = recorded.value != null && !recording.value && picked.isNotEmpty())
            }
        }
    }

    /** Records from the microphone, after asking the user for it if need be. */
    private fun record() {
        // Without microphone access it asks for it and returns; the result callback calls record
        // again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            askMicrophone.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // The start time and the flag are set only in the callback the recorder runs, so Stop
        // appears once the recorder has called it.
        recorder.startRecording {
            startedAt = SystemClock.uptimeMillis()
            recording.value = true
        }
    }

    private fun stop() {
        recorder.stopRecording()
        recording.value = false
        // For example, a start at uptime 10000 and a stop at uptime 13500 give a length of 3500
        // ms.
        recordedMillis.longValue = SystemClock.uptimeMillis() - startedAt
        // A new Record followed by Stop replaces the earlier file name.
        recorded.value = recorder.getCurrentRecordingFileName()
    }

    private fun send() {
        // Returns without sending when there is no recording.
        val file = recorded.value ?: return
        // When the send returns false, the dialog stays open with its recording and picks, so the
        // user can send again. The view model refreshes the lists either way.
        if (voicemailViewModel.sendVoicemail(picked.toList(), file)) dismiss()
    }

    override fun onDestroyView() {
        // Stops a recording still running when the view goes, so the recorder is not left
        // recording after the dialog is gone.
        if (recording.value) stop()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(voicemailId: UUID, editableFor: VoicemailEditableFor) = VoicemailRecordingFragment().apply {
            arguments = bundleOf("voicemailId" to voicemailId, "editableFor" to editableFor)
        }
    }
}
