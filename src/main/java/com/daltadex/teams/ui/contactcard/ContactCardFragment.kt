/*
 * Shows a contact's profile card as a Compose screen inside a fragment that runs either as a
 * dialog or as a navigation destination. onCreateView reads the arguments, initializes the view
 * models, and builds a composition that observes contact info, avatar, presence, cover image and
 * SMS state. It passes these as composable slots through PortraitScreen and FullScreen, then into
 * SingleColumnContent or TwoColumnContent depending on device width. FullScreen owns the flags for
 * the bottom sheets and dialogs and hands them back so list rows can open them. Clicks go to
 * private helpers that navigate, start calls, join a personal room or request an SMS chat, and a
 * completed chat is observed back in the composition.
 */
package com.daltadex.teams.ui.contactcard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallItem
import com.daltadex.scf.commonhead.models.ContactCardModel
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.scf.commonhead.models.PhoneNumberType
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.SMSErrorInfo
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.telemetry.SmsTelemetry
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.DualPaneViewModel
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import com.daltadex.teams.ui.callbuttons.CallButtonsViewModel
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contacts.AssignGroupActivity
import com.daltadex.teams.ui.contacts.ContactActionViewModel
import com.daltadex.teams.ui.contacts.CustomContactViewModel
import com.daltadex.teams.ui.contacts.EditCustomContactActivity
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.messages.ShowSmsErrorDialog
import com.daltadex.teams.ui.personalize.CustomBackgroundViewModel
import com.daltadex.teams.ui.personalroom.PersonalRoomInfoFragment
import com.daltadex.teams.ui.personalroom.PersonalRoomViewModel
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.dialog.WebexBottomSheetDialog
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.requestActivityForResult
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Fragment whose view is a single ComposeView. All UI state comes from LiveData in the injected
 * view models plus a few mutable fields that click handlers write and the composition reads.
 */
class ContactCardFragment : BaseFragment() {

    /**
     * Read from the FROM_IN_MEETING_CHAT argument and passed unchanged to
     * contactCardViewModel.initialize.
     */
    private var fromIMC: Boolean = false
    /**
     * Assigned at the start of onCreateView, before anything reads it, and reassigned inside the
     * composition when a new contact is added. Reading it before onCreateView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var participantId: String
    /**
     * The emergency redirect banner shows only while this and the view model's redirect flag are
     * both true. The native SMS app result callback clears it.
     */
    private var showBanner = false
    /**
     * Filled by showPhoneNumbersForSms just before it raises the SMS numbers bottom sheet flag.
     * The sheet reads it only after that assignment, so the lateinit is set by then.
     */
    private lateinit var smsPhoneNumbers: List<CallItem>
    private val contactCardViewModel by viewModel<ContactCardViewModel>()
    private val createSpaceViewModel by viewModel<CreateSpaceViewModel>()
    private val personalRoomViewModel by viewModel<PersonalRoomViewModel>()
    private val contactActionViewModel by viewModel<ContactActionViewModel>()
    /**
     * Stays empty until a contact is added from this screen. While it is empty, onCreateView
     * initializes the view model from the arguments. After the add, a recreated view on the same
     * instance skips that call and keeps the new contact.
     */
    private var contactId = ""
    /**
     * Starts as NULL_UUID and is replaced in onCreateView from the SOURCE_ID argument.
     */
    private var sourceId = NULL_UUID
    /**
     * Holds the last number the user tried to call or text. The emergency redirect sends it to the
     * native SMS app and includes it in the failure telemetry, so every SMS and call entry point
     * sets it before asking the view model.
     */
    private var phoneNumberInput = ""
    private val avatarViewModel by inject<AvatarViewModel>()
    private val mobileSettingsViewModel by inject<MobileSettingsViewModel>()
    private val customBackgroundViewModel by viewModel<CustomBackgroundViewModel>()
    /**
     * Built lazily on first use in onCreateView, after the fragment exists. It is initialized
     * there and torn down in onDestroyView.
     */
    private val joinMeetingHelper by lazy { JoinMeetingHelper(this) }
    private val callButtonsViewModel by viewModel<CallButtonsViewModel>()
    private val callActionsViewModel by viewModel<CallActionsViewModel>()
    private val customContactViewModel by viewModel<CustomContactViewModel>()
    /**
     * Scoped to the activity, so conversation and SMS chat ids written here reach the other pane.
     */
    private val dualPaneViewModel by activityViewModel<DualPaneViewModel>()
    private val scfWebExCrossLaunchViewModel by inject<IWebExCrossLaunchViewModel>()
    private val coreFramework by inject<CoreFramework>()

    // Disabled while the add contact screen is open, re-enabled in onResume
    private val isAddContactEnabled = mutableStateOf(true)

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The callback ignores the result and only hides the banner
     * once the native SMS app returns.
     */
    private val launchNativeSmsAppIntentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { showBanner = false }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing bundle or key falls back to an empty string rather than leaving the lateinit
        // unset.
        participantId = arguments?.getString(PARTICIPANT_ID) ?: ""
        fromIMC = arguments?.getBoolean(FROM_IN_MEETING_CHAT) ?: false
        sourceId = arguments?.getString(SOURCE_ID).toUuid()

        // Logged before initialization, so every card opening records the ids it was started with.
        TeamsLogger.info("Contact", "participantId: $participantId, fromIMC: $fromIMC, sourceId: $sourceId")
        // True on the first view creation and on every later one until a contact is added. After
        // an add, the view model is already pointed at the new contact by the composition.
        if (contactId.isEmpty()) {
            contactCardViewModel.initialize(participantId, fromIMC, sourceId)
        }

