/*
 * The screen that records a voicemail to send (or to forward the voicemail [voicemailId]), shown as
 * a dialog on medium and expanded screens. The recorder is the core's; this screen holds its
 * arguments and a close button until the core's recording view model is joined.
 */
package com.daltadex.teams.ui.voicemails.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltadex.scf.commonhead.models.VoicemailEditableFor
import com.daltadex.teams.R
import java.util.UUID

class VoicemailRecordingFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.cancel)
            setOnClickListener { dismiss() }
        }

    companion object {
        fun newInstance(voicemailId: UUID, editableFor: VoicemailEditableFor) = VoicemailRecordingFragment().apply {
            arguments = bundleOf("voicemailId" to voicemailId, "editableFor" to editableFor)
        }
    }
}
