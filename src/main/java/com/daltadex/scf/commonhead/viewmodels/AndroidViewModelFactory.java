/*
 * Sets up the view-model fronts that the create functions of ViewModelModule.kt construct: the core
 * makes the native view model of the front's kind (a session-container front also says which kind
 * of container) and the front keeps its handle, so that its guarded calls reach the native side.
 * Each front set up is added to UcfViewModels, which releases the live ones at sign-out.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.CoreFramework;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.SessionContainerType;

/**
 * The class has only static methods and no fields; in each method the kind string is the method
 * name without its create prefix, and only the session-container method passes options.
 */
public final class AndroidViewModelFactory
{
    /**
     * Private and empty, so no instance is ever made; callers use only the static methods.
     */
    private AndroidViewModelFactory()
    {
    }

    /**
     * Sets the pattern that every method below repeats: make the native view model for the kind,
     * store its handle on the front, then register the front.
     */
    public static void createRequestJoinSpaceViewModel(CoreFramework cf, IRequestJoinSpaceViewModel vm)
    {
        // Java evaluates vm, then runs createViewModelNative, and only then checks vm for null, so
        // a null front throws NullPointerException after a native view model has already been
        // made.
        vm.m_handle = createViewModelNative(cf, "RequestJoinSpaceViewModel", null);
        // Never reached when the line above throws, so a failed create leaves nothing registered.
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only handed on to the native call; nothing in this class reads it.
     */
    public static void createMeetingEncryptionInfoViewModel(CoreFramework cf, IMeetingEncryptionInfoViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingEncryptionInfoViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The null options mean the native side receives only the kind for this front.
     */
    public static void createServiceParticipantsInfoViewModel(CoreFramework cf, IServiceParticipantsInfoViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ServiceParticipantsInfoViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Calling this twice with one front overwrites m_handle and calls addViewModel a second time.
     */
    public static void createConversationInfoViewModel(CoreFramework cf, IConversationInfoViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ConversationInfoViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Nothing is returned; the result reaches callers only through vm.m_handle.
     */
    public static void createConversationFilterViewModel(CoreFramework cf, IConversationFilterViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ConversationFilterViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Nothing is cached here, so each call goes to createViewModelNative again.
     */
    public static void createFiltersViewModel(CoreFramework cf, IFiltersViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "FiltersViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The class holds no state, so concurrent calls share nothing within this class.
     */
    public static void createLobbyParticipantListViewModel(CoreFramework cf, ILobbyParticipantListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "LobbyParticipantListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same order as the others: the handle is stored first and the front is registered second.
     */
    public static void createCallViewModel(CoreFramework cf, ICallViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, vm is not registered and its m_handle is left as it was.
     */
    public static void createCallingShareViewModel(CoreFramework cf, ICallingShareViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingShareViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The kind passed matches the method name after create, as in the rest of the class.
     */
    public static void createTransferCallViewModel(CoreFramework cf, ITransferCallViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "TransferCallViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options reach the core for this kind.
     */
    public static void createVideoBackgroundSettingsViewModel(CoreFramework cf, IVideoBackgroundSettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VideoBackgroundSettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is registered only after it already holds the new handle.
     */
    public static void createCallListViewModel(CoreFramework cf, ICallListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is forwarded unchanged, and the kind string alone selects the native view model made.
     */
    public static void createDTMFViewModel(CoreFramework cf, IDTMFViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DTMFViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle lands in the front's m_handle field; the method returns nothing.
     */
    public static void createMobileCallControlViewModel(CoreFramework cf, IMobileCallControlViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MobileCallControlViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A throwing native call skips registration for this front.
     */
    public static void createVideoDumpViewModel(CoreFramework cf, IVideoDumpViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VideoDumpViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call on the same front replaces its stored handle.
     */
    public static void createMeetingOptionsViewModel(CoreFramework cf, IMeetingOptionsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingOptionsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Options are null, as in every method but the session-container one.
     */
    public static void createAiAssistantOptionViewModel(CoreFramework cf, IAiAssistantOptionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AiAssistantOptionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only passed through; it is not checked or kept here.
     */
    public static void createCallIndicatorsViewModel(CoreFramework cf, ICallIndicatorsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallIndicatorsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Stores the handle first, then registers, the same as its neighbours.
     */
    public static void createSimultaneousInterpretationViewModel(CoreFramework cf, ISimultaneousInterpretationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SimultaneousInterpretationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind of its own, separate from the one in createSimultaneousInterpretationViewModel above.
     */
    public static void createSimultaneousInterpretationManageViewModel(CoreFramework cf, ISimultaneousInterpretationManageViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SimultaneousInterpretationManageViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options; the kind alone tells the native side what to make.
     */
    public static void createSignLanguageInterpretationViewModel(CoreFramework cf, ISignLanguageInterpretationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SignLanguageInterpretationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is added only once its m_handle has been assigned.
     */
    public static void createMediaStatisticsViewModel(CoreFramework cf, IMediaStatisticsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MediaStatisticsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm still runs the native call before the store throws.
     */
    public static void createCallingDevicesViewModel(CoreFramework cf, ICallingDevicesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingDevicesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; read the handle from the front after the call.
     */
    public static void createCallingInterstitialPageViewModel(CoreFramework cf, ICallingInterstitialPageViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingInterstitialPageViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Each call goes to the native side again; no handle is reused here.
     */
    public static void createDialpadViewModel(CoreFramework cf, IDialpadViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DialpadViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, the exception propagates and the front stays unregistered.
     */
    public static void createDualPersonaViewModel(CoreFramework cf, IDualPersonaViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DualPersonaViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are passed for this kind.
     */
    public static void createCallerIdViewModel(CoreFramework cf, ICallerIdViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallerIdViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same three steps: native create, store the handle, register.
     */
    public static void createMeetingsViewModel(CoreFramework cf, IMeetingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf travels to the native call untouched.
     */
    public static void createMeetingContentViewModel(CoreFramework cf, IMeetingContentViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingContentViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The only method with a third parameter: containerType becomes the options argument where
     * every other method passes null.
     */
    public static void createSessionContainerDetailsViewModel(CoreFramework cf, ISessionContainerDetailsViewModel vm, SessionContainerType containerType)
    {
        // A null containerType reaches the native side just as the null options of the other
        // methods do.
        vm.m_handle = createViewModelNative(cf, "SessionContainerDetailsViewModel", containerType);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Back to null options after the session-container case above.
     */
    public static void createMeetingScheduleViewModel(CoreFramework cf, IMeetingScheduleViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingScheduleViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is stored before addViewModel runs.
     */
    public static void createRecurrencePatternViewModel(CoreFramework cf, IRecurrencePatternViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "RecurrencePatternViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Calling again on one front overwrites the handle and registers it again.
     */
    public static void createPersistentMeetingViewModel(CoreFramework cf, IPersistentMeetingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PersistentMeetingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A native failure leaves this front out of the registry.
     */
    public static void createScheduleAssistantViewModel(CoreFramework cf, IScheduleAssistantViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ScheduleAssistantViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The kind string matches the method name without create.
     */
    public static void createPSTNCallInViewModel(CoreFramework cf, IPSTNCallInViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PSTNCallInViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createPSTNCallInViewModel just above.
     */
    public static void createPSTNCallMeViewModel(CoreFramework cf, IPSTNCallMeViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PSTNCallMeViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options are sent for this kind.
     */
    public static void createSpaceHeaderViewModel(CoreFramework cf, ISpaceHeaderViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SpaceHeaderViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded; this method neither reads nor keeps it.
     */
    public static void createWebExCrossLaunchViewModel(CoreFramework cf, IWebExCrossLaunchViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WebExCrossLaunchViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is assigned before registration, like the rest.
     */
    public static void createMentionListViewModel(CoreFramework cf, IMentionListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MentionListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Nothing is returned; the handle lives on the front.
     */
    public static void createPersonalRoomViewModel(CoreFramework cf, IPersonalRoomViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PersonalRoomViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Nothing is cached, so every call reaches the native side.
     */
    public static void createProfileViewModel(CoreFramework cf, IProfileViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ProfileViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A throw from the native call skips addViewModel.
     */
    public static void createSearchViewModel(CoreFramework cf, ISearchViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SearchViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; only the kind goes across.
     */
    public static void createNotificationViewModel(CoreFramework cf, INotificationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "NotificationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same create, store, register order as its siblings.
     */
    public static void createCallEscalationNotificationViewModel(CoreFramework cf, ICallEscalationNotificationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallEscalationNotificationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm fails only after the native view model exists.
     */
    public static void createFlagsViewModel(CoreFramework cf, IFlagsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "FlagsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call on one front replaces its m_handle.
     */
    public static void createThreadListViewModel(CoreFramework cf, IThreadListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ThreadListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is registered only once it holds a handle.
     */
    public static void createLobbyViewModel(CoreFramework cf, ILobbyViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "LobbyViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is handed on to the native call unchanged.
     */
    public static void createPracticeSessionWaitingViewModel(CoreFramework cf, IPracticeSessionWaitingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PracticeSessionWaitingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options accompany this kind.
     */
    public static void createFeedbackViewModel(CoreFramework cf, IFeedbackViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "FeedbackViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle reaches callers through the front, not a return value.
     */
    public static void createAppNotificationViewModel(CoreFramework cf, IAppNotificationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AppNotificationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, this front is not added.
     */
    public static void createMeetingPinValidationViewModel(CoreFramework cf, IMeetingPinValidationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingPinValidationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The kind equals the method name less create.
     */
    public static void createTelemetryViewModel(CoreFramework cf, ITelemetryViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "TelemetryViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A different kind from the one in createVideoBackgroundSettingsViewModel above.
     */
    public static void createVideoBackgroundViewModel(CoreFramework cf, IVideoBackgroundViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VideoBackgroundViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Handle first, then registration, as elsewhere.
     */
    public static void createCallHistoryViewModel(CoreFramework cf, ICallHistoryViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallHistoryViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Its own kind, distinct from the one in createCallHistoryViewModel just above.
     */
    public static void createCallHistoryStartupViewModel(CoreFramework cf, ICallHistoryStartupViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallHistoryStartupViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are passed here too.
     */
    public static void createGiphySearchViewModel(CoreFramework cf, IGiphySearchViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "GiphySearchViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Yet another kind of its own; no handle is shared with the two call-history methods above.
     */
    public static void createCallHistoryDetailsViewModel(CoreFramework cf, ICallHistoryDetailsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallHistoryDetailsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded to the native side.
     */
    public static void createCallRetrieveViewModel(CoreFramework cf, ICallRetrieveViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallRetrieveViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The native call is made on every invocation; nothing is cached.
     */
    public static void createClosedCaptionViewModel(CoreFramework cf, IClosedCaptionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ClosedCaptionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A thrown exception leaves the front unregistered.
     */
    public static void createMobileWebexAssistantViewModel(CoreFramework cf, IMobileWebexAssistantViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MobileWebexAssistantViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; the kind alone decides what is made.
     */
    public static void createSettingsViewModel(CoreFramework cf, ISettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createSettingsViewModel above.
     */
    public static void createMobileSettingsViewModel(CoreFramework cf, IMobileSettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MobileSettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is stored before the front is added.
     */
    public static void createMobileDebugViewModel(CoreFramework cf, IMobileDebugViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MobileDebugViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; the new handle sits on the front afterwards.
     */
    public static void createWhiteboardsViewModel(CoreFramework cf, IWhiteboardsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call on the same front overwrites its handle.
     */
    public static void createUCBrowserViewModel(CoreFramework cf, IUCBrowserViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "UCBrowserViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options are sent for this kind.
     */
    public static void createQuietHoursViewModel(CoreFramework cf, IQuietHoursViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "QuietHoursViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same three steps as every other method here.
     */
    public static void createNPSDialogViewModel(CoreFramework cf, INPSDialogViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "NPSDialogViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is passed through without being read.
     */
    public static void createWhiteboardStarterViewModel(CoreFramework cf, IWhiteboardStarterViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardStarterViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm still lets the native call run before the store throws.
     */
    public static void createWhiteboardSessionViewModel(CoreFramework cf, IWhiteboardSessionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardSessionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Registration happens only after the handle is set.
     */
    public static void createWhiteboardPickerViewModel(CoreFramework cf, IWhiteboardPickerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardPickerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, the front is never added.
     */
    public static void createWhiteboardSourceViewModel(CoreFramework cf, IWhiteboardSourceViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardSourceViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options, as in every method but the session-container one.
     */
    public static void createWhiteboardHubContentViewModel(CoreFramework cf, IWhiteboardHubContentViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardHubContentViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createWhiteboardHubContentViewModel just above.
     */
    public static void createWhiteboardHubViewModel(CoreFramework cf, IWhiteboardHubViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardHubViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle comes back through the front's field alone.
     */
    public static void createWhiteboardOpenOnDeviceViewModel(CoreFramework cf, IWhiteboardOpenOnDeviceViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardOpenOnDeviceViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Each call reaches the native side; no handle is reused.
     */
    public static void createWhiteboardShareToPeopleViewModel(CoreFramework cf, IWhiteboardShareToPeopleViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WhiteboardShareToPeopleViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The kind matches the method name after create.
     */
    public static void createAnnotationPresenterViewModel(CoreFramework cf, IAnnotationPresenterViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AnnotationPresenterViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Store the handle, then register, the same as its neighbours.
     */
    public static void createAnnotationRequesterViewModel(CoreFramework cf, IAnnotationRequesterViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AnnotationRequesterViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options go with this kind.
     */
    public static void createAnnotationSessionViewModel(CoreFramework cf, IAnnotationSessionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AnnotationSessionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createAnnotationSessionViewModel above.
     */
    public static void createAnnotationEphemeralSessionViewModel(CoreFramework cf, IAnnotationEphemeralSessionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AnnotationEphemeralSessionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded.
     */
    public static void createMobileBannerViewModel(CoreFramework cf, IMobileBannerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MobileBannerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A native failure means no registration for this front.
     */
    public static void createCallPreferencesViewModel(CoreFramework cf, ICallPreferencesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallPreferencesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Named without the ViewModel suffix, yet it takes the same create, store and register steps.
     */
    public static void createLocalCalendarAdapterHelper(CoreFramework cf, ILocalCalendarAdapterHelper vm)
    {
        vm.m_handle = createViewModelNative(cf, "LocalCalendarAdapterHelper", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are passed here.
     */
    public static void createContactListViewModel(CoreFramework cf, IContactListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ContactListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call overwrites the handle and registers the front again.
     */
    public static void createContactActionViewModel(CoreFramework cf, IContactActionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ContactActionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is assigned before addViewModel runs.
     */
    public static void createContactGroupViewModel(CoreFramework cf, IContactGroupViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ContactGroupViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; read the handle from the front.
     */
    public static void createCustomContactViewModel(CoreFramework cf, ICustomContactViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CustomContactViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, the front stays out of the registry.
     */
    public static void createNativeContactViewModel(CoreFramework cf, INativeContactViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "NativeContactViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf travels to the native call unchanged.
     */
    public static void createCalendarPickerViewModel(CoreFramework cf, ICalendarPickerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CalendarPickerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createVoicemailViewModel(CoreFramework cf, IVoicemailViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VoicemailViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind of its own, separate from the one in createVoicemailViewModel above.
     */
    public static void createVoicemailDetailsViewModel(CoreFramework cf, IVoicemailDetailsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VoicemailDetailsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same three steps as the rest of the class.
     */
    public static void createVoicemailRecordingViewModel(CoreFramework cf, IVoicemailRecordingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VoicemailRecordingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm fails only after the native create has run.
     */
    public static void createBreakoutSessionViewModel(CoreFramework cf, IBreakoutSessionViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutSessionViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Registration waits until the handle is stored.
     */
    public static void createBreakoutEnablementViewModel(CoreFramework cf, IBreakoutEnablementViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutEnablementViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; the kind alone is sent.
     */
    public static void createBreakoutJoinableViewModel(CoreFramework cf, IBreakoutJoinableViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutJoinableViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Every call goes to the native side again.
     */
    public static void createBreakoutNavigationViewModel(CoreFramework cf, IBreakoutNavigationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutNavigationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The kind equals the method name without create.
     */
    public static void createBreakoutSettingsViewModel(CoreFramework cf, IBreakoutSettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutSettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A throw from the native call skips registration.
     */
    public static void createBreakoutBroadcastViewModel(CoreFramework cf, IBreakoutBroadcastViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutBroadcastViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only passed through.
     */
    public static void createWebcastSettingsViewModel(CoreFramework cf, IWebcastSettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WebcastSettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle lives on the front afterwards; nothing is returned.
     */
    public static void createParticipantListEntryViewModel(CoreFramework cf, IParticipantListEntryViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ParticipantListEntryViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Calling twice on one front replaces its m_handle.
     */
    public static void createEditParticipantNameViewModel(CoreFramework cf, IEditParticipantNameViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "EditParticipantNameViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options accompany this kind.
     */
    public static void createCreateSpaceViewModel(CoreFramework cf, ICreateSpaceViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CreateSpaceViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Handle first, registration second.
     */
    public static void createPublicSpacesListViewModel(CoreFramework cf, IPublicSpacesListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PublicSpacesListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A native failure leaves this front unregistered.
     */
    public static void createSpaceGroupsViewModel(CoreFramework cf, ISpaceGroupsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SpaceGroupsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are sent here.
     */
    public static void createSpaceListViewModel(CoreFramework cf, ISpaceListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SpaceListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is forwarded without being read.
     */
    public static void createUserGuidanceViewModel(CoreFramework cf, IUserGuidanceViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "UserGuidanceViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is added only once it holds the handle.
     */
    public static void createMarkerViewModel(CoreFramework cf, IMarkerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MarkerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Each call reaches the native side; nothing is cached.
     */
    public static void createCallPickupViewModel(CoreFramework cf, ICallPickupViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallPickupViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createHuntGroupViewModel(CoreFramework cf, IHuntGroupViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "HuntGroupViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same create, store, register order as the others.
     */
    public static void createMultiLineMenuViewModel(CoreFramework cf, IMultiLineMenuViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MultiLineMenuViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Its own kind, distinct from the one in createCallerIdViewModel above.
     */
    public static void createCallerIdShortcutViewModel(CoreFramework cf, ICallerIdShortcutViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallerIdShortcutViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, addViewModel is not reached.
     */
    public static void createServiceHealthCheckerViewModel(CoreFramework cf, IServiceHealthCheckerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ServiceHealthCheckerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; the handle is on the front.
     */
    public static void createCallBackViewModel(CoreFramework cf, ICallBackViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallBackViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; only the kind is passed.
     */
    public static void createCobrandingViewModel(CoreFramework cf, ICobrandingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CobrandingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call overwrites the stored handle.
     */
    public static void createPreferredDialingModeViewModel(CoreFramework cf, IPreferredDialingModeViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PreferredDialingModeViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createRecordingViewModel further below.
     */
    public static void createMeetingRecordingViewModel(CoreFramework cf, IMeetingRecordingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingRecordingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is handed on to the native call as is.
     */
    public static void createMeetingRoomCardViewModel(CoreFramework cf, IMeetingRoomCardViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingRoomCardViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is stored before registration.
     */
    public static void createCustomBackgroundViewModel(CoreFramework cf, ICustomBackgroundViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CustomBackgroundViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm throws only after the native view model is made.
     */
    public static void createBannerViewModel(CoreFramework cf, IBannerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BannerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options go with this kind.
     */
    public static void createMeetingChatViewModel(CoreFramework cf, IMeetingChatViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingChatViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createMeetingContentViewModel further up.
     */
    public static void createInMeetingContentViewModel(CoreFramework cf, IInMeetingContentViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "InMeetingContentViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A native failure keeps the front out of the registry.
     */
    public static void createRecordingViewModel(CoreFramework cf, IRecordingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "RecordingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same three steps as its neighbours.
     */
    public static void createPinnedListViewModel(CoreFramework cf, IPinnedListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PinnedListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are passed.
     */
    public static void createPinnedMessageBannerViewModel(CoreFramework cf, IPinnedMessageBannerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PinnedMessageBannerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded.
     */
    public static void createE911DisclaimerViewModel(CoreFramework cf, IE911DisclaimerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "E911DisclaimerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createE911DisclaimerViewModel above.
     */
    public static void createE911RedSkyViewModel(CoreFramework cf, IE911RedSkyViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "E911RedSkyViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Yet another kind of its own, after the two just above.
     */
    public static void createE911CERViewModel(CoreFramework cf, IE911CERViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "E911CERViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle reaches callers through the front alone.
     */
    public static void createCallingHealthCheckerViewModel(CoreFramework cf, ICallingHealthCheckerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingHealthCheckerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Each call goes to the native side again.
     */
    public static void createLinkActivityViewModel(CoreFramework cf, ILinkActivityViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "LinkActivityViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createShareViewModel(CoreFramework cf, IShareViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ShareViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Named without the ViewModel suffix, but it follows the same steps.
     */
    public static void createLayoutCalculationManager(CoreFramework cf, ILayoutCalculationManager vm)
    {
        vm.m_handle = createViewModelNative(cf, "LayoutCalculationManager", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Registration follows the handle assignment.
     */
    public static void createCallWindowViewModel(CoreFramework cf, ICallWindowViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallWindowViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, the front is not added.
     */
    public static void createAppPickerViewModel(CoreFramework cf, IAppPickerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AppPickerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; the kind alone is sent.
     */
    public static void createAppExtensionHostViewModel(CoreFramework cf, IAppExtensionHostViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AppExtensionHostViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createAppExtensionHostViewModel above.
     */
    public static void createAppExtensionInfoViewModel(CoreFramework cf, IAppExtensionInfoViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AppExtensionInfoViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is passed through unread.
     */
    public static void createAppHubViewModel(CoreFramework cf, IAppHubViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AppHubViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call on one front replaces its handle.
     */
    public static void createBitmojiViewModel(CoreFramework cf, IBitmojiViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BitmojiViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Its own kind, separate from the one in createBitmojiViewModel just above.
     */
    public static void createBitmojiLoginViewModel(CoreFramework cf, IBitmojiLoginViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BitmojiLoginViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A third kind beside the two above, with its own handle.
     */
    public static void createBitmojiPickerViewModel(CoreFramework cf, IBitmojiPickerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BitmojiPickerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Handle first, then registration.
     */
    public static void createEscalationInviteAndMeetViewModel(CoreFramework cf, IEscalationInviteAndMeetViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "EscalationInviteAndMeetViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createSettingsViewModel further up.
     */
    public static void createDesktopSettingsViewModel(CoreFramework cf, IDesktopSettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DesktopSettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options go with this kind.
     */
    public static void createMeetingGlobalNotificationViewModel(CoreFramework cf, IMeetingGlobalNotificationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingGlobalNotificationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A throw from the native call skips addViewModel.
     */
    public static void createNativeCallQueueViewModel(CoreFramework cf, INativeCallQueueViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "NativeCallQueueViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; the handle lands on the front.
     */
    public static void createMobileShareOptionsViewModel(CoreFramework cf, IMobileShareOptionsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MobileShareOptionsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are sent here.
     */
    public static void createInvitePeopleViewModel(CoreFramework cf, IInvitePeopleViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "InvitePeopleViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded.
     */
    public static void createBlockUsersViewModel(CoreFramework cf, IBlockUsersViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BlockUsersViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Every call reaches createViewModelNative; nothing is cached.
     */
    public static void createMediaLayoutViewModel(CoreFramework cf, IMediaLayoutViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MediaLayoutViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is registered only after it holds the handle.
     */
    public static void createImageProviderViewModel(CoreFramework cf, IImageProviderViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ImageProviderViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createMobileBannerViewModel further up.
     */
    public static void createMediaBannerViewModel(CoreFramework cf, IMediaBannerViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MediaBannerViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createRemindersListViewModel(CoreFramework cf, IRemindersListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "RemindersListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm fails only after the native create has run.
     */
    public static void createProtocolUrlProcessorViewModel(CoreFramework cf, IProtocolUrlProcessorViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ProtocolUrlProcessorViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createMeetingScheduleViewModel further up.
     */
    public static void createScheduleViewModel(CoreFramework cf, IScheduleViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ScheduleViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same create, store, register order as elsewhere.
     */
    public static void createMessagingAiViewModel(CoreFramework cf, IMessagingAiViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MessagingAiViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; only the kind is passed.
     */
    public static void createAssistantViewModel(CoreFramework cf, IAssistantViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AssistantViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A native failure leaves the front unregistered.
     */
    public static void createSmartAudioViewModel(CoreFramework cf, ISmartAudioViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SmartAudioViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf travels unchanged to the native side.
     */
    public static void createCallingHubViewModel(CoreFramework cf, ICallingHubViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingHubViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Its own kind, separate from the one in createCallingHubViewModel just above.
     */
    public static void createCallingHubCallHistoryViewModel(CoreFramework cf, ICallingHubCallHistoryViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingHubCallHistoryViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A third calling-hub kind, separate from the two above.
     */
    public static void createCallingHubCallRecordingsViewModel(CoreFramework cf, ICallingHubCallRecordingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallingHubCallRecordingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is stored before addViewModel runs.
     */
    public static void createAboutDialogViewModel(CoreFramework cf, IAboutDialogViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AboutDialogViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options go with this kind.
     */
    public static void createAvatarViewModel(CoreFramework cf, IAvatarViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "AvatarViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; read the handle from the front.
     */
    public static void createPresenceViewModel(CoreFramework cf, IPresenceViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PresenceViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Calling twice on one front overwrites the handle.
     */
    public static void createBrickletsViewModel(CoreFramework cf, IBrickletsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BrickletsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Each call goes to the native side again.
     */
    public static void createVidcastViewModel(CoreFramework cf, IVidcastViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "VidcastViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are sent.
     */
    public static void createMessageHighlightsViewModel(CoreFramework cf, IMessageHighlightsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MessageHighlightsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, the front is not added.
     */
    public static void createECMOptionsViewModel(CoreFramework cf, IECMOptionsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ECMOptionsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createECMOptionsViewModel just above.
     */
    public static void createECMFileShareViewModel(CoreFramework cf, IECMFileShareViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ECMFileShareViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only passed through.
     */
    public static void createTeamsViewModel(CoreFramework cf, ITeamsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "TeamsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createTeamsViewModel just above.
     */
    public static void createTeamViewModel(CoreFramework cf, ITeamViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "TeamViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Handle first, then registration.
     */
    public static void createOnboardingViewModel(CoreFramework cf, IOnboardingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "OnboardingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createOAuthHelperOTPViewModel(CoreFramework cf, IOAuthHelperOTPViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "OAuthHelperOTPViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is added only after its handle is set.
     */
    public static void createUCAccountPreferencesViewModel(CoreFramework cf, IUCAccountPreferencesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "UCAccountPreferencesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm throws only after the native view model exists.
     */
    public static void createDeviceAuthorizationViewModel(CoreFramework cf, IDeviceAuthorizationViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceAuthorizationViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; the kind alone is sent.
     */
    public static void createNavigationTabsViewModel(CoreFramework cf, INavigationTabsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "NavigationTabsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createCallPreferencesViewModel further up.
     */
    public static void createCallSettingsViewModel(CoreFramework cf, ICallSettingsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallSettingsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle comes back through the front alone.
     */
    public static void createPerformanceStatisticsViewModel(CoreFramework cf, IPerformanceStatisticsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "PerformanceStatisticsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Nothing is cached, so every call reaches the native side.
     */
    public static void createActivitiesViewModel(CoreFramework cf, IActivitiesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ActivitiesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createActivitiesViewModel just above.
     */
    public static void createSpaceTabActivitiesViewModel(CoreFramework cf, ISpaceTabActivitiesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "SpaceTabActivitiesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A native failure skips registration.
     */
    public static void createCallActionsViewModel(CoreFramework cf, ICallActionsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallActionsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is forwarded unchanged.
     */
    public static void createContactCardViewModel(CoreFramework cf, IContactCardViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ContactCardViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options go with this kind.
     */
    public static void createFilesViewModel(CoreFramework cf, IFilesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "FilesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Its kind string differs from the one in createFilesViewModel above, so the native side is
     * asked for a different kind.
     */
    public static void createFilesViewModelV2(CoreFramework cf, IFilesViewModelV2 vm)
    {
        vm.m_handle = createViewModelNative(cf, "FilesViewModelV2", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Same three steps as the other methods.
     */
    public static void createDeviceActivationCodeViewModel(CoreFramework cf, IDeviceActivationCodeViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceActivationCodeViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call on one front replaces its m_handle.
     */
    public static void createDevicePairingViewModel(CoreFramework cf, IDevicePairingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DevicePairingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are passed.
     */
    public static void createDeviceTokenDiscoveryViewModel(CoreFramework cf, IDeviceTokenDiscoveryViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceTokenDiscoveryViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The handle is stored before registration.
     */
    public static void createDevicePairRouterViewModel(CoreFramework cf, IDevicePairRouterViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DevicePairRouterViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, the front stays unregistered.
     */
    public static void createDeviceMoveCallViewModel(CoreFramework cf, IDeviceMoveCallViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceMoveCallViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createDeviceMoveCallViewModel just above.
     */
    public static void createDeviceMoveCallEnhancementViewModel(CoreFramework cf, IDeviceMoveCallEnhancementViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceMoveCallEnhancementViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded.
     */
    public static void createDeviceConnectedViewModel(CoreFramework cf, IDeviceConnectedViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceConnectedViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; the handle lives on the front.
     */
    public static void createDeviceSearchViewModel(CoreFramework cf, IDeviceSearchViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceSearchViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createDevicePinCodeViewModel(CoreFramework cf, IDevicePinCodeViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DevicePinCodeViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Each call goes to createViewModelNative again.
     */
    public static void createDeviceErrorViewModel(CoreFramework cf, IDeviceErrorViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceErrorViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A null vm fails only after the native create.
     */
    public static void createDeviceDiscoveryCodeViewModel(CoreFramework cf, IDeviceDiscoveryCodeViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceDiscoveryCodeViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options; the kind alone is sent.
     */
    public static void createDeviceListsViewModel(CoreFramework cf, IDeviceListsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DeviceListsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Registration follows the handle store.
     */
    public static void createMessageInputViewModel(CoreFramework cf, IMessageInputViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MessageInputViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Named without the ViewModel suffix, but it takes the same create, store and register steps.
     */
    public static void createMessagesList(CoreFramework cf, IMessagesList vm)
    {
        vm.m_handle = createViewModelNative(cf, "MessagesList", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A throw from the native call leaves the front out.
     */
    public static void createScheduledMessagesViewModel(CoreFramework cf, IScheduledMessagesViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ScheduledMessagesViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createScheduledMessagesViewModel just above.
     */
    public static void createScheduledMessageActionsViewModel(CoreFramework cf, IScheduledMessageActionsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ScheduledMessageActionsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options go with this kind.
     */
    public static void createMessageActionsViewModel(CoreFramework cf, IMessageActionsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MessageActionsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is passed through unread.
     */
    public static void createMeetingDetailsViewModel(CoreFramework cf, IMeetingDetailsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingDetailsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Handle first, then registration, as above.
     */
    public static void createBreakoutAssignmentViewModel(CoreFramework cf, IBreakoutAssignmentViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "BreakoutAssignmentViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A second call overwrites the handle and registers again.
     */
    public static void createDirectChatRecentsViewModel(CoreFramework cf, IDirectChatRecentsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DirectChatRecentsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Null options are sent here.
     */
    public static void createParticipantSearchViewModel(CoreFramework cf, IParticipantSearchViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ParticipantSearchViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * The front is added only once it holds the handle.
     */
    public static void createRosterViewModel(CoreFramework cf, IRosterViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "RosterViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A separate kind from the one in createLobbyParticipantListViewModel near the top.
     */
    public static void createCallParticipantListViewModel(CoreFramework cf, ICallParticipantListViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "CallParticipantListViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * If the native call throws, addViewModel is skipped.
     */
    public static void createManualMeetingInviteViewModel(CoreFramework cf, IManualMeetingInviteViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "ManualMeetingInviteViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * No options for this kind.
     */
    public static void createMeetingInfoViewModel(CoreFramework cf, IMeetingInfoViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingInfoViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * A kind distinct from the one in createRequestJoinSpaceViewModel at the top.
     */
    public static void createRequestJoinMeetingViewModel(CoreFramework cf, IRequestJoinMeetingViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "RequestJoinMeetingViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * cf is only forwarded to the native call.
     */
    public static void createWebexMeetingInfoPasswordViewModel(CoreFramework cf, IWebexMeetingInfoPasswordViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "WebexMeetingInfoPasswordViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Returns nothing; the handle lands on the front.
     */
    public static void createMeetingRequireForceUpgradeViewModel(CoreFramework cf, IMeetingRequireForceUpgradeViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingRequireForceUpgradeViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /**
     * Every call reaches the native side; nothing is cached.
     */
    public static void createDiagnosticsViewModel(CoreFramework cf, IDiagnosticsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "DiagnosticsViewModel", null);
        UcfViewModels.INSTANCE.addViewModel(vm);
    }
    /**
     * The last create method takes the same three steps, with null options and a kind matching its
     * name.
     */
    public static void createMeetingContainerDetailsViewModel(CoreFramework cf, IMeetingContainerDetailsViewModel vm)
    {
        vm.m_handle = createViewModelNative(cf, "MeetingContainerDetailsViewModel", null);
        // Reached only if the native call above returned normally.
        UcfViewModels.INSTANCE.addViewModel(vm);
    }

    /** Makes the native view model of the given kind and returns its handle (never 0). */
    private static native long createViewModelNative(CoreFramework cf, String kind, Object options);
}
