/*
 * Shows a call's meeting encryption details. In onCreate the fragment reads a callId argument and
 * initializes an activity-scoped view model with it. The view then observes that model's live
 * data, and each emission repaints every row through updateEncryptionInfo. Whether a row shows
 * depends on the model's show flags and on whether its label or status strings are empty. A long
 * press on the security code opens a copy popup that is dismissed in onStop, and the learn-more
 * link opens a browser and then closes the enclosing DialogFragment.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.daltadex.scf.commonhead.models.EncryptedConnectionType
import com.daltadex.scf.commonhead.models.MeetingEncryptionInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.FragmentMeetingEncryptionInfoBinding
import com.daltadex.teams.databinding.PopupWindowCopyBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.calls.incall.PopupDialogType
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.util.HtmlUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.openLinkWithBrowser

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MeetingEncryptionInfoFragment : Fragment() {

    companion object {
        /**
         * Passed as the clip label when the security code is put on the clipboard.
         */
        private const val SECURITY_CODE_LABEL = "Security Code"
    }

    /**
     * Scoped to the host activity, so the instance and its live data outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    private val meetingEncryptionInfoViewModel by activityViewModel<MeetingEncryptionInfoViewModel>()

    private lateinit var binding: FragmentMeetingEncryptionInfoBinding

    /**
     * Keeps the last copy popup so that the copy click and onStop can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Stays null when the grandparent does not implement the callback, and then tapping the
     * security tips does nothing.
     */
    private var parentFragmentCallback: ParentFragmentCallback? = null
    private lateinit var callId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks two levels up: the parent fragment's parent, not the direct parent.
        parentFragmentCallback = (parentFragment?.parentFragment as? ParentFragmentCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was supplied, and a missing key falls back to an
        // empty string.
        callId = requireArguments().getString("callId", "")
        meetingEncryptionInfoViewModel.initialize(callId)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeetingEncryptionInfoBinding.inflate(inflater, container, false)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack observers. The !! throws if null is ever posted.
        meetingEncryptionInfoViewModel.meetingEncryptionInfoLiveData.observe(viewLifecycleOwner) {
            updateEncryptionInfo(it!!)
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Closes any open copy popup so it does not outlive the visible fragment.
        popupWindow?.dismiss()
    }

    /**
     * Runs on every emission and rewrites every row from scratch, so no row keeps its state from
     * the previous model.
     */
    private fun updateEncryptionInfo(meetingEncryptionInfo: MeetingEncryptionInfo) {
        val context = requireContext()
        val cobrandingColorsHelper = CobrandingColorsHelper(
                context,
                get<CobrandingViewModel>(),
                get<MobileSettingsViewModel>()
        )
        binding.meetingEncryptionDescription.run {
            text = meetingEncryptionInfo.highlightText
            setTextColor(cobrandingColorsHelper.textAccentColor)
            // A polite live region makes accessibility services announce the new description when
            // its text changes.
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }
        binding.meetingEncryptionInfoIcon.imageTintList = cobrandingColorsHelper.textAccentColorStates

        binding.meetingPlatformContainer.visibility =
                if (meetingEncryptionInfo.showMeetingPlatformInfo) View.VISIBLE else View.GONE
        binding.meetingPlatformLabel.text = meetingEncryptionInfo.meetingPlatformLabel
        binding.meetingPlatform.text = meetingEncryptionInfo.meetingPlatform

        binding.securityCodeContainer.visibility =
                if (meetingEncryptionInfo.showSecurityCodeInfo) View.VISIBLE else View.GONE

        binding.securityCodeLabel.text = meetingEncryptionInfo.securityCodeInfo.label
        binding.securityCodeTips.run {
            text = meetingEncryptionInfo.securityCodeInfo.learnMoreText
            setTextColor(cobrandingColorsHelper.textAccentColor)
            setOnClickListener {
                TeamsLogger.debug("Meetings", "show security info")
                parentFragmentCallback?.showPopupDialog(PopupDialogType.MEETING_SECURITY_CODE_TIPS_DIALOG)
            }
        }
        binding.securityCode.run {
            text = meetingEncryptionInfo.securityCodeInfo.securityCode
            setOnLongClickListener {
                showCopyPopupWindow(it)
                true
            }
        }

        binding.serverConnectionLabel.text = meetingEncryptionInfo.serverConnectionLabel
        binding.serverConnection.text = meetingEncryptionInfo.serverConnection
        binding.mediaConnectionLabel.text = meetingEncryptionInfo.mediaConnectionLabel
        binding.mediaConnection.text = meetingEncryptionInfo.mediaConnection

        // Encrypted connection
        val e2eeConnectionLabel = meetingEncryptionInfo.encryptedConnections.label
        // The row needs both the showEncryptedConnections flag and a non-empty label.
        binding.e2eeConnectionStatusContainer.visibility =
                if (meetingEncryptionInfo.showEncryptedConnections &&
                        e2eeConnectionLabel.isNotEmpty()) View.VISIBLE else View.GONE
        binding.e2eeConnectionStatusLabel.text = e2eeConnectionLabel

        // Cisco Zero Trust Encryption
        val zeroTrustContainer = meetingEncryptionInfo.encryptedConnections.zeroTrustEncryptionLabel
        binding.ciscoZeroTrustEndToEndEncryptionContainer.visibility =
                if (meetingEncryptionInfo.showEncryptedConnections &&
                        zeroTrustContainer.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ciscoZeroTrustEndToEndEncryptionLabel.text = zeroTrustContainer

        // Webex Encrypted Connections
        var connectionStatusText = ""
        // Entries of type None are skipped, and each other status is appended with an HTML line
        // break. The text is re-parsed after every element. For example, entries A (encrypted) and
        // B (None) give "A<br />". With an empty list the text view keeps its old text but is
        // hidden below, because connectionStatusText stays empty.
        meetingEncryptionInfo.encryptedConnections.webexEncryptedConnections. let {
            for (encryptionStatus in it) {
                if (encryptionStatus.encryptedConnectionType != EncryptedConnectionType.None) {
                    connectionStatusText += encryptionStatus.statusText + "<br />"
                }
                binding.webexEndToEndEncryption.text =
                        HtmlUtils.fromHtml(connectionStatusText)
            }
        }
        // The container also needs the flag, while the inner text view just below checks only
        // whether any status text was collected.
        binding.webexEndToEndEncryptionContainer.visibility = if (meetingEncryptionInfo
                        .showEncryptedConnections && connectionStatusText.isNotEmpty())
            View.VISIBLE else View.GONE
        binding.webexEndToEndEncryption.visibility = if (connectionStatusText.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.webexEndToEndEncryptionLabel.text = meetingEncryptionInfo.encryptedConnections.webexEncryptionLabel
        // This label's visibility ignores showEncryptedConnections and depends only on the label
        // being non-empty.
        binding.webexEndToEndEncryptionLabel.visibility =
                if (meetingEncryptionInfo.encryptedConnections.webexEncryptionLabel.isNotEmpty()) View.VISIBLE
                else View.GONE

        // Encrypted Connections LearnMore link
        val learnMore = meetingEncryptionInfo.encryptedConnections.linkText
        // The whole link text becomes a single clickable span.
        val spannableString = SpannableString(learnMore)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(text: View) {
                val learnMoreLink = meetingEncryptionInfo.encryptedConnections.link
                TeamsLogger.debug("Meetings", "show encrypted connection learn more link, isEmpty: ${learnMoreLink
                    .isEmpty()}")
                // With an empty link, a tap only logs and leaves the dialog open.
                if (learnMoreLink.isNotEmpty()) {
                    openLinkWithBrowser(learnMoreLink)
                    dismiss()
                }
            }

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                // Overrides the default link color and forces an underline.
                paint.color = ContextCompat.getColor(requireContext(), R.color.hyperlink_text_color_ldt)
                paint.isUnderlineText = true
            }
        }
        spannableString.setSpan(clickableSpan, 0, spannableString.length, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.e2eeConnectionTips.text = spannableString
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        binding.e2eeConnectionTips.movementMethod = LinkMovementMethod.getInstance()
        binding.e2eeConnectionTips.setTextColor(cobrandingColorsHelper.textAccentColor)
        binding.e2eeConnectionTips.visibility = if (meetingEncryptionInfo.showEncryptedConnections) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Unlike the HTML join above, these statuses are joined with a space and a newline, and
        // the result is styled through updateTextSpacing.
        var statusText = ""
        meetingEncryptionInfo.encryptedConnections.
                zeroTrustEncryptedConnectionsStatus.let {
            for (encryptionStatus in it) {
                if (encryptionStatus.encryptedConnectionType != EncryptedConnectionType.None) {
                    statusText += encryptionStatus.statusText + " \n"
                }
                binding.connectionStatus.text = updateTextSpacing(statusText)
            }
        }
        binding.connectionStatus.visibility = if (statusText.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Closes the enclosing dialog only when the direct parent is a DialogFragment; otherwise it
     * does nothing.
     */
    fun dismiss() {
        (parentFragment as? DialogFragment)?.dismiss()
    }

    /**
     * Scans the text for each newline and sets a 12 density-independent-pixel AbsoluteSizeSpan
     * over that matched newline, returning the spanned copy.
     */
    private fun updateTextSpacing(inputLabel: String): SpannableString {
        val spannableString = SpannableString(inputLabel)
        val pattern = Pattern.compile("\n")
        val matcher: Matcher = pattern.matcher(inputLabel)
        while (matcher.find()) {
            spannableString.setSpan(AbsoluteSizeSpan(12, true), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    private fun showCopyPopupWindow(anchor: View) {
        // Inflated with no parent because the PopupWindow hosts the view.
        val copyBinding = PopupWindowCopyBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        copyBinding.copyText.setOnClickListener {
            copySecurityCode()
            popupWindow?.dismiss()
        }
        // Sized to wrap its content and focusable, so the popup takes input such as the back key
        // while it is open.
        popupWindow = PopupWindow(copyBinding.root, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true)

        val loc = intArrayOf(0, 0)
        anchor.getLocationInWindow(loc)
        // Places the popup a third of the way across the anchor and just below it. For example, an
        // anchor at (100, 400) that is 300 wide and 60 high gives (200, 460).
        val x = loc[0] + anchor.width / 3
        val y = loc[1] + anchor.height
        popupWindow?.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y)
    }

    private fun copySecurityCode() {
        // Reads the current live-data value at click time rather than a captured one, and copies
        // an empty string if no value is present.
        val securityCode = meetingEncryptionInfoViewModel.meetingEncryptionInfoLiveData.value?.securityCodeInfo
                ?.securityCode ?: ""
        requireContext().let {
            UIUtils.copyToClipboard(it, securityCode, SECURITY_CODE_LABEL)
            Toaster.showShort(it, R.string.content_copied)
        }
    }
}
