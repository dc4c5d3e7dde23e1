/*
 * Top-level factory functions that each produce one view model tied to a CoreFramework. Every
 * function follows the same order. It checks a readiness condition on cf, constructs an instance
 * of the view model type, passes cf and that instance to the matching AndroidViewModelFactory
 * method, and returns the same instance. Two checks are used. assertScfInitialized guards the
 * about dialog, onboarding, OAuth helper OTP, device authorization and meeting force-upgrade view
 * models, and every other factory calls assertServicesReady. No state is held between calls, so
 * each call constructs its own instance.
 */
package com.daltadex.scf.commonhead.viewmodels

import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.SessionContainerType

// Based on CoreFramework wrap up

/**
 * Create a Scf About Dialog ViewModel.
 */
fun createScfAboutDialogViewModel(cf: CoreFramework): IAboutDialogViewModel {
    // The readiness check comes first so that construction and the factory call only run after it.
    // This factory uses the initialization check rather than the services check used by most of
    // the others.
    cf.assertScfInitialized()
    // The instance is created here rather than inside the factory, so the caller receives exactly
    // the object that AndroidViewModelFactory was handed.
    val vm = IAboutDialogViewModel()
    // Any return value of the factory call is discarded. Whatever it sets up must therefore be
    // reachable through vm or cf for the returned object to see it.
    AndroidViewModelFactory.createAboutDialogViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Avatar ViewModel.
 */
fun createScfAvatarViewModel(cf: CoreFramework): IAvatarViewModel {
    // Avatar, like most factories below, is gated by assertServicesReady rather than
    // assertScfInitialized. Moving a factory from one check to the other changes the precondition
    // that every caller of it must meet.
    cf.assertServicesReady()
    val vm = IAvatarViewModel()
    // Each view model type has its own AndroidViewModelFactory method. Adding a new view model
    // means adding a wrapper here that follows this same check, construct, bind and return order.
    AndroidViewModelFactory.createAvatarViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Presence ViewModel.
 */
fun createScfPresenceViewModel(cf: CoreFramework): IPresenceViewModel {
    cf.assertServicesReady()
    val vm = IPresenceViewModel()
    AndroidViewModelFactory.createPresenceViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Bricklets ViewModel.
 */
fun createScfBrickletsViewModel(cf: CoreFramework): IBrickletsViewModel {
    cf.assertServicesReady()
    val vm = IBrickletsViewModel()
    AndroidViewModelFactory.createBrickletsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Vidcast ViewModel.
 */
fun createScfVidcastViewModel(cf: CoreFramework): IVidcastViewModel {
    cf.assertServicesReady()
    val vm = IVidcastViewModel()
    // The factory call gets both cf and vm. Calling it with a vm that was constructed but never
    // passed through the readiness check above would skip that precondition.
    AndroidViewModelFactory.createVidcastViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf MessageHighlights ViewModel.
 */
fun createScfMessageHighlightsViewModel(cf: CoreFramework): IMessageHighlightsViewModel {
    cf.assertServicesReady()
    val vm = IMessageHighlightsViewModel()
    AndroidViewModelFactory.createMessageHighlightsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf ECM Options ViewModel.
 */
fun createScfECMOptionsViewModel(cf: CoreFramework): IECMOptionsViewModel {
    cf.assertServicesReady()
    val vm = IECMOptionsViewModel()
    AndroidViewModelFactory.createECMOptionsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf ECM File Share ViewModel.
 */
fun createScfECMFileShareViewModel(cf: CoreFramework): IECMFileShareViewModel {
    cf.assertServicesReady()
    val vm = IECMFileShareViewModel()
    AndroidViewModelFactory.createECMFileShareViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Teams ViewModel.
 */
fun createScfTeamsViewModel(cf: CoreFramework): ITeamsViewModel {
    cf.assertServicesReady()
    val vm = ITeamsViewModel()
    AndroidViewModelFactory.createTeamsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Team ViewModel.
 */
fun createScfTeamViewModel(cf: CoreFramework): ITeamViewModel {
    // Team and Teams are separate types with separate factory methods. Both use the services
    // check, and each call builds its own instance, so a Team and a Teams view model never share
    // an object.
    cf.assertServicesReady()
    val vm = ITeamViewModel()
    AndroidViewModelFactory.createTeamViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Onboarding ViewModel.
 */
fun createScfOnboardingViewModel(cf: CoreFramework): IOnboardingViewModel {
    // Onboarding joins the about dialog in using the initialization check instead of the services
    // check.
    cf.assertScfInitialized()
    val vm = IOnboardingViewModel()
    AndroidViewModelFactory.createOnboardingViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf OAuth Helper OTP ViewModel.
 */
fun createScfOAuthHelperOTPViewModel(cf: CoreFramework): IOAuthHelperOTPViewModel {
    // OAuth helper OTP is also gated only by assertScfInitialized, so callers need to meet that
    // check, not assertServicesReady, before calling it.
    cf.assertScfInitialized()
    val vm = IOAuthHelperOTPViewModel()
    AndroidViewModelFactory.createOAuthHelperOTPViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf UCAccountPreferences ViewModel.
 */
fun createScfUCAccountPreferencesViewModel(cf: CoreFramework): IUCAccountPreferencesViewModel {
    cf.assertServicesReady()
    val vm = IUCAccountPreferencesViewModel()
    AndroidViewModelFactory.createUCAccountPreferencesViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf DeviceAuthorization ViewModel.
 */
fun createScfDeviceAuthorizationViewModel(cf: CoreFramework): IDeviceAuthorizationViewModel {
    // Device authorization uses the initialization check. Every other device factory further down
    // (activation code, pairing, token discovery, move call and the rest) uses assertServicesReady
    // instead.
    cf.assertScfInitialized()
    val vm = IDeviceAuthorizationViewModel()
    AndroidViewModelFactory.createDeviceAuthorizationViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf NavigationTabs ViewModel.
 */
fun createScfNavigationTabsViewModel(cf: CoreFramework): INavigationTabsViewModel {
    cf.assertServicesReady()
    val vm = INavigationTabsViewModel()
    AndroidViewModelFactory.createNavigationTabsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Call Settings ViewModel.
 */
fun createScfCallSettingsViewModel(cf: CoreFramework): ICallSettingsViewModel {
    // Call settings and call actions are built by different factory methods. Creating one does not
    // create or bind the other.
    cf.assertServicesReady()
    val vm = ICallSettingsViewModel()
    AndroidViewModelFactory.createCallSettingsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Performance Statistics ViewModel.
 */
fun createScfPerformanceStatisticsViewModel(cf: CoreFramework): IPerformanceStatisticsViewModel {
    cf.assertServicesReady()
    val vm = IPerformanceStatisticsViewModel()
    AndroidViewModelFactory.createPerformanceStatisticsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Activities ViewModel.
 */
fun createScfActivitiesViewModel(cf: CoreFramework): IActivitiesViewModel {
    cf.assertServicesReady()
    val vm = IActivitiesViewModel()
    AndroidViewModelFactory.createActivitiesViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Space Tab Activities ViewModel.
 */
fun createScfSpaceTabActivitiesViewModel(cf: CoreFramework): ISpaceTabActivitiesViewModel {
    cf.assertServicesReady()
    val vm = ISpaceTabActivitiesViewModel()
    AndroidViewModelFactory.createSpaceTabActivitiesViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Call Actions ViewModel.
 */
fun createScfCallActionsViewModel(cf: CoreFramework): ICallActionsViewModel {
    cf.assertServicesReady()
    val vm = ICallActionsViewModel()
    AndroidViewModelFactory.createCallActionsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Contact Card ViewModel.
 */
fun createScfContactCardViewModel(cf: CoreFramework): IContactCardViewModel {
    cf.assertServicesReady()
    val vm = IContactCardViewModel()
    AndroidViewModelFactory.createContactCardViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Files ViewModel.
 */
fun createScfFilesViewModel(cf: CoreFramework): IFilesViewModel {
    cf.assertServicesReady()
    val vm = IFilesViewModel()
    AndroidViewModelFactory.createFilesViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Files ViewModel V2.
 */
fun createScfFilesViewModelV2(cf: CoreFramework): IFilesViewModelV2 {
    // Files V2 is a distinct type and factory method from the Files view model above. Both exist
    // side by side, and choosing between them is up to the caller.
    cf.assertServicesReady()
    val vm = IFilesViewModelV2()
    AndroidViewModelFactory.createFilesViewModelV2(cf, vm)
    return vm
}

/**
 * Create a Scf Device ActivationCode ViewModel.
 */
fun createScfDeviceActivationCodeViewModel(cf: CoreFramework): IDeviceActivationCodeViewModel {
    // From here through device lists, every device factory uses the services check. Only device
    // authorization above differs.
    cf.assertServicesReady()
    val vm = IDeviceActivationCodeViewModel()
    AndroidViewModelFactory.createDeviceActivationCodeViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Pairing ViewModel.
 */
fun createScfDevicePairingViewModel(cf: CoreFramework): IDevicePairingViewModel {
    cf.assertServicesReady()
    val vm = IDevicePairingViewModel()
    AndroidViewModelFactory.createDevicePairingViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Token Discovery ViewModel.
 */
fun createScfDeviceTokenDiscoveryViewModel(cf: CoreFramework): IDeviceTokenDiscoveryViewModel {
    cf.assertServicesReady()
    val vm = IDeviceTokenDiscoveryViewModel()
    AndroidViewModelFactory.createDeviceTokenDiscoveryViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Pair Router ViewModel.
 */
fun createScfDevicePairRouterViewModel(cf: CoreFramework): IDevicePairRouterViewModel {
    cf.assertServicesReady()
    val vm = IDevicePairRouterViewModel()
    AndroidViewModelFactory.createDevicePairRouterViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Move Call ViewModel.
 */
fun createScfDeviceMoveCallViewModel(cf: CoreFramework): IDeviceMoveCallViewModel {
    cf.assertServicesReady()
    val vm = IDeviceMoveCallViewModel()
    AndroidViewModelFactory.createDeviceMoveCallViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Move Call Enhancement ViewModel.
 */
fun createScfDeviceMoveCallEnhancementViewModel(cf: CoreFramework): IDeviceMoveCallEnhancementViewModel {
    cf.assertServicesReady()
    val vm = IDeviceMoveCallEnhancementViewModel()
    // The move call enhancement view model is its own type, built separately from the plain move
    // call view model. Calling one factory does not produce the other.
    AndroidViewModelFactory.createDeviceMoveCallEnhancementViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Connected ViewModel.
 */
fun createScfDeviceConnectedViewModel(cf: CoreFramework): IDeviceConnectedViewModel {
    cf.assertServicesReady()
    val vm = IDeviceConnectedViewModel()
    AndroidViewModelFactory.createDeviceConnectedViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Search ViewModel.
 */
fun createScfDeviceSearchViewModel(cf: CoreFramework): IDeviceSearchViewModel {
    cf.assertServicesReady()
    val vm = IDeviceSearchViewModel()
    AndroidViewModelFactory.createDeviceSearchViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Pin Code ViewModel.
 */
fun createScfDevicePinCodeViewModel(cf: CoreFramework): IDevicePinCodeViewModel {
    cf.assertServicesReady()
    val vm = IDevicePinCodeViewModel()
    AndroidViewModelFactory.createDevicePinCodeViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Error ViewModel.
 */
fun createScfDeviceErrorViewModel(cf: CoreFramework): IDeviceErrorViewModel {
    cf.assertServicesReady()
    val vm = IDeviceErrorViewModel()
    AndroidViewModelFactory.createDeviceErrorViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Discovery Code ViewModel.
 */
fun createScfDeviceDiscoveryCodeViewModel(cf: CoreFramework): IDeviceDiscoveryCodeViewModel {
    cf.assertServicesReady()
    val vm = IDeviceDiscoveryCodeViewModel()
    AndroidViewModelFactory.createDeviceDiscoveryCodeViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Device Lists ViewModel.
 */
fun createScfDeviceListsViewModel(cf: CoreFramework): IDeviceListsViewModel {
    cf.assertServicesReady()
    val vm = IDeviceListsViewModel()
    AndroidViewModelFactory.createDeviceListsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Message Input ViewModel.
 */
fun createScfMessageInputViewModel(cf: CoreFramework): IMessageInputViewModel {
    cf.assertServicesReady()
    val vm = IMessageInputViewModel()
    AndroidViewModelFactory.createMessageInputViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Messages List.
 */
fun createScfMessagesList(cf: CoreFramework): IMessagesList {
    cf.assertServicesReady()
    // The messages list keeps the same order of steps even though its type name breaks the
    // ViewModel naming used elsewhere. The local is still named vm and is handed to
    // createMessagesList.
    val vm = IMessagesList()
    AndroidViewModelFactory.createMessagesList(cf, vm)
    return vm
}

/**
 * Create a Scf Scheduled Messages ViewModel.
 */
fun createScfScheduledMessagesViewModel(cf: CoreFramework): IScheduledMessagesViewModel {
    cf.assertServicesReady()
    val vm = IScheduledMessagesViewModel()
    AndroidViewModelFactory.createScheduledMessagesViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Scheduled Message Actions ViewModel.
 */
fun createScfScheduledMessageActionsViewModel(cf: CoreFramework): IScheduledMessageActionsViewModel {
    // Scheduled message actions and plain message actions each have their own type and factory.
    // Both require assertServicesReady.
    cf.assertServicesReady()
    val vm = IScheduledMessageActionsViewModel()
    AndroidViewModelFactory.createScheduledMessageActionsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Message Actions ViewModel.
 */
fun createScfMessageActionsViewModel(cf: CoreFramework): IMessageActionsViewModel {
    cf.assertServicesReady()
    val vm = IMessageActionsViewModel()
    AndroidViewModelFactory.createMessageActionsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Meeting Details ViewModel.
 */
fun createScfMeetingDetailsViewModel(cf: CoreFramework): IMeetingDetailsViewModel {
    cf.assertServicesReady()
    val vm = IMeetingDetailsViewModel()
    AndroidViewModelFactory.createMeetingDetailsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Breakout Assignment ViewModel.
 */
fun createScfBreakoutAssignmentViewModel(cf: CoreFramework): IBreakoutAssignmentViewModel {
    cf.assertServicesReady()
    val vm = IBreakoutAssignmentViewModel()
    AndroidViewModelFactory.createBreakoutAssignmentViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Direct Chat Recents ViewModel.
 */
fun createScfDirectChatRecentsViewModel(cf: CoreFramework): IDirectChatRecentsViewModel {
    cf.assertServicesReady()
    val vm = IDirectChatRecentsViewModel()
    AndroidViewModelFactory.createDirectChatRecentsViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Participant Search ViewModel.
 */
fun createScfParticipantSearchViewModel(cf: CoreFramework): IParticipantSearchViewModel {
    cf.assertServicesReady()
    val vm = IParticipantSearchViewModel()
    AndroidViewModelFactory.createParticipantSearchViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Roster ViewModel.
 */
fun createScfRosterViewModel(cf: CoreFramework): IRosterViewModel {
    cf.assertServicesReady()
    val vm = IRosterViewModel()
    AndroidViewModelFactory.createRosterViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf CallParticipantList ViewModel.
 */
fun createScfCallParticipantListViewModel(cf: CoreFramework): ICallParticipantListViewModel {
    // The roster and the call participant list are built by different factory methods, each on a
    // fresh instance, so the two view models do not share state through this code.
    cf.assertServicesReady()
    val vm = ICallParticipantListViewModel()
    AndroidViewModelFactory.createCallParticipantListViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Manual Meeting Invite ViewModel.
 */
fun createScfManualMeetingInviteViewModel(cf: CoreFramework): IManualMeetingInviteViewModel {
    cf.assertServicesReady()
    val vm = IManualMeetingInviteViewModel()
    AndroidViewModelFactory.createManualMeetingInviteViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Meeting Info ViewModel.
 */
fun createScfMeetingInfoViewModel(cf: CoreFramework): IMeetingInfoViewModel {
    cf.assertServicesReady()
    val vm = IMeetingInfoViewModel()
    AndroidViewModelFactory.createMeetingInfoViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Request Join Meeting ViewModel.
 */
fun createScfRequestJoinMeetingViewModel(cf: CoreFramework): IRequestJoinMeetingViewModel {
    cf.assertServicesReady()
    val vm = IRequestJoinMeetingViewModel()
    AndroidViewModelFactory.createRequestJoinMeetingViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Webex Meeting Info Password ViewModel.
 */
fun createScfWebexMeetingInfoPasswordViewModel(cf: CoreFramework): IWebexMeetingInfoPasswordViewModel {
    cf.assertServicesReady()
    val vm = IWebexMeetingInfoPasswordViewModel()
    AndroidViewModelFactory.createWebexMeetingInfoPasswordViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Meeting Require Force Upgrade ViewModel.
 */
fun createScfMeetingRequireForceUpgradeViewModel(cf: CoreFramework): IMeetingRequireForceUpgradeViewModel {
    // Meeting force upgrade is the only meeting-related factory on assertScfInitialized. Meeting
    // details, meeting info, the join request and the password view model all use the services
    // check.
    cf.assertScfInitialized()
    val vm = IMeetingRequireForceUpgradeViewModel()
    AndroidViewModelFactory.createMeetingRequireForceUpgradeViewModel(cf, vm)
    return vm
}

/**
 * Create a Scf Diagnostics ViewModel.
 */
fun createScfDiagnosticsViewModel(cf: CoreFramework): IDiagnosticsViewModel {
    // Diagnostics, the last factory, uses assertServicesReady like the majority.
    cf.assertServicesReady()
    val vm = IDiagnosticsViewModel()
    AndroidViewModelFactory.createDiagnosticsViewModel(cf, vm)
    // The same instance built two lines up is returned, so nothing produced inside the factory
    // call replaces it.
    return vm
}

/*
 * Builds view models for the Kotlin side of the framework, one function per view model type, and
 * every function follows the same three steps. It calls a precondition on the given CoreFramework,
 * constructs the view model with no arguments, then passes the framework and the new instance to
 * the matching AndroidViewModelFactory method. The caller gets back the same instance that went to
 * the factory, so any setup the factory does on it shows through the returned reference, and
 * whatever the factory call itself returns is discarded. Nothing is cached here, so every call
 * produces a new instance. Most builders use assertServicesReady. The notification, thread-list,
 * feedback and telemetry builders use assertScfInitialized instead, and the session-container
 * builder also forwards a SessionContainerType.
 */


// Each function checks the CoreFramework, creates one view model, and passes it to
// AndroidViewModelFactory to be set up.

/**
 * 创建 RequestJoinSpace 请求加入空间视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IRequestJoinSpaceViewModel 实例，
 * 并交给 AndroidViewModelFactory.createRequestJoinSpaceViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IRequestJoinSpaceViewModel 请求加入空间视图模型
 */
public fun createScfRequestJoinSpaceViewModel(cf: CoreFramework): IRequestJoinSpaceViewModel {
    // The check comes first so that, if it does not return normally, no RequestJoinSpace instance
    // is built and the factory is never reached.
    cf.assertServicesReady()
    val viewModel = IRequestJoinSpaceViewModel()
    // This function does not keep cf; the framework and the new view model meet only inside this
    // factory call.
    AndroidViewModelFactory.createRequestJoinSpaceViewModel(cf, viewModel)
    // Returns the local reference rather than a factory result, so the caller holds exactly the
    // object the factory just received.
    return viewModel
}

/**
 * 创建 MeetingEncryptionInfo 会议加密信息视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMeetingEncryptionInfoViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMeetingEncryptionInfoViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMeetingEncryptionInfoViewModel 会议加密信息视图模型
 */
public fun createScfMeetingEncryptionInfoViewModel(cf: CoreFramework): IMeetingEncryptionInfoViewModel {
    // Keeping the check above the constructor matters: moving it lower would let an
    // encryption-info instance be built before the precondition is enforced.
    cf.assertServicesReady()
    val viewModel = IMeetingEncryptionInfoViewModel()
    AndroidViewModelFactory.createMeetingEncryptionInfoViewModel(cf, viewModel)
    // Each call returns a fresh instance; two calls with the same cf give two distinct view
    // models.
    return viewModel
}

/**
 * 创建 ServiceParticipantsInfo 服务参与者信息视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IServiceParticipantsInfoViewModel 实例，
 * 并交给 AndroidViewModelFactory.createServiceParticipantsInfoViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IServiceParticipantsInfoViewModel 服务参与者信息视图模型
 */
public fun createScfServiceParticipantsInfoViewModel(cf: CoreFramework): IServiceParticipantsInfoViewModel {
    // This is the same precondition used by every builder in this file except the notification,
    // thread-list, feedback and telemetry builders.
    cf.assertServicesReady()
    val viewModel = IServiceParticipantsInfoViewModel()
    // The factory method name matches the view model type one to one; passing an instance to a
    // different factory method would pair it with the wrong setup.
    AndroidViewModelFactory.createServiceParticipantsInfoViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 ConversationInfo 对话信息视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IConversationInfoViewModel 实例，
 * 并交给 AndroidViewModelFactory.createConversationInfoViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IConversationInfoViewModel 对话信息视图模型
 */
public fun createScfConversationInfoViewModel(cf: CoreFramework): IConversationInfoViewModel {
    // Runs before construction, so a caller that hits an unready framework here gets no partially
    // created conversation-info object back.
    cf.assertServicesReady()
    val viewModel = IConversationInfoViewModel()
    AndroidViewModelFactory.createConversationInfoViewModel(cf, viewModel)
    // The factory call happens before this return, so the caller never sees the instance before
    // the factory has been given it.
    return viewModel
}

/**
 * 创建 ConversationFilter 对话过滤视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IConversationFilterViewModel 实例，
 * 并交给 AndroidViewModelFactory.createConversationFilterViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IConversationFilterViewModel 对话过滤视图模型
 */
public fun createScfConversationFilterViewModel(cf: CoreFramework): IConversationFilterViewModel {
    // The precondition is checked again on every call, even if earlier builders already ran with
    // the same cf.
    cf.assertServicesReady()
    val viewModel = IConversationFilterViewModel()
    // The instance is created here and not by the factory, so its concrete type is fixed by the
    // constructor call above.
    AndroidViewModelFactory.createConversationFilterViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Filters 筛选器视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IFiltersViewModel 实例，
 * 并交给 AndroidViewModelFactory.createFiltersViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IFiltersViewModel 筛选器视图模型
 */
public fun createScfFiltersViewModel(cf: CoreFramework): IFiltersViewModel {
    // Runs the same readiness check as the conversation-filter builder; the two filter-related
    // view models share one precondition.
    cf.assertServicesReady()
    val viewModel = IFiltersViewModel()
    AndroidViewModelFactory.createFiltersViewModel(cf, viewModel)
    // No reference to the instance is kept in this file after it is returned, so the caller owns
    // its lifetime.
    return viewModel
}

/**
 * 创建 LobbyParticipantList 大厅参与者列表视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ILobbyParticipantListViewModel 实例，
 * 并交给 AndroidViewModelFactory.createLobbyParticipantListViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ILobbyParticipantListViewModel 大厅参与者列表视图模型
 */
public fun createScfLobbyParticipantListViewModel(cf: CoreFramework): ILobbyParticipantListViewModel {
    // If this check is removed, the lobby participant list would be constructed and handed to the
    // factory whatever state the framework is in.
    cf.assertServicesReady()
    val viewModel = ILobbyParticipantListViewModel()
    // Always called with a newly constructed object, never with one from an earlier call.
    AndroidViewModelFactory.createLobbyParticipantListViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Call 通话视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallViewModel 通话视图模型
 */
public fun createScfCallViewModel(cf: CoreFramework): ICallViewModel {
    // The call view model follows the same precondition as the other calling builders:
    // assertServicesReady, not assertScfInitialized.
    cf.assertServicesReady()
    val viewModel = ICallViewModel()
    // Only cf and the new instance are passed; this builder takes no extra configuration, unlike
    // the session-container builder.
    AndroidViewModelFactory.createCallViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 CallingShare 通话共享视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallingShareViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallingShareViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallingShareViewModel 通话共享视图模型
 */
public fun createScfCallingShareViewModel(cf: CoreFramework): ICallingShareViewModel {
    // The check must stay first; the calling-share view model is built only after it returns.
    cf.assertServicesReady()
    val viewModel = ICallingShareViewModel()
    AndroidViewModelFactory.createCallingShareViewModel(cf, viewModel)
    // Returning the same reference keeps the caller and the factory working on one object rather
    // than on copies.
    return viewModel
}

/**
 * 创建 TransferCall 转接通话视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ITransferCallViewModel 实例，
 * 并交给 AndroidViewModelFactory.createTransferCallViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ITransferCallViewModel 转接通话视图模型
 */
public fun createScfTransferCallViewModel(cf: CoreFramework): ITransferCallViewModel {
    // Same ordering rule: check, construct, hand off, return.
    cf.assertServicesReady()
    val viewModel = ITransferCallViewModel()
    // Whatever link to cf the transfer-call view model needs is set up only through this call,
    // because the constructor receives nothing.
    AndroidViewModelFactory.createTransferCallViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 VideoBackgroundSettings 视频背景设置视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IVideoBackgroundSettingsViewModel 实例，
 * 并交给 AndroidViewModelFactory.createVideoBackgroundSettingsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IVideoBackgroundSettingsViewModel 视频背景设置视图模型
 */
public fun createScfVideoBackgroundSettingsViewModel(cf: CoreFramework): IVideoBackgroundSettingsViewModel {
    // A readiness failure here stops the builder before the video background settings object
    // exists.
    cf.assertServicesReady()
    val viewModel = IVideoBackgroundSettingsViewModel()
    AndroidViewModelFactory.createVideoBackgroundSettingsViewModel(cf, viewModel)
    // Callers that want one shared instance must keep this returned reference themselves, because
    // the function makes a new one each time.
    return viewModel
}

/**
 * 创建 CallList 通话列表视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallListViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallListViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallListViewModel 通话列表视图模型
 */
public fun createScfCallListViewModel(cf: CoreFramework): ICallListViewModel {
    // Shares the readiness precondition of the call builders above.
    cf.assertServicesReady()
    val viewModel = ICallListViewModel()
    // The argument order is always framework first, view model second, across every factory call
    // in this file.
    AndroidViewModelFactory.createCallListViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 DTMF 双音多频视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IDTMFViewModel 实例，
 * 并交给 AndroidViewModelFactory.createDTMFViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IDTMFViewModel DTMF 双音多频视图模型
 */
public fun createScfDTMFViewModel(cf: CoreFramework): IDTMFViewModel {
    // The DTMF builder enforces the same readiness check before it builds anything.
    cf.assertServicesReady()
    val viewModel = IDTMFViewModel()
    AndroidViewModelFactory.createDTMFViewModel(cf, viewModel)
    // The returned object is the one just configured, so no lookup or second call is needed to
    // obtain it.
    return viewModel
}

/**
 * 创建 MobileCallControl 移动通话控制视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMobileCallControlViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMobileCallControlViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMobileCallControlViewModel 移动通话控制视图模型
 */
public fun createScfMobileCallControlViewModel(cf: CoreFramework): IMobileCallControlViewModel {
    // The check is repeated per builder rather than done once, so each function can be called on
    // its own without relying on an earlier one.
    cf.assertServicesReady()
    val viewModel = IMobileCallControlViewModel()
    // Hands the mobile call control instance to its dedicated factory method; the factory's result
    // is unused.
    AndroidViewModelFactory.createMobileCallControlViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 VideoDump 视频转储视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IVideoDumpViewModel 实例，
 * 并交给 AndroidViewModelFactory.createVideoDumpViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IVideoDumpViewModel 视频转储视图模型
 */
public fun createScfVideoDumpViewModel(cf: CoreFramework): IVideoDumpViewModel {
    // The precondition runs before the video-dump instance is created.
    cf.assertServicesReady()
    val viewModel = IVideoDumpViewModel()
    // The constructor takes no arguments, so all framework-dependent setup has to come through
    // this call.
    AndroidViewModelFactory.createVideoDumpViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 MeetingOptions 会议选项视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMeetingOptionsViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMeetingOptionsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMeetingOptionsViewModel 会议选项视图模型
 */
public fun createScfMeetingOptionsViewModel(cf: CoreFramework): IMeetingOptionsViewModel {
    // The meeting-options builder requires the same readiness as the other meeting builders.
    cf.assertServicesReady()
    val viewModel = IMeetingOptionsViewModel()
    AndroidViewModelFactory.createMeetingOptionsViewModel(cf, viewModel)
    // A new meeting-options instance on every call; repeated calls do not return a shared object.
    return viewModel
}

/**
 * 创建 AiAssistantOption AI助手选项视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IAiAssistantOptionViewModel 实例，
 * 并交给 AndroidViewModelFactory.createAiAssistantOptionViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IAiAssistantOptionViewModel AI助手选项视图模型
 */
public fun createScfAiAssistantOptionViewModel(cf: CoreFramework): IAiAssistantOptionViewModel {
    // Same readiness gate as the meeting builders; the AI assistant option view model is not
    // treated differently.
    cf.assertServicesReady()
    val viewModel = IAiAssistantOptionViewModel()
    // The instance goes to the factory method whose name carries the same type stem,
    // AiAssistantOption.
    AndroidViewModelFactory.createAiAssistantOptionViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 CallIndicators 通话指示器视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallIndicatorsViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallIndicatorsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallIndicatorsViewModel 通话指示器视图模型
 */
public fun createScfCallIndicatorsViewModel(cf: CoreFramework): ICallIndicatorsViewModel {
    // The check runs before construction, so no call-indicators object is made unless it returns.
    cf.assertServicesReady()
    val viewModel = ICallIndicatorsViewModel()
    AndroidViewModelFactory.createCallIndicatorsViewModel(cf, viewModel)
    // The caller receives the same instance the factory was given.
    return viewModel
}

/**
 * 创建 SimultaneousInterpretation 同声传译视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ISimultaneousInterpretationViewModel 实例，
 * 并交给 AndroidViewModelFactory.createSimultaneousInterpretationViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ISimultaneousInterpretationViewModel 同声传译视图模型
 */
public fun createScfSimultaneousInterpretationViewModel(cf: CoreFramework): ISimultaneousInterpretationViewModel {
    // The interpretation and interpretation-manage builders share this precondition and this exact
    // order of steps.
    cf.assertServicesReady()
    val viewModel = ISimultaneousInterpretationViewModel()
    // The factory gets the fresh simultaneous-interpretation instance together with cf; this
    // function does no other setup on it.
    AndroidViewModelFactory.createSimultaneousInterpretationViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 SimultaneousInterpretationManage 同声传译管理视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ISimultaneousInterpretationManageViewModel 实例，
 * 并交给 AndroidViewModelFactory.createSimultaneousInterpretationManageViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ISimultaneousInterpretationManageViewModel 同声传译管理视图模型
 */
public fun createScfSimultaneousInterpretationManageViewModel(cf: CoreFramework): ISimultaneousInterpretationManageViewModel {
    // The manage variant is a separate view model type with its own builder; it does not reuse the
    // simultaneous-interpretation instance.
    cf.assertServicesReady()
    val viewModel = ISimultaneousInterpretationManageViewModel()
    AndroidViewModelFactory.createSimultaneousInterpretationManageViewModel(cf, viewModel)
    // Each call returns an independent manage view model.
    return viewModel
}

/**
 * 创建 SignLanguageInterpretation 手语传译视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ISignLanguageInterpretationViewModel 实例，
 * 并交给 AndroidViewModelFactory.createSignLanguageInterpretationViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ISignLanguageInterpretationViewModel 手语传译视图模型
 */
public fun createScfSignLanguageInterpretationViewModel(cf: CoreFramework): ISignLanguageInterpretationViewModel {
    // Readiness is checked before the sign-language interpretation instance exists.
    cf.assertServicesReady()
    val viewModel = ISignLanguageInterpretationViewModel()
    // Setup is left entirely to the factory; the function adds nothing of its own between
    // construction and return.
    AndroidViewModelFactory.createSignLanguageInterpretationViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 MediaStatistics 媒体统计视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMediaStatisticsViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMediaStatisticsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMediaStatisticsViewModel 媒体统计视图模型
 */
public fun createScfMediaStatisticsViewModel(cf: CoreFramework): IMediaStatisticsViewModel {
    // The media-statistics builder keeps the readiness-first order.
    cf.assertServicesReady()
    val viewModel = IMediaStatisticsViewModel()
    AndroidViewModelFactory.createMediaStatisticsViewModel(cf, viewModel)
    // Nothing is stored, so statistics view models from separate calls never share state through
    // this function.
    return viewModel
}

/**
 * 创建 CallingDevices 呼叫设备视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallingDevicesViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallingDevicesViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallingDevicesViewModel 呼叫设备视图模型
 */
public fun createScfCallingDevicesViewModel(cf: CoreFramework): ICallingDevicesViewModel {
    // Calling-devices uses the same precondition as the other calling builders.
    cf.assertServicesReady()
    val viewModel = ICallingDevicesViewModel()
    // Always given a newly constructed object, so the factory never sees an instance from an
    // earlier call.
    AndroidViewModelFactory.createCallingDevicesViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 CallingInterstitialPage 呼叫过渡页面视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallingInterstitialPageViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallingInterstitialPageViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallingInterstitialPageViewModel 呼叫过渡页面视图模型
 */
public fun createScfCallingInterstitialPageViewModel(cf: CoreFramework): ICallingInterstitialPageViewModel {
    // The check runs before the interstitial-page instance is built.
    cf.assertServicesReady()
    val viewModel = ICallingInterstitialPageViewModel()
    AndroidViewModelFactory.createCallingInterstitialPageViewModel(cf, viewModel)
    // The return comes after the factory call, so the caller can use the instance right away
    // without a separate init step in this file.
    return viewModel
}

/**
 * 创建 Dialpad 拨号盘视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IDialpadViewModel 实例，
 * 并交给 AndroidViewModelFactory.createDialpadViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IDialpadViewModel 拨号盘视图模型
 */
public fun createScfDialpadViewModel(cf: CoreFramework): IDialpadViewModel {
    // The dialpad builder also requires the readiness check, like the DTMF builder.
    cf.assertServicesReady()
    val viewModel = IDialpadViewModel()
    // The only setup step for the dialpad instance in this function.
    AndroidViewModelFactory.createDialpadViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 DualPersona 双重身份视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IDualPersonaViewModel 实例，
 * 并交给 AndroidViewModelFactory.createDualPersonaViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IDualPersonaViewModel 双重身份视图模型
 */
public fun createScfDualPersonaViewModel(cf: CoreFramework): IDualPersonaViewModel {
    // The dual-persona builder keeps the same readiness precondition.
    cf.assertServicesReady()
    val viewModel = IDualPersonaViewModel()
    AndroidViewModelFactory.createDualPersonaViewModel(cf, viewModel)
    // A fresh dual-persona instance is returned on each call.
    return viewModel
}

/**
 * 创建 CallerId 呼叫者ID视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallerIdViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallerIdViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallerIdViewModel 呼叫者ID视图模型
 */
public fun createScfCallerIdViewModel(cf: CoreFramework): ICallerIdViewModel {
    // The caller-id instance is built only after this check returns.
    cf.assertServicesReady()
    val viewModel = ICallerIdViewModel()
    // The framework and view model are passed together; neither is kept after this call.
    AndroidViewModelFactory.createCallerIdViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Meetings 会议视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMeetingsViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMeetingsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMeetingsViewModel 会议视图模型
 */
public fun createScfMeetingsViewModel(cf: CoreFramework): IMeetingsViewModel {
    // The meetings builder uses assertServicesReady, not the initialization-only check.
    cf.assertServicesReady()
    val viewModel = IMeetingsViewModel()
    AndroidViewModelFactory.createMeetingsViewModel(cf, viewModel)
    // The returned reference is the configured instance itself.
    return viewModel
}

/**
 * 创建 MeetingContent 会议内容视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMeetingContentViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMeetingContentViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMeetingContentViewModel 会议内容视图模型
 */
public fun createScfMeetingContentViewModel(cf: CoreFramework): IMeetingContentViewModel {
    // Readiness is checked before the meeting-content instance is created.
    cf.assertServicesReady()
    val viewModel = IMeetingContentViewModel()
    // Meeting content gets no extra arguments here, unlike the session-container details builder
    // below.
    AndroidViewModelFactory.createMeetingContentViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 SessionContainerDetails 会话容器详情视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ISessionContainerDetailsViewModel 实例，
 * 并连同 containerType 一起交给 AndroidViewModelFactory.createSessionContainerDetailsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @param containerType 会话容器类型
 * @return ISessionContainerDetailsViewModel 会话容器详情视图模型
 */
public fun createScfSessionContainerDetailsViewModel(
    cf: CoreFramework,
    containerType: SessionContainerType
): ISessionContainerDetailsViewModel {
    // The check runs before containerType is used, so an invalid framework state stops the builder
    // before the type reaches the factory.
    cf.assertServicesReady()
    val viewModel = ISessionContainerDetailsViewModel()
    // containerType is forwarded unchanged as the third argument; this function neither checks nor
    // stores it, so any per-type handling happens inside the factory.
    AndroidViewModelFactory.createSessionContainerDetailsViewModel(cf, viewModel, containerType)
    // The caller gets the instance the factory just configured for the given container type.
    return viewModel
}

/**
 * 创建 MeetingSchedule 会议安排视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMeetingScheduleViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMeetingScheduleViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMeetingScheduleViewModel 会议安排视图模型
 */
public fun createScfMeetingScheduleViewModel(cf: CoreFramework): IMeetingScheduleViewModel {
    // The scheduling builders (schedule, recurrence, persistent meeting, assistant) all use this
    // same readiness check.
    cf.assertServicesReady()
    val viewModel = IMeetingScheduleViewModel()
    AndroidViewModelFactory.createMeetingScheduleViewModel(cf, viewModel)
    // Each call returns a new schedule view model.
    return viewModel
}

/**
 * 创建 RecurrencePattern 周期重复模式视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IRecurrencePatternViewModel 实例，
 * 并交给 AndroidViewModelFactory.createRecurrencePatternViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IRecurrencePatternViewModel 周期重复模式视图模型
 */
public fun createScfRecurrencePatternViewModel(cf: CoreFramework): IRecurrencePatternViewModel {
    // The check comes before construction, as in every other builder here.
    cf.assertServicesReady()
    val viewModel = IRecurrencePatternViewModel()
    // The recurrence-pattern instance is handed over together with cf and nothing else.
    AndroidViewModelFactory.createRecurrencePatternViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 PersistentMeeting 持久会议视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IPersistentMeetingViewModel 实例，
 * 并交给 AndroidViewModelFactory.createPersistentMeetingViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IPersistentMeetingViewModel 持久会议视图模型
 */
public fun createScfPersistentMeetingViewModel(cf: CoreFramework): IPersistentMeetingViewModel {
    // The persistent-meeting builder keeps the readiness-first order.
    cf.assertServicesReady()
    val viewModel = IPersistentMeetingViewModel()
    AndroidViewModelFactory.createPersistentMeetingViewModel(cf, viewModel)
    // The returned object is the one passed to the factory; the factory's return value is ignored.
    return viewModel
}

/**
 * 创建 ScheduleAssistant 日程助理视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IScheduleAssistantViewModel 实例，
 * 并交给 AndroidViewModelFactory.createScheduleAssistantViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IScheduleAssistantViewModel 日程助理视图模型
 */
public fun createScfScheduleAssistantViewModel(cf: CoreFramework): IScheduleAssistantViewModel {
    // Same precondition as the other scheduling builders.
    cf.assertServicesReady()
    val viewModel = IScheduleAssistantViewModel()
    // This function does no setup of its own for the schedule assistant; it all goes through this
    // call.
    AndroidViewModelFactory.createScheduleAssistantViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 PSTNCallIn PSTN呼入视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IPSTNCallInViewModel 实例，
 * 并交给 AndroidViewModelFactory.createPSTNCallInViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IPSTNCallInViewModel PSTN呼入视图模型
 */
public fun createScfPSTNCallInViewModel(cf: CoreFramework): IPSTNCallInViewModel {
    // The PSTN call-in and call-me builders share this readiness check.
    cf.assertServicesReady()
    val viewModel = IPSTNCallInViewModel()
    AndroidViewModelFactory.createPSTNCallInViewModel(cf, viewModel)
    // A fresh call-in instance is returned each time.
    return viewModel
}

/**
 * 创建 PSTNCallMe PSTN回拨视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IPSTNCallMeViewModel 实例，
 * 并交给 AndroidViewModelFactory.createPSTNCallMeViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IPSTNCallMeViewModel PSTN回拨视图模型
 */
public fun createScfPSTNCallMeViewModel(cf: CoreFramework): IPSTNCallMeViewModel {
    // Enforces readiness before the call-me instance is built.
    cf.assertServicesReady()
    val viewModel = IPSTNCallMeViewModel()
    // Handed to its own factory method, separate from the call-in one, even though the two types
    // are closely named.
    AndroidViewModelFactory.createPSTNCallMeViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 SpaceHeader 空间标题视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ISpaceHeaderViewModel 实例，
 * 并交给 AndroidViewModelFactory.createSpaceHeaderViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ISpaceHeaderViewModel 空间标题视图模型
 */
public fun createScfSpaceHeaderViewModel(cf: CoreFramework): ISpaceHeaderViewModel {
    // The space-header builder requires the same readiness as the space and conversation builders.
    cf.assertServicesReady()
    val viewModel = ISpaceHeaderViewModel()
    AndroidViewModelFactory.createSpaceHeaderViewModel(cf, viewModel)
    // The caller receives the same space-header instance that went to the factory.
    return viewModel
}

/**
 * 创建 WebExCrossLaunch WebEx跨应用启动视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IWebExCrossLaunchViewModel 实例，
 * 并交给 AndroidViewModelFactory.createWebExCrossLaunchViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IWebExCrossLaunchViewModel WebEx跨应用启动视图模型
 */
public fun createScfWebExCrossLaunchViewModel(cf: CoreFramework): IWebExCrossLaunchViewModel {
    // The check runs before the cross-launch instance is created.
    cf.assertServicesReady()
    val viewModel = IWebExCrossLaunchViewModel()
    // Only cf and the new instance go to the factory; this builder takes no launch parameters of
    // its own.
    AndroidViewModelFactory.createWebExCrossLaunchViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 MentionList 提及列表视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMentionListViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMentionListViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMentionListViewModel 提及列表视图模型
 */
public fun createScfMentionListViewModel(cf: CoreFramework): IMentionListViewModel {
    // The mention-list builder uses assertServicesReady.
    cf.assertServicesReady()
    val viewModel = IMentionListViewModel()
    AndroidViewModelFactory.createMentionListViewModel(cf, viewModel)
    // Every call builds and returns a new mention-list instance.
    return viewModel
}

/**
 * 创建 PersonalRoom 个人会议室视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IPersonalRoomViewModel 实例，
 * 并交给 AndroidViewModelFactory.createPersonalRoomViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IPersonalRoomViewModel 个人会议室视图模型
 */
public fun createScfPersonalRoomViewModel(cf: CoreFramework): IPersonalRoomViewModel {
    // The personal-room builder keeps the same readiness gate as the meeting builders.
    cf.assertServicesReady()
    val viewModel = IPersonalRoomViewModel()
    // The personal-room instance is set up only through this factory call.
    AndroidViewModelFactory.createPersonalRoomViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Profile 个人信息视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IProfileViewModel 实例，
 * 并交给 AndroidViewModelFactory.createProfileViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IProfileViewModel 个人信息视图模型
 */
public fun createScfProfileViewModel(cf: CoreFramework): IProfileViewModel {
    // Readiness is checked before the profile instance is created.
    cf.assertServicesReady()
    val viewModel = IProfileViewModel()
    AndroidViewModelFactory.createProfileViewModel(cf, viewModel)
    // The returned reference is the configured profile view model.
    return viewModel
}

/**
 * 创建 Search 搜索视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ISearchViewModel 实例，
 * 并交给 AndroidViewModelFactory.createSearchViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ISearchViewModel 搜索视图模型
 */
public fun createScfSearchViewModel(cf: CoreFramework): ISearchViewModel {
    // The search builder uses the same readiness precondition.
    cf.assertServicesReady()
    val viewModel = ISearchViewModel()
    // The search instance is passed with cf; the factory's return value is not used.
    AndroidViewModelFactory.createSearchViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Notification 系统通知视图模型
 *
 * 此方法检查 CoreFramework 是否已初始化，创建 INotificationViewModel 实例，
 * 并交给 AndroidViewModelFactory.createNotificationViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return INotificationViewModel 系统通知视图模型
 */
public fun createScfNotificationViewModel(cf: CoreFramework): INotificationViewModel {
    // Uses assertScfInitialized instead of assertServicesReady, so this builder's precondition
    // differs from most others here; swapping the call changes which framework state a caller must
    // reach first.
    cf.assertScfInitialized()
    val viewModel = INotificationViewModel()
    AndroidViewModelFactory.createNotificationViewModel(cf, viewModel)
    // The caller receives the same notification instance that went to the factory.
    return viewModel
}

/**
 * 创建 CallEscalationNotification 通话升级通知视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ICallEscalationNotificationViewModel 实例，
 * 并交给 AndroidViewModelFactory.createCallEscalationNotificationViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ICallEscalationNotificationViewModel 通话升级通知视图模型
 */
public fun createScfCallEscalationNotificationViewModel(cf: CoreFramework): ICallEscalationNotificationViewModel {
    // Unlike the plain notification builder above, this one uses the readiness check, not the
    // initialization check.
    cf.assertServicesReady()
    val viewModel = ICallEscalationNotificationViewModel()
    AndroidViewModelFactory.createCallEscalationNotificationViewModel(cf, viewModel)
    // A fresh call-escalation notification instance is returned on each call.
    return viewModel
}

/**
 * 创建 Flags 标志视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IFlagsViewModel 实例，
 * 并交给 AndroidViewModelFactory.createFlagsViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IFlagsViewModel 标志视图模型
 */
public fun createScfFlagsViewModel(cf: CoreFramework): IFlagsViewModel {
    // The flags builder uses assertServicesReady.
    cf.assertServicesReady()
    val viewModel = IFlagsViewModel()
    // The flags instance is handed to its dedicated factory method together with cf.
    AndroidViewModelFactory.createFlagsViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 ThreadList 线程列表视图模型
 *
 * 此方法检查 CoreFramework 是否已初始化，创建 IThreadListViewModel 实例，
 * 并交给 AndroidViewModelFactory.createThreadListViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IThreadListViewModel 线程列表视图模型
 */
public fun createScfThreadListViewModel(cf: CoreFramework): IThreadListViewModel {
    // Like the notification builder, the thread-list builder checks only assertScfInitialized,
    // which sets it apart from the readiness-gated builders around it.
    cf.assertScfInitialized()
    val viewModel = IThreadListViewModel()
    AndroidViewModelFactory.createThreadListViewModel(cf, viewModel)
    // Each call returns an independent thread-list instance.
    return viewModel
}

/**
 * 创建 Lobby 会议大厅视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 ILobbyViewModel 实例，
 * 并交给 AndroidViewModelFactory.createLobbyViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ILobbyViewModel 会议大厅视图模型
 */
public fun createScfLobbyViewModel(cf: CoreFramework): ILobbyViewModel {
    // The lobby builder shares the readiness check with the lobby participant list builder.
    cf.assertServicesReady()
    val viewModel = ILobbyViewModel()
    AndroidViewModelFactory.createLobbyViewModel(cf, viewModel)
    // The returned lobby view model is the one the factory was given.
    return viewModel
}

/**
 * 创建 PracticeSessionWaiting 练习会话等待视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IPracticeSessionWaitingViewModel 实例，
 * 并交给 AndroidViewModelFactory.createPracticeSessionWaitingViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IPracticeSessionWaitingViewModel 练习会话等待视图模型
 */
public fun createScfPracticeSessionWaitingViewModel(cf: CoreFramework): IPracticeSessionWaitingViewModel {
    // Readiness is checked before the practice-session waiting instance exists.
    cf.assertServicesReady()
    val viewModel = IPracticeSessionWaitingViewModel()
    // The instance is passed together with cf; this function does nothing else to it.
    AndroidViewModelFactory.createPracticeSessionWaitingViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Feedback 反馈视图模型
 *
 * 此方法检查 CoreFramework 是否已初始化，创建 IFeedbackViewModel 实例，
 * 并交给 AndroidViewModelFactory.createFeedbackViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IFeedbackViewModel 反馈视图模型
 */
public fun createScfFeedbackViewModel(cf: CoreFramework): IFeedbackViewModel {
    // The feedback builder is one of the four that check assertScfInitialized rather than service
    // readiness.
    cf.assertScfInitialized()
    val viewModel = IFeedbackViewModel()
    AndroidViewModelFactory.createFeedbackViewModel(cf, viewModel)
    // A new feedback instance is returned on every call.
    return viewModel
}

/**
 * 创建 AppNotification 应用通知视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IAppNotificationViewModel 实例，
 * 并交给 AndroidViewModelFactory.createAppNotificationViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IAppNotificationViewModel 应用通知视图模型
 */
public fun createScfAppNotificationViewModel(cf: CoreFramework): IAppNotificationViewModel {
    // Despite the name, app notifications use the readiness check, not the initialization check of
    // the notification builder.
    cf.assertServicesReady()
    val viewModel = IAppNotificationViewModel()
    AndroidViewModelFactory.createAppNotificationViewModel(cf, viewModel)
    // The caller gets the same app-notification instance that went to the factory.
    return viewModel
}

/**
 * 创建 MeetingPinValidation 会议密码验证视图模型
 *
 * 此方法检查 CoreFramework 的服务是否就绪，创建 IMeetingPinValidationViewModel 实例，
 * 并交给 AndroidViewModelFactory.createMeetingPinValidationViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return IMeetingPinValidationViewModel 会议密码验证视图模型
 */
public fun createScfMeetingPinValidationViewModel(cf: CoreFramework): IMeetingPinValidationViewModel {
    // The check runs before the PIN-validation instance is built.
    cf.assertServicesReady()
    val viewModel = IMeetingPinValidationViewModel()
    // PIN-validation setup is left entirely to this factory call.
    AndroidViewModelFactory.createMeetingPinValidationViewModel(cf, viewModel)
    return viewModel
}

/**
 * 创建 Telemetry 遥测视图模型
 *
 * 此方法检查 CoreFramework 是否已初始化，创建 ITelemetryViewModel 实例，
 * 并交给 AndroidViewModelFactory.createTelemetryViewModel 完成设置。
 *
 * @param cf CoreFramework 实例
 * @return ITelemetryViewModel 遥测视图模型
 */
public fun createScfTelemetryViewModel(cf: CoreFramework): ITelemetryViewModel {
    // The telemetry builder also uses assertScfInitialized, the same precondition as the
    // notification, thread-list and feedback builders.
    cf.assertScfInitialized()
    val viewModel = ITelemetryViewModel()
    AndroidViewModelFactory.createTelemetryViewModel(cf, viewModel)
    // Returns the same telemetry instance passed to the factory; no reference is kept here.
    return viewModel
}

/*
 * Builds one interface-typed wrapper per screen or helper from a shared CoreFramework. Every
 * function takes the same three steps: it calls a readiness assertion on the framework, constructs
 * an empty wrapper with its no-argument constructor, and then passes the framework and that
 * wrapper to the matching AndroidViewModelFactory method inside apply. Because apply returns its
 * receiver, the caller gets the very instance handed to the factory, never whatever the factory
 * method returns. Most functions call assertServicesReady, but the settings, mobile settings and
 * native contact functions call assertScfInitialized instead. Nothing is cached here, so each call
 * yields a new wrapper.
 */


// Factory functions that create each screen's view model (or helper) from a CoreFramework,
// after checking that the framework is ready.
fun createScfVideoBackgroundViewModel(cf: CoreFramework): IVideoBackgroundViewModel {
    cf.assertServicesReady()
    // The order of steps matters. The wrapper is constructed only after the assertion returns, and
    // inside apply the factory sees that new wrapper as this. A screen added to this file should
    // keep the same check, construct, delegate shape.
    return IVideoBackgroundViewModel().apply { AndroidViewModelFactory.createVideoBackgroundViewModel(cf, this) }
}

fun createScfCallHistoryViewModel(cf: CoreFramework): ICallHistoryViewModel {
    cf.assertServicesReady()
    // Each call makes a fresh ICallHistoryViewModel, so two calls with the same cf give two
    // distinct wrapper objects.
    return ICallHistoryViewModel().apply { AndroidViewModelFactory.createCallHistoryViewModel(cf, this) }
}

/**
 * The call history startup wrapper has its own factory entry rather than reusing
 * createCallHistoryViewModel, so it is a separate object from the call history wrapper even when
 * both are built from the same cf.
 */
fun createScfCallHistoryStartupViewModel(cf: CoreFramework): ICallHistoryStartupViewModel {
    cf.assertServicesReady()
    return ICallHistoryStartupViewModel().apply { AndroidViewModelFactory.createCallHistoryStartupViewModel(cf, this) }
}

fun createScfGiphySearchViewModel(cf: CoreFramework): IGiphySearchViewModel {
    cf.assertServicesReady()
    // As elsewhere in this file, the value returned by the factory call is discarded by apply, and
    // only the constructed IGiphySearchViewModel reaches the caller.
    return IGiphySearchViewModel().apply { AndroidViewModelFactory.createGiphySearchViewModel(cf, this) }
}

fun createScfCallHistoryDetailsViewModel(cf: CoreFramework): ICallHistoryDetailsViewModel {
    cf.assertServicesReady()
    // The details wrapper is independent of the one from createScfCallHistoryViewModel; nothing
    // here links the two instances.
    return ICallHistoryDetailsViewModel().apply { AndroidViewModelFactory.createCallHistoryDetailsViewModel(cf, this) }
}

fun createScfCallRetrieveViewModel(cf: CoreFramework): ICallRetrieveViewModel {
    cf.assertServicesReady()
    return ICallRetrieveViewModel().apply { AndroidViewModelFactory.createCallRetrieveViewModel(cf, this) }
}

fun createScfClosedCaptionViewModel(cf: CoreFramework): IClosedCaptionViewModel {
    cf.assertServicesReady()
    return IClosedCaptionViewModel().apply { AndroidViewModelFactory.createClosedCaptionViewModel(cf, this) }
}

fun createScfMobileWebexAssistantViewModel(cf: CoreFramework): IMobileWebexAssistantViewModel {
    cf.assertServicesReady()
    return IMobileWebexAssistantViewModel().apply { AndroidViewModelFactory.createMobileWebexAssistantViewModel(cf, this) }
}

/**
 * Unlike the functions above, this one calls assertScfInitialized rather than assertServicesReady.
 * The two are separate methods on CoreFramework, and the one chosen sets the precondition the
 * caller must meet before a settings wrapper can be built.
 */
fun createScfSettingsViewModel(cf: CoreFramework): ISettingsViewModel {
    cf.assertScfInitialized()
    return ISettingsViewModel().apply { AndroidViewModelFactory.createSettingsViewModel(cf, this) }
}

/**
 * This shares the assertScfInitialized precondition with createScfSettingsViewModel, so the two
 * settings factories should stay consistent if either check changes.
 */
fun createScfMobileSettingsViewModel(cf: CoreFramework): IMobileSettingsViewModel {
    cf.assertScfInitialized()
    return IMobileSettingsViewModel().apply { AndroidViewModelFactory.createMobileSettingsViewModel(cf, this) }
}

/**
 * The debug wrapper goes back to assertServicesReady, like most functions in this file.
 */
fun createScfMobileDebugViewModel(cf: CoreFramework): IMobileDebugViewModel {
    cf.assertServicesReady()
    return IMobileDebugViewModel().apply { AndroidViewModelFactory.createMobileDebugViewModel(cf, this) }
}

/**
 * This starts the whiteboard group, which runs through createScfWhiteboardShareToPeopleViewModel.
 * Every whiteboard function uses assertServicesReady and builds its own wrapper type, so the
 * starter, session, picker, source, hub and hub content wrappers are always separate instances.
 */
fun createScfWhiteboardsViewModel(cf: CoreFramework): IWhiteboardsViewModel {
    cf.assertServicesReady()
    return IWhiteboardsViewModel().apply { AndroidViewModelFactory.createWhiteboardsViewModel(cf, this) }
}

fun createScfUCBrowserViewModel(cf: CoreFramework): IUCBrowserViewModel {
    cf.assertServicesReady()
    return IUCBrowserViewModel().apply { AndroidViewModelFactory.createUCBrowserViewModel(cf, this) }
}

fun createScfQuietHoursViewModel(cf: CoreFramework): IQuietHoursViewModel {
    cf.assertServicesReady()
    return IQuietHoursViewModel().apply { AndroidViewModelFactory.createQuietHoursViewModel(cf, this) }
}

fun createScfNPSDialogViewModel(cf: CoreFramework): INPSDialogViewModel {
    cf.assertServicesReady()
    return INPSDialogViewModel().apply { AndroidViewModelFactory.createNPSDialogViewModel(cf, this) }
}

fun createScfWhiteboardStarterViewModel(cf: CoreFramework): IWhiteboardStarterViewModel {
    cf.assertServicesReady()
    return IWhiteboardStarterViewModel().apply { AndroidViewModelFactory.createWhiteboardStarterViewModel(cf, this) }
}

fun createScfWhiteboardSessionViewModel(cf: CoreFramework): IWhiteboardSessionViewModel {
    cf.assertServicesReady()
    return IWhiteboardSessionViewModel().apply { AndroidViewModelFactory.createWhiteboardSessionViewModel(cf, this) }
}

fun createScfWhiteboardPickerViewModel(cf: CoreFramework): IWhiteboardPickerViewModel {
    cf.assertServicesReady()
    return IWhiteboardPickerViewModel().apply { AndroidViewModelFactory.createWhiteboardPickerViewModel(cf, this) }
}

fun createScfWhiteboardSourceViewModel(cf: CoreFramework): IWhiteboardSourceViewModel {
    cf.assertServicesReady()
    return IWhiteboardSourceViewModel().apply { AndroidViewModelFactory.createWhiteboardSourceViewModel(cf, this) }
}

fun createScfWhiteboardHubContentViewModel(cf: CoreFramework): IWhiteboardHubContentViewModel {
    cf.assertServicesReady()
    // The hub content wrapper is built independently of the hub wrapper from the next function, so
    // a caller needing both makes two calls and gets two objects.
    return IWhiteboardHubContentViewModel().apply { AndroidViewModelFactory.createWhiteboardHubContentViewModel(cf, this) }
}

fun createScfWhiteboardHubViewModel(cf: CoreFramework): IWhiteboardHubViewModel {
    cf.assertServicesReady()
    return IWhiteboardHubViewModel().apply { AndroidViewModelFactory.createWhiteboardHubViewModel(cf, this) }
}

fun createScfWhiteboardOpenOnDeviceViewModel(cf: CoreFramework): IWhiteboardOpenOnDeviceViewModel {
    cf.assertServicesReady()
    return IWhiteboardOpenOnDeviceViewModel().apply { AndroidViewModelFactory.createWhiteboardOpenOnDeviceViewModel(cf, this) }
}

fun createScfWhiteboardShareToPeopleViewModel(cf: CoreFramework): IWhiteboardShareToPeopleViewModel {
    cf.assertServicesReady()
    return IWhiteboardShareToPeopleViewModel().apply { AndroidViewModelFactory.createWhiteboardShareToPeopleViewModel(cf, this) }
}

/**
 * This starts the annotation group: presenter, requester, session and ephemeral session each get
 * their own wrapper and factory method, all behind assertServicesReady.
 */
fun createScfAnnotationPresenterViewModel(cf: CoreFramework): IAnnotationPresenterViewModel {
    cf.assertServicesReady()
    return IAnnotationPresenterViewModel().apply { AndroidViewModelFactory.createAnnotationPresenterViewModel(cf, this) }
}

fun createScfAnnotationRequesterViewModel(cf: CoreFramework): IAnnotationRequesterViewModel {
    cf.assertServicesReady()
    return IAnnotationRequesterViewModel().apply { AndroidViewModelFactory.createAnnotationRequesterViewModel(cf, this) }
}

fun createScfAnnotationSessionViewModel(cf: CoreFramework): IAnnotationSessionViewModel {
    cf.assertServicesReady()
    return IAnnotationSessionViewModel().apply { AndroidViewModelFactory.createAnnotationSessionViewModel(cf, this) }
}

/**
 * The ephemeral session wrapper is distinct from the one from createScfAnnotationSessionViewModel;
 * neither function reuses the other's instance.
 */
fun createScfAnnotationEphemeralSessionViewModel(cf: CoreFramework): IAnnotationEphemeralSessionViewModel {
    cf.assertServicesReady()
    return IAnnotationEphemeralSessionViewModel().apply { AndroidViewModelFactory.createAnnotationEphemeralSessionViewModel(cf, this) }
}

fun createScfMobileBannerViewModel(cf: CoreFramework): IMobileBannerViewModel {
    cf.assertServicesReady()
    return IMobileBannerViewModel().apply { AndroidViewModelFactory.createMobileBannerViewModel(cf, this) }
}

fun createScfCallPreferencesViewModel(cf: CoreFramework): ICallPreferencesViewModel {
    cf.assertServicesReady()
    return ICallPreferencesViewModel().apply { AndroidViewModelFactory.createCallPreferencesViewModel(cf, this) }
}

/**
 * This produces a helper rather than a view model, yet it follows the same assertion, construction
 * and delegation steps, so callers can treat it like the others.
 */
fun createScfLocalCalendarAdapterHelper(cf: CoreFramework): ILocalCalendarAdapterHelper {
    cf.assertServicesReady()
    return ILocalCalendarAdapterHelper().apply { AndroidViewModelFactory.createLocalCalendarAdapterHelper(cf, this) }
}

/**
 * This starts the contact group: list, action, group and custom contact all use
 * assertServicesReady.
 */
fun createScfContactListViewModel(cf: CoreFramework): IContactListViewModel {
    cf.assertServicesReady()
    return IContactListViewModel().apply { AndroidViewModelFactory.createContactListViewModel(cf, this) }
}

fun createScfContactActionViewModel(cf: CoreFramework): IContactActionViewModel {
    cf.assertServicesReady()
    return IContactActionViewModel().apply { AndroidViewModelFactory.createContactActionViewModel(cf, this) }
}

fun createScfContactGroupViewModel(cf: CoreFramework): IContactGroupViewModel {
    cf.assertServicesReady()
    return IContactGroupViewModel().apply { AndroidViewModelFactory.createContactGroupViewModel(cf, this) }
}

fun createScfCustomContactViewModel(cf: CoreFramework): ICustomContactViewModel {
    cf.assertServicesReady()
    return ICustomContactViewModel().apply { AndroidViewModelFactory.createCustomContactViewModel(cf, this) }
}

/**
 * This is the third function that calls assertScfInitialized; the contact functions on either side
 * use assertServicesReady, so this wrapper has a different precondition from its neighbours.
 */
fun createScfNativeContactViewModel(cf: CoreFramework): INativeContactViewModel {
    cf.assertScfInitialized()
    return INativeContactViewModel().apply { AndroidViewModelFactory.createNativeContactViewModel(cf, this) }
}

fun createScfCalendarPickerViewModel(cf: CoreFramework): ICalendarPickerViewModel {
    cf.assertServicesReady()
    return ICalendarPickerViewModel().apply { AndroidViewModelFactory.createCalendarPickerViewModel(cf, this) }
}

/**
 * This starts the voicemail group: list, details and recording each get a separate wrapper, all
 * behind assertServicesReady.
 */
fun createScfVoicemailViewModel(cf: CoreFramework): IVoicemailViewModel {
    cf.assertServicesReady()
    return IVoicemailViewModel().apply { AndroidViewModelFactory.createVoicemailViewModel(cf, this) }
}

fun createScfVoicemailDetailsViewModel(cf: CoreFramework): IVoicemailDetailsViewModel {
    cf.assertServicesReady()
    return IVoicemailDetailsViewModel().apply { AndroidViewModelFactory.createVoicemailDetailsViewModel(cf, this) }
}

fun createScfVoicemailRecordingViewModel(cf: CoreFramework): IVoicemailRecordingViewModel {
    cf.assertServicesReady()
    return IVoicemailRecordingViewModel().apply { AndroidViewModelFactory.createVoicemailRecordingViewModel(cf, this) }
}

/**
 * This starts the breakout group of six: session, enablement, joinable, navigation, settings and
 * broadcast. Each creates its own wrapper type, and no instance is shared among them.
 */
fun createScfBreakoutSessionViewModel(cf: CoreFramework): IBreakoutSessionViewModel {
    cf.assertServicesReady()
    return IBreakoutSessionViewModel().apply { AndroidViewModelFactory.createBreakoutSessionViewModel(cf, this) }
}

fun createScfBreakoutEnablementViewModel(cf: CoreFramework): IBreakoutEnablementViewModel {
    cf.assertServicesReady()
    return IBreakoutEnablementViewModel().apply { AndroidViewModelFactory.createBreakoutEnablementViewModel(cf, this) }
}

fun createScfBreakoutJoinableViewModel(cf: CoreFramework): IBreakoutJoinableViewModel {
    cf.assertServicesReady()
    return IBreakoutJoinableViewModel().apply { AndroidViewModelFactory.createBreakoutJoinableViewModel(cf, this) }
}

fun createScfBreakoutNavigationViewModel(cf: CoreFramework): IBreakoutNavigationViewModel {
    cf.assertServicesReady()
    return IBreakoutNavigationViewModel().apply { AndroidViewModelFactory.createBreakoutNavigationViewModel(cf, this) }
}

/**
 * Breakout settings use assertServicesReady, unlike the general settings functions above that use
 * assertScfInitialized.
 */
fun createScfBreakoutSettingsViewModel(cf: CoreFramework): IBreakoutSettingsViewModel {
    cf.assertServicesReady()
    return IBreakoutSettingsViewModel().apply { AndroidViewModelFactory.createBreakoutSettingsViewModel(cf, this) }
}

fun createScfBreakoutBroadcastViewModel(cf: CoreFramework): IBreakoutBroadcastViewModel {
    cf.assertServicesReady()
    return IBreakoutBroadcastViewModel().apply { AndroidViewModelFactory.createBreakoutBroadcastViewModel(cf, this) }
}

/**
 * Webcast settings likewise rely on assertServicesReady, not on the assertScfInitialized check
 * used for the general settings wrappers.
 */
fun createScfWebcastSettingsViewModel(cf: CoreFramework): IWebcastSettingsViewModel {
    cf.assertServicesReady()
    return IWebcastSettingsViewModel().apply { AndroidViewModelFactory.createWebcastSettingsViewModel(cf, this) }
}

/**
 * The participant list entry and edit participant name wrappers are built separately, so changes
 * made through one instance are not reflected in the other object.
 */
fun createScfParticipantListEntryViewModel(cf: CoreFramework): IParticipantListEntryViewModel {
    cf.assertServicesReady()
    return IParticipantListEntryViewModel().apply { AndroidViewModelFactory.createParticipantListEntryViewModel(cf, this) }
}

fun createScfEditParticipantNameViewModel(cf: CoreFramework): IEditParticipantNameViewModel {
    cf.assertServicesReady()
    return IEditParticipantNameViewModel().apply { AndroidViewModelFactory.createEditParticipantNameViewModel(cf, this) }
}

/**
 * This starts the space group: create, public list and groups, each following the same check,
 * construct, delegate steps.
 */
fun createScfCreateSpaceViewModel(cf: CoreFramework): ICreateSpaceViewModel {
    cf.assertServicesReady()
    return ICreateSpaceViewModel().apply { AndroidViewModelFactory.createCreateSpaceViewModel(cf, this) }
}

fun createScfPublicSpacesListViewModel(cf: CoreFramework): IPublicSpacesListViewModel {
    cf.assertServicesReady()
    return IPublicSpacesListViewModel().apply { AndroidViewModelFactory.createPublicSpacesListViewModel(cf, this) }
}

/**
 * Like every function here, this returns the wrapper typed as its interface, and the assertion
 * result itself is never inspected in this file.
 */
fun createScfSpaceGroupsViewModel(cf: CoreFramework): ISpaceGroupsViewModel {
    cf.assertServicesReady()
    return ISpaceGroupsViewModel().apply { AndroidViewModelFactory.createSpaceGroupsViewModel(cf, this) }
}

/*
 * Builds view models and managers with one repeated sequence: check the CoreFramework passed in,
 * construct a fresh instance with its no-argument constructor, hand the framework and that
 * instance to AndroidViewModelFactory, then return the same instance. No state is kept between
 * calls, so every call produces a new object that belongs to its caller. Order matters in each
 * function: the check runs first, and the instance is returned only after the factory call
 * finishes. Most functions check assertServicesReady, but the service-health-checker and
 * E911-disclaimer functions check assertScfInitialized instead.
 */


// Factory functions for view models. Each function checks the framework's readiness,
// creates one view model or manager, passes it to AndroidViewModelFactory to be set up,
// and returns it.
fun createScfUserGuidanceViewModel(cf: CoreFramework): IUserGuidanceViewModel {
    // The check comes before the constructor, so if it does not return normally, nothing is built
    // or passed to the factory. Every function below starts with the same guard except the two
    // that call assertScfInitialized.
    cf.assertServicesReady()
    // The constructor gets no arguments, so in this file the framework reaches the instance only
    // through the factory call on the next line.
    val vm = IUserGuidanceViewModel()
    // Any value returned by the factory call is ignored, and the caller gets the instance passed
    // in here. The factory method's name matches this function's name without the Scf prefix, for
    // example createScfUserGuidanceViewModel pairs with createUserGuidanceViewModel.
    AndroidViewModelFactory.createUserGuidanceViewModel(cf, vm)
    // The local instance is returned, so two calls with the same framework give two separate view
    // models rather than a shared one.
    return vm
}
/**
 * This function follows the same check, construct, factory and return sequence as the function
 * above. Only the view model type and the factory method differ.
 */
fun createScfMarkerViewModel(cf: CoreFramework): IMarkerViewModel {
    cf.assertServicesReady()
    val vm = IMarkerViewModel()
    AndroidViewModelFactory.createMarkerViewModel(cf, vm)
    return vm
}
fun createScfCallPickupViewModel(cf: CoreFramework): ICallPickupViewModel {
    cf.assertServicesReady()
    val vm = ICallPickupViewModel()
    AndroidViewModelFactory.createCallPickupViewModel(cf, vm)
    return vm
}
fun createScfHuntGroupViewModel(cf: CoreFramework): IHuntGroupViewModel {
    cf.assertServicesReady()
    val vm = IHuntGroupViewModel()
    AndroidViewModelFactory.createHuntGroupViewModel(cf, vm)
    return vm
}
fun createScfMultiLineMenuViewModel(cf: CoreFramework): IMultiLineMenuViewModel {
    cf.assertServicesReady()
    val vm = IMultiLineMenuViewModel()
    AndroidViewModelFactory.createMultiLineMenuViewModel(cf, vm)
    return vm
}
fun createScfCallerIdShortcutViewModel(cf: CoreFramework): ICallerIdShortcutViewModel {
    cf.assertServicesReady()
    val vm = ICallerIdShortcutViewModel()
    AndroidViewModelFactory.createCallerIdShortcutViewModel(cf, vm)
    return vm
}
fun createScfServiceHealthCheckerViewModel(cf: CoreFramework): IServiceHealthCheckerViewModel {
    // Unlike almost every other function here, this one is guarded by assertScfInitialized rather
    // than assertServicesReady. Changing it to assertServicesReady would make this function
    // require whatever that check requires before a health checker can be built.
    cf.assertScfInitialized()
    val vm = IServiceHealthCheckerViewModel()
    // The factory receives the same cf that was checked above. It is not a separately obtained
    // framework, so the check and the setup always apply to one object.
    AndroidViewModelFactory.createServiceHealthCheckerViewModel(cf, vm)
    return vm
}
fun createScfCallBackViewModel(cf: CoreFramework): ICallBackViewModel {
    cf.assertServicesReady()
    val vm = ICallBackViewModel()
    AndroidViewModelFactory.createCallBackViewModel(cf, vm)
    return vm
}
fun createScfCobrandingViewModel(cf: CoreFramework): ICobrandingViewModel {
    cf.assertServicesReady()
    val vm = ICobrandingViewModel()
    AndroidViewModelFactory.createCobrandingViewModel(cf, vm)
    return vm
}
fun createScfPreferredDialingModeViewModel(cf: CoreFramework): IPreferredDialingModeViewModel {
    cf.assertServicesReady()
    val vm = IPreferredDialingModeViewModel()
    AndroidViewModelFactory.createPreferredDialingModeViewModel(cf, vm)
    return vm
}
fun createScfMeetingRecordingViewModel(cf: CoreFramework): IMeetingRecordingViewModel {
    cf.assertServicesReady()
    val vm = IMeetingRecordingViewModel()
    AndroidViewModelFactory.createMeetingRecordingViewModel(cf, vm)
    return vm
}
fun createScfMeetingRoomCardViewModel(cf: CoreFramework): IMeetingRoomCardViewModel {
    cf.assertServicesReady()
    val vm = IMeetingRoomCardViewModel()
    AndroidViewModelFactory.createMeetingRoomCardViewModel(cf, vm)
    return vm
}
fun createScfCustomBackgroundViewModel(cf: CoreFramework): ICustomBackgroundViewModel {
    cf.assertServicesReady()
    val vm = ICustomBackgroundViewModel()
    AndroidViewModelFactory.createCustomBackgroundViewModel(cf, vm)
    return vm
}

fun createScfBannerViewModel(cf: CoreFramework): IBannerViewModel {
    cf.assertServicesReady()
    val vm = IBannerViewModel()
    AndroidViewModelFactory.createBannerViewModel(cf, vm)
    return vm
}
fun createScfMeetingChatViewModel(cf: CoreFramework): IMeetingChatViewModel {
    cf.assertServicesReady()
    val vm = IMeetingChatViewModel()
    AndroidViewModelFactory.createMeetingChatViewModel(cf, vm)
    return vm
}

fun createScfInMeetingContentViewModel(cf: CoreFramework): IInMeetingContentViewModel {
    cf.assertServicesReady()
    val vm = IInMeetingContentViewModel()
    AndroidViewModelFactory.createInMeetingContentViewModel(cf, vm)
    return vm
}
fun createScfRecordingViewModel(cf: CoreFramework): IRecordingViewModel {
    cf.assertServicesReady()
    val vm = IRecordingViewModel()
    AndroidViewModelFactory.createRecordingViewModel(cf, vm)
    return vm
}
fun createScfPinnedListViewModel(cf: CoreFramework): IPinnedListViewModel {
    cf.assertServicesReady()
    val vm = IPinnedListViewModel()
    AndroidViewModelFactory.createPinnedListViewModel(cf, vm)
    return vm
}
fun createScfPinnedMessageBannerViewModel(cf: CoreFramework): IPinnedMessageBannerViewModel {
    cf.assertServicesReady()
    val vm = IPinnedMessageBannerViewModel()
    AndroidViewModelFactory.createPinnedMessageBannerViewModel(cf, vm)
    return vm
}

fun createScfE911DisclaimerViewModel(cf: CoreFramework): IE911DisclaimerViewModel {
    // Like the service health checker, the E911 disclaimer view model is guarded by
    // assertScfInitialized and not by assertServicesReady.
    cf.assertScfInitialized()
    val vm = IE911DisclaimerViewModel()
    AndroidViewModelFactory.createE911DisclaimerViewModel(cf, vm)
    return vm
}
fun createScfE911RedSkyViewModel(cf: CoreFramework): IE911RedSkyViewModel {
    // The other two E911 functions, RedSky here and CER below, return to assertServicesReady. So
    // within the E911 group, the disclaimer is the only one built under the assertScfInitialized
    // check.
    cf.assertServicesReady()
    val vm = IE911RedSkyViewModel()
    AndroidViewModelFactory.createE911RedSkyViewModel(cf, vm)
    return vm
}
fun createScfE911CERViewModel(cf: CoreFramework): IE911CERViewModel {
    cf.assertServicesReady()
    val vm = IE911CERViewModel()
    AndroidViewModelFactory.createE911CERViewModel(cf, vm)
    return vm
}
fun createScfCallingHealthCheckerViewModel(cf: CoreFramework): ICallingHealthCheckerViewModel {
    cf.assertServicesReady()
    val vm = ICallingHealthCheckerViewModel()
    AndroidViewModelFactory.createCallingHealthCheckerViewModel(cf, vm)
    return vm
}
fun createScfLinkActivityViewModel(cf: CoreFramework): ILinkActivityViewModel {
    cf.assertServicesReady()
    val vm = ILinkActivityViewModel()
    AndroidViewModelFactory.createLinkActivityViewModel(cf, vm)
    return vm
}

fun createScfShareViewModel(cf: CoreFramework): IShareViewModel {
    cf.assertServicesReady()
    val vm = IShareViewModel()
    AndroidViewModelFactory.createShareViewModel(cf, vm)
    return vm
}
/**
 * This returns a manager rather than a view model, but it uses the same sequence and the same
 * guard. The local is still named vm.
 */
fun createScfLayoutCalculationManager(cf: CoreFramework): ILayoutCalculationManager {
    cf.assertServicesReady()
    val vm = ILayoutCalculationManager()
    // The factory method for this manager is createLayoutCalculationManager, which keeps the rule
    // that the factory name is this function's name without Scf.
    AndroidViewModelFactory.createLayoutCalculationManager(cf, vm)
    return vm
}
fun createScfCallWindowViewModel(cf: CoreFramework): ICallWindowViewModel {
    cf.assertServicesReady()
    val vm = ICallWindowViewModel()
    AndroidViewModelFactory.createCallWindowViewModel(cf, vm)
    return vm
}
fun createScfAppPickerViewModel(cf: CoreFramework): IAppPickerViewModel {
    cf.assertServicesReady()
    val vm = IAppPickerViewModel()
    AndroidViewModelFactory.createAppPickerViewModel(cf, vm)
    return vm
}
/**
 * The app extension host and app extension info functions each build their own instance. Nothing
 * in this file connects the two objects, and each one receives only cf.
 */
fun createScfAppExtensionHostViewModel(cf: CoreFramework): IAppExtensionHostViewModel {
    cf.assertServicesReady()
    val vm = IAppExtensionHostViewModel()
    AndroidViewModelFactory.createAppExtensionHostViewModel(cf, vm)
    return vm
}
fun createScfAppExtensionInfoViewModel(cf: CoreFramework): IAppExtensionInfoViewModel {
    cf.assertServicesReady()
    val vm = IAppExtensionInfoViewModel()
    AndroidViewModelFactory.createAppExtensionInfoViewModel(cf, vm)
    return vm
}
fun createScfAppHubViewModel(cf: CoreFramework): IAppHubViewModel {
    cf.assertServicesReady()
    val vm = IAppHubViewModel()
    AndroidViewModelFactory.createAppHubViewModel(cf, vm)
    return vm
}
/**
 * Like every other pair in this file, the three Bitmoji functions, here and below, share no
 * instance. Calling all three yields three independent objects that were each set up by their own
 * factory method.
 */
fun createScfBitmojiViewModel(cf: CoreFramework): IBitmojiViewModel {
    cf.assertServicesReady()
    val vm = IBitmojiViewModel()
    AndroidViewModelFactory.createBitmojiViewModel(cf, vm)
    return vm
}
fun createScfBitmojiLoginViewModel(cf: CoreFramework): IBitmojiLoginViewModel {
    cf.assertServicesReady()
    val vm = IBitmojiLoginViewModel()
    AndroidViewModelFactory.createBitmojiLoginViewModel(cf, vm)
    return vm
}
fun createScfBitmojiPickerViewModel(cf: CoreFramework): IBitmojiPickerViewModel {
    cf.assertServicesReady()
    val vm = IBitmojiPickerViewModel()
    AndroidViewModelFactory.createBitmojiPickerViewModel(cf, vm)
    return vm
}
fun createScfEscalationInviteAndMeetViewModel(cf: CoreFramework): IEscalationInviteAndMeetViewModel {
    cf.assertServicesReady()
    val vm = IEscalationInviteAndMeetViewModel()
    AndroidViewModelFactory.createEscalationInviteAndMeetViewModel(cf, vm)
    return vm
}
fun createScfDesktopSettingsViewModel(cf: CoreFramework): IDesktopSettingsViewModel {
    cf.assertServicesReady()
    val vm = IDesktopSettingsViewModel()
    AndroidViewModelFactory.createDesktopSettingsViewModel(cf, vm)
    return vm
}
fun createScfMeetingGlobalNotificationViewModel(cf: CoreFramework): IMeetingGlobalNotificationViewModel {
    cf.assertServicesReady()
    val vm = IMeetingGlobalNotificationViewModel()
    AndroidViewModelFactory.createMeetingGlobalNotificationViewModel(cf, vm)
    return vm
}
fun createScfNativeCallQueueViewModel(cf: CoreFramework): INativeCallQueueViewModel {
    cf.assertServicesReady()
    val vm = INativeCallQueueViewModel()
    AndroidViewModelFactory.createNativeCallQueueViewModel(cf, vm)
    return vm
}
fun createScfMobileShareOptionsViewModel(cf: CoreFramework): IMobileShareOptionsViewModel {
    cf.assertServicesReady()
    val vm = IMobileShareOptionsViewModel()
    AndroidViewModelFactory.createMobileShareOptionsViewModel(cf, vm)
    return vm
}

/**
 * For an additional view model, copy this shape: guard, construct, factory call with the same cf
 * and instance, return. Any factory method it calls must accept that type.
 */
fun createScfInvitePeopleViewModel(cf: CoreFramework): IInvitePeopleViewModel {
    cf.assertServicesReady()
    val vm = IInvitePeopleViewModel()
    AndroidViewModelFactory.createInvitePeopleViewModel(cf, vm)
    return vm
}
fun createScfBlockUsersViewModel(cf: CoreFramework): IBlockUsersViewModel {
    cf.assertServicesReady()
    val vm = IBlockUsersViewModel()
    AndroidViewModelFactory.createBlockUsersViewModel(cf, vm)
    return vm
}
fun createScfMediaLayoutViewModel(cf: CoreFramework): IMediaLayoutViewModel {
    cf.assertServicesReady()
    val vm = IMediaLayoutViewModel()
    AndroidViewModelFactory.createMediaLayoutViewModel(cf, vm)
    return vm
}
fun createScfImageProviderViewModel(cf: CoreFramework): IImageProviderViewModel {
    cf.assertServicesReady()
    val vm = IImageProviderViewModel()
    AndroidViewModelFactory.createImageProviderViewModel(cf, vm)
    return vm
}
fun createScfMediaBannerViewModel(cf: CoreFramework): IMediaBannerViewModel {
    cf.assertServicesReady()
    val vm = IMediaBannerViewModel()
    AndroidViewModelFactory.createMediaBannerViewModel(cf, vm)
    return vm
}
fun createScfRemindersListViewModel(cf: CoreFramework): IRemindersListViewModel {
    cf.assertServicesReady()
    val vm = IRemindersListViewModel()
    AndroidViewModelFactory.createRemindersListViewModel(cf, vm)
    return vm
}
/**
 * The same guard and factory sequence is used here as in the functions above. This function passes
 * only cf, so any input the view model needs must reach it some other way after it is returned.
 */
fun createScfProtocolUrlProcessorViewModel(cf: CoreFramework): IProtocolUrlProcessorViewModel {
    cf.assertServicesReady()
    val vm = IProtocolUrlProcessorViewModel()
    AndroidViewModelFactory.createProtocolUrlProcessorViewModel(cf, vm)
    return vm
}
fun createScfScheduleViewModel(cf: CoreFramework): IScheduleViewModel {
    cf.assertServicesReady()
    val vm = IScheduleViewModel()
    AndroidViewModelFactory.createScheduleViewModel(cf, vm)
    return vm
}
fun createScfMessagingAiViewModel(cf: CoreFramework): IMessagingAiViewModel {
    cf.assertServicesReady()
    val vm = IMessagingAiViewModel()
    AndroidViewModelFactory.createMessagingAiViewModel(cf, vm)
    return vm
}

fun createScfAssistantViewModel(cf: CoreFramework): IAssistantViewModel {
    cf.assertServicesReady()
    val vm = IAssistantViewModel()
    AndroidViewModelFactory.createAssistantViewModel(cf, vm)
    return vm
}
fun createScfSmartAudioViewModel(cf: CoreFramework): ISmartAudioViewModel {
    cf.assertServicesReady()
    val vm = ISmartAudioViewModel()
    AndroidViewModelFactory.createSmartAudioViewModel(cf, vm)
    return vm
}
/**
 * The calling hub function is followed by separate functions for its call history and call
 * recordings. This file creates no link among the three instances.
 */
fun createScfCallingHubViewModel(cf: CoreFramework): ICallingHubViewModel {
    cf.assertServicesReady()
    val vm = ICallingHubViewModel()
    AndroidViewModelFactory.createCallingHubViewModel(cf, vm)
    return vm
}

/**
 * This is built independently of the calling hub view model, and it is guarded by the same
 * assertServicesReady check.
 */
fun createScfCallingHubCallHistoryViewModel(cf: CoreFramework): ICallingHubCallHistoryViewModel {
    cf.assertServicesReady()
    val vm = ICallingHubCallHistoryViewModel()
    AndroidViewModelFactory.createCallingHubCallHistoryViewModel(cf, vm)
    return vm
}

/**
 * This is the last function in the file and follows the same sequence unchanged. When the factory
 * call returns, the instance goes straight back to the caller.
 */
fun createScfCallingHubCallRecordingsViewModel(cf: CoreFramework): ICallingHubCallRecordingsViewModel {
    cf.assertServicesReady()
    val vm = ICallingHubCallRecordingsViewModel()
    AndroidViewModelFactory.createCallingHubCallRecordingsViewModel(cf, vm)
    return vm
}
fun createScfMeetingContainerDetailsViewModel(cf: CoreFramework): IMeetingContainerDetailsViewModel {
    cf.assertServicesReady()
    val vm = IMeetingContainerDetailsViewModel()
    AndroidViewModelFactory.createMeetingContainerDetailsViewModel(cf, vm)
    return vm
}

fun createScfSpaceListViewModel(cf: CoreFramework): ISpaceListViewModel {
    cf.assertServicesReady()
    return ISpaceListViewModel().apply { AndroidViewModelFactory.createSpaceListViewModel(cf, this) }
}
