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
package com.daltadex.scf.commonhead.viewmodels

import com.daltadex.scf.CoreFramework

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
