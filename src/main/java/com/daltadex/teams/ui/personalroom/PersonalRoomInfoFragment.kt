/*
 * Shows the user's personal meeting room details (meeting link, meeting number, video-system
 * address, PIN, phone numbers) and lets the user copy them, share a summary, dial in or start the
 * meeting. The same fragment runs as a dialog on medium or expanded screens and as a full pane on
 * compact ones, and the layout branches on that size check. PersonalRoomViewModel, scoped to the
 * activity, supplies a LiveData of meeting details. Each composition copies the latest successful
 * value into a field that click handlers read later. Starting the meeting tries JoinMeetingHelper
 * first, then a Webex cross launch, then the meeting interstitial screen.
 */
package com.daltadex.teams.ui.personalroom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.ContextMenuItemType
import com.daltadex.scf.commonhead.models.PersonalRoomMeetingDetails
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.ListHeaderMedium
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Every size-dependent choice calls OSUtils.isMediumOrExpandedDevice again rather than caching it,
 * so each branch follows the current window size class.
 */
class PersonalRoomInfoFragment : BaseFragment() {

    /**
     * The constants here are the bundle keys and the dialog tag used when the fragment is shown as
     * a dialog rather than through navigation.
     */
    companion object {
        const val DIALOG_TAG = "PERSONAL_ROOM_DIALOG_FRAGMENT"
        private const val SHOW_FRAGMENT_AS_DIALOG = "showFragmentAsDialog"
        const val PIN = "PIN"

        /**
         * Builds an instance whose arguments bundle holds the dialog flag under
         * SHOW_FRAGMENT_AS_DIALOG and the PIN under PIN. A null pin is stored as a null entry,
         * which later reads back as a null PIN, so the PIN row stays hidden.
         */
        fun newDialogInstance(showDialog: Boolean = true, pin: String?): PersonalRoomInfoFragment {
            return PersonalRoomInfoFragment().apply {
                arguments = bundleOf(SHOW_FRAGMENT_AS_DIALOG to showDialog, PIN to pin)
            }
        }
    }

    /**
     * Holds the last successful details seen during composition. Click lambdas read it when they
     * run, not when they are built, so they act on the newest data. It stays null until the first
     * Result.Success arrives, and every read below is null-safe.
     */
    var personalRoomMeetingDetails: PersonalRoomMeetingDetails? = null

    /**
     * Scoped to the activity, so this fragment shares the same view model instance with anything
     * else in that activity that asks for it.
     */
    internal val personalRoomViewModel: PersonalRoomViewModel by activityViewModel()
    private val avatarViewModel: AvatarViewModel by inject()
    private val scfWebExCrossLaunchViewModel: IWebExCrossLaunchViewModel by inject()
    private val coreFramework: CoreFramework by inject()
    /**
     * Lazy so the helper is created on first use, which is the initialize call in onCreateView. It
     * is torn down in onDestroyView.
     */
    private val joinMeetingHelper by lazy { JoinMeetingHelper(this) }

    /**
     * Navigation arguments; only the compact-screen branch reads args.pin.
     */
    internal val args: PersonalRoomInfoFragmentArgs by navArgs()

