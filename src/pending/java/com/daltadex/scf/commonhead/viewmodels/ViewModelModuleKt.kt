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
    factory<ISessionContainerDetailsViewModel> { param: ParametersHolder ->
        createScfSessionContainerDetailsViewModel(
            corefx = get(),
            type = param.getOrNull<SessionContainerType>()
                ?: throw DefinitionParameterException("No value found for type '${SessionContainerType::class.getFullName()}'")
        )
    }
    // This definition builds the same view model without reading any parameters. It fixes the type
    // to index 0 of SessionContainerType.values(), which is the first constant in declaration
    // order. Reordering or inserting constants at the top of that enum silently changes the type
    // chosen here. An empty enum would make this index throw when the definition is resolved.
    factory<ISessionContainerDetailsViewModel> {
        createScfSessionContainerDetailsViewModel(
            corefx = get(),
            type = SessionContainerType.values()[0]
        )
    }

    // A factory calls its create function again on every get or inject. Two screens that request
    // IAboutDialogViewModel therefore receive separate objects and share no state through this
    // binding.
    factory<IAboutDialogViewModel> { createScfAboutDialogViewModel(corefx = get()) }
    // A single is built on the first request and then returned to every later requester. Any state
    // held by the avatar view model is seen by all consumers and outlives the screen that first
    // asked for it.
    single<IAvatarViewModel> { createScfAvatarViewModel(corefx = get()) }
    // This and the following factory lines differ only in the interface and the create function.
    // Each one fetches the core dependency itself when it is invoked, rather than capturing it at
    // module load.
    factory<IPresenceViewModel> { createScfPresenceViewModel(corefx = get()) }
    factory<IBrickletsViewModel> { createScfBrickletsViewModel(corefx = get()) }
    factory<IVidcastViewModel> { createScfVidcastViewModel(corefx = get()) }
    factory<IMessageHighlightsViewModel> { createScfMessageHighlightsViewModel(corefx = get()) }
    factory<IECMOptionsViewModel> { createScfECMOptionsViewModel(corefx = get()) }
    factory<IECMFileShareViewModel> { createScfECMFileShareViewModel(corefx = get()) }
    factory<ITeamsViewModel> { createScfTeamsViewModel(corefx = get()) }
    factory<ITeamViewModel> { createScfTeamViewModel(corefx = get()) }
    // Onboarding is a single, so whatever it accumulates persists across screens. That state lasts
    // until the Koin container is stopped or this module is unloaded.
    single<IOnboardingViewModel> { createScfOnboardingViewModel(corefx = get()) }
    // The OTP helper view model is a single, so every consumer observes the same instance and
    // whatever it holds between requests.
    single<IOAuthHelperOTPViewModel> { createScfOAuthHelperOTPViewModel(corefx = get()) }
    factory<IUCAccountPreferencesViewModel> { createScfUCAccountPreferencesViewModel(corefx = get()) }
    // Device authorization is a single, unlike the device pairing, search and activation view
    // models further down, which are factories and start fresh on each request.
    single<IDeviceAuthorizationViewModel> { createScfDeviceAuthorizationViewModel(corefx = get()) }
    factory<INavigationTabsViewModel> { createScfNavigationTabsViewModel(corefx = get()) }
    factory<ICallSettingsViewModel> { createScfCallSettingsViewModel(corefx = get()) }
    factory<IPerformanceStatisticsViewModel> { createScfPerformanceStatisticsViewModel(corefx = get()) }
    factory<IActivitiesViewModel> { createScfActivitiesViewModel(corefx = get()) }
    factory<ISpaceTabActivitiesViewModel> { createScfSpaceTabActivitiesViewModel(corefx = get()) }
    factory<ICallActionsViewModel> { createScfCallActionsViewModel(corefx = get()) }
    factory<IContactCardViewModel> { createScfContactCardViewModel(corefx = get()) }
    factory<IFilesViewModel> { createScfFilesViewModel(corefx = get()) }
    // IFilesViewModelV2 has its own binding, separate from IFilesViewModel on the line above.
    // Asking for one interface never yields the other, even though both sit side by side here.
    factory<IFilesViewModelV2> { createScfFilesViewModelV2(corefx = get()) }
    factory<IDeviceActivationCodeViewModel> { createScfDeviceActivationCodeViewModel(corefx = get()) }
    factory<IDevicePairingViewModel> { createScfDevicePairingViewModel(corefx = get()) }
    factory<IDeviceTokenDiscoveryViewModel> { createScfDeviceTokenDiscoveryViewModel(corefx = get()) }
    factory<IDevicePairRouterViewModel> { createScfDevicePairRouterViewModel(corefx = get()) }
    factory<IDeviceMoveCallViewModel> { createScfDeviceMoveCallViewModel(corefx = get()) }
    factory<IDeviceMoveCallEnhancementViewModel> { createScfDeviceMoveCallEnhancementViewModel(corefx = get()) }
    factory<IDeviceConnectedViewModel> { createScfDeviceConnectedViewModel(corefx = get()) }
    factory<IDeviceSearchViewModel> { createScfDeviceSearchViewModel(corefx = get()) }
    factory<IDevicePinCodeViewModel> { createScfDevicePinCodeViewModel(corefx = get()) }
    factory<IDeviceErrorViewModel> { createScfDeviceErrorViewModel(corefx = get()) }
    factory<IDeviceDiscoveryCodeViewModel> { createScfDeviceDiscoveryCodeViewModel(corefx = get()) }
    factory<IDeviceListsViewModel> { createScfDeviceListsViewModel(corefx = get()) }
    factory<IMessageInputViewModel> { createScfMessageInputViewModel(corefx = get()) }
    // IMessagesList is bound to createScfMessagesList in the same way as the view-model
    // interfaces. It is resolved by that exact interface type.
    factory<IMessagesList> { createScfMessagesList(corefx = get()) }
    factory<IScheduledMessagesViewModel> { createScfScheduledMessagesViewModel(corefx = get()) }
    factory<IScheduledMessageActionsViewModel> { createScfScheduledMessageActionsViewModel(corefx = get()) }
    factory<IMessageActionsViewModel> { createScfMessageActionsViewModel(corefx = get()) }
    factory<IMeetingDetailsViewModel> { createScfMeetingDetailsViewModel(corefx = get()) }
    factory<IBreakoutAssignmentViewModel> { createScfBreakoutAssignmentViewModel(corefx = get()) }
    factory<IDirectChatRecentsViewModel> { createScfDirectChatRecentsViewModel(corefx = get()) }
    factory<IParticipantSearchViewModel> { createScfParticipantSearchViewModel(corefx = get()) }
    factory<IRosterViewModel> { createScfRosterViewModel(corefx = get()) }
    factory<ICallParticipantListViewModel> { createScfCallParticipantListViewModel(corefx = get()) }
    factory<IManualMeetingInviteViewModel> { createScfManualMeetingInviteViewModel(corefx = get()) }
    factory<IMeetingInfoViewModel> { createScfMeetingInfoViewModel(corefx = get()) }
    factory<IRequestJoinMeetingViewModel> { createScfRequestJoinMeetingViewModel(corefx = get()) }
    factory<IWebexMeetingInfoPasswordViewModel> { createScfWebexMeetingInfoPasswordViewModel(corefx = get()) }
    factory<IMeetingRequireForceUpgradeViewModel> { createScfMeetingRequireForceUpgradeViewModel(corefx = get()) }
    factory<IDiagnosticsViewModel> { createScfDiagnosticsViewModel(corefx = get()) }
    factory<IRequestJoinSpaceViewModel> { createScfRequestJoinSpaceViewModel(corefx = get()) }
    factory<IMeetingEncryptionInfoViewModel> { createScfMeetingEncryptionInfoViewModel(corefx = get()) }
    factory<IServiceParticipantsInfoViewModel> { createScfServiceParticipantsInfoViewModel(corefx = get()) }
    factory<IConversationInfoViewModel> { createScfConversationInfoViewModel(corefx = get()) }
    factory<IConversationFilterViewModel> { createScfConversationFilterViewModel(corefx = get()) }
    factory<IFiltersViewModel> { createScfFiltersViewModel(corefx = get()) }
    factory<ILobbyParticipantListViewModel> { createScfLobbyParticipantListViewModel(corefx = get()) }
    // ICallViewModel is a factory, so each request creates an independent call view model. Any
    // sharing between call screens has to go through the core dependency rather than through this
    // binding.
    factory<ICallViewModel> { createScfCallViewModel(corefx = get()) }
    factory<ICallingShareViewModel> { createScfCallingShareViewModel(corefx = get()) }
    factory<ITransferCallViewModel> { createScfTransferCallViewModel(corefx = get()) }
    factory<IVideoBackgroundSettingsViewModel> { createScfVideoBackgroundSettingsViewModel(corefx = get()) }
    factory<ICallListViewModel> { createScfCallListViewModel(corefx = get()) }
    factory<IDTMFViewModel> { createScfDTMFViewModel(corefx = get()) }
    factory<IMobileCallControlViewModel> { createScfMobileCallControlViewModel(corefx = get()) }
    factory<IVideoDumpViewModel> { createScfVideoDumpViewModel(corefx = get()) }
    factory<IMeetingOptionsViewModel> { createScfMeetingOptionsViewModel(corefx = get()) }
    factory<IAiAssistantOptionViewModel> { createScfAiAssistantOptionViewModel(corefx = get()) }
    factory<ICallIndicatorsViewModel> { createScfCallIndicatorsViewModel(corefx = get()) }
    factory<ISimultaneousInterpretationViewModel> { createScfSimultaneousInterpretationViewModel(corefx = get()) }
    factory<ISimultaneousInterpretationManageViewModel> { createScfSimultaneousInterpretationManageViewModel(corefx = get()) }
    factory<ISignLanguageInterpretationViewModel> { createScfSignLanguageInterpretationViewModel(corefx = get()) }
    factory<IMediaStatisticsViewModel> { createScfMediaStatisticsViewModel(corefx = get()) }
    factory<ICallingDevicesViewModel> { createScfCallingDevicesViewModel(corefx = get()) }
    factory<ICallingInterstitialPageViewModel> { createScfCallingInterstitialPageViewModel(corefx = get()) }
    factory<IDialpadViewModel> { createScfDialpadViewModel(corefx = get()) }
    factory<IDualPersonaViewModel> { createScfDualPersonaViewModel(corefx = get()) }
    factory<ICallerIdViewModel> { createScfCallerIdViewModel(corefx = get()) }
    factory<IMeetingsViewModel> { createScfMeetingsViewModel(corefx = get()) }
    factory<IMeetingContentViewModel> { createScfMeetingContentViewModel(corefx = get()) }
    factory<IMeetingScheduleViewModel> { createScfMeetingScheduleViewModel(corefx = get()) }
    factory<IRecurrencePatternViewModel> { createScfRecurrencePatternViewModel(corefx = get()) }
    factory<IPersistentMeetingViewModel> { createScfPersistentMeetingViewModel(corefx = get()) }
    factory<IScheduleAssistantViewModel> { createScfScheduleAssistantViewModel(corefx = get()) }
    factory<IPSTNCallInViewModel> { createScfPSTNCallInViewModel(corefx = get()) }
    factory<IPSTNCallMeViewModel> { createScfPSTNCallMeViewModel(corefx = get()) }
    factory<ISpaceHeaderViewModel> { createScfSpaceHeaderViewModel(corefx = get()) }
    // The cross-launch view model is a single, so one instance serves every requester for the
    // container's lifetime.
    single<IWebExCrossLaunchViewModel> { createScfWebExCrossLaunchViewModel(corefx = get()) }
    factory<IMentionListViewModel> { createScfMentionListViewModel(corefx = get()) }
    factory<IPersonalRoomViewModel> { createScfPersonalRoomViewModel(corefx = get()) }
    factory<IProfileViewModel> { createScfProfileViewModel(corefx = get()) }
    factory<ISearchViewModel> { createScfSearchViewModel(corefx = get()) }
    // The notification view model is a single. In contrast, ICallEscalationNotificationViewModel
    // and IAppNotificationViewModel below are factories that build a new instance per request.
    single<INotificationViewModel> { createScfNotificationViewModel(corefx = get()) }
    factory<ICallEscalationNotificationViewModel> { createScfCallEscalationNotificationViewModel(corefx = get()) }
    factory<IFlagsViewModel> { createScfFlagsViewModel(corefx = get()) }
    factory<IThreadListViewModel> { createScfThreadListViewModel(corefx = get()) }
    factory<ILobbyViewModel> { createScfLobbyViewModel(corefx = get()) }
    factory<IPracticeSessionWaitingViewModel> { createScfPracticeSessionWaitingViewModel(corefx = get()) }
    factory<IFeedbackViewModel> { createScfFeedbackViewModel(corefx = get()) }
    factory<IAppNotificationViewModel> { createScfAppNotificationViewModel(corefx = get()) }
    factory<IMeetingPinValidationViewModel> { createScfMeetingPinValidationViewModel(corefx = get()) }
    // Telemetry is a single, so all callers share one instance and whatever it has collected or
    // configured.
    single<ITelemetryViewModel> { createScfTelemetryViewModel(corefx = get()) }
    factory<IVideoBackgroundViewModel> { createScfVideoBackgroundViewModel(corefx = get()) }
    // The main call history view model is a single, while the startup and details view models next
    // to it are factories. Only this one keeps its state between requests.
    single<ICallHistoryViewModel> { createScfCallHistoryViewModel(corefx = get()) }
    factory<ICallHistoryStartupViewModel> { createScfCallHistoryStartupViewModel(corefx = get()) }
    factory<IGiphySearchViewModel> { createScfGiphySearchViewModel(corefx = get()) }
    factory<ICallHistoryDetailsViewModel> { createScfCallHistoryDetailsViewModel(corefx = get()) }
    factory<ICallRetrieveViewModel> { createScfCallRetrieveViewModel(corefx = get()) }
    factory<IClosedCaptionViewModel> { createScfClosedCaptionViewModel(corefx = get()) }
    factory<IMobileWebexAssistantViewModel> { createScfMobileWebexAssistantViewModel(corefx = get()) }
    factory<ISettingsViewModel> { createScfSettingsViewModel(corefx = get()) }
    factory<IMobileSettingsViewModel> { createScfMobileSettingsViewModel(corefx = get()) }
    factory<IMobileDebugViewModel> { createScfMobileDebugViewModel(corefx = get()) }
    factory<IWhiteboardsViewModel> { createScfWhiteboardsViewModel(corefx = get()) }
    factory<IUCBrowserViewModel> { createScfUCBrowserViewModel(corefx = get()) }
    factory<IQuietHoursViewModel> { createScfQuietHoursViewModel(corefx = get()) }
    factory<INPSDialogViewModel> { createScfNPSDialogViewModel(corefx = get()) }
    factory<IWhiteboardStarterViewModel> { createScfWhiteboardStarterViewModel(corefx = get()) }
    factory<IWhiteboardSessionViewModel> { createScfWhiteboardSessionViewModel(corefx = get()) }
    factory<IWhiteboardPickerViewModel> { createScfWhiteboardPickerViewModel(corefx = get()) }
    factory<IWhiteboardSourceViewModel> { createScfWhiteboardSourceViewModel(corefx = get()) }
    factory<IWhiteboardHubContentViewModel> { createScfWhiteboardHubContentViewModel(corefx = get()) }
    factory<IWhiteboardHubViewModel> { createScfWhiteboardHubViewModel(corefx = get()) }
    factory<IWhiteboardOpenOnDeviceViewModel> { createScfWhiteboardOpenOnDeviceViewModel(corefx = get()) }
    factory<IWhiteboardShareToPeopleViewModel> { createScfWhiteboardShareToPeopleViewModel(corefx = get()) }
    factory<IAnnotationPresenterViewModel> { createScfAnnotationPresenterViewModel(corefx = get()) }
    factory<IAnnotationRequesterViewModel> { createScfAnnotationRequesterViewModel(corefx = get()) }
    factory<IAnnotationSessionViewModel> { createScfAnnotationSessionViewModel(corefx = get()) }
    factory<IAnnotationEphemeralSessionViewModel> { createScfAnnotationEphemeralSessionViewModel(corefx = get()) }
    factory<IMobileBannerViewModel> { createScfMobileBannerViewModel(corefx = get()) }
    factory<ICallPreferencesViewModel> { createScfCallPreferencesViewModel(corefx = get()) }
    // This line passes the dependency under the argument name coreFx rather than corefx. Named
    // arguments must match each create function's own parameter name, so a line copied from
    // elsewhere in this module needs its spelling checked against the target function.
    factory<ILocalCalendarAdapterHelper> { createScfLocalCalendarAdapterHelper(coreFx = get()) }
    factory<IContactListViewModel> { createScfContactListViewModel(corefx = get()) }
    factory<IContactActionViewModel> { createScfContactActionViewModel(corefx = get()) }
    factory<IContactGroupViewModel> { createScfContactGroupViewModel(corefx = get()) }
    factory<ICustomContactViewModel> { createScfCustomContactViewModel(corefx = get()) }
    factory<INativeContactViewModel> { createScfNativeContactViewModel(corefx = get()) }
    factory<ICalendarPickerViewModel> { createScfCalendarPickerViewModel(corefx = get()) }
    factory<IVoicemailViewModel> { createScfVoicemailViewModel(corefx = get()) }
    factory<IVoicemailDetailsViewModel> { createScfVoicemailDetailsViewModel(corefx = get()) }
    factory<IVoicemailRecordingViewModel> { createScfVoicemailRecordingViewModel(corefx = get()) }
    factory<IBreakoutSessionViewModel> { createScfBreakoutSessionViewModel(corefx = get()) }
    factory<IBreakoutEnablementViewModel> { createScfBreakoutEnablementViewModel(corefx = get()) }
    factory<IBreakoutJoinableViewModel> { createScfBreakoutJoinableViewModel(corefx = get()) }
    factory<IBreakoutNavigationViewModel> { createScfBreakoutNavigationViewModel(corefx = get()) }
    factory<IBreakoutSettingsViewModel> { createScfBreakoutSettingsViewModel(corefx = get()) }
    factory<IBreakoutBroadcastViewModel> { createScfBreakoutBroadcastViewModel(corefx = get()) }
    factory<IWebcastSettingsViewModel> { createScfWebcastSettingsViewModel(corefx = get()) }
    factory<IParticipantListEntryViewModel> { createScfParticipantListEntryViewModel(corefx = get()) }
    factory<IEditParticipantNameViewModel> { createScfEditParticipantNameViewModel(corefx = get()) }
    factory<ICreateSpaceViewModel> { createScfCreateSpaceViewModel(corefx = get()) }
    factory<IPublicSpacesListViewModel> { createScfPublicSpacesListViewModel(corefx = get()) }
    factory<ISpaceGroupsViewModel> { createScfSpaceGroupsViewModel(corefx = get()) }
    factory<IUserGuidanceViewModel> { createScfUserGuidanceViewModel(corefx = get()) }
    // IMarkerViewModel follows the factory pattern: it is a new instance on each request, built
    // with the core dependency resolved at that moment.
    factory<IMarkerViewModel> { createScfMarkerViewModel(corefx = get()) }

    // The calling-feature factories from here on behave like those above. Each request yields a
    // new object, and none of them reads parameters supplied by the caller.
    factory<ICallPickupViewModel> { createScfCallPickupViewModel(corefx = get()) }
    factory<IHuntGroupViewModel> { createScfHuntGroupViewModel(corefx = get()) }
    factory<IMultiLineMenuViewModel> { createScfMultiLineMenuViewModel(corefx = get()) }
    factory<ICallerIdShortcutViewModel> { createScfCallerIdShortcutViewModel(corefx = get()) }
    factory<IServiceHealthCheckerViewModel> { createScfServiceHealthCheckerViewModel(corefx = get()) }
    factory<ICallBackViewModel> { createScfCallBackViewModel(corefx = get()) }
    factory<ICobrandingViewModel> { createScfCobrandingViewModel(corefx = get()) }
    factory<IPreferredDialingModeViewModel> { createScfPreferredDialingModeViewModel(corefx = get()) }
    factory<IMeetingRecordingViewModel> { createScfMeetingRecordingViewModel(corefx = get()) }
    factory<IMeetingRoomCardViewModel> { createScfMeetingRoomCardViewModel(corefx = get()) }
    factory<ICustomBackgroundViewModel> { createScfCustomBackgroundViewModel(corefx = get()) }
    factory<IBannerViewModel> { createScfBannerViewModel(corefx = get()) }
    factory<IMeetingChatViewModel> { createScfMeetingChatViewModel(corefx = get()) }
    factory<IInMeetingContentViewModel> { createScfInMeetingContentViewModel(corefx = get()) }
    factory<IRecordingViewModel> { createScfRecordingViewModel(corefx = get()) }
    factory<IPinnedListViewModel> { createScfPinnedListViewModel(corefx = get()) }
    factory<IPinnedMessageBannerViewModel> { createScfPinnedMessageBannerViewModel(corefx = get()) }

    //SAFESEC-START
    factory<IE911DisclaimerViewModel> { createScfE911DisclaimerViewModel(corefx = get()) }
    //SAFESEC-END
    //E911-START
    factory<IE911RedSkyViewModel> { createScfE911RedSkyViewModel(corefx = get()) }
    // IE911CERViewModel and IE911RedSkyViewModel are separate interfaces with separate create
    // functions. Resolving one never builds the other.
    factory<IE911CERViewModel> { createScfE911CERViewModel(corefx = get()) }

    //E911-END
    factory<ICallingHealthCheckerViewModel> { createScfCallingHealthCheckerViewModel(corefx = get()) }
    // ILinkActivityViewModel is a factory, so an instance requested by one screen is not reused by
    // another.
    factory<ILinkActivityViewModel> { createScfLinkActivityViewModel(corefx = get()) }

    //SHAREM-START
    factory<IShareViewModel> { createScfShareViewModel(corefx = get()) }
    // ILayoutCalculationManager is bound like the view models, as a factory taking coreFx. A fresh
    // manager is created for every requester rather than being shared.
    factory<ILayoutCalculationManager> { createScfLayoutCalculationManager(coreFx = get()) }
    // ICallWindowViewModel also passes coreFx. It produces a new call window view model per
    // request, independent of the ICallViewModel instances above.
    factory<ICallWindowViewModel> { createScfCallWindowViewModel(coreFx = get()) }
    factory<IAppPickerViewModel> { createScfAppPickerViewModel(coreFx = get()) }
    //SHAREM-END
    factory<IAppExtensionHostViewModel> { createScfAppExtensionHostViewModel(coreFx = get()) }
    // The app extension info and hub bindings use coreFx, matching the parameter name of their own
    // create functions.
    factory<IAppExtensionInfoViewModel> { createScfAppExtensionInfoViewModel(coreFx = get()) }
    factory<IAppHubViewModel> { createScfAppHubViewModel(coreFx = get()) }
    // The Bitmoji bindings return to the corefx argument name. The spelling follows each create
    // function, not the lines around it.
    factory<IBitmojiViewModel> { createScfBitmojiViewModel(corefx = get()) }
    factory<IBitmojiLoginViewModel> { createScfBitmojiLoginViewModel(corefx = get()) }
    factory<IBitmojiPickerViewModel> { createScfBitmojiPickerViewModel(corefx = get()) }
    factory<IEscalationInviteAndMeetViewModel> { createScfEscalationInviteAndMeetViewModel(corefx = get()) }
    factory<IDesktopSettingsViewModel> { createScfDesktopSettingsViewModel(corefx = get()) }
    factory<IMeetingGlobalNotificationViewModel> { createScfMeetingGlobalNotificationViewModel(corefx = get()) }
    factory<INativeCallQueueViewModel> { createScfNativeCallQueueViewModel(corefx = get()) }
    // From here, several bindings use coreFx while ISchedule, IAssistant, ISmartAudio and the
    // calling-hub bindings use corefx. Each line must keep the name that its create function
    // declares.
    factory<IMobileShareOptionsViewModel> { createScfMobileShareOptionsViewModel(coreFx = get()) }
    factory<IInvitePeopleViewModel> { createScfInvitePeopleViewModel(coreFx = get()) }
    factory<IBlockUsersViewModel> { createScfBlockUsersViewModel(coreFx = get()) }
    factory<IMediaLayoutViewModel> { createScfMediaLayoutViewModel(coreFx = get()) }
    factory<IImageProviderViewModel> { createScfImageProviderViewModel(coreFx = get()) }
    factory<IMediaBannerViewModel> { createScfMediaBannerViewModel(coreFx = get()) }
    factory<IRemindersListViewModel> { createScfRemindersListViewModel(coreFx = get()) }
    factory<IProtocolUrlProcessorViewModel> { createScfProtocolUrlProcessorViewModel(coreFx = get()) }
    // IScheduleViewModel passes corefx even though it sits between coreFx lines. Changing the
    // spelling would fail to compile if it no longer matched the create function.
    factory<IScheduleViewModel> { createScfScheduleViewModel(corefx = get()) }
    factory<IMessagingAiViewModel> { createScfMessagingAiViewModel(coreFx = get()) }
    factory<IAssistantViewModel> { createScfAssistantViewModel(corefx = get()) }
    factory<ISmartAudioViewModel> { createScfSmartAudioViewModel(corefx = get()) }
    // The calling hub view model and its call history and call recordings view models are separate
    // factories. Each request builds an independent instance of only the interface asked for.
    factory<ICallingHubViewModel> { createScfCallingHubViewModel(corefx = get()) }
    factory<ICallingHubCallHistoryViewModel> { createScfCallingHubCallHistoryViewModel(corefx = get()) }
    // This is the last definition in the module. A binding added below it behaves like the rest:
    // it is built on request, and its dependency is resolved at that time.
    factory<ICallingHubCallRecordingsViewModel> { createScfCallingHubCallRecordingsViewModel(corefx = get()) }
}
