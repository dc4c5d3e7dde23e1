/*
 * Turns a tapped call history record into an outgoing call, a dialog or a screen change, and
 * routes taps on avatars and history rows to contact or detail screens. callBack asks
 * callHistoryViewModel for a JoinCallInfo, then branches on its error type, then its call type,
 * then its navigation target. Dialog choices and the emergency routing call callBack again with
 * flags set, so each retry skips the step already settled. historyRecord holds a record while
 * permissions are pending, and the view model's launchedE911 pair records whether the native
 * dialer was opened for an emergency record.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.CallButtonExport
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.EmergencyDialingSequence
import com.daltadex.scf.commonhead.models.JoinCallErrorType
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.models.JoinCallType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.dialpad.IEmergencyDialingServiceState
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.util.CallUtils
import com.daltadex.teams.util.DialogHelper
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.startActivitySafely
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.ResUtils

// Handles call-back flows from call history: starting calls, showing the dialog choices for
// errors and native dialing, the E911 emergency paths, permission results, and the navigation
// to in-call, interstitial, contact card and details screens.
abstract class CallHistoryFragment : BaseFragment() {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var type: CallHistoryFilterType

    /**
     * The record waiting on a permission result: handlePermissionResult calls back with it when
     * everything is granted and clears it after either outcome.
     */
    private var historyRecord: CallHistoryRecord? = null
    /**
     * When this is null, the `== true` checks in handleE911CallAction read as "emergency dialing
     * unavailable" and take their fallback branches.
     */
    private var emergencyDialingServiceStateListener: IEmergencyDialingServiceState? = null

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
}
