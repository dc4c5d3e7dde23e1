/*
 * Declares a single Koin module that binds each view-model interface to its matching create
 * function. Callers ask Koin for an interface and get an implementation built from a shared core
 * dependency. Every definition resolves that dependency with get() from the same container at the
 * moment an instance is built, so this module only works when a definition for that dependency is
 * loaded with it. Most bindings are factories, which give each request a fresh object. Eight are
 * singles, which hand one shared instance to every caller for the container's lifetime. Only the
 * session-container details binding reads parameters supplied by the caller.
 */
package com.daltadex.scf.commonhead.viewmodels

import com.daltadex.scf.commonhead.models.SessionContainerType
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * The module body only registers definitions. None of the create functions runs when the module is
 * declared or loaded. Each lambda runs when its interface is requested, so a failing get() for the
 * core dependency surfaces at that request and not at startup.
 */
val viewModelModule = module {
    // This definition expects the caller to pass a SessionContainerType through parametersOf.
    // getOrNull picks the first supplied parameter that is an instance of that type. If none
    // matches, it throws DefinitionParameterException, and the message carries the fully qualified
    // class name. For example, a request made with parametersOf("abc") alone fails here, because a
    // String is not a SessionContainerType. Extra parameters of other types are ignored.
    factory<ISessionContainerDetailsViewModel>(named<SessionContainerType>()) { param: ParametersHolder ->
        createScfSessionContainerDetailsViewModel(
            cf = get(),
            containerType = param.getOrNull<SessionContainerType>()
                ?: throw DefinitionParameterException("No value found for type '${SessionContainerType::class.getFullName()}'")
        )
    }
    // This definition builds the same view model, using a supplied SessionContainerType when one is
    // passed. Otherwise it falls back to index 0 of SessionContainerType.values(), the first constant in declaration
    // order. Reordering or inserting constants at the top of that enum silently changes the type
    // chosen here. An empty enum would make this index throw when the definition is resolved.
    factory<ISessionContainerDetailsViewModel> { param: ParametersHolder ->
        createScfSessionContainerDetailsViewModel(
            cf = get(),
            containerType = param.getOrNull<SessionContainerType>() ?: SessionContainerType.values()[0]
        )
    }

    // A factory calls its create function again on every get or inject. Two screens that request
    // IAboutDialogViewModel therefore receive separate objects and share no state through this
    // binding.
    factory<IAboutDialogViewModel> { createScfAboutDialogViewModel(cf = get()) }
    // A single is built on the first request and then returned to every later requester. Any state
    // held by the avatar view model is seen by all consumers and outlives the screen that first
    // asked for it.
    single<IAvatarViewModel> { createScfAvatarViewModel(cf = get()) }
    // This and the following factory lines differ only in the interface and the create function.
    // Each one fetches the core dependency itself when it is invoked, rather than capturing it at
    // module load.
    factory<IPresenceViewModel> { createScfPresenceViewModel(cf = get()) }
    factory<IBrickletsViewModel> { createScfBrickletsViewModel(cf = get()) }
    factory<IVidcastViewModel> { createScfVidcastViewModel(cf = get()) }
    factory<IMessageHighlightsViewModel> { createScfMessageHighlightsViewModel(cf = get()) }
    factory<IECMOptionsViewModel> { createScfECMOptionsViewModel(cf = get()) }
    factory<IECMFileShareViewModel> { createScfECMFileShareViewModel(cf = get()) }
    factory<ITeamsViewModel> { createScfTeamsViewModel(cf = get()) }
    factory<ITeamViewModel> { createScfTeamViewModel(cf = get()) }
    // Onboarding is a single, so whatever it accumulates persists across screens. That state lasts
    // until the Koin container is stopped or this module is unloaded.
    single<IOnboardingViewModel> { createScfOnboardingViewModel(cf = get()) }
    // The OTP helper view model is a single, so every consumer observes the same instance and
    // whatever it holds between requests.
    single<IOAuthHelperOTPViewModel> { createScfOAuthHelperOTPViewModel(cf = get()) }
    factory<IUCAccountPreferencesViewModel> { createScfUCAccountPreferencesViewModel(cf = get()) }
    // Device authorization is a single, unlike the device pairing, search and activation view
    // models further down, which are factories and start fresh on each request.
    single<IDeviceAuthorizationViewModel> { createScfDeviceAuthorizationViewModel(cf = get()) }
    factory<INavigationTabsViewModel> { createScfNavigationTabsViewModel(cf = get()) }
    factory<ICallSettingsViewModel> { createScfCallSettingsViewModel(cf = get()) }
    factory<IPerformanceStatisticsViewModel> { createScfPerformanceStatisticsViewModel(cf = get()) }
    factory<IActivitiesViewModel> { createScfActivitiesViewModel(cf = get()) }
    factory<ISpaceTabActivitiesViewModel> { createScfSpaceTabActivitiesViewModel(cf = get()) }
    factory<ICallActionsViewModel> { createScfCallActionsViewModel(cf = get()) }
    factory<IContactCardViewModel> { createScfContactCardViewModel(cf = get()) }
    factory<IFilesViewModel> { createScfFilesViewModel(cf = get()) }
    // IFilesViewModelV2 has its own binding, separate from IFilesViewModel on the line above.
    // Asking for one interface never yields the other, even though both sit side by side here.
    factory<IFilesViewModelV2> { createScfFilesViewModelV2(cf = get()) }
    factory<IDeviceActivationCodeViewModel> { createScfDeviceActivationCodeViewModel(cf = get()) }
    factory<IDevicePairingViewModel> { createScfDevicePairingViewModel(cf = get()) }
    factory<IDeviceTokenDiscoveryViewModel> { createScfDeviceTokenDiscoveryViewModel(cf = get()) }
    factory<IDevicePairRouterViewModel> { createScfDevicePairRouterViewModel(cf = get()) }
    factory<IDeviceMoveCallViewModel> { createScfDeviceMoveCallViewModel(cf = get()) }
    factory<IDeviceMoveCallEnhancementViewModel> { createScfDeviceMoveCallEnhancementViewModel(cf = get()) }
    factory<IDeviceConnectedViewModel> { createScfDeviceConnectedViewModel(cf = get()) }
    factory<IDeviceSearchViewModel> { createScfDeviceSearchViewModel(cf = get()) }
    factory<IDevicePinCodeViewModel> { createScfDevicePinCodeViewModel(cf = get()) }
    factory<IDeviceErrorViewModel> { createScfDeviceErrorViewModel(cf = get()) }
    factory<IDeviceDiscoveryCodeViewModel> { createScfDeviceDiscoveryCodeViewModel(cf = get()) }
    factory<IDeviceListsViewModel> { createScfDeviceListsViewModel(cf = get()) }
    factory<IMessageInputViewModel> { createScfMessageInputViewModel(cf = get()) }
    // IMessagesList is bound to createScfMessagesList in the same way as the view-model
    // interfaces. It is resolved by that exact interface type.
    factory<IMessagesList> { createScfMessagesList(cf = get()) }
    factory<IScheduledMessagesViewModel> { createScfScheduledMessagesViewModel(cf = get()) }
    factory<IScheduledMessageActionsViewModel> { createScfScheduledMessageActionsViewModel(cf = get()) }
    factory<IMessageActionsViewModel> { createScfMessageActionsViewModel(cf = get()) }
    factory<IMeetingDetailsViewModel> { createScfMeetingDetailsViewModel(cf = get()) }
    factory<IBreakoutAssignmentViewModel> { createScfBreakoutAssignmentViewModel(cf = get()) }
    factory<IDirectChatRecentsViewModel> { createScfDirectChatRecentsViewModel(cf = get()) }
    factory<IParticipantSearchViewModel> { createScfParticipantSearchViewModel(cf = get()) }
    factory<IRosterViewModel> { createScfRosterViewModel(cf = get()) }
    factory<ICallParticipantListViewModel> { createScfCallParticipantListViewModel(cf = get()) }
    factory<IManualMeetingInviteViewModel> { createScfManualMeetingInviteViewModel(cf = get()) }
    factory<IMeetingInfoViewModel> { createScfMeetingInfoViewModel(cf = get()) }
    factory<IRequestJoinMeetingViewModel> { createScfRequestJoinMeetingViewModel(cf = get()) }
    factory<IWebexMeetingInfoPasswordViewModel> { createScfWebexMeetingInfoPasswordViewModel(cf = get()) }
    factory<IMeetingRequireForceUpgradeViewModel> { createScfMeetingRequireForceUpgradeViewModel(cf = get()) }
    factory<IDiagnosticsViewModel> { createScfDiagnosticsViewModel(cf = get()) }
    factory<IRequestJoinSpaceViewModel> { createScfRequestJoinSpaceViewModel(cf = get()) }
    factory<IMeetingEncryptionInfoViewModel> { createScfMeetingEncryptionInfoViewModel(cf = get()) }
    factory<IServiceParticipantsInfoViewModel> { createScfServiceParticipantsInfoViewModel(cf = get()) }
    factory<IConversationInfoViewModel> { createScfConversationInfoViewModel(cf = get()) }
    factory<IConversationFilterViewModel> { createScfConversationFilterViewModel(cf = get()) }
    factory<IFiltersViewModel> { createScfFiltersViewModel(cf = get()) }
    factory<ILobbyParticipantListViewModel> { createScfLobbyParticipantListViewModel(cf = get()) }
    // ICallViewModel is a factory, so each request creates an independent call view model. Any
    // sharing between call screens has to go through the core dependency rather than through this
    // binding.
    factory<ICallViewModel> { createScfCallViewModel(cf = get()) }
    factory<ICallingShareViewModel> { createScfCallingShareViewModel(cf = get()) }
    factory<ITransferCallViewModel> { createScfTransferCallViewModel(cf = get()) }
    factory<IVideoBackgroundSettingsViewModel> { createScfVideoBackgroundSettingsViewModel(cf = get()) }
    factory<ICallListViewModel> { createScfCallListViewModel(cf = get()) }
    factory<IDTMFViewModel> { createScfDTMFViewModel(cf = get()) }
    factory<IMobileCallControlViewModel> { createScfMobileCallControlViewModel(cf = get()) }
    factory<IVideoDumpViewModel> { createScfVideoDumpViewModel(cf = get()) }
    factory<IMeetingOptionsViewModel> { createScfMeetingOptionsViewModel(cf = get()) }
    factory<IAiAssistantOptionViewModel> { createScfAiAssistantOptionViewModel(cf = get()) }
    factory<ICallIndicatorsViewModel> { createScfCallIndicatorsViewModel(cf = get()) }
    factory<ISimultaneousInterpretationViewModel> { createScfSimultaneousInterpretationViewModel(cf = get()) }
    factory<ISimultaneousInterpretationManageViewModel> { createScfSimultaneousInterpretationManageViewModel(cf = get()) }
    factory<ISignLanguageInterpretationViewModel> { createScfSignLanguageInterpretationViewModel(cf = get()) }
    factory<IMediaStatisticsViewModel> { createScfMediaStatisticsViewModel(cf = get()) }
    factory<ICallingDevicesViewModel> { createScfCallingDevicesViewModel(cf = get()) }
    factory<ICallingInterstitialPageViewModel> { createScfCallingInterstitialPageViewModel(cf = get()) }
    factory<IDialpadViewModel> { createScfDialpadViewModel(cf = get()) }
    factory<IDualPersonaViewModel> { createScfDualPersonaViewModel(cf = get()) }
    factory<ICallerIdViewModel> { createScfCallerIdViewModel(cf = get()) }
    factory<IMeetingsViewModel> { createScfMeetingsViewModel(cf = get()) }
    factory<IMeetingContentViewModel> { createScfMeetingContentViewModel(cf = get()) }
    factory<IMeetingScheduleViewModel> { createScfMeetingScheduleViewModel(cf = get()) }
    factory<IRecurrencePatternViewModel> { createScfRecurrencePatternViewModel(cf = get()) }
    factory<IPersistentMeetingViewModel> { createScfPersistentMeetingViewModel(cf = get()) }
    factory<IScheduleAssistantViewModel> { createScfScheduleAssistantViewModel(cf = get()) }
    factory<IPSTNCallInViewModel> { createScfPSTNCallInViewModel(cf = get()) }
    factory<IPSTNCallMeViewModel> { createScfPSTNCallMeViewModel(cf = get()) }
    factory<ISpaceHeaderViewModel> { createScfSpaceHeaderViewModel(cf = get()) }
    // The cross-launch view model is a single, so one instance serves every requester for the
    // container's lifetime.
    single<IWebExCrossLaunchViewModel> { createScfWebExCrossLaunchViewModel(cf = get()) }
    factory<IMentionListViewModel> { createScfMentionListViewModel(cf = get()) }
    factory<IPersonalRoomViewModel> { createScfPersonalRoomViewModel(cf = get()) }
    factory<IProfileViewModel> { createScfProfileViewModel(cf = get()) }
    factory<ISearchViewModel> { createScfSearchViewModel(cf = get()) }
    // The notification view model is a single. In contrast, ICallEscalationNotificationViewModel
    // and IAppNotificationViewModel below are factories that build a new instance per request.
    single<INotificationViewModel> { createScfNotificationViewModel(cf = get()) }
    factory<ICallEscalationNotificationViewModel> { createScfCallEscalationNotificationViewModel(cf = get()) }
    factory<IFlagsViewModel> { createScfFlagsViewModel(cf = get()) }
    factory<IThreadListViewModel> { createScfThreadListViewModel(cf = get()) }
    factory<ILobbyViewModel> { createScfLobbyViewModel(cf = get()) }
    factory<IPracticeSessionWaitingViewModel> { createScfPracticeSessionWaitingViewModel(cf = get()) }
    factory<IFeedbackViewModel> { createScfFeedbackViewModel(cf = get()) }
    factory<IAppNotificationViewModel> { createScfAppNotificationViewModel(cf = get()) }
    factory<IMeetingPinValidationViewModel> { createScfMeetingPinValidationViewModel(cf = get()) }
    // Telemetry is a single, so all callers share one instance and whatever it has collected or
    // configured.
    single<ITelemetryViewModel> { createScfTelemetryViewModel(cf = get()) }
    factory<IVideoBackgroundViewModel> { createScfVideoBackgroundViewModel(cf = get()) }
    // The main call history view model is a single, while the startup and details view models next
    // to it are factories. Only this one keeps its state between requests.
    single<ICallHistoryViewModel> { createScfCallHistoryViewModel(cf = get()) }
    factory<ICallHistoryStartupViewModel> { createScfCallHistoryStartupViewModel(cf = get()) }
    factory<IGiphySearchViewModel> { createScfGiphySearchViewModel(cf = get()) }
    factory<ICallHistoryDetailsViewModel> { createScfCallHistoryDetailsViewModel(cf = get()) }
    factory<ICallRetrieveViewModel> { createScfCallRetrieveViewModel(cf = get()) }
    factory<IClosedCaptionViewModel> { createScfClosedCaptionViewModel(cf = get()) }
    factory<IMobileWebexAssistantViewModel> { createScfMobileWebexAssistantViewModel(cf = get()) }
    factory<ISettingsViewModel> { createScfSettingsViewModel(cf = get()) }
    factory<IMobileSettingsViewModel> { createScfMobileSettingsViewModel(cf = get()) }
    factory<IMobileDebugViewModel> { createScfMobileDebugViewModel(cf = get()) }
    factory<IWhiteboardsViewModel> { createScfWhiteboardsViewModel(cf = get()) }
    factory<IUCBrowserViewModel> { createScfUCBrowserViewModel(cf = get()) }
    factory<IQuietHoursViewModel> { createScfQuietHoursViewModel(cf = get()) }
    factory<INPSDialogViewModel> { createScfNPSDialogViewModel(cf = get()) }
    factory<IWhiteboardStarterViewModel> { createScfWhiteboardStarterViewModel(cf = get()) }
    factory<IWhiteboardSessionViewModel> { createScfWhiteboardSessionViewModel(cf = get()) }
    factory<IWhiteboardPickerViewModel> { createScfWhiteboardPickerViewModel(cf = get()) }
    factory<IWhiteboardSourceViewModel> { createScfWhiteboardSourceViewModel(cf = get()) }
    factory<IWhiteboardHubContentViewModel> { createScfWhiteboardHubContentViewModel(cf = get()) }
    factory<IWhiteboardHubViewModel> { createScfWhiteboardHubViewModel(cf = get()) }
    factory<IWhiteboardOpenOnDeviceViewModel> { createScfWhiteboardOpenOnDeviceViewModel(cf = get()) }
    factory<IWhiteboardShareToPeopleViewModel> { createScfWhiteboardShareToPeopleViewModel(cf = get()) }
    factory<IAnnotationPresenterViewModel> { createScfAnnotationPresenterViewModel(cf = get()) }
    factory<IAnnotationRequesterViewModel> { createScfAnnotationRequesterViewModel(cf = get()) }
    factory<IAnnotationSessionViewModel> { createScfAnnotationSessionViewModel(cf = get()) }
    factory<IAnnotationEphemeralSessionViewModel> { createScfAnnotationEphemeralSessionViewModel(cf = get()) }
    factory<IMobileBannerViewModel> { createScfMobileBannerViewModel(cf = get()) }
    factory<ICallPreferencesViewModel> { createScfCallPreferencesViewModel(cf = get()) }
    // Named arguments must match each create function's own parameter name (cf), so a line copied
    // from elsewhere needs its spelling checked against the target function.
    factory<ILocalCalendarAdapterHelper> { createScfLocalCalendarAdapterHelper(cf = get()) }
    factory<IContactListViewModel> { createScfContactListViewModel(cf = get()) }
    factory<IContactActionViewModel> { createScfContactActionViewModel(cf = get()) }
    factory<IContactGroupViewModel> { createScfContactGroupViewModel(cf = get()) }
    factory<ICustomContactViewModel> { createScfCustomContactViewModel(cf = get()) }
    factory<INativeContactViewModel> { createScfNativeContactViewModel(cf = get()) }
    factory<ICalendarPickerViewModel> { createScfCalendarPickerViewModel(cf = get()) }
    factory<IVoicemailViewModel> { createScfVoicemailViewModel(cf = get()) }
    factory<IVoicemailDetailsViewModel> { createScfVoicemailDetailsViewModel(cf = get()) }
    factory<IVoicemailRecordingViewModel> { createScfVoicemailRecordingViewModel(cf = get()) }
    factory<IBreakoutSessionViewModel> { createScfBreakoutSessionViewModel(cf = get()) }
    factory<IBreakoutEnablementViewModel> { createScfBreakoutEnablementViewModel(cf = get()) }
    factory<IBreakoutJoinableViewModel> { createScfBreakoutJoinableViewModel(cf = get()) }
    factory<IBreakoutNavigationViewModel> { createScfBreakoutNavigationViewModel(cf = get()) }
    factory<IBreakoutSettingsViewModel> { createScfBreakoutSettingsViewModel(cf = get()) }
    factory<IBreakoutBroadcastViewModel> { createScfBreakoutBroadcastViewModel(cf = get()) }
    factory<IWebcastSettingsViewModel> { createScfWebcastSettingsViewModel(cf = get()) }
    factory<IParticipantListEntryViewModel> { createScfParticipantListEntryViewModel(cf = get()) }
    factory<IEditParticipantNameViewModel> { createScfEditParticipantNameViewModel(cf = get()) }
    factory<ICreateSpaceViewModel> { createScfCreateSpaceViewModel(cf = get()) }
    factory<IPublicSpacesListViewModel> { createScfPublicSpacesListViewModel(cf = get()) }
    factory<ISpaceGroupsViewModel> { createScfSpaceGroupsViewModel(cf = get()) }
    factory<ISpaceListViewModel> { createScfSpaceListViewModel(cf = get()) }
    factory<IUserGuidanceViewModel> { createScfUserGuidanceViewModel(cf = get()) }
    // IMarkerViewModel follows the factory pattern: it is a new instance on each request, built
    // with the core dependency resolved at that moment.
    factory<IMarkerViewModel> { createScfMarkerViewModel(cf = get()) }

    // The calling-feature factories from here on behave like those above. Each request yields a
    // new object, and none of them reads parameters supplied by the caller.
    factory<ICallPickupViewModel> { createScfCallPickupViewModel(cf = get()) }
    factory<IHuntGroupViewModel> { createScfHuntGroupViewModel(cf = get()) }
    factory<IMultiLineMenuViewModel> { createScfMultiLineMenuViewModel(cf = get()) }
    factory<ICallerIdShortcutViewModel> { createScfCallerIdShortcutViewModel(cf = get()) }
    factory<IServiceHealthCheckerViewModel> { createScfServiceHealthCheckerViewModel(cf = get()) }
    factory<ICallBackViewModel> { createScfCallBackViewModel(cf = get()) }
    factory<ICobrandingViewModel> { createScfCobrandingViewModel(cf = get()) }
    factory<IPreferredDialingModeViewModel> { createScfPreferredDialingModeViewModel(cf = get()) }
    factory<IMeetingRecordingViewModel> { createScfMeetingRecordingViewModel(cf = get()) }
    factory<IMeetingRoomCardViewModel> { createScfMeetingRoomCardViewModel(cf = get()) }
    factory<ICustomBackgroundViewModel> { createScfCustomBackgroundViewModel(cf = get()) }
    factory<IBannerViewModel> { createScfBannerViewModel(cf = get()) }
    factory<IMeetingChatViewModel> { createScfMeetingChatViewModel(cf = get()) }
    factory<IInMeetingContentViewModel> { createScfInMeetingContentViewModel(cf = get()) }
    factory<IRecordingViewModel> { createScfRecordingViewModel(cf = get()) }
    factory<IPinnedListViewModel> { createScfPinnedListViewModel(cf = get()) }
    factory<IPinnedMessageBannerViewModel> { createScfPinnedMessageBannerViewModel(cf = get()) }

    //SAFESEC-START
    factory<IE911DisclaimerViewModel> { createScfE911DisclaimerViewModel(cf = get()) }
    //SAFESEC-END
    //E911-START
    factory<IE911RedSkyViewModel> { createScfE911RedSkyViewModel(cf = get()) }
    // IE911CERViewModel and IE911RedSkyViewModel are separate interfaces with separate create
    // functions. Resolving one never builds the other.
    factory<IE911CERViewModel> { createScfE911CERViewModel(cf = get()) }

    //E911-END
    factory<ICallingHealthCheckerViewModel> { createScfCallingHealthCheckerViewModel(cf = get()) }
    // ILinkActivityViewModel is a factory, so an instance requested by one screen is not reused by
    // another.
    factory<ILinkActivityViewModel> { createScfLinkActivityViewModel(cf = get()) }

    //SHAREM-START
    factory<IShareViewModel> { createScfShareViewModel(cf = get()) }
    // ILayoutCalculationManager is bound like the view models, as a factory taking cf. A fresh
    // manager is created for every requester rather than being shared.
    factory<ILayoutCalculationManager> { createScfLayoutCalculationManager(cf = get()) }
    // ICallWindowViewModel also passes cf. It produces a new call window view model per
    // request, independent of the ICallViewModel instances above.
    factory<ICallWindowViewModel> { createScfCallWindowViewModel(cf = get()) }
    factory<IAppPickerViewModel> { createScfAppPickerViewModel(cf = get()) }
    //SHAREM-END
    factory<IAppExtensionHostViewModel> { createScfAppExtensionHostViewModel(cf = get()) }
    factory<IAppExtensionInfoViewModel> { createScfAppExtensionInfoViewModel(cf = get()) }
    factory<IAppHubViewModel> { createScfAppHubViewModel(cf = get()) }
    factory<IBitmojiViewModel> { createScfBitmojiViewModel(cf = get()) }
    factory<IBitmojiLoginViewModel> { createScfBitmojiLoginViewModel(cf = get()) }
    factory<IBitmojiPickerViewModel> { createScfBitmojiPickerViewModel(cf = get()) }
    factory<IEscalationInviteAndMeetViewModel> { createScfEscalationInviteAndMeetViewModel(cf = get()) }
    factory<IDesktopSettingsViewModel> { createScfDesktopSettingsViewModel(cf = get()) }
    factory<IMeetingGlobalNotificationViewModel> { createScfMeetingGlobalNotificationViewModel(cf = get()) }
    factory<INativeCallQueueViewModel> { createScfNativeCallQueueViewModel(cf = get()) }
    factory<IMobileShareOptionsViewModel> { createScfMobileShareOptionsViewModel(cf = get()) }
    factory<IInvitePeopleViewModel> { createScfInvitePeopleViewModel(cf = get()) }
    factory<IBlockUsersViewModel> { createScfBlockUsersViewModel(cf = get()) }
    factory<IMediaLayoutViewModel> { createScfMediaLayoutViewModel(cf = get()) }
    factory<IImageProviderViewModel> { createScfImageProviderViewModel(cf = get()) }
    factory<IMediaBannerViewModel> { createScfMediaBannerViewModel(cf = get()) }
    factory<IRemindersListViewModel> { createScfRemindersListViewModel(cf = get()) }
    factory<IProtocolUrlProcessorViewModel> { createScfProtocolUrlProcessorViewModel(cf = get()) }
    factory<IScheduleViewModel> { createScfScheduleViewModel(cf = get()) }
    factory<IMessagingAiViewModel> { createScfMessagingAiViewModel(cf = get()) }
    factory<IAssistantViewModel> { createScfAssistantViewModel(cf = get()) }
    factory<ISmartAudioViewModel> { createScfSmartAudioViewModel(cf = get()) }
    // The calling hub view model and its call history and call recordings view models are separate
    // factories. Each request builds an independent instance of only the interface asked for.
    factory<ICallingHubViewModel> { createScfCallingHubViewModel(cf = get()) }
    factory<ICallingHubCallHistoryViewModel> { createScfCallingHubCallHistoryViewModel(cf = get()) }
    // This is the last definition in the module. A binding added below it behaves like the rest:
    // it is built on request, and its dependency is resolved at that time.
    factory<ICallingHubCallRecordingsViewModel> { createScfCallingHubCallRecordingsViewModel(cf = get()) }
    factory<IMeetingContainerDetailsViewModel> { createScfMeetingContainerDetailsViewModel(cf = get()) }
}