        // On medium or expanded devices, an invalid participant id redirects the pane to the logo
        // screen. The composition below is still built and returned.
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            if (participantId.isInvalidUuid()) {
                findNavController().navigateOrCatch(
                    requireContext(),
                    ContactCardFragmentDirections.actionContactCardFragmentToTeamsLogoScreenFragment(),
                )
            }
        }
        // Initialized with the avatar view model's contactID rather than participantId. The pin it
        // loads feeds the personal room info icon.
        personalRoomViewModel.initialize(avatarViewModel.getContactID())
        joinMeetingHelper.initialize()
        // A plain ComposeView replaces an XML layout, so every child below is a composable.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition lives exactly as long
            // as the fragment view rather than ending on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Null until the personal room view model posts a pin. The info icon click does
                // nothing while it is null.
                val pin by personalRoomViewModel.pin.observeAsState()
                val addedNewContactId: String? by customContactViewModel.addContactId.observeAsState()
                // When a contact has just been created, the view model, participantId and
                // contactId all switch to the new id. Every id-based call later in this block then
                // targets the new contact. This runs on each recomposition while the value stays
                // non-empty.
                if (!addedNewContactId.isNullOrEmpty()) {
                    contactCardViewModel.initialize(customContactViewModel.addContactId.value.toString())
                    participantId = customContactViewModel.addContactId.value.toString()
                    contactId = participantId
                }
                // The default ContactCardModel lets the first frame render with empty fields
                // before the view model emits.
                val contactCardInfo by contactCardViewModel.contactCardInfo.observeAsState(initial = ContactCardModel())
                val coverImage by customBackgroundViewModel.coverImageLiveData.observeAsState(
                    initial = Image(),
                )
                // Called from the composition body, so the cover image request repeats on each
                // recomposition of this scope while the setting is on.
                if (isCoverImageEnabled()) {
                    customBackgroundViewModel.getContactCoverImage(participantId)
                }
                // The avatar and presence LiveData are fetched for the current participantId. A
                // change to the id after a new contact is added therefore picks up the new
                // contact's data.
                val liveAvatar by avatarViewModel.getContactAvatar(participantId, ImageSize.Large).observeAsState(initial = Avatar())
                TeamsLogger.debug("Contact", "liveAvatar Image url: ${liveAvatar.image?.url} ")
                val presenceData by avatarViewModel.getPresenceState(participantId).observeAsState(Presence())
                // Rebuilt on each recomposition from the activity's Koin scope and the settings
                // view model. It supplies the colors for the call buttons.
                val cobrandingColorsHelper = CobrandingColorsHelper(
                    context,
                    getKoinScope().get<CobrandingViewModel>(),
                    mobileSettingsViewModel,
                )
                // Both call view models are initialized with the "profile" origin and an empty
                // RenderedEntity before their LiveData is observed below.
                callButtonsViewModel.initialize(participantId, RenderedEntity(), "profile")
                callActionsViewModel.initialize(context, participantId, RenderedEntity(), "profile")
                val clickBallsViewModels by callButtonsViewModel.callActivities.observeAsState()
                // Defaults to false so neither the redirect launch nor the banner fires before the
                // view model posts.
                val showEmergencyNumberRedirectDialog by contactCardViewModel.smsEmergencyNumberRedirectEventLiveData.observeAsState(false)
                // The default carries an empty message and a Valid result, so none of FullScreen's
                // error dialogs can show until a real failure arrives.
                val smsFailure by contactCardViewModel.smsRequestFailureLiveData.observeAsState(
                    Triple(DialogMessage("", ""), SmsPhoneNumberValidationResult.Valid, SMSErrorInfo()),
                )
                // SMS observers are attached only when SMS is enabled, so chat completion and the
                // emergency redirect are ignored for other contacts.
                if (isSmsEnabled()) {
                    val smsChatCreationComplete by contactCardViewModel.smsChatCreationCompleteLiveData.observeAsState()
                    // An emergency number cannot go through the in-app SMS chat, so the native SMS
                    // app is opened with phoneNumberInput, once per redirect: the flag is cleared
                    // after the launch. The trailing lambda runs when that launch fails and reports
                    // it to telemetry.
                    if (showEmergencyNumberRedirectDialog) {
                        LaunchedEffect(Unit) {
                            this@ContactCardFragment.requestActivityForResult(
                                launchNativeSmsAppIntentResult,
                                IntentUtils.getSendNativeSmsIntent(phoneNumberInput),
                            ) {
                                SmsTelemetry.sendEmergencyCrossLaunchFailedEvent(phoneNumberInput)
                            }
                            contactCardViewModel.smsEmergencyNumberRedirectEventLiveData.value = false
                        }
                    }

                    // A posted chat id is handed to the dual pane view model. On larger devices
                    // this dialog is then dismissed.
                    smsChatCreationComplete?.let { smsId ->
                        navigateToSmsList(smsId)
                    }
                }
                // Only numbers that pass getPhoneNumberList are kept here. The first entry becomes
                // the default number for SMS and add-contact.
                val callNumbers = getPhoneNumberList(contactCardInfo.phoneNumbers)
                val coroutineScope = rememberCoroutineScope()
                // System back goes through closePane, so it dismisses in dialog mode and pops or
                // closes the pane otherwise.
                BackHandler {
                    closePane()
                }
                // Each section is wrapped in a lambda slot so the one-column and two-column
                // layouts can place the same pieces in different spots.
                val contactCardHeader: @Composable () -> Unit = {
                    ContactCardHeader(
                        avatar = liveAvatar,
                        contactCardInfo = contactCardInfo,
                        presenceData = presenceData,
                        onAvatarClicked = { setupAvatarClick() },
                    )
                }
                val blockedPresenceLabel: @Composable () -> Unit = {
                    BlockedPresenceLabel(contactCardInfo)
                }
                // Takes the SMS numbers sheet state from FullScreen. The first filtered number is
                // passed as the fallback when the call options have no SMS-capable entry.
                val singleClickBallsLayout: @Composable (MutableState<Boolean>) -> Unit = { showSmsPhoneNumbersBottomSheet ->
                    SingleClickBallsLayout(
                        contactCardInfo = contactCardInfo,
                        callActivities = clickBallsViewModels,
                        cobrandingColorsHelper = cobrandingColorsHelper,
                        coroutineScope = coroutineScope,
                        isSmsEnabled = isSmsEnabled(),
                        onCallClick = { isAudio -> callActions(isAudio) },
                        onMessageClick = { conversationId -> navigateToMessageList(context, conversationId) },
                        onSmsClick = { showPhoneNumbersForSms(callNumbers.firstOrNull(), showSmsPhoneNumbersBottomSheet) },
                    )
                }
                // Visible only while the banner field and the redirect flag are both true.
                val smsEmergencyNumberRedirectBanner: @Composable () -> Unit = {
                    SmsEmergencyNumberRedirectBanner(visible = showBanner && showEmergencyNumberRedirectDialog)
                }
                // The three states come from FullScreen, which owns the phone action sheet, the
                // remove dialog and the selected phone.
                val contactCardItems: @Composable (MutableState<Boolean>, MutableState<Boolean>, MutableState<PhoneNumber>) -> Unit =
                    { showPhoneActionsBottomSheet, removeContactDialog, currentPhone ->
                        ContactCardItems(
                            contactCardInfo,
                            contactCardInfo.isSelfProfile,
                            showPhoneActionsBottomSheet,
                            removeContactDialog,
                            currentPhone,
                            pin,
                        )
                    }
                WebexTeamsTheme(toolkitThemeType) {
                    // Wraps everything in a dialog or a card depending on showsDialog.
                    PortraitScreen(context) {
                        // FullScreen creates the sheet and dialog states and calls back with them,
                        // so the slots built here can toggle overlays that FullScreen draws.
                        FullScreen(contactCardInfo.displayName, smsFailure) { showPhoneActionsBottomSheet, showSmsPhoneNumbersBottomSheet, showRemoveDialog, currentPhone ->
                            val coverImageContent: @Composable () -> Unit = { ContactCoverImage(coverImage) }
                            val singleClickBalls: @Composable () -> Unit = { singleClickBallsLayout(showSmsPhoneNumbersBottomSheet) }
                            val items: @Composable () -> Unit = {
                                contactCardItems(showPhoneActionsBottomSheet, showRemoveDialog, currentPhone)
                            }
                            // Wider devices get side-by-side columns. Phones get a single list
                            // with a collapsing app bar that also shows the presence string.
                            if (OSUtils.isMediumOrExpandedDevice(context)) {
                                TwoColumnContent(
                                    contactCardInfo.displayName,
                                    contactCardInfo.isSelfProfile,
                                    contactCardInfo.showEditContact,
                                    contactCardInfo.showAddContact,
                                    contactCardInfo.showDeleteContact,
                                    callNumbers.firstOrNull() ?: PhoneNumber(),
                                    { showRemoveDialog.value = true },
                                    coverImageContent,
                                    contactCardHeader,
                                    blockedPresenceLabel,
                                    singleClickBalls,
                                    smsEmergencyNumberRedirectBanner,
                                    items,
                                )
                            } else {
                                SingleColumnContent(
                                    contactCardInfo.displayName,
                                    presenceData.combinedString,
                                    contactCardInfo.isSelfProfile,
                                    contactCardInfo.showEditContact,
                                    contactCardInfo.showAddContact,
                                    contactCardInfo.showDeleteContact,
                                    callNumbers.firstOrNull() ?: PhoneNumber(),
                                    { showRemoveDialog.value = true },
                                    coverImageContent,
                                    contactCardHeader,
                                    blockedPresenceLabel,
                                    singleClickBalls,
                                    smsEmergencyNumberRedirectBanner,
                                    items,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * In dialog mode the content sits in a Compose Dialog whose dismissal dismisses this fragment.
     * Otherwise it is a card with the default rounded shape on larger devices and square corners
     * on phones, so the card fills the screen edge to edge.
     */
    @Composable
    internal fun PortraitScreen(
        context: Context,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        if (showsDialog) {
            Dialog(
                onDismissRequest = {
                    dismiss()
                },
            ) {
                Card(content = content)
            }
        } else {
            val shape = if (OSUtils.isMediumOrExpandedDevice(context)) {
                CardDefaults.shape
            } else {
                RoundedCornerShape(0.dp)
            }
            Card(
                shape = shape,
                content = content,
            )
        }
    }

    /**
     * Calls the content lambda first, then composes every overlay after it: the request-failed
     * alert, the missing-country-code SMS dialog, the remove-contact dialog and two bottom sheets.
     * All of them are driven by states remembered here and passed to that lambda.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun FullScreen(
        contactName: String,
        smsFailure: Triple<DialogMessage, SmsPhoneNumberValidationResult, SMSErrorInfo>,
        smsErrorDialogContent: @Composable (showPhoneActionsBottomSheet: MutableState<Boolean>, showSmsPhoneNumbersBottomSheet: MutableState<Boolean>, showRemoveDialog: MutableState<Boolean>, currentPhone: MutableState<PhoneNumber>) -> Unit,
    ) {
        // One sheet state is shared by both bottom sheets.
        val sheetState = rememberModalBottomSheetState()
        val showPhoneActionsBottomSheet = remember { mutableStateOf(false) }
        val showSmsPhoneNumbersBottomSheet = remember { mutableStateOf(false) }
        val showRemoveDialog = remember { mutableStateOf(false) }
        val currentPhone: MutableState<PhoneNumber> = remember { mutableStateOf(PhoneNumber()) }

        // True only for SMS contacts whose failure has a non-blank description and a missing
        // country code or missing country-and-area-code result. Only in those cases does the entry
        // dialog let the user type a complete number.
        val canBeSaved = isSmsEnabled() && smsFailure.first.description.isNotEmptyOrBlank() &&
            (
                smsFailure.second ==
                    SmsPhoneNumberValidationResult.MissingCountryCode ||
                    smsFailure.second == SmsPhoneNumberValidationResult.MissingCountryCodeAndAreaCode
                )
        // Remembered so ShowSmsErrorDialog holds a stable state object. Reassigning it on every
        // composition keeps it in step with the latest smsFailure.
        val showInvalidPhoneNumberDialog = remember { mutableStateOf(canBeSaved) }
        showInvalidPhoneNumberDialog.value = canBeSaved

        // The content is drawn before the overlays so dialogs and sheets appear on top of it.
        smsErrorDialogContent(
            showPhoneActionsBottomSheet,
            showSmsPhoneNumbersBottomSheet,
            showRemoveDialog,
            currentPhone,
        )

        // A RequestError failure gets a plain OK alert. Dismissing it clears the failure, which
        // resets smsFailure to the Valid default and hides it.
        val showRequestFailedDialog =
            isSmsEnabled() && smsFailure.first.description.isNotEmptyOrBlank() &&
            smsFailure.second == SmsPhoneNumberValidationResult.RequestError
        WebexAlertDialog.showOkOnlyInfoAlert(
            showRequestFailedDialog,
            {
                contactCardViewModel.clearFailedSmsRequest()
            },
            smsFailure.first.title,
            smsFailure.first.description,
            okButtonLabel = stringResource(R.string.ok),
        )

        // The callback receives the typed number. With "save" checked, the view model saves it
        // against this contact together with the original number from the error info. Otherwise it
        // opens a chat for the raw number with an empty participant id, without saving.
        ShowSmsErrorDialog(
            requireContext(),
            showInvalidPhoneNumberDialog,
            toolkitThemeType,
            smsFailure.second,
            smsFailure.third,
            createSpaceViewModel,
            { editTextValue ->
                val rawPhoneNumber = editTextValue.editTextValue.text
                if (editTextValue.saveNumberChecked) {
                    contactCardViewModel.saveContact(
                        participantId, editTextValue.smsErrorInfo.phoneNumber,
                        rawPhoneNumber, "enter_phone_number",
                    )
                } else {
                    phoneNumberInput = rawPhoneNumber
                    contactCardViewModel.getOrCreateSmsChat("", rawPhoneNumber, "enter_phone_number")
                }
            },
            {
                contactCardViewModel.clearFailedSmsRequest()
            },
        )

        // With the phase-2 flag on, the title includes the contact name and uses delete wording.
        // Otherwise the older remove strings are used.
        val removeContactDialogHeader =
            if (mobileSettingsViewModel.isUCContactsEditDisplayNamePhase2Enabled()) {
                stringResource(R.string.delete_contact_title, contactName)
            } else {
                stringResource(R.string.remove_contact)
            }
        val removeContactDialogBody =
            if (mobileSettingsViewModel.isUCContactsEditDisplayNamePhase2Enabled()) {
                stringResource(R.string.delete_contact_message)
            } else {
                stringResource(R.string.remove_contact_notes)
            }
        // Every button and outside dismissal lowers the flag. Only the positive button removes the
        // contact first.
        WebexAlertDialog.showWebexAlertDialog(
            showRemoveDialog.value,
            removeContactDialogHeader,
            removeContactDialogBody,
            positiveButtonLabel = stringResource(R.string.team_remove),
            negativeButtonLabel = stringResource(R.string.cancel),
            onDismissRequest = {
                showRemoveDialog.value = false
            },
            onPositiveButtonClick = {
                contactCardViewModel.removeFromContactList()
                showRemoveDialog.value = false
            },
            onNegativeButtonClick = {
                showRemoveDialog.value = false
            },
        )

        // Offered when SMS is enabled and a phone row is tapped. Both actions record
        // phoneNumberInput first so a later emergency redirect knows which number to hand to the
        // native app.
        if (showPhoneActionsBottomSheet.value) {
            WebexBottomSheetDialog.StandardModalBottomSheet(
                onDismissRequest = {
                    showPhoneActionsBottomSheet.value = false
                },
                sheetState = sheetState,
                content = {
                    WebexListItem.LeadingIconListItem(
                        Modifier.clickable {
                            phoneNumberInput = currentPhone.value.number
                            handleNumberClick(currentPhone.value)
                        },
                        PaletteR.drawable.ic_audio_call_regular,
                        24.dp,
                        stringResource(R.string.accessibility_pmr_call_button),
                    )
                    WebexListItem.LeadingIconListItem(
                        Modifier.clickable {
                            phoneNumberInput = currentPhone.value.number
                            contactCardViewModel.getOrCreateSmsChat(participantId, currentPhone.value.number, "ContactCard")
                        },
                        PaletteR.drawable.ic_sms_message_regular,
                        24.dp,
                        stringResource(R.string.send_sms),
                    )
                },
            )
        }

        // Lists every SMS-capable number when there is more than one. Each choice closes the sheet
        // before requesting the chat.
        if (showSmsPhoneNumbersBottomSheet.value) {
            WebexBottomSheetDialog.StandardModalBottomSheet(
                onDismissRequest = {
                    showSmsPhoneNumbersBottomSheet.value = false
                },
                sheetState = sheetState,
                content = {
                    LazyColumn {
                        // Reads the lateinit list, which showPhoneNumbersForSms assigns before
                        // raising this sheet's flag.
                        items(smsPhoneNumbers) { callItem ->
                            WebexListItem.LeadingIconListItem(
                                Modifier.clickable {
                                    showSmsPhoneNumbersBottomSheet.value = false
                                    phoneNumberInput = callItem.number.number
                                    contactCardViewModel.getOrCreateSmsChat(participantId, callItem.number.number, "ContactCard")
                                },
                                PaletteR.drawable.ic_sms_message_regular,
                                24.dp,
                                callItem.number.number,
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * Phone layout: a Scaffold whose medium top app bar collapses as the list scrolls, using
     * enterAlwaysScrollBehavior so the bar re-expands on any reverse scroll. The cover image and
     * header appear only while collapsedFraction is exactly 0, meaning the bar is fully expanded.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun SingleColumnContent(
        displayName: String,
        combinedPresenceString: String,
        isSelfProfile: Boolean,
        showEditContact: Boolean,
        showAddContact: Boolean,
        showDeleteContact: Boolean,
        phoneNumber: PhoneNumber,
        onDeleteContactClick: () -> Unit,
        coverImage: @Composable () -> Unit,
        contactCardHeader: @Composable () -> Unit,
        blockedPresenceLabel: @Composable () -> Unit,
        singleClickBallsLayout: @Composable () -> Unit,
        smsEmergencyNumberRedirectBanner: @Composable () -> Unit,
        contactCardItems: @Composable () -> Unit,
    ) {
        val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

        Scaffold(
            modifier = Modifier
                .semantics {
                    // Gives accessibility services a pane title, so the contact name is announced
                    // when the card appears.
                    paneTitle = displayName
                }
                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                .fillMaxSize()
                .testTag("contactCardScaffold")
                .statusBarsPadding(),
            topBar = {
                Box {
                    // Needs both the setting and a fully expanded bar. Example: collapsedFraction
                    // 0.3 after a short scroll hides the image with shrink and fade, and scrolling
                    // back to 0 expands it again from the top.
                    AnimatedVisibility(
                        visible = (isCoverImageEnabled() && topAppBarScrollBehavior.state.collapsedFraction == 0.0f),
                        enter = expandVertically(
                            expandFrom = Alignment.Top,
                        ) + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        coverImage()
                    }
                    Column {
                        // The transparent container lets the cover image in the same Box show
                        // through behind the title.
                        MediumTopAppBar(
                            title = {
                                ContactCardAppBarTitle(
                                    scrollBehavior = topAppBarScrollBehavior,
                                    displayName = displayName,
                                    combinedPresenceString = combinedPresenceString,
                                )
                            },
                            navigationIcon = {
                                NavigationAction {
                                    // A dialog only dismisses itself. A pane on a larger device
                                    // also asks the activity to close the pane before the normal
                                    // back handling.
                                    if (showsDialog) {
                                        dismiss()
                                    } else {
                                        if (OSUtils.isMediumOrExpandedDevice(requireActivity())) {
                                            (activity as? TeamsActivity)?.closePane()
                                        }
                                        handleBackNavigation()
                                    }
                                }
                            },
                            actions = {
                                ContactCardMenu(
                                    showEditContact = showEditContact,
                                    showAddContact = showAddContact,
                                    showDeleteContact = showDeleteContact,
                                    isAddContactEnabled = isAddContactEnabled.value,
                                    onEditContactClick = { onEditContactClick(isSelfProfile) },
                                    onAddContactClick = { onAddContactClick(participantId, displayName, isSelfProfile, phoneNumber) },
                                    onDeleteContactClick = onDeleteContactClick,
                                )
                            },
                            colors = TopAppBarDefaults.mediumTopAppBarColors(
                                containerColor = Color.Transparent,
                            ),
                            scrollBehavior = topAppBarScrollBehavior,
                        )
                        // The header hides as soon as the bar starts collapsing and returns only
                        // when it is fully expanded.
                        AnimatedVisibility(
                            visible = topAppBarScrollBehavior.state.collapsedFraction == 0.0f,
                        ) {
                            contactCardHeader()
                        }
                    }
                }
            },
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // All sections sit in one lazy item, so they are laid out together and scroll as a
                // single block.
                item {
                    blockedPresenceLabel()
                    singleClickBallsLayout()
                    smsEmergencyNumberRedirectBanner()
                    contactCardItems()
                }
            }
        }
    }

    /**
     * Splits the width evenly. The left half layers the cover image under a Scaffold holding the
     * header, labels and call buttons. The right half is a scrolling list with the menu as a
     * sticky header above the detail rows.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun TwoColumnContent(
        displayName: String,
        isSelfProfile: Boolean,
        showEditContact: Boolean,
        showAddContact: Boolean,
        showDeleteContact: Boolean,
        phoneNumber: PhoneNumber,
        onDeleteContactClick: () -> Unit,
        coverImage: @Composable () -> Unit,
        contactCardHeader: @Composable () -> Unit,
        blockedPresenceLabel: @Composable () -> Unit,
        singleClickBallsLayout: @Composable () -> Unit,
        smsEmergencyNumberRedirectBanner: @Composable () -> Unit,
        contactCardItems: @Composable () -> Unit,
    ) {
        Row {
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .semantics { paneTitle = displayName },
            ) {
                // Drawn first in the Box so the Scaffold is layered on top of it.
                coverImage()
                Scaffold(
                    topBar = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Uses the same back rules as the single-column navigation icon.
                            NavigationAction {
                                if (showsDialog) {
                                    dismiss()
                                } else {
                                    if (OSUtils.isMediumOrExpandedDevice(requireActivity())) {
                                        (activity as? TeamsActivity)?.closePane()
                                    }
                                    handleBackNavigation()
                                }
                            }
                        }
                    },
                ) { paddingValues ->
                    Column(modifier = Modifier.padding(paddingValues)) {
                        contactCardHeader()
                        blockedPresenceLabel()
                        // The call buttons are omitted on your own profile in this layout.
                        if (!isSelfProfile) {
                            singleClickBallsLayout()
                        }
                        smsEmergencyNumberRedirectBanner()
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.weight(0.5f),
            ) {
                // The sticky header is added only when at least one menu action is visible, so no
                // empty bar pins to the top.
                if (showEditContact || showAddContact || showDeleteContact) {
                    stickyHeader {
                        ContactCardMenu(
                            showEditContact = showEditContact,
                            showAddContact = showAddContact,
                            showDeleteContact = showDeleteContact,
                            isAddContactEnabled = isAddContactEnabled.value,
                            onEditContactClick = { onEditContactClick(isSelfProfile) },
                            onAddContactClick = { onAddContactClick(participantId, displayName, isSelfProfile, phoneNumber) },
                            onDeleteContactClick = onDeleteContactClick,
                        )
                    }
                }
                item {
                    contactCardItems()
                }
            }
        }
    }

    /**
     * Emits detail rows in a fixed order. Each ContactInfoListItem gets a showField flag that
     * decides whether it appears. On your own profile, email and phone rows get a null click so
     * they are not actionable.
     */
    @Composable
    internal fun ContactCardItems(
        contactCardInfo: ContactCardModel,
        isSelfProfile: Boolean,
        showPhoneActionsBottomSheet: MutableState<Boolean>,
        removeContactDialog: MutableState<Boolean>,
        currentPhone: MutableState<PhoneNumber>,
        pin: String? = null,
    ) {
        // Tapping another person's email opens an email composer for that address.
        ContactInfoListItem(
            showField = contactCardInfo.showEmail,
            headerValue = stringResource(R.string.email),
            headerValueInfo = contactCardInfo.email,
            showArrowRight = !isSelfProfile,
            onCLick = if (!isSelfProfile) {
                { email(contactCardInfo.email) }
            } else {
                null
            },
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // With SMS enabled, a tap stores the phone and opens the call/SMS sheet. Otherwise it
        // calls the number directly. The test tag appends the index so two numbers with the same
        // label stay distinct.
        contactCardInfo.phoneNumbers.forEachIndexed { index, phoneNumberItem ->
            ContactInfoListItem(
                showField = true,
                headerValue = phoneNumberItem.name,
                headerValueInfo = phoneNumberItem.number,
                showArrowRight = !isSelfProfile,
                displayStatusInList = phoneNumberItem.isAdd,
                testTagKey = phoneNumberItem.name + "-" + index,
                onCLick = if (!isSelfProfile) {
                    {
                        if (isSmsEnabled()) {
                            currentPhone.value = phoneNumberItem
                            showPhoneActionsBottomSheet.value = true
                        } else {
                            handleNumberClick(phoneNumberItem)
                        }
                    }
                } else {
                    null
                },
                isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
            )
        }

        // Visibility and the arrow both come from showWebexSite, which requires your own profile
        // and the edit setting.
        ContactInfoListItem(
            showField = showWebexSite(contactCardInfo),
            headerValue = stringResource(R.string.contactcard_webex_site_url),
            headerValueInfo = contactCardInfo.webexSiteUri,
            showArrowRight = showWebexSite(contactCardInfo),
            trailingContent = {
                WebexSiteTrailingIcon(isSelfProfile)
            },
            onCLick = if (isSelfProfile) {
                { configureSite() }
            } else {
                null
            },
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // The row click always tries to join the room. The info icon opens the room details only
        // once a pin has loaded.
        ContactInfoListItem(
            showField = contactCardInfo.showPersonalMeetingRoom,
            headerValue = stringResource(R.string.contactcard_personal_room),
            headerValueInfo = contactCardInfo.sipMeetingUri,
            showArrowRight = contactCardInfo.showPersonalMeetingRoom,
            trailingContent = {
                PersonalRoomInfoIcon(isSelfProfile) {
                    pin?.let { showPMRInfoFragment(it) }
                }
            },
            onCLick = { joinPMR(contactCardInfo.sipMeetingUri) },
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // Title
        ContactInfoListItem(
            showField = contactCardInfo.showJobTitle,
            headerValue = stringResource(R.string.contactcard_title),
            headerValueInfo = contactCardInfo.jobTitle,
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // Company
        ContactInfoListItem(
            showField = contactCardInfo.showCompanyName,
            headerValue = stringResource(R.string.contactcard_company),
            headerValueInfo = contactCardInfo.companyName,
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // Manager
        ContactInfoListItem(
            showField = contactCardInfo.showManager,
            headerValue = stringResource(R.string.contactcard_manager),
            headerValueInfo = contactCardInfo.managerName,
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )
        // Department
        ContactInfoListItem(
            showField = contactCardInfo.showDepartment,
            headerValue = stringResource(R.string.contactcard_department),
            headerValueInfo = contactCardInfo.departmentName,
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // Address
        ContactInfoListItem(
            showField = contactCardInfo.location.formattedLocation.isNotEmpty(),
            headerValue = stringResource(R.string.contactcard_address),
            headerValueInfo = contactCardInfo.location.formattedLocation,
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // Instant Messaging address/XMPP
        ContactInfoListItem(
            showField = contactCardInfo.showXMPPInformation,
            headerValue = stringResource(R.string.contactcard_instant_messaging_address),
            headerValueInfo = contactCardInfo.xmppAddress,
            isCopyMyNumberEnabled = contactCardViewModel.isUCCopyMyNumberEnabled(),
        )

        // The divider appears when either button will be drawn. A null button counts as hidden,
        // because null == false is false.
        if (contactCardInfo.removeContactButton?.isHidden == false || contactCardInfo.createCustomContactButton?.isHidden == false) {
            WebexDivider.SecondaryDivider(
                modifier = Modifier.padding(top = 12.dp),
            )
        }

        // Only raises the flag; the dialog drawn in FullScreen performs the removal.
        if (contactCardInfo.removeContactButton?.isHidden == false) {
            WebexButton.GhostCancelButton(
                onClick = {
                    removeContactDialog.value = true
                },
                modifier = Modifier.testTag("remove_contact_button"),
                text = stringResource(R.string.remove_contact),
                size = WebexButtonSize.LARGE,
            )
        }

        if (contactCardInfo.createCustomContactButton?.isHidden == false) {
            WebexButton.GhostAccentButton(
                onClick = {
                    if (isSmsEnabled()) {
                        // With SMS enabled, add-contact runs the same path as the menu action,
                        // using the first eligible number (none when the card has none).
                        onAddContactClick(participantId, contactCardInfo.displayName, isSelfProfile, getPhoneNumberList(contactCardInfo.phoneNumbers).firstOrNull())
                    } else {
                        // Without SMS, it opens the screen that links this participant to an
                        // existing local contact.
                        startActivity(
                            EditCustomContactActivity.getStartCreateContactWithLocalContactForResultIntent(
                                this@ContactCardFragment,
                                participantId,
                            ),
                        )
                    }
                },
                text = stringResource(if (isSmsEnabled()) WrapperR.string.LS_AddContact else R.string.custom_existing_contact),
                size = WebexButtonSize.LARGE,
                testTag = "create_custom_contact_button",
            )
        }

        // Shown only on your own profile when the model enables it, and it opens the profile link
        // in a browser.
        if (isSelfProfile && contactCardInfo.showPeopleInsightsProfile) {
            WebexButton.SecondaryOutlinedButton(
                onClick = { openLinkWithBrowser(contactCardInfo.peopleInsightsProfileUrl) },
                text = stringResource(R.string.people_insight_profile),
                testTag = "people_insights_profile_button",
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with joinMeetingHelper.initialize in onCreateView, so each created view gets one
        // initialize and one teardown.
        joinMeetingHelper.teardown()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the call actions view model can react when the user comes back
        // from another app, such as after a permission or call handoff.
        callActionsViewModel.handleReturnToApp(requireActivity())
    }

    // Re-enable the add contact button when the user returns to this screen
    override fun onResume() {
        super.onResume()
        // Skips posting when the button is already enabled.
        if (!isAddContactEnabled.value) {
            // Posting on the view skips the work when no view exists. Example: tapping add sets
            // the flag false, and returning triggers onResume, which re-enables the button 2000 ms
            // later.
            view?.postDelayed({
                isAddContactEnabled.value = true
                TeamsLogger.debug("Contact", "EDIT_DISP_NAME: Add contact button re-enabled on resume")
            }, 2000)
        }
    }

    /**
     * Read on each call, so a settings change takes effect on the next recomposition.
     */
    private fun isCoverImageEnabled() = mobileSettingsViewModel.isCoverImageEnabled()

    /**
     * Requires both account-level SMS capability and that the view model treats this contact as an
     * SMS contact. Every SMS branch on this screen checks it.
     */
    private fun isSmsEnabled() = mobileSettingsViewModel.hasSmsCapability && contactCardViewModel.isSmsContact()

    /**
     * Returns the call options whose callItems showPhoneNumbersForSms filters.
     */
    private fun getCallActivity() = callActionsViewModel.getCallOptions()

    /**
     * The order matters. A dialog on a larger device dismisses and returns. Otherwise it pops the
     * back stack when there is a previous destination, or else asks the activity to close the
     * pane, so back always leaves the card.
     */
    fun closePane() {
        if (OSUtils.isMediumOrExpandedDevice(context) && showsDialog) {
            dismiss()
            return
        }

        if (findNavController().previousBackStackEntry?.destination != null) {
            findNavController().popBackStack()
        } else {
            (activity as? TeamsActivity)?.closePane()
        }
    }

    /**
     * On larger devices this acts only in dialog mode: the card dismisses itself and the avatar
     * opens as its own dialog for the same participant. On phones it navigates to the avatar
     * destination.
     */
    private fun setupAvatarClick() {
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            if (showsDialog) {
                dismiss()
                context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let {
                    ContactCardAvatarFragment.newInstance(participantId, true).show(it, "ContactCardAvatarFragmentTag")
                }
            }
        } else {
            findNavController().navigateOrCatch(
                context,
                ContactCardFragmentDirections.actionContactCardFragmentToContactCardAvatarFragment(participantId),
            )
        }
    }

    /**
     * When permissions are missing, it requests the VIDEO_CALL set for both audio and video and
     * records the pending call kind. In all cases it then asks the view model to process the
     * single-click call. The permission result is forwarded through handlePermissionResult.
     */
    private fun callActions(isAudio: Boolean) {
        if (!permissionsHelperV2.hasAllPermissions(if (isAudio) PermissionRequest.AUDIO_CALL else PermissionRequest.VIDEO_CALL)) {
            TeamsLogger.info("Contact", "Request permissions for calling")
            permissionHandler?.requestUserPermissions(PermissionRequest.VIDEO_CALL) { permissionRequest, _ ->
                handlePermissionResult(permissionRequest)
            }
            callActionsViewModel.setPendingCallAction(isAudio)
        }
        callActionsViewModel.processSingleClickCall(requireActivity(), isAudio)
    }

    /**
     * With SMS enabled, your own profile opens the profile editor, and anyone else opens contact
     * creation prefilled with the given number, or nothing when that number is null. Without SMS,
     * it disables the add button, opens the group assignment screen and records a metric.
     */
    private fun onAddContactClick(contactId: String, contactName: String, selfProfile: Boolean, phoneNumber: PhoneNumber?) {
        if (isSmsEnabled()) {
            if (selfProfile) {
                navigateToEditProfileFragment()
            } else {
                phoneNumber?.number?.let { EditCustomContactActivity.startCreateContactWithPhoneNumber(this, it) }
            }
        } else {
            // Keep the add contact button disabled while the add contact screen is launched
            isAddContactEnabled.value = false
            val intent = AssignGroupActivity.getStartForResultIntent(this, contactId, contactName)
            TeamsLogger.debug("Contact", "EDIT_DISP_NAME: Add contact button pressed")
            startActivity(intent)
            contactActionViewModel.recordProfileAddContactMetric()
        }
    }

    /**
     * Your own profile goes to the profile editor; other contacts open the edit-contact screen for
     * participantId.
     */
    private fun onEditContactClick(isSelfProfile: Boolean) {
        if (isSelfProfile) {
            navigateToEditProfileFragment()
        } else {
            EditCustomContactActivity.startEditContact(this, participantId)
        }
    }

    /**
     * Follows the same pattern as setupAvatarClick. On a larger device it only acts when this card
     * is a dialog, which it swaps for an edit-profile dialog. On phones it navigates to the editor
     * destination.
     */
    private fun navigateToEditProfileFragment() {
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            if (showsDialog) {
                dismiss()
                context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let {
                    EditProfileFragment.newInstance(
                        participantId,
                        true,
                    ).show(it, "EDIT_PROFILE_DIALOG_FRAGMENT")
                }
            }
        } else {
            findNavController().navigateOrCatch(context, ContactCardFragmentDirections.actionContactCardFragmentToEditProfileFragment(participantId))
        }
    }

    /**
     * Requires the edit setting, the model's showWebexSite flag and your own profile.
     */
    private fun showWebexSite(contactCardInfo: ContactCardModel): Boolean {
        return mobileSettingsViewModel.isEditWebexSiteEnabled() && contactCardInfo.showWebexSite &&
            contactCardInfo.isSelfProfile
    }

    /**
     * Phones use the generated direction from this destination. Larger devices navigate by
     * destination id with no arguments.
     */
    private fun configureSite() {
        if (!OSUtils.isMediumOrExpandedDevice(context)) {
            findNavController().navigateOrCatch(
                context,
                ContactCardFragmentDirections.actionContactCardFragmentToEditWebexSiteFragment(),
            )
            return
        }
        findNavController().navigateOrCatch(R.id.editWebexSiteFragment, null)
    }

    /**
     * Forwards the granted or denied request to the call actions view model with the current
     * activity.
     */
    private fun handlePermissionResult(requestCode: PermissionRequest) {
        TeamsLogger.info("Contact", "Single click enabled, handle permission result")
        callActionsViewModel.onRequestPermissionsResult(requireActivity(), requestCode)
    }

    /**
     * Unlike callActions, this only requests permissions when they are missing and starts nothing.
     * With permissions present, it places an audio call to the tapped number and asks for PSTN
     * logging.
     */
    private fun handleNumberClick(callbackPhoneNumber: PhoneNumber) {
        if (!permissionsHelperV2.hasAllPermissions(PermissionRequest.VIDEO_CALL)) {
            TeamsLogger.info("PermissionsTAG", "requesting contact number permissions")
            permissionHandler?.requestUserPermissions(PermissionRequest.VIDEO_CALL) { permissionRequest, _ ->
                handlePermissionResult(permissionRequest)
            }
        } else {
            callActionsViewModel.processSingleClickCall(requireActivity(), true, callbackPhoneNumber, shouldLogPstn = true)
        }
    }

    /**
     * Tries three routes in order. First the join helper; then, if the framework enables cross
     * launch and supports this contact id, the external app; otherwise the view model returns a
     * call id. Only a valid id starts the interstitial activity with the "miniprofile_pmr" origin.
     */
    private fun joinPMR(content: String) {
        TeamsLogger.info("Calling", "joinPMR, participantId = $participantId, content = $content")
        val params = RequestJoinMeetingParams(content = content, origin = "profile", pmr = participantId)
        if (joinMeetingHelper.handleJoinMeeting(params).handled()) {
            TeamsLogger.debug("Calling", "Handled by RequestJoinMeetingViewModel, origin: profile")
        } else {
            if (coreFramework.isWebExCrossLaunchEnabled) {
                if (participantId.isNotEmpty()) {
                    if (scfWebExCrossLaunchViewModel.isWebexCrossLaunchSupportedForContactId(participantId)) {
                        TeamsLogger.info("Calling", "do the cross launch to join Webex meeting with contactId, contactId = $participantId, ")
                        scfWebExCrossLaunchViewModel.joinWebexMeetingWithContactId(participantId, WebexMeetingEntryPoint.ContactCard)
                        return
                    }
                }
            }

            val callId = contactCardViewModel.joinPersonalMeetingRoom()
            if (callId.isValidUuid()) {
                val args = MeetingInterstitialFragmentArgs.Builder("", callId).setCallOrigin("miniprofile_pmr").build()
                MeetingInterstitialActivity.start(requireContext(), args)
            } else {
                TeamsLogger.warn("Calling", "cannot join via an invalid callId!!!")
            }
        }
    }

    /**
     * Uses the call options' items rather than the card's phone list. Example: three items, one of
     * the excluded type, leave two, so the picker sheet opens. Zero items fall back to
     * phoneNumber, and exactly one opens a chat with it directly.
     */
    private fun showPhoneNumbersForSms(
        phoneNumber: PhoneNumber?,
        showSmsPhoneNumbersBottomSheet: MutableState<Boolean>,
    ) {
        val numbers = getCallActivity().callItems
        val smsNumbers = numbers.filter { it.number.phoneNumberType != PhoneNumberType.WebexTeamsCall }
        when {
            smsNumbers.size > 1 -> {
                smsPhoneNumbers = smsNumbers
                showSmsPhoneNumbersBottomSheet.value = true
            }
            smsNumbers.isEmpty() -> {
                // A null fallback number means nothing is requested.
                phoneNumber?.number?.let {
                    phoneNumberInput = it
                    contactCardViewModel.getOrCreateSmsChat(participantId, it, "ContactCard")
                }
            }
            else -> {
                phoneNumberInput = smsNumbers[0].number.number
                contactCardViewModel.getOrCreateSmsChat(participantId, smsNumbers[0].number.number, "ContactCard")
            }
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and the address goes in
     * the EXTRA_EMAIL array. startActivitySafely is used because a device may have no email app.
     */
    private fun email(emailId: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailId))
        startActivitySafely(emailIntent)
    }

    /**
     * Publishes the conversation to the shared dual pane view model. On larger devices this card
     * also dismisses so the conversation is visible.
     */
    private fun navigateToMessageList(
        context: Context,
        conversationId: String,
    ) {
        dualPaneViewModel.updateConversationId(conversationId.toUuid())
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            dismiss()
        }
    }

    /**
     * Same as navigateToMessageList but for SMS chats; it is triggered by the chat-completion
     * LiveData, not a click.
     */
    private fun navigateToSmsList(smsChatId: String) {
        dualPaneViewModel.updateSmsChatId(smsChatId.toUuid())
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            dismiss()
        }
    }

    /**
     * Larger devices show the room info as a dialog over the activity. Phones navigate to the info
     * destination, passing the pin through the generated directions.
     */
    private fun showPMRInfoFragment(pin: String) {
        when (OSUtils.isMediumOrExpandedDevice(context)) {
            true -> {
                context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let {
                    PersonalRoomInfoFragment.newDialogInstance(true, pin).show(it, "PERSONAL_ROOM_DIALOG_FRAGMENT")
                }
            }
            false -> {
                val directions = ContactCardFragmentDirections.actionContactCardFragmentToPmrInfoFragment()
                directions.setPin(pin)
                findNavController().navigateOrCatch(context, directions)
            }
        }
    }

    /**
     * Drops entries of the WebexTeamsCall type and keeps the original order, so index 0 is the
     * first eligible number.
     */
    private fun getPhoneNumberList(phoneNumbers: List<PhoneNumber>): List<PhoneNumber> {
        return phoneNumbers.filter { it.phoneNumberType != PhoneNumberType.WebexTeamsCall }
    }

    fun show(fragmentManager: FragmentManager) {
        // Always uses DIALOG_TAG, so other code can find the shown card by that tag.
        show(fragmentManager, DIALOG_TAG)
    }

    companion object {
        const val DIALOG_TAG = "CONTACT_CARD_DIALOG_FRAGMENT"
        const val FROM_IN_MEETING_CHAT = "fromIMC"
        const val PARTICIPANT_ID = "participantId"
        const val SOURCE_ID = "sourceId"

        /**
         * Builds the argument bundle that onCreateView reads. showDialog is stored under the
         * literal key "showConvertedDialog", which onCreateView does not read directly. sourceId
         * defaults to an empty string.
         */
        fun newInstance(
            participantId: String,
            showDialog: Boolean,
            fromIMC: Boolean = false,
            sourceId: String = "",
        ): ContactCardFragment {
            val args = Bundle().apply {
                putString(PARTICIPANT_ID, participantId)
                putBoolean("showConvertedDialog", showDialog)
                putBoolean(FROM_IN_MEETING_CHAT, fromIMC)
                putString(SOURCE_ID, sourceId)
            }

            return ContactCardFragment().apply {
                arguments = args
            }
        }
    }
}
