/*
 * Shows a filtered call-history list inside a Compose screen and handles calling back from a
 * history entry. onCreateView registers an emergency-dialing listener, builds the cobranding
 * helper, initializes the join-meeting helper and passes the fragment itself to CallHistoryScreen,
 * which reads the selection and action-mode state held here. onDestroyView undoes those
 * registrations. onStart can offer a VoIP retry after an emergency call, and onPause marks missed
 * calls as read. Back presses go to the parent page's FAB menu or to the activity's tab handling.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallButtonExport
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.EmergencyDialingSequence
import com.daltadex.scf.commonhead.models.JoinCallErrorType
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.models.JoinCallType
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.scf.commonhead.models.SpamIndicatorType
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.DateUtils as DateUtilsCommon
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.ui.calls.CallPagesFragment
import com.daltadex.teams.ui.calls.dialpad.EmergencyDialingServiceState
import com.daltadex.teams.ui.calls.dialpad.IEmergencyDialingServiceState
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.labelColors
import com.daltadex.teams.ui.widget.rememberInteractionSource
import com.daltadex.teams.ui.widget.rememberRipple
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CallUtils
import com.daltadex.teams.util.DialogHelper
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.ResUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.spamIndicatorContentDescription
import com.daltadex.teams.util.spamIndicatorPainterResource
import com.daltadex.teams.util.spamIndicatorTitle
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Subclasses fix the filter through the constructor, and onPause uses it to decide whether missed
 * calls are cleared.
 */
abstract class CallHistoryFragment(type: CallHistoryFilterType) : BaseFragment() {

    companion object {
        private const val TAG = "CallHistory"
    }

    var type = type
        set(value) {
            field = value
        }

    /**
     * Resolved through Koin's viewModel delegate and built with two false parameters, so it lives
     * as long as the fragment's ViewModel scope rather than the view.
     */
    protected val callHistoryViewModel: CallHistoryViewModel by viewModel { parametersOf(false, false) }

    val avatarViewModel: AvatarViewModel by inject()

    /**
     * Created lazily on first access; initialize must run in onCreateView before handleJoinMeeting
     * is used, and teardown runs in onDestroyView.
     */
    private val joinMeetingHelper by lazy {
        JoinMeetingHelper(this)
    }

    private val coreFramework: CoreFramework by inject()

    private val scfWebExCrossLaunchViewModel: IWebExCrossLaunchViewModel by inject()

    private val networkConnection: NetworkConnection by inject()

    protected val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    private val notificationManager: NotificationManager by inject()
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    private var deleteContactDialog: BottomActionSheetDialog? = null
    /**
     * A snapshot list, so adding or removing records recomposes CallHistoryScreen without manual
     * notification.
     */
    val itemSelectedList: SnapshotStateList<CallHistoryRecord> = mutableStateListOf()
    /**
     * Null means no contextual action mode is active; isActionMode is derived solely from this
     * value.
     */
    val actionModeState: MutableState<ActionMode?> = mutableStateOf<ActionMode?>(null)

    /** Returns TRUE if the fragment is showing items in action mode. */
    internal val isActionMode: Boolean get() = actionModeState.value != null

    /**
     * Registered in onCreateView and unregistered in onDestroyView; if the setter replaces it in
     * between, the replacement is the one unregistered.
     */
    private var emergencyDialingServiceStateListener: IEmergencyDialingServiceState? = null

    /**
     * Keeps the record chosen while a permission request is pending, because the result callback
     * only passes a request code.
     */
    private var historyRecord: CallHistoryRecord? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A new listener is created and registered every time the view is recreated, matching the
        // unregister in onDestroyView.
        emergencyDialingServiceStateListener = EmergencyDialingServiceState().apply {
            registerEmergencyListener(requireContext())
        }

        cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )
        joinMeetingHelper.initialize()
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, so the Compose tree does not
            // outlive the view when the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTheme {
                    CallHistoryScreen(callHistoryFragment = this@CallHistoryFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the sheet does not stay attached after its view is gone.
        deleteContactDialog?.dismiss()
        // The selection mode ends with its page (a turned device makes the page again without it).
        actionModeState.value?.finish()

        emergencyDialingServiceStateListener?.run {
            unregisterEmergencyListener()
        }

        joinMeetingHelper.teardown()
    }

    override fun onStart() {
        super.onStart()
        // handle "check call via VoIP" alert, if required
        val callHistoryViewModel = callHistoryViewModel
        // When the flag is set, returning to the list shows the VoIP prompt; the dismiss listener
        // clears the flag, so the prompt appears once per emergency launch.
        if (callHistoryViewModel.launchedE911) {
            TeamsLogger.debug(TAG, "Navigate back to history, show VoIP options dialog")
            WebexAlertDialog.Builder(requireContext())
                .setMessage(R.string.emergency_911_call_placed_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.emergency_911_call_via_voip) { _, _ ->
                    TeamsLogger.info(TAG, "making emergency call via VoIP")
                    // VoIP needs a data connection, so without one an error is shown instead of
                    // placing the call.
                    if (networkConnection.isConnected) {
                        // With no stored record, the positive button only logs and the dialog
                        // closes.
                        if (callHistoryViewModel.launchedE911Record != null) {
                            // Forces the call through the app and skips both the phone-dialer
                            // choice and the emergency handling that started this flow.
                            callBack(
                                callHistoryViewModel.launchedE911Record!!,
                                useMyComputerOrPhone = true,
                                bypassPhoneDialerOption = true,
                                bypassE911 = true
                            )
                        }
                    } else {
                        presentE911NetworkUnavailableError()
                    }
                }
                .setOnDismissListener { callHistoryViewModel.launchedE911 = false }
                .create()
                .show()
        }
    }

    fun setEmergencyDialingServiceStateListener(emergencyDialingServiceStateListener: IEmergencyDialingServiceState) {
        this.emergencyDialingServiceStateListener = emergencyDialingServiceStateListener
    }

    /**
     * Tries the handlers in order and stops at the first that takes the record: the join-meeting
     * helper, then Webex cross-launch when enabled and supported, then a direct call. With camera
     * and microphone granted the call is video; with only audio permission it is audio; with
     * neither, permissions are requested.
     */
    private fun callActionCallback(record: CallHistoryRecord) {
        val helper = joinMeetingHelper
        val requestJoinMeetingParams = RequestJoinMeetingParams(
            inputValue = record.callbackNumber,
            origin = "recents"
        )

        if (helper.handleJoinMeeting(params = requestJoinMeetingParams).handled()) {
            TeamsLogger.debug(
                "Calling", "Handled by RequestJoinMeetingViewModel, value: " + record.callbackNumber + ", origin: recents"
            )
            return
        }

        if (coreFramework.isWebExCrossLaunchEnabled) {
            if (scfWebExCrossLaunchViewModel.isWebexCrossLaunchSupportedForCallHistory(record)) {
                TeamsLogger.debug("Calling", "do cross launch to join WebexMeeting from call history.")
                scfWebExCrossLaunchViewModel.joinWebexCrossLaunchSupportedForCallHistory(
                    record,
                    WebexMeetingEntryPoint.CallHistory
                )
                return
            }
        }

        if (permissionsHelperV2.hasAllPermissions(PermissionRequest.VIDEO_CALL)) {
            callBack(
                record,
                isVideo = true
            )
        } else if (permissionsHelperV2.hasAllPermissions(PermissionRequest.AUDIO_CALL)) {
            callBack(
                record,
                isVideo = false
            )
        } else {
            TeamsLogger.info("PermissionsTAG", "requesting call permissions")
            historyRecord = record
            // Asks for the video-call set; the stored record lets the result handler continue the
            // call.
            permissionHandler?.requestUserPermissions(PermissionRequest.VIDEO_CALL) { requestCode, _ ->
                handlePermissionResult(requestCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        onBackPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onPause() {
        // Only the Missed and All lists clear missed-call state, and this runs before
        // super.onPause.
        if (type == CallHistoryFilterType.Missed || type == CallHistoryFilterType.All) {
            callHistoryViewModel.markAllMissedCallAsRead()
            notificationManager.removeMissedCallNotifications()
        }
        super.onPause()
    }

    /**
     * Always enabled, so while registered it consumes every back press; if the parent is not
     * CallPagesFragment, the press is consumed with no action.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            val parentFragment = parentFragment
            if (parentFragment is CallPagesFragment) {
                // An open FAB menu is closed first; otherwise the activity, assumed to be
                // TeamsActivity, applies its Calls-tab back handling.
                when (parentFragment.isFabMenuOpen) {
                    true -> {
                        parentFragment.closeFabOnBackPress()
                    }

                    false -> {
                        (activity as TeamsActivity).handleTabBackPresses(NavigationTabType.Calls)
                    }
                }
            }
        }
    }

    /*
     * Turns a tapped call history record into an outgoing call, a dialog or a screen change, and
     * routes taps on avatars and history rows to contact or detail screens. callBack asks
     * callHistoryViewModel for a JoinCallInfo, then branches on its error type, then its call type,
     * then its navigation target. Dialog choices and the emergency routing call callBack again with
     * flags set, so each retry skips the step already settled. historyRecord holds a record while
     * permissions are pending, and the view model's launchedE911 pair records whether the native
     * dialer was opened for an emergency record.
     */
    // Handles call-back flows from call history: starting calls, showing the dialog choices for
    // errors and native dialing, the E911 emergency paths, permission results, and the navigation
    // to in-call, interstitial, contact card and details screens.

    /**
     * The flags let a retry skip an earlier decision: after the native dialing ask, choosing the
     * app calls again with bypassPhoneDialerOption = true; after emergency routing picks VoIP, it
     * calls again with bypassE911 = true so handleE911CallAction is not re-entered.
     */
    private fun callBack(
        callHistoryRecord: CallHistoryRecord,
        useMyComputerOrPhone: Boolean = false,
        bypassPhoneDialerOption: Boolean = false,
        bypassE911: Boolean = false,
        isVideo: Boolean = false
    ) {
        // The returned info carries the error type, call type, navigation target, call and line
        // ids and error texts that every branch below reads.
        val callInfo = callHistoryViewModel.callBack(callHistoryRecord, useMyComputerOrPhone, bypassPhoneDialerOption, bypassE911, isVideo)
        when (callInfo.joinCallErrorType) {
            // NetworkUnavailable and PhoneServiceRegisteredError get no dialog here; they go
            // through the same call type and navigation handling as None.
            JoinCallErrorType.None,
            JoinCallErrorType.NetworkUnavailable,
            JoinCallErrorType.PhoneServiceRegisteredError -> {
                TeamsLogger.info("CallHistory", "Call info JoinCallErrorType is ${callInfo.joinCallErrorType}.")
                when (callInfo.type) {
                    // Show native dialing dialog.
                    JoinCallType.NativeDialingAsk -> {
                        TeamsLogger.debug("NativeCall", "Show native dialing ask dialog.")
                        // A true choice retries with the phone dialer option bypassed; a false
                        // choice only sends native dialer telemetry, and nothing in this class
                        // starts a call for it.
                        DialogHelper.showNativeDialingAskAlert(requireActivity(), callHistoryRecord.callbackNumber) { useCloudy ->
                            if (useCloudy) {
                                TeamsLogger.debug("NativeCall", "User choose to use Webex.")
                                callBack(callHistoryRecord, useMyComputerOrPhone, true, bypassE911, isVideo)
                            } else {
                                TeamsLogger.debug("NativeCall", "User choose native dialing option.")
                                callHistoryViewModel.sendNativeDialerTelemetry(true)
                            }
                        }
                        // Returning here keeps the navigation target from being acted on while the
                        // dialog is still waiting for the user.
                        return
                    }

                    JoinCallType.NativeDialing -> {
                        TeamsLogger.debug("NativeCall", "Perform call over native phone dialer.")
                        callHistoryViewModel.sendNativeDialerTelemetry(true)
                        // Make native call with phone app.
                        startActivitySafely(IntentUtils.getDialIntent(callHistoryRecord.callbackNumber))
                        return
                    }

                    // With bypassE911 set this branch does nothing, so an emergency call approved
                    // by handleE911CallAction falls through to the navigation handling like any
                    // other call.
                    JoinCallType.E911 -> {
                        if (!bypassE911) {
                            handleE911CallAction(callInfo, callHistoryRecord, useMyComputerOrPhone)
                            return
                        }
                    }

                    JoinCallType.Unknown, JoinCallType.ExternalApp, JoinCallType.ThirdPartyMeeting, JoinCallType.WebexTeams -> {
                        TeamsLogger.debug("CallHistory", "Join call type: ${callInfo.type}")
                    }
                }

                // Reached by every call type that did not return above, including E911 when
                // bypassed.
                when (callInfo.dialpadNavigateTarget) {
                    CallButtonExport.None, CallButtonExport.Share, CallButtonExport.StopShare, CallButtonExport.CallPull -> {
                        TeamsLogger.info("CallHistory", "Call button export none.")
                    }

                    CallButtonExport.CallView -> {
                        navigateToInCallUI(callInfo.callId)
                    }

                    CallButtonExport.CallInterstitial -> {
                        navigateToCallingInterstitial(callHistoryRecord.conversationId, callInfo.callId)
                    }

                    CallButtonExport.Alert -> {
                        showExistingCallAlert()
                    }
                }
            }

            // The record takes the line id from the returned info before the dialog opens, so
            // confirming retries the call on that line with the original flags.
            JoinCallErrorType.InvalidLineId -> {
                TeamsLogger.debug("CallHistory", "Show line no longer available dialog.")
                callHistoryRecord.lineId = callInfo.lineId
                DialogHelper.showLineNotAvailableDialog(requireActivity(), callInfo.errorTitle, callInfo.errorMessage) {
                    callBack(callHistoryRecord, useMyComputerOrPhone, bypassPhoneDialerOption, bypassE911, isVideo)
                }
            }

            JoinCallErrorType.ShowPhoneDialerOption -> {
                TeamsLogger.debug("CallHistory", "Show phone dialer option dialog.")
                DialogHelper.showPhoneDialerOption(
                    requireActivity(),
                    callHistoryRecord.callbackNumber,
                    callHistoryViewModel::setPhoneDialerOption
                ) { useWebex ->
                    if (useWebex) {
                        TeamsLogger.debug("CallHistory", "User choose to use Webex.")
                        // Only useMyComputerOrPhone is carried over; bypassE911 and isVideo fall
                        // back to their false defaults on this retry.
                        callBack(callHistoryRecord, useMyComputerOrPhone, bypassPhoneDialerOption = true)
                    } else {
                        TeamsLogger.debug("CallHistory", "User choose to use native phone dialer.")
                    }
                }
                return
            }

            JoinCallErrorType.PairedDeviceMakeCallError -> {
                // Returns straight away; the dialog's own button decides whether the call is
                // attempted again.
                showPairedDeviceCallError(callHistoryRecord)
                return
            }
        }
    }

    /**
     * Only VIDEO_CALL is handled. If any permission is missing, the first one missing in the order
     * microphone, camera, phone state chooses the message, so at most one settings dialog appears.
     */
    private fun handlePermissionResult(requestCode: PermissionRequest) {
        when (requestCode) {
            PermissionRequest.VIDEO_CALL -> {
                if (permissionsHelperV2.hasAllPermissions(requestCode)) {
                    TeamsLogger.info("PermissionsTAG", "all call permissions granted")
                    historyRecord?.let { historyRecord ->
                        callBack(historyRecord)
                    }
                } else {
                    when {
                        !permissionsHelperV2.hasAllPermissions(PermissionRequest.RECORD_AUDIO) -> {
                            TeamsLogger.info("PermissionsTAG", "Microphone permission denied")
                            showGoToSettingsDialog(R.string.interstitial_page_permissions_description_micro_speaker_denied)
                        }
                        !permissionsHelperV2.hasAllPermissions(PermissionRequest.CAMERA) -> {
                            TeamsLogger.info("PermissionsTAG", "Camera permission denied")
                            showGoToSettingsDialog(R.string.call_page_permissions_description_camera_denied)
                        }
                        !permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_PHONE_STATE) -> {
                            TeamsLogger.info("PermissionsTAG", "Phone permission denied")
                            showGoToSettingsDialog(R.string.call_page_permissions_description_phone_denied)
                        }
                    }
                }
                // Cleared whether permissions were granted or not, so a later result cannot replay
                // an earlier record.
                historyRecord = null
            }
            else -> {}
        }
    }

    /**
     * If the hosting activity is not a BaseActivity the safe cast yields null and no dialog is
     * shown.
     */
    private fun showGoToSettingsDialog(messageRes: Int) {
        (requireActivity() as? BaseActivity)?.showPermissionDeniedDialog(ResUtils.resToString(messageRes))
    }

    /**
     * The dialog cannot be cancelled by tapping outside; the positive button retries with
     * useMyComputerOrPhone = true and the other flags at their defaults, and Cancel just closes
     * it.
     */
    private fun showPairedDeviceCallError(callHistoryRecord: CallHistoryRecord) {
        WebexAlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setTitle(R.string.cloud_device_make_call_error)
            .setMessage(R.string.cloud_device_make_call_error_detail)
            .setPositiveButton(R.string.disconnect_and_call) { _, _ ->
                callBack(callHistoryRecord, true)
            }.setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    private fun navigateToInCallUI(callId: String) {
        TeamsLogger.info("CallHistory", "navigate to in call from call history.")
        InCallActivity.start(requireContext(), callId)
    }

    /**
     * Both ids go into the interstitial's args, so the interstitial opens for this conversation
     * and call.
     */
    private fun navigateToCallingInterstitial(conversationId: String, callId: String) {
        TeamsLogger.info("CallHistory", "navigate meeting interstitial page from call history.")
        val args = MeetingInterstitialFragmentArgs.Builder(conversationId, callId)
            .build()

        MeetingInterstitialActivity.start(requireContext(), args)
    }

    private fun showExistingCallAlert() {
        WebexAlertDialog.Builder(requireContext())
            .setMessage(R.string.already_on_active_call)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    /**
     * Chooses between the native dialer, a VoIP retry and an error dialog. For example, with
     * CS_VOIP on a device that cannot dial but is online, the call is retried with bypassE911 =
     * true; if it is offline too, the cannot-call error is shown.
     */
    private fun handleE911CallAction(joinCallInfo: JoinCallInfo, callHistoryRecord: CallHistoryRecord, useMyComputerOrPhone: Boolean = false) {
        TeamsLogger.info("CallHistory", "emergencyConfig = ${joinCallInfo.emergencyDialingSequence.name}")
        when (joinCallInfo.emergencyDialingSequence) {
            EmergencyDialingSequence.CS_FIRST -> {
                // CS_FIRST prefers the native dialer through navigateToNativeDialer, the only path
                // that marks the view model as having launched an emergency call.
                if (emergencyDialingServiceStateListener?.isEmergencyDialingAvailable() == true) {
                    navigateToNativeDialer(callHistoryRecord)
                } else {
                    if (networkConnection.isConnected()) {
                        callBack(callHistoryRecord, useMyComputerOrPhone, bypassE911 = true)
                    } else {
                        presentE911CannotCallError()
                    }
                }
            }

            EmergencyDialingSequence.CS_VOIP -> {
                // A null activity passes a null package manager into deviceCanDial, so how that
                // case is routed depends on that helper.
                if (IntentUtils.deviceCanDial(activity?.packageManager)) {
                    navigateToNativeDialerWithoutVoIPSuggestion(callHistoryRecord)
                } else if (networkConnection.isConnected()) {
                    callBack(callHistoryRecord, useMyComputerOrPhone, bypassE911 = true)
                } else {
                    presentE911CannotCallError()
                }
            }

            // These sequences never fall back to VoIP: without emergency dialing the only outcome
            // is an error, and hasCallCapability picks between the cannot-call and no-cellular
            // texts.
            EmergencyDialingSequence.BLOCK, EmergencyDialingSequence.CS_ONLY, EmergencyDialingSequence.Unknown -> {
                if (emergencyDialingServiceStateListener?.isEmergencyDialingAvailable() == true) {
                    navigateToNativeDialerWithoutVoIPSuggestion(callHistoryRecord)
                } else {
                    if (OSUtils.hasCallCapability()) {
                        presentE911CannotCallError()
                    } else {
                        presentE911NoCellularError()
                    }
                }
            }

            EmergencyDialingSequence.VOIP_ONLY -> {
                if (networkConnection.isConnected()) {
                    // Positional arguments: the third and fourth set bypassPhoneDialerOption and
                    // bypassE911, so the retry skips both the dialer choice and this routing.
                    callBack(callHistoryRecord, useMyComputerOrPhone, true, true)
                } else {
                    presentE911VoIPOnlyError()
                }
            }
        }
    }

    /**
     * Taps on the user's own avatar are ignored by comparing with the self contact id as a string.
     * Compact screens open the contact in the master-detail layout with a participantId argument,
     * while medium or expanded screens show a contact card dialog.
     */
    private fun showContactCardListener(contactId: String) {
        if (contactId == avatarViewModel.selfContactId.toString()) return

        if (!OSUtils.isMediumOrExpandedDevice(requireContext())) {
            displayMasterDetailLayout(
                this,
                R.id.nav_contacts,
                bundleOf("participantId" to contactId),
                R.navigation.nav_call_history_detail
            )
        } else {
            val contactCardFragmentDialog = ContactCardFragment.newInstance(contactId, true)
            contactCardFragmentDialog.show(requireActivity().supportFragmentManager, "CONTACT_CARD_DIALOG_FRAGMENT")
        }
    }

    /**
     * Session ids that are not valid UUIDs are dropped without feedback, so the details screen
     * only ever receives a well-formed id.
     */
    private fun callHistoryDetailsListener(callHistoryRecordSessionId: String) {
        if (callHistoryRecordSessionId.isValidUuid()) {
            displayMasterDetailLayout(
                this,
                R.id.callHistoryDetailsFragment,
                bundleOf("callHistorySessionId" to callHistoryRecordSessionId),
                R.navigation.nav_call_history_detail
            )
        }
    }

    /**
     * Sets the view model's flag and record together after starting the dialer, so the two stay
     * consistent with each other.
     */
    private fun navigateToNativeDialer(callHistoryRecord: CallHistoryRecord) {
        startActivitySafely(IntentUtils.createNativeDialerIntent(callHistoryRecord.callbackNumber))
        callHistoryViewModel.launchedE911 = true
        callHistoryViewModel.launchedE911Record = callHistoryRecord
    }

    /**
     * Clears both view model fields, so an earlier navigateToNativeDialer launch is no longer
     * recorded once this path runs.
     */
    private fun navigateToNativeDialerWithoutVoIPSuggestion(callHistoryRecord: CallHistoryRecord) {
        CallUtils.navigateToNativeDialerWithoutVoIPSuggestion(requireActivity(), callHistoryRecord.callbackNumber)
        callHistoryViewModel.launchedE911 = false
        callHistoryViewModel.launchedE911Record = null
    }

    /**
     * Like the other error dialogs below, it cannot be cancelled by tapping outside; only OK
     * dismisses it, and the call is not retried.
     */
    private fun presentE911VoIPOnlyError() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.E911_VOIP_Only_Error_Title)
            .setMessage(R.string.E911_VOIP_Only_Error_Content)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun presentE911NetworkUnavailableError() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.E911_VOIP_Only_Error_Title)
            .setMessage(R.string.E911_Network_Unavailable_Content)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun presentE911CannotCallError() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.E911_CS_Only_Error_Title)
            .setMessage(R.string.E911_CS_Only_Error_Content)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun presentE911NoCellularError() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.E911_CS_Only_No_Cellular_Error_title)
            .setMessage(R.string.E911_CS_Only_No_Cellular_Error_Content)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /*
     * Shows a call-history list, a loading spinner or an empty state, and passes list actions to the
     * view model returned by callHistoryViewModel. ContentViewWithLoading watches the list from
     * getCallHistoryList() and picks one of three views. In action mode, the parent CallPagesFragment
     * and the TeamsActivity are told to start or stop it, and a bottom bar shows how many records are
     * selected.
     */

    fun removeCallHistoryRecords(records: List<CallHistoryRecord>) {
        callHistoryViewModel.removeCallHistoryRecords(records)
    }

    /**
     * Uses safe casts, so nothing happens if the parent or activity is of another type;
     * onSupportActionModeFinished reverses both steps.
     */
    fun onSupportActionModeStarted() {
        (parentFragment as? CallPagesFragment)?.startActionMode()
        (activity as? TeamsActivity)?.hideBottomNav()
    }

    fun onSupportActionModeFinished() {
        (parentFragment as? CallPagesFragment)?.finishActionMode()
        (activity as? TeamsActivity)?.showBottomNav()
    }

    val isShowMore: Boolean
        get() = callHistoryViewModel.isShowMore

    val showMoreText: String
        get() = callHistoryViewModel.getShowMoreText

    val isShowMaxCountTip: Boolean
        get() = callHistoryViewModel.isShowMaxCountTip

    val showMaxCountTip: String
        get() = callHistoryViewModel.getMaxCountTipText

    fun showMoreCallHistory() {
        callHistoryViewModel.showMoreCallHistory()
    }

    /**
     * Unlike the action-mode methods, this is a hard cast, so the parent must be a
     * CallPagesFragment.
     */
    private fun enableSwipe(isEnableSwipe : Boolean) {
        (parentFragment as CallPagesFragment).enableSwipe(isEnableSwipe)
    }

    @Composable
    fun ContentViewWithLoading() {
        // With neverEqualPolicy, every emission recomposes, even one equal to the last list.
        val callHistoryList = getCallHistoryList().observeAsState(
            getCallHistoryList().value,
            neverEqualPolicy()
        ).value
        // A null list means loading and an empty list means no records, so the two cases are kept
        // apart.
        if (callHistoryList == null) {
            LoadingView()
        } else if (callHistoryList.isEmpty()) {
            val context = LocalContext.current
            EmptyView(CallHistoryEmpty(context, type, callHistoryViewModel))
        } else {
            ContentView(callHistoryList)
        }
    }

    /** One row of the list, drawn by CallHistoryItemContent. */
    @Composable
    private fun LazyItemScope.ItemContent(item: CallHistoryRecord) {
        CallHistoryItemContent(listOf(item), this@CallHistoryFragment)(this, 0)
    }

    /** The list's last row, drawn by CallHistoryFooterItem. */
    @Composable
    private fun LazyItemScope.ShowMoreItem() {
        CallHistoryFooterItem(this@CallHistoryFragment)(this)
    }

    @Composable
    private fun BoxWithConstraintsScope.EmptyViewContent(che: CallHistoryEmpty) {
        CallHistoryEmptyContent(che)(this)
    }

    @Composable
    fun LoadingView() {
        Box(modifier = Modifier.fillMaxSize()) {
            WebexProgressBar.WebexIndeterminateCircularProgressBar(modifier = Modifier.align(Alignment.Center))
        }
    }

    @Composable
    fun EmptyView(che : CallHistoryEmpty) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            EmptyViewContent(che)
        }
    }

    @Composable
    fun ContentView(
        historyRecordList: List<CallHistoryRecord>
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list the space left over, which keeps the action bar below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("recent_calls_list")
            ) {
                items(historyRecordList) { item ->
                    ItemContent(item)
                }
                // Added after all records as the last row; ShowMoreItem decides itself what to
                // show.
                item {
                    ShowMoreItem()
                }
            }

            //if in action mode
            if (isActionMode) {
                // For example, 12 records with 3 selected passes (12, 3).
                BottomActionModeBar(historyRecordList.size, itemSelectedList.size)
            }
        }
    }

    private fun getTextAccentColor(): Color {
        return Color(cobrandingColorsHelper.getTextAccentColor())
    }

    /*
     * Draws the bottom bar of a multi-select action mode over call history records, with a select-all
     * toggle and a delete action. Selected records live in a snapshot list and the current ActionMode
     * in a mutable state, so Compose readers of either recompose when they change. Delete hands the
     * selected list to the view model and then finishes the action mode.
     */

    @Composable
    fun BottomActionModeBar(totalCount: Int, selectedCount: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Offer "unselect all" once every record is selected
            val selectTextId = if (totalCount != selectedCount) {
                R.drawable.ic_select_all_regular to R.string.select_all
            } else {
                R.drawable.ic_select_all_filled to R.string.unselect_all
            }
            // Always enabled, so a tap always calls selectAll whatever the counts.
            BottomActionModeBarItem(
                true,
                selectTextId.first,
                selectTextId.second,
                Modifier.weight(1f).align(Alignment.CenterVertically)
            ) {
                selectAll()
            }
            // Delete Call History
            BottomActionModeBarItem(
                selectedCount > 0,
                com.daltadex.teams.palette.R.drawable.ic_delete_regular,
                R.string.delete_call_history,
                Modifier.weight(1f).align(Alignment.CenterVertically)
            ) {
                // Reached only when selectedCount is above zero, because the item is disabled
                // otherwise.
                callHistoryViewModel.removeCallHistoryRecords(itemSelectedList)
                // after removing the records, finish action mode
                actionModeState.value?.finish()
            }
        }
    }

    /**
     * The selected flag both enables the click and picks primary or secondary colour and text
     * style, so a disabled item looks dimmed.
     */
    @Composable
    fun BottomActionModeBarItem(
        selected: Boolean,
        iconId: Int,
        textId: Int,
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier.wrapContentHeight().clickable(enabled = selected, onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val tintColor = if (selected) {
                labelColors.labelPrimaryText
            } else {
                labelColors.labelSecondaryText
            }
            // No content description is given, so only the text beneath describes the item.
            Icon(painterResource(iconId), null, Modifier.size(24.dp), tintColor)
            if (selected) {
                WebexText.PrimaryText(stringResource(textId))
            } else {
                WebexText.SecondaryText(stringResource(textId))
            }
        }
    }

    /*
     * Renders one row of a call history list in Jetpack Compose from a CallHistoryRecord, an avatar
     * LiveData and the current selection. The row has three parts: an optional checkbox with the
     * avatar, a two-line text column, and a call button. Clicks are routed by mode. In selection mode
     * a tap toggles the record through clickCheckbox. Otherwise a tap opens details, a long press
     * offers actions, and the button starts a call. The first text line takes its colour from the call
     * disposition. The second line depends on callHistoryViewModel's spam status, the call direction
     * and whether the call was today.
     */

    /**
     * Draws one call history row: the selection checkbox, avatar, title, count,
     * secondary line, time and the call button.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun CallItemView(
        selected: Boolean,
        liveAvatar: LiveData<Avatar>,
        record: CallHistoryRecord,
        selectedList: List<CallHistoryRecord>
    ) {
        // The `selected` parameter acts as a selection-mode flag, not as this row's checked state.
        // The spoken click label therefore differs between selection mode and normal browsing.
        val selectedDescription = if (selected) {
            getString(R.string.call_recents_item_select_accessibility)
        } else {
            getString(R.string.call_recents_item_accessibility)
        }
        // combinedClickable sends one tap to different actions depending on the mode. In selection
        // mode the tap toggles the record's membership through clickCheckbox. Outside it, the tap
        // opens details by sessionId. A long press only calls showLongClickAction when not already
        // in selection mode, so it cannot re-enter the mode.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .combinedClickable(
                interactionSource = rememberInteractionSource(),
                indication = rememberRipple(),
                onClick = {
                    if (selected)
                        clickCheckbox(record)
                    else
                        callHistoryDetailsListener(record.sessionId)
                },
                onLongClick = {
                    if (!selected)
                        showLongClickAction(record)
                }
            )
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .testTag("call_record_item")
            .semantics {
                // With a null action, this only relabels the accessibility click action so screen
                // readers announce the mode-specific text. The real click handling stays with
                // combinedClickable above.
                onClick(label = selectedDescription, action = null)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The checkbox is drawn only in selection mode. It pushes the avatar 8dp to the right.
            if (selected) {
                // The checked state comes from list membership, which uses the record's equals.
                // For example, if selectedList holds two records and this is one of them, the box
                // shows checked.
                val initialState = selectedList.contains(record)
                // onCheckedChange is null, so the checkbox is display-only. Toggling happens
                // through the row's onClick, which calls clickCheckbox.
                WebexCheckbox.PrimaryCheckbox(
                    checked = initialState,
                    onCheckedChanged = null,
                    colors = cobrandingColorsHelper.getCheckBoxColors(WebexTeamsTheme.colors.checkboxColors)
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            // The avatar opens the contact card only when contactId passes isValidUuid. Otherwise
            // onClick is null and the avatar does not respond to taps.
            AvatarImage(
                avatar = liveAvatar,
                modifier = Modifier
                    .size(dimensionResource(com.daltadex.teams.appshared.R.dimen.list_avatar_size)),
                onClick = if (isValidUuid(record.contactId)) {
                    ({ showContactCardListener(record.contactId) })
                } else {
                    null
                }
            )
            Spacer(modifier = Modifier.size(8.dp))
            // weight(1f) gives the text column all the width left after the avatar and the fixed
            // 48dp call button. Long names are then ellipsized rather than pushing the button off
            // screen.
            Column(modifier = Modifier
                .wrapContentHeight()
                .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

                    // The coloured line marker is added only when the view model reports
                    // multi-line enabled. It is drawn before the title.
                    if (callHistoryViewModel.isMultiLineEnabled) {
                        WebexMultilineLabel.MultilineLabel(
                            modifier = Modifier.padding(end = 10.dp),
                            index = record.lineId)
                    }

                    // Missed and declined calls get the bold error text style for both title and
                    // count. All other dispositions use plain primary text.
                    if (record.disposition == CallHistoryDisposition.Missed || record.disposition == CallHistoryDisposition.Declined) {
                        WebexText.ErrorText(text = record.primaryDisplayString,
                            modifier = Modifier
                                .weight(1f, fill=false)
                                .testTag("item_title_${record.callHistoryRecordId}")
                                .semantics {
                                    // The spoken title comes from getFirstLineContentDescription
                                    // rather than from the visible text.
                                    contentDescription =
                                        getFirstLineContentDescription(record)
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            fontWeight = FontWeight.Bold)
                        // The count is shown only for more than one consecutive call. For example,
                        // numberOfConsecutiveCalls = 3 renders " (3)" after the title. The count
                        // is hidden from accessibility, so only the title's content description is
                        // announced.
                        if (record.numberOfConsecutiveCalls > 1) {
                            val count = " (${record.numberOfConsecutiveCalls})"
                            WebexText.ErrorText(text = count,
                                modifier = Modifier
                                    .testTag("item_count_${record.callHistoryRecordId}")
                                    .semantics { invisibleToUser() },
                                maxLines = 2,
                                fontWeight = FontWeight.Bold)
                        }
                    }
                    else {
                        // Same layout as the missed/declined branch, but in primary style and
                        // without bold.
                        WebexText.PrimaryText(text = record.primaryDisplayString,
                            modifier = Modifier
                                .weight(1f, fill=false)
                                .testTag("item_title_${record.callHistoryRecordId}")
                                .semantics {
                                    contentDescription =
                                        getFirstLineContentDescription(record)
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2)
                        // Same counter rule as above: shown only when the value exceeds 1, and not
                        // announced.
                        if (record.numberOfConsecutiveCalls > 1) {
                            val count = " (${record.numberOfConsecutiveCalls})"
                            WebexText.PrimaryText(text = count,
                                modifier = Modifier
                                    .testTag("item_count_${record.callHistoryRecordId}")
                                    .semantics { invisibleToUser() },
                                maxLines = 2)
                        }
                    }
                }
                Row(modifier = Modifier,  verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

                    // This is a var because the spam branch may replace it and getNumberLabel
                    // rewrites it before display. The call button's description still uses the
                    // record's original secondaryListDisplayString.
                    var  secondaryDisplayName = record.secondaryListDisplayString

                    val spamIndicatorStatus =
                        callHistoryViewModel.getSpamIndicatorStatusForRecord(record)

                    // A shown spam indication replaces the secondary text and takes the icon slot
                    val showIcon =
                        if (spamIndicatorStatus.shouldShowSpamIndication) {

                            // For BlockedState the secondary line becomes the blocked-caller
                            // string. For other shown spam types the existing secondary text is
                            // kept.
                            val firstLineText =
                                if (spamIndicatorStatus.type == SpamIndicatorType.BlockedState) {
                                    (context?.getString(R.string.blockedCallerInfo)).toString()
                                }else{
                                    secondaryDisplayName
                                }
                            // If the chosen text is empty, the spam title is used instead. If
                            // spamIndicatorTitle returns null, the text stays empty and the
                            // secondary label is skipped further down.
                            secondaryDisplayName = firstLineText.ifEmpty {
                                spamIndicatorTitle(
                                    spamIndicatorStatus,
                                    context
                                ) ?: ""
                            }
                            // A null painter resource means no icon for this status. showIcon is
                            // then false, but the replaced text still applies.
                            val spamRes = spamIndicatorPainterResource(spamIndicatorStatus)

                            val contentDesc =
                                spamIndicatorContentDescription(spamIndicatorStatus, context)
                            if (spamRes == null) {
                                false
                            } else {
                                val (icon, colorTint) = spamRes
                                // The icon's content description is blanked when it equals the
                                // visible secondary text, so a screen reader does not read the
                                // same words twice.
                                Icon(
                                    painter = painterResource(id = icon),
                                    contentDescription = if (contentDesc == secondaryDisplayName) "" else contentDesc,
                                    modifier = Modifier
                                        .size(14.dp)
                                        .testTag("item_spamIndication_${record.callHistoryRecordId}_${spamIndicatorStatus.type.ordinal}"),
                                    tint = Color(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            colorTint
                                        )
                                    )
                                )
                                true
                            }
                        } else {
                            // Without a spam indication, only outgoing calls get a direction icon.
                            // Incoming calls show no icon and no spacer.
                            if(record.direction == CallHistoryDirection.Outgoing){
                                Icon(painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_outgoing_call_legacy_bold),
                                    contentDescription = getString(R.string.call_recents_outgoing_call_accessibility),
                                    modifier = Modifier
                                        .size(14.dp)
                                        .testTag("item_direction_${record.callHistoryRecordId}"),
                                    tint = labelColors.labelSecondaryText)
                                true
                            } else {
                                false
                            }
                        }

                    if(showIcon) {
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    // The secondary label is drawn only when non-empty. It is hidden from
                    // accessibility because its text is folded into the time label's content
                    // description below.
                    if(secondaryDisplayName.isNotEmpty()) {
                        val end = TextOverflow.Ellipsis
                        val ctx = LocalContext.current
                        secondaryDisplayName = getNumberLabel(ctx, secondaryDisplayName)
                        WebexText.SecondaryText(text = secondaryDisplayName,
                            modifier = Modifier.weight(1f,
                                fill = false).testTag("item_subtitle_${record.callHistoryRecordId}")
                                .semantics {
                                    invisibleToUser()
                                },
                            fontSize = FontSize.MEDIUM,
                            overflow = end,
                            maxLines = 1)
                    }

                    // The time of day is formatted from record.startTime, a millisecond epoch
                    // value as DateUtils expects.
                    val time = DateUtils.formatDateTime(context, record.startTime,
                        DateUtils.FORMAT_SHOW_TIME)
                    // Calls from today show only the time. Older calls combine a numeric date and
                    // the time through a format string.
                    val displayTime = if (DateUtils.isToday(record.startTime)) {
                        time
                    } else {
                        val date = DateUtilsCommon.formatTimeToNumericDateCallHistory(LocalContext.current, record.startTime)
                        getString(R.string.call_recents_secondary_title_date_time,
                            date,
                            time)
                    }
                    // When a secondary label is shown, the time is wrapped in a separator string
                    // so the two pieces read as one line. When the label is empty, the bare time
                    // is shown.
                    val viewText =
                        if (secondaryDisplayName.isNotEmpty()) {
                            getString(R.string.call_recents_secondary_title_separator, displayTime)
                        } else {
                            displayTime
                        }
                    // This single description covers the whole second line, including the hidden
                    // secondary label. It uses the final secondaryDisplayName, after any spam
                    // replacement and getNumberLabel rewrite.
                    val secondLineContentDescription = getCallItemSecondLineContentDescription(record, secondaryDisplayName, displayTime)
                    WebexText.SecondaryText(text = viewText,
                        modifier = Modifier
                            .testTag("item_time_${record.callHistoryRecordId}")
                            .semantics {
                                contentDescription = secondLineContentDescription
                            },
                        fontSize = FontSize.MEDIUM,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            // The 48dp box gives the call button its own touch target with Role.Button. Its click
            // goes straight to callActionCallback, separate from the row's own click handling.
            Box(
                Modifier
                    .size(48.dp)
                    .clickable(
                        interactionSource = rememberInteractionSource(),
                        indication = rememberRipple(),
                        role = Role.Button,
                        onClick = { callActionCallback(record) }
                    )
                    .testTag("item_call_button"),
                contentAlignment = Alignment.TopStart
            ) {
                // The button's spoken label names the call target from primaryDisplayString and
                // the unmodified secondaryListDisplayString, not the spam-adjusted text.
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_handset_regular),
                    contentDescription = getString(
                        R.string.call_recents_item_audio_call_accessibility, record.primaryDisplayString,
                        record.secondaryListDisplayString
                    ),
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    tint =
                    webexColors.themeTextColors.themeTextPrimaryNormal
                )
            }
        }
    }

    /*
     * Supplies the call-history screen pieces that subclasses share: a "show more" footer composable,
     * spoken descriptions for each record's two lines, and a flow for deleting records. A long press
     * opens a bottom sheet. Its delete entry removes that one record, and its "select more" entry adds
     * the record to itemSelectedList and starts an ActionMode. While the mode runs, checkbox taps and
     * select-all change itemSelectedList, and each change rewrites the mode title through
     * updateActionModeTitle. When the mode is destroyed, the stored mode and the selection are both
     * cleared, so the next selection starts empty.
     */

    @Composable
    fun FooterView(
        text: String = stringResource(R.string.show_more),
        textColor: Color = webexColors.buttonHyperlinkColors.buttonHyperlinkText,
        onClick: (() -> Unit)? = null
    ) {
        // The footer is clickable only when onClick is given, so without a handler it shows as
        // plain centred text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .testTag("show_more_item"),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.daltadex.teams.uitoolkit.R.font.roboto_regular, FontWeight.Normal)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }

    private fun getCallItemSecondLineContentDescription(
        callRecord: CallHistoryRecord, name: String, date: String
    ): String {
        // Only incoming calls that were not missed or declined get the "incoming" phrase. Every
        // other record gets an empty string here, and missed or declined calls are named in the
        // first-line description instead.
        val callDirection = if (callRecord.direction == CallHistoryDirection.Incoming &&
            callRecord.disposition != CallHistoryDisposition.Missed &&
            callRecord.disposition != CallHistoryDisposition.Declined
        ) {
            getString(R.string.call_recents_incoming_call_accessibility)
        } else {
            ""
        }

        var secondName = name
        // A phone number gets a space after each character, so "5551" becomes "5 5 5 1 ". This
        // makes a screen reader speak the digits one by one instead of as a single large number.
        if (Strings.isPhoneNumber(name)) {
            val s = StringBuilder()
            for (c in name) {
                s.append(c).append(" ")
            }
            secondName = s.toString()
        }

        return getString(
            R.string.call_recents_second_line_accessibility,
            callDirection,
            secondName,
            date
        )
    }

    private fun getFirstLineContentDescription(callRecord: CallHistoryRecord): String {
        // As an expression, this when lists every disposition with no else branch, so a new enum
        // value must be added here before the code compiles.
        val callRecordMessage = when (callRecord.disposition) {
            CallHistoryDisposition.Missed -> getString(R.string.call_recents_missed_call_accessibility)
            CallHistoryDisposition.Declined -> getString(R.string.call_recents_declined_call_accessibility)
            CallHistoryDisposition.AdminHandledBossCall,
            CallHistoryDisposition.Answered,
            CallHistoryDisposition.AnsweredElsewhere,
            CallHistoryDisposition.Canceled,
            CallHistoryDisposition.Initiated,
            CallHistoryDisposition.Unknown -> ""
        }
        // The count phrase appears only for grouped records: a value of 3 adds it, while 1 or 0
        // gives an empty string.
        val numberOfCalls = if (callRecord.numberOfConsecutiveCalls > 1) {
            getString(
                R.string.call_recents_number_of_calls_accessibility,
                callRecord.numberOfConsecutiveCalls
            )
        } else {
            ""
        }
        return getString(
            R.string.call_recents_first_line_accessibility,
            if (Strings.isPhoneNumber(callRecord.primaryDisplayString)) {
                val s = StringBuilder()
                for (c in callRecord.primaryDisplayString) {
                    s.append(c).append(" ")
                }
                s.toString()
            } else {
                callRecord.primaryDisplayString
            },
            numberOfCalls,
            callRecordMessage
        )
    }

    private fun showLongClickAction(callHistoryRecord: CallHistoryRecord) {
        context?.run {
            val builder = BottomActionSheetDialog.Builder(this)
            // Only the delete entry is given a red colour.
            builder.addItem(R.string.delete, null, com.daltadex.teams.palette.R.color.red_70)
            builder.addItem(R.string.select_more)
            // The listener tells the entries apart by the string resource id each was added with.
            builder.setOnItemClickListener { _, itemId ->
                if (itemId == R.string.delete) {
                    removeCallHistoryRecords(mutableListOf(callHistoryRecord))
                } else if (itemId == R.string.select_more) {
                    // The long-pressed record is selected before the mode starts, so the first
                    // title already counts it.
                    itemSelectedList.add(callHistoryRecord)
                    requireActivity().startActionMode(DeleteCallHistoryCallback())
                }
            }
            deleteContactDialog = builder.show()
            // Swipe is turned off while the sheet is open. On dismiss it comes back only if no
            // action mode began and parentFragment is non-null.
            enableSwipe(false)
            deleteContactDialog?.setOnDismissListener {
                if (!isActionMode && parentFragment != null) {
                    enableSwipe(true)
                }
            }
        }
    }

    private fun clickCheckbox(callHistoryRecord: CallHistoryRecord) {
        // A tap toggles the record in or out of the selection, and the title is refreshed either
        // way.
        if (itemSelectedList.contains(callHistoryRecord)) {
            itemSelectedList.remove(callHistoryRecord)
        } else {
            itemSelectedList.add(callHistoryRecord)
        }
        updateActionModeTitle()
    }

    private fun selectAll() {
        val callRecordList = getCallHistoryList().value ?: listOf()
        // Select-all works as a toggle that compares sizes. With 5 records and 5 selected it
        // clears them all; with 3 of 5 selected it selects all 5. A null list counts as empty.
        if (callRecordList.size == itemSelectedList.size) {
            itemSelectedList.clear()
        } else {
            itemSelectedList.clear()
            itemSelectedList.addAll(callRecordList)
        }
        updateActionModeTitle()
    }

    fun updateActionModeTitle() {
        // The title is the selected count followed by the localized "selected" word, for example
        // "2 selected".
        actionModeState.value?.title =
            "${itemSelectedList.size} ${context?.getString(R.string.selected)}"
    }

    /*
     * Abstract base for call-history screens: each subclass supplies its records as LiveData through
     * getCallHistoryList. A composable preview builds sample records and renders item rows, a footer,
     * an empty state and two bottom action bars inside a theme. A private helper reduces a record's
     * secondary text to one localized number label. An inner ActionMode callback keeps the active mode
     * in actionModeState, and on teardown clears that state and the selection list.
     */

    
    /**
     * Each subclass decides which records to expose; callers observe the returned LiveData rather
     * than receiving a one-time list.
     */
    abstract fun getCallHistoryList(): LiveData<List<CallHistoryRecord>>

    
    @Composable
    fun CallItemViewPreview(requiredTheme: ThemeType) {
        val avatar = Avatar()
        avatar.presence = PresenceState.Active
        // MutableLiveData built with a value already holds it, so an observer gets the avatar on
        // its first read.
        val liveAvatar: LiveData<Avatar> = MutableLiveData(avatar)

        val record = CallHistoryRecord()
        record.primaryDisplayString = "Age of Ultron"
        record.secondaryListDisplayString = "on Webex call"
        record.direction = CallHistoryDirection.Outgoing
        record.disposition = CallHistoryDisposition.Answered
        record.numberOfConsecutiveCalls = 3

        val recordLong = CallHistoryRecord()
        recordLong.primaryDisplayString = "Age of Ultron, but longer to show"
        recordLong.secondaryListDisplayString = "on Webex call"
        recordLong.direction = CallHistoryDirection.Incoming
        recordLong.disposition = CallHistoryDisposition.Missed
        recordLong.numberOfConsecutiveCalls = 2

        // Only `record` is in the selection list, so the first and third rows share a selected
        // record while the recordLong row is not selected.
        val itemSelectedList = mutableListOf(record)

        WebexTheme(requiredTheme) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // weight(1f) gives this column the height left after the bottom bars are measured,
                // which keeps the bars at the bottom.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    CallItemView(true, liveAvatar, record, itemSelectedList)
                    CallItemView(true, liveAvatar, recordLong, itemSelectedList)
                    CallItemView(false, liveAvatar, record, itemSelectedList)
                    FooterView()
                    CallHistoryEmpty(context = LocalContext.current, type, callHistoryViewModel).also {
                        EmptyView(it)
                    }
                }
                // The bar is drawn twice with a different second argument so both variants appear
                // in one preview.
                BottomActionModeBar(3, 2)
                BottomActionModeBar(3, 0)
            }
        }
    }

    /**
     * Labels are checked in the fixed order Work, Mobile, Home, Other, and the first contained one
     * wins, so "Work, Mobile" yields Work. The match is case-sensitive, and with no match the
     * input is returned unchanged.
     */
    private fun getNumberLabel(context: Context, secondaryListString: String): String {
        return if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Work))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Work)
        } else if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Mobile))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Mobile)
        } else if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Home))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Home)
        } else if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Other))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Other)
        } else {
            secondaryListString
        }
    }

    /**
     * Declared inner so the callbacks can reach the fragment's actionModeState, selection list and
     * action-mode hooks.
     */
    private inner class DeleteCallHistoryCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            actionModeState.value = mode
            onSupportActionModeStarted()
            updateActionModeTitle()
            // Returning true lets the action mode start; false would cancel it.
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Any item click ends the mode, which then runs onDestroyActionMode.
            mode?.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Clearing the mode reference and the selection here resets both however the mode
            // ends, whether from an item click or another dismissal.
            actionModeState.value = null
            itemSelectedList.clear()
            onSupportActionModeFinished()
        }
    }
}
