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
package com.daltadex.scf.commonhead.viewmodels

import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.SessionContainerType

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