    /**
     * Created enabled, so it handles back presses as soon as it is registered in onViewCreated.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Closes the activity's pane only when the host is a TeamsActivity.
            // handleBackNavigation runs in every case.
            override fun handleOnBackPressed() {
                (activity as? TeamsActivity)?.closePane()
                handleBackNavigation()
            }
        }

    /**
     * Builds the whole UI in Compose inside a ComposeView, after starting the view model and the
     * join helper so that data is being loaded before the first composition observes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes the signed-in user's contact id so the view model can load that user's personal
        // room details into personalMeetingDetailsLiveData.
        personalRoomViewModel.initialize(avatarViewModel.selfContactId)
        joinMeetingHelper.initialize()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view lifecycle rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    val personalMeetingRoomStateLiveData = personalRoomViewModel.personalMeetingDetailsLiveData
                    // observeAsState starts as the LiveData's current value (null if nothing has
                    // been posted yet) and recomposes this content on every new emission.
                    val personalMeetingDetails = personalMeetingRoomStateLiveData.observeAsState()
                    // A null state does nothing. A non-success result is only logged and leaves
                    // the field as it was, so earlier details stay on screen.
                    personalMeetingDetails.value?.let {
                        if (it is Result.Success) {
                            this@PersonalRoomInfoFragment.personalRoomMeetingDetails = it.data
                        } else {
                            TeamsLogger.debug(
                                "PersonalRoomInfoFragment",
                                "personalRoomMeetingDetails is not available"
                            )
                        }
                    }
                    // Vertical stack of the toolbar, the scrollable detail list, and on larger
                    // screens the Cancel and Share button row.
                    Column(
                        modifier = Modifier.wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val mediumOrExpandedDevice = OSUtils.isMediumOrExpandedDevice(context)
                        // The first lambda closes the screen and the second shares the details.
                        // The size flag lets the toolbar adapt to dialog or pane mode.
                        PmrInfoToolbar(
                            mediumOrExpandedDevice,
                            {
                                // In dialog mode, closing dismisses the dialog. In pane mode it
                                // navigates up instead.
                                if (OSUtils.isMediumOrExpandedDevice(context)) {
                                    this@PersonalRoomInfoFragment.dismiss()
                                } else {
                                    handleNavigateUp()
                                }
                            },
                            {
                                // Shares the plain-text summary through the system chooser flow.
                                // If the details are still null, the extra text is null. The Share
                                // button in the dialog button row builds the same intent.
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(
                                        Intent.EXTRA_TEXT,
                                        personalRoomMeetingDetails?.personalRoomInfoSummary
                                    )
                                this@PersonalRoomInfoFragment.startActivitySafely(shareIntent)
                            }
                        )
                        // On compact screens fill is true, so the list takes all remaining height.
                        // On larger screens fill is false, so the list may be shorter than its
                        // share and the dialog wraps its content above the button row.
                        FlowRow(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .padding(end = 8.dp)
                                .fillMaxWidth()
                                .weight(
                                    weight = 1f,
                                    fill = !OSUtils.isMediumOrExpandedDevice(context)
                                ),
                        ) {
                            // On compact devices the PIN comes from the navigation arguments.
                            var pin = arguments?.getString(PIN)
                            // On compact screens this overrides the bundle value with the
                            // navigation argument. The bundle value set by newDialogInstance is
                            // used only in dialog mode.
                            if (!OSUtils.isMediumOrExpandedDevice(context)) {
                                pin = args.pin
                            }
                            // Padding is applied on all sides of an empty Spacer, so 4.dp of
                            // padding makes an 8dp gap. The same holds for the other spacers, for
                            // example 12.dp gives 24dp.
                            Spacer(
                                modifier = Modifier
                                    .padding(4.dp)
                                    .fillMaxWidth()
                            )
                            // Row with the meeting link, which is copied on tap, and the start
                            // button, whose text comes from getPMRButtonText. A null button text
                            // is what the row receives when the start action should not be
                            // offered.
                            PmrInfoItemMeetingLink(
                                Modifier.clickable {
                                    // Copies the link to the clipboard under the localized label,
                                    // so the copied item is tagged with the field name.
                                    UIUtils.copyToClipboard(
                                        requireContext(),
                                        personalRoomMeetingDetails?.webExMeetingLink,
                                        getString(R.string.pmr_info_meeting_link)
                                    )
                                },
                                getString(R.string.pmr_info_meeting_link),
                                personalRoomMeetingDetails?.webExMeetingLink.toString(),
                                personalRoomMeetingDetails?.showWebExMeetingLink ?: false,
                                getPMRButtonText(),
                                onClick = {
                                    if (OSUtils.isMediumOrExpandedDevice(context)) {
                                        // Dismisses the dialog before joining so the meeting UI is
                                        // not opened behind the dialog.
                                        this@PersonalRoomInfoFragment.dismiss()
                                    }
                                    joinSelfPMR()
                                }
                            )
                            // The gap collapses to zero when the link row is hidden, so hidden
                            // rows leave no empty space. The spacers below follow the same rule
                            // for their rows.
                            Spacer(
                                modifier = Modifier
                                    .padding(
                                        if (personalRoomMeetingDetails?.showWebExMeetingLink == true) 12.dp else 0.dp
                                    )
                                    .fillMaxWidth()
                            )
                            // Meeting number row, copied to the clipboard on tap and shown only
                            // when showMeetingNumber is true.
                            PmrInfoItem(
                                Modifier.clickable {
                                    UIUtils.copyToClipboard(
                                        requireContext(),
                                        personalRoomMeetingDetails?.meetingNumber,
                                        getString(R.string.pmr_info_meeting_number)
                                    )
                                },
                                getString(R.string.pmr_info_meeting_number),
                                personalRoomMeetingDetails?.meetingNumber.toString(),
                                personalRoomMeetingDetails?.showMeetingNumber ?: false
                            )
                            Spacer(
                                modifier = Modifier
                                    .padding(
                                        if (personalRoomMeetingDetails?.showMeetingNumber == true) 7.dp else 0.dp
                                    )
                                    .fillMaxWidth()
                            )
                            WebexDivider.PrimaryDivider(modifier = Modifier.padding(start = 24.dp, end = 24.dp))
                            // A PIN counts as present only when it is non-null and non-empty. The
                            // same flag controls both the PIN row's visibility and its trailing
                            // gap.
                            val isNotEmptyPin = pin.isNullOrEmpty().not()
                            // The "join from video system" section appears when there is either a
                            // video address or a PIN. For example, a PIN with showMeetingUri false
                            // shows the header and the PIN row, and the address row stays hidden
                            // inside it.
                            if (personalRoomMeetingDetails?.showMeetingUri == true ||
                                isNotEmptyPin
                            ) {
                                Column(modifier = Modifier) {
                                    Spacer(
                                        modifier = Modifier
                                            .padding(7.dp)
                                            .fillMaxWidth()
                                    )
                                    ListHeaderMedium(
                                        text = R.string.pmr_join_from_video_system,
                                        modifier = Modifier.padding(start = 24.dp),
                                        textColor = getWebexColors().themeTextColors.themeTextSecondaryNormal
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .padding(12.dp)
                                            .fillMaxWidth()
                                    )
                                    // Video-system dial address row; tapping copies meetingUri
                                    // under the dial label.
                                    PmrInfoItem(
                                        Modifier.clickable {
                                            UIUtils.copyToClipboard(
                                                requireContext(),
                                                personalRoomMeetingDetails?.meetingUri,
                                                getString(R.string.pmr_info_dial)
                                            )
                                        },
                                        getString(R.string.pmr_info_dial),
                                        personalRoomMeetingDetails?.meetingUri.toString(),
                                        personalRoomMeetingDetails?.showMeetingUri ?: false
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .padding(
                                                if (personalRoomMeetingDetails?.showMeetingUri == true) 12.dp else 0.dp
                                            )
                                            .fillMaxWidth()
                                    )
                                    // The PIN row copies the locally resolved pin, not a field of
                                    // the meeting details, so dialog and pane modes each copy
                                    // their own source.
                                    PmrInfoItem(
                                        Modifier.clickable {
                                            UIUtils.copyToClipboard(
                                                requireContext(),
                                                pin,
                                                getString(R.string.pmr_info_pin)
                                            )
                                        },
                                        getString(R.string.pmr_info_pin),
                                        pin.toString(),
                                        isNotEmptyPin
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .padding(
                                                if (isNotEmptyPin) 7.dp else 0.dp
                                            )
                                            .fillMaxWidth()
                                    )
                                    WebexDivider.PrimaryDivider(modifier = Modifier.padding(start = 24.dp, end = 24.dp))
                                }
                            }
                            // Stays false when the URL is null, so the global numbers link below
                            // needs both the show flag and a non-blank URL.
                            var notEmptyOrBlank = false
                            if (personalRoomMeetingDetails?.globalCallInNumbersUrl != null) {
                                notEmptyOrBlank = isNotEmptyOrBlank(personalRoomMeetingDetails?.globalCallInNumbersUrl!!)
                            }
                            TeamsLogger.debug(
                                "Calling",
                                "$notEmptyOrBlank url-${personalRoomMeetingDetails?.globalCallInNumbersUrl}"
                            )
                            // The phone section is shown if any one of the toll number, toll-free
                            // number or global numbers link is enabled. Each row inside still
                            // checks its own flag.
                            if (personalRoomMeetingDetails?.showTollNumber == true ||
                                personalRoomMeetingDetails?.showTollFreeNumber == true ||
                                personalRoomMeetingDetails?.showGlobalCallInNumbersUrl == true
                            ) {
                                Column(modifier = Modifier.padding(start = 24.dp)) {
                                    Spacer(
                                        modifier = Modifier
                                            .padding(7.dp)
                                            .fillMaxWidth()
                                    )
                                    ListHeaderMedium(
                                        text = R.string.pmr_join_by_phone,
                                        textColor = getWebexColors().themeTextColors.themeTextSecondaryNormal
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .padding(12.dp)
                                            .fillMaxWidth()
                                    )
                                    // Toll number row, found in tests by its test tag. Tapping it
                                    // opens the dialer with the number, and only while the
                                    // fragment is attached to an activity.
                                    PmrInfoItemCall(
                                        Modifier.testTag("pmr_info_toll_number"),
                                        getString(R.string.pmr_info_call_in_toll_number),
                                        personalRoomMeetingDetails?.tollNumber.toString(),
                                        personalRoomMeetingDetails?.showTollNumber ?: false
                                    ) {
                                        activity?.let {
                                            openNativeDialer(
                                                it,
                                                personalRoomMeetingDetails?.tollNumber.toString()
                                            )
                                        }
                                    }
                                    Spacer(
                                        modifier = Modifier
                                            .padding(
                                                if (personalRoomMeetingDetails?.showTollNumber == true) 12.dp else 0.dp
                                            )
                                            .fillMaxWidth()
                                    )
                                    // Toll-free row. It uses == true rather than ?: false for
                                    // visibility, which gives the same result for null details.
                                    PmrInfoItemCall(
                                        Modifier.testTag("pmr_info_toll_free_number"),
                                        getString(R.string.pmr_info_call_in_toll_free_number),
                                        personalRoomMeetingDetails?.tollFreeNumber.toString(),
                                        personalRoomMeetingDetails?.showTollFreeNumber == true
                                    ) {
                                        activity?.let {
                                            openNativeDialer(
                                                it,
                                                personalRoomMeetingDetails?.tollFreeNumber.toString()
                                            )
                                        }
                                    }
                                    Spacer(
                                        modifier = Modifier
                                            .padding(
                                                if (personalRoomMeetingDetails?.showTollFreeNumber == true) 12.dp else 0.dp
                                            )
                                            .fillMaxWidth()
                                    )
                                    // For example, showGlobalCallInNumbersUrl true with a blank
                                    // URL hides this item, but the phone section header above
                                    // still shows.
                                    if (personalRoomMeetingDetails?.showGlobalCallInNumbersUrl == true &&
                                        notEmptyOrBlank
                                    ) {
                                        // Tapping opens the global call-in numbers page in a
                                        // browser through openGlobalCallInNumbersLink.
                                        ListMenuItemWithAction(
                                            primary = getString(R.string.pmr_global_call_in_numbers),
                                            secondaryText = getString(
                                                R.string.accessibility_pmr_global_call_in_numbers
                                            )
                                        ) {
                                            openGlobalCallInNumbersLink(
                                                personalRoomMeetingDetails?.globalCallInNumbersUrl.toString()
                                            )
                                        }
                                        Spacer(
                                            modifier = Modifier
                                                .padding(12.dp)
                                                .fillMaxWidth()
                                        )
                                    }
                                }
                            }
                        }
                        // Only dialog-sized screens get the Cancel and Share row. On compact
                        // screens the toolbar covers both actions.
                        if (OSUtils.isMediumOrExpandedDevice(context)) {
                            FlowRow(
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .wrapContentHeight()
                                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
                            ) {
                                // Cancel dismisses the dialog without any other action.
                                WebexButton.GhostAccentButton(
                                    onClick = {
                                        this@PersonalRoomInfoFragment.dismiss()
                                    },
                                    text = getString(R.string.cancel)
                                )
                                WebexButton.GhostAccentButton(
                                    onClick = {
                                        val shareIntent = Intent(Intent.ACTION_SEND)
                                            .setType("text/plain")
                                            .putExtra(
                                                Intent.EXTRA_TEXT,
                                                personalRoomMeetingDetails?.personalRoomInfoSummary
                                            )
                                        this@PersonalRoomInfoFragment.startActivitySafely(shareIntent)
                                    },
                                    text = getString(R.string.share)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback is registered against viewLifecycleOwner, so it applies only while this
     * fragment's view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Undoes the setup from onCreateView and onViewCreated. It removes the back callback and tears
     * down the join helper that initialize started.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.remove()
        joinMeetingHelper.teardown()
    }

    /**
     * Resizes the dialog window each time the fragment resumes. The dialog and its window exist
     * only when the fragment is shown as a dialog, so in pane mode the let blocks are skipped.
     */
    override fun onResume() {
        super.onResume()
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            // The width comes from a dimension resource and the height wraps content. Attributes
            // must be assigned back to the window for the change to take effect.
            dialog?.window?.let { window ->
                window.attributes?.let { attributes ->
                    attributes.width = resources.getDimension(R.dimen.dialog_window_width_dual_pane).toInt()
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window.attributes = attributes
                }
            }
        }
    }

    /**
     * Dialog mode uses the rounded-corner dialog style. Otherwise the base theme is used.
     */
    override fun getTheme() = when (showsDialog) {
        true -> R.style.RoundedCornersDialogFragment
        false -> super.getTheme()
    }

    /**
     * Wrapper around openLinkWithBrowser, kept as a separate internal method so the composable's
     * link click goes through one named call.
     */
    internal fun openGlobalCallInNumbersLink(globalCallNumberLink: String) {
        openLinkWithBrowser(globalCallNumberLink)
    }

    /**
     * Returns the start button label, or null when the button should not be offered. The room must
     * be set up, a StartMeeting action must be present, and the button must be exactly not hidden
     * and exactly enabled. For example, isHidden null returns null, isHidden false with isEnabled
     * true returns the text, and a missing button object returns null.
     */
    internal fun getPMRButtonText(): String? {
        val isPMRMeetingActionPresent =
            personalRoomMeetingDetails?.startActionMenus?.any { it.type == ContextMenuItemType.StartMeeting } ?: false
        val isPMRSetup = personalRoomMeetingDetails?.isPersonalRoomSetup ?: false
        return when {
            !isPMRSetup || !isPMRMeetingActionPresent -> null
            else -> {
                // != false rejects both true and null, so an unknown hidden state hides the
                // button.
                if (personalRoomMeetingDetails?.startMyPersonalRoomButton?.isHidden != false) return null
                if (personalRoomMeetingDetails?.startMyPersonalRoomButton?.isEnabled != true) return null
                personalRoomMeetingDetails?.startMyPersonalRoomButton?.text
            }
        }
    }

    /**
     * Starts the user's own room using up to three strategies in order and stops at the first that
     * applies. The only call in this class passes no argument, so isGoogleAssistant is false
     * there.
     */
    private fun joinSelfPMR(isGoogleAssistant: Boolean = false) {
        val selfContactId = avatarViewModel.selfContactId
        TeamsLogger.info("Calling", "joinSelfPMR, selfContactId = $selfContactId")

        // First strategy: when a non-empty meeting link is known, JoinMeetingHelper gets the
        // chance to handle the join. An empty or null link skips straight to the next check.
        personalRoomMeetingDetails?.webExMeetingLink?.let { meetingLink ->
            if (meetingLink.isNotEmpty()) {
                val handled = joinMeetingHelper.handleJoinMeeting(
                    RequestJoinMeetingParams(
                        meetingLink = meetingLink,
                        origin = "join_from_meeting_start"
                    )
                )
                // Returns only when the helper reports it handled the request. Otherwise execution
                // falls through to cross launch.
                if (handled.handled()) {
                    TeamsLogger.debug("Calling", "Handled by RequestJoinMeetingViewModel, origin: join_from_meeting_start")
                    return
                }
            }
        }

        // Second strategy: cross launch needs the feature enabled, a contact id that parses as a
        // UUID, and cross-launch support for that contact. All three must hold.
        if (coreFramework.isWebExCrossLaunchEnabled() &&
            isValidUuid(selfContactId) &&
            scfWebExCrossLaunchViewModel.isWebexCrossLaunchSupportedForContactId(selfContactId.toString())
        ) {
            TeamsLogger.info("Calling", "do the cross launch to join Webex PMR with contactId, contactId = $selfContactId")
            // Joins by contact id with the MyPMR entry point, so no meeting link is needed on this
            // path.
            scfWebExCrossLaunchViewModel.joinWebexMeetingWithContactId(selfContactId.toString(), WebexMeetingEntryPoint.MyPMR)
            return
        }

        // Last strategy: opens the meeting interstitial with the view model's start-meeting data,
        // tagged with the "PMR" call origin.
        val personalRoom = personalRoomViewModel.getStartMeeting()
        val args = MeetingInterstitialFragmentArgs.Builder(
            "",
            personalRoom
        )
            .setCallOrigin("PMR")
            .setIsGoogleAssistant(isGoogleAssistant)
            .build()
        MeetingInterstitialActivity.start(requireContext(), args)
    }

    /**
     * Cleans the number and opens either a direct call or the dialer. Which one depends on whether
     * the CALL_PHONE permission is already granted.
     */
    internal fun openNativeDialer(activity: Activity, phoneNumber: String) {
        // Removes every match of IntentUtils.callLaunchPhoneNumberFormatter from the number before
        // it is used.
        val formattedPhoneNumber = IntentUtils.callLaunchPhoneNumberFormatter.replace(phoneNumber, "")
        // Uri.encode percent-encodes characters that are not allowed in a URI, so the number is
        // safe to place in the intent's data URI.
        val encodedDialString = Uri.encode(formattedPhoneNumber)
        TeamsLogger.debug("Calling", "formattedPhoneNumber: $formattedPhoneNumber, encodedDialString: $encodedDialString")

        // With CALL_PHONE granted, the call intent starts the call. Without it, the dial intent
        // only fills in the number, which needs no permission.
        val callIntent = if (permissionsHelperV2.hasAllPermissions(PermissionRequest.CALL_PHONE)) {
            IntentUtils.getCallIntent(encodedDialString)
        } else {
            IntentUtils.getDialIntent(encodedDialString)
        }

        // startActivitySafely is given an error string resource, used as the message when no app
        // can handle the intent.
        activity.startActivitySafely(callIntent, errorMsgRId = R.string.open_external_app_error)
    }
}
