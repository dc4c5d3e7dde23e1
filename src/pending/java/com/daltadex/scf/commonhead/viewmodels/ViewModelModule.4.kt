/*
 * Builds view models and managers with one repeated sequence: check the CoreFramework passed in,
 * construct a fresh instance with its no-argument constructor, hand the framework and that
 * instance to AndroidViewModelFactory, then return the same instance. No state is kept between
 * calls, so every call produces a new object that belongs to its caller. Order matters in each
 * function: the check runs first, and the instance is returned only after the factory call
 * finishes. Most functions check assertServicesReady, but the service-health-checker and
 * E911-disclaimer functions check assertScfInitialized instead.
 */
package com.daltadex.scf.commonhead.viewmodels

import com.daltadex.scf.CoreFramework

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
