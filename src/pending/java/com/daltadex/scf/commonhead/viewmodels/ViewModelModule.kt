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
