/*
 * Shows a filtered call-history list inside a Compose screen and handles calling back from a
 * history entry. onCreateView registers an emergency-dialing listener, builds the cobranding
 * helper, initializes the join-meeting helper and passes the fragment itself to CallHistoryScreen,
 * which reads the selection and action-mode state held here. onDestroyView undoes those
 * registrations. onStart can offer a VoIP retry after an emergency call, and onPause marks missed
 * calls as read. Back presses go to the parent page's FAB menu or to the activity's tab handling.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.ui.calls.CallPagesFragment
import com.daltadex.teams.ui.calls.dialpad.EmergencyDialingServiceState
import com.daltadex.teams.ui.calls.dialpad.IEmergencyDialingServiceState
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.widget.WebexTheme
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
    private var cobrandingColorsHelper: CobrandingColorsHelper? = null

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
}
