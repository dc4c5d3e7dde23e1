/*
 * Shows a meeting's general details inside an in-call screen, reading them from an activity-scoped
 * view model: the host, link, number, video address, audio call-in numbers, access code, attendee
 * ID and host key. onCreate reads the call id from the arguments and initializes the shared view
 * model with it. onCreateView inflates the binding and observes the model's live data, so every
 * emitted MeetingInformation passes through updateView. updateView fills each label and value pair
 * and shows or hides its container according to the model's show flags. The global call-in entry
 * becomes a styled clickable span that opens a browser link and then dismisses the parent dialog.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.AudioCallInNumber
import com.daltadex.scf.commonhead.models.MeetingGeneralInfo
import com.daltadex.scf.commonhead.models.MeetingInformation
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.FragmentMeetingGeneralInfoBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.openLinkWithBrowser
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MeetingGeneralInfoFragment : Fragment() {

    /**
     * Koin scopes this to the host activity, so other fragments in the same activity share this
     * instance and its initialized state.
     */
    private val meetingInfoViewModel: MeetingInfoViewModel by activityViewModel()
    private lateinit var callId: String

    private lateinit var binding: FragmentMeetingGeneralInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, while a missing
        // key yields the given default.
        callId = requireArguments().getString("callId", "")
        // Runs once per fragment creation, before any view exists, so the model is initialized
        // before onCreateView starts observing.
        meetingInfoViewModel.initialize(callId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeetingGeneralInfoBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed and a recreated view registers again without piling up observers.
        meetingInfoViewModel.meetingInfoLiveData.observe(viewLifecycleOwner) {
            updateView(it)
        }
        return binding.root
    }

    /**
     * Rebuilds the screen from one snapshot and overwrites each field it sets, so a later emission
     * replaces the earlier text.
     */
    private fun updateView(meetingInfo: MeetingInformation) {
        val hostName = meetingInfo.meetingInfoHeader.hostName
        binding.hostNameLabel.text = resources.getString(R.string.host)
        binding.hostName.text = hostName
        binding.hostNameContainer.isVisible = meetingInfo.meetingInfoHeader.showHost

        binding.meetingLinkLabel.text = meetingInfo.meetingGeneralInfo.meetingLinkLabel
        binding.meetingLink.text = meetingInfo.meetingGeneralInfo.meetingLink
        binding.meetingLinkCopy.contentDescription =
            meetingInfo.meetingGeneralInfo.copyMeetingLinkButtonAccText
        // The listener captures this snapshot's meetingInfo, and each update installs a new
        // listener, so the copy button copies the link from the latest emission.
        binding.meetingLinkCopy.setOnClickListener {
            copyToClipBoard(meetingInfo.meetingGeneralInfo.meetingLink)
            Toaster.showShort(context, R.string.content_copied)
        }
        binding.meetingLinkContainer.isVisible = meetingInfo.meetingGeneralInfo.showMeetingLink
        binding.meetingNumberLabel.text = meetingInfo.meetingGeneralInfo.meetingNumberLabel
        binding.meetingNumber.text = meetingInfo.meetingGeneralInfo.meetingNumber
        binding.meetingNumberContainer.isVisible =
            meetingInfo.meetingGeneralInfo.showMeetingNumber
        binding.videoAddressLabel.text = meetingInfo.meetingGeneralInfo.videoAddressLabel
        binding.videoAddress.text = meetingInfo.meetingGeneralInfo.videoAddress
        binding.videoAddressContainer.isVisible =
            meetingInfo.meetingGeneralInfo.showVideoAddress

        binding.audioConnectionLabel.text =
            meetingInfo.meetingGeneralInfo.audioConnectionLabel
        binding.audioConnectionContainer.isVisible =
            meetingInfo.meetingGeneralInfo.showAudioConnection
        // Filled even when the container is hidden, so the text is ready if a later update turns
        // the flag on.
        binding.audioConnection.text =
            getAudioConnectionInfo(meetingInfo.meetingGeneralInfo.audioCallInNumbers)

        val showGlobalCallInNumberUrl = meetingInfo.meetingGeneralInfo.showGlobalCallInNumberUrl
        binding.globalCallIn.isVisible = showGlobalCallInNumberUrl
        // The span, movement method and description are set only when the flag is true; when it is
        // false the view is just hidden and keeps its earlier text.
        if (showGlobalCallInNumberUrl) {
            val globalCallInSpanAction = getGlobalCallInSpanAction(meetingInfo.meetingGeneralInfo)
            // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan,
            // and the link would not respond.
            binding.globalCallIn.movementMethod = LinkMovementMethod.getInstance()
            binding.globalCallIn.text = globalCallInSpanAction
            binding.globalCallIn.contentDescription =
                getString(R.string.accessibility_link, globalCallInSpanAction)
        }

        binding.accessCodeLabel.text = meetingInfo.meetingGeneralInfo.accessCodeLabel
        binding.accessCode.text = meetingInfo.meetingGeneralInfo.accessCode
        binding.accessCodeContainer.isVisible =
            meetingInfo.meetingGeneralInfo.showAccessCode

        binding.attendeeIdLabel.text =
            meetingInfo.meetingGeneralInfo.attendeeIDLabel
        binding.attendeeId.text = meetingInfo.meetingGeneralInfo.attendeeID
        binding.attendeeIdContainer.isVisible =
            meetingInfo.meetingGeneralInfo.showAttendeeID

        binding.hostKeyLabel.text = meetingInfo.meetingGeneralInfo.hostKeyLabel
        binding.hostKey.text = meetingInfo.meetingGeneralInfo.hostKey
        binding.hostKeyContainer.isVisible =
            meetingInfo.meetingGeneralInfo.showHostKey

        // Hidden on every update, whatever the model holds.
        binding.passwordContainer.isVisible = false
    }

    private fun copyToClipBoard(copyText: CharSequence) {
        val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is the clip's label, and the copied content is the given text as
        // plain text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Copy To ClipBoard", copyText))
    }

    private fun getAudioConnectionInfo(callInNumbers: List<AudioCallInNumber>): String {
        // Puts each number's showText on its own line, so entries "A" and "B" give "A\nB", and an
        // empty list gives an empty string.
        return callInNumbers.map { it.showText }.joinToString(separator = "\n")
    }

    /**
     * Covers the whole label with one clickable span from 0 to length, and
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    private fun getGlobalCallInSpanAction(meetingGeneralInfo: MeetingGeneralInfo): SpannableString {
        return SpannableString(meetingGeneralInfo.globalCallInNumberLabel).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Reads the URL from the captured model at click time; an empty URL only
                        // logs, and the dialog stays open.
                        val isLinkEmpty = meetingGeneralInfo.globalCallInNumberUrl.isEmpty()
                        TeamsLogger.debug("Meetings", "show global call-in numbers, is link empty: $isLinkEmpty")
                        if (!isLinkEmpty) {
                            openLinkWithBrowser(meetingGeneralInfo.globalCallInNumberUrl)
                            dismiss()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // requireContext runs on each redraw, so the span needs the fragment to be
                        // attached while it is drawn; the color and underline replace the default
                        // link style.
                        ds.color = ContextCompat.getColor(requireContext(), R.color.hyperlink_text_color_ldt)
                        ds.isUnderlineText = true
                    }
                },
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Closes the enclosing dialog when a DialogFragment is the parent; with any other parent it
     * does nothing.
     */
    internal fun dismiss() {
        (parentFragment as? DialogFragment)?.dismiss()
    }
}
