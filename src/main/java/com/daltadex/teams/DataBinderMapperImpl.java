/*
 * The app's data-binding mapper, a subclass of the androidx DataBinderMapper base class, which the
 * generated androidx.databinding.DataBinderMapperImpl adds. Each data-binding layout has a private
 * integer index (LAYOUT_ constants, 1 to 377 in name order, then the layouts joined later).
 * getDataBinder maps a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to that index, picks a
 * block method by groups of 50, and compares the view tag against each layout variant's tag before
 * constructing the binding class. getLayoutId turns a tag back into a layout id, convertBrIdToString
 * a variable id into its name, and collectDependencies names the mappers of the modules it uses.
 * Every field is static: there is no per-instance state and no call order to respect.
 */
package com.daltadex.teams;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.databinding.ActivityBiometricAuthBindingImpl;
import com.daltadex.teams.databinding.ActivityInCallBindingImpl;
import com.daltadex.teams.databinding.ActivityIncomingCallBindingImpl;
import com.daltadex.teams.databinding.ActivityMediaPlayerBindingImpl;
import com.daltadex.teams.databinding.ActivityTeamsBindingImpl;
import com.daltadex.teams.databinding.AddPeopleChipBindingImpl;
import com.daltadex.teams.databinding.AudioOnlyEndMeetingPopupWindowLayoutBindingImpl;
import com.daltadex.teams.databinding.BottomSheetBaseViewBindingImpl;
import com.daltadex.teams.databinding.BottomSheetCollapsedMessageBindingImpl;
import com.daltadex.teams.databinding.BottomSheetMenuListItemBindingImpl;
import com.daltadex.teams.databinding.BottomSheetUnflagBindingImpl;
import com.daltadex.teams.databinding.BottomsheetReactionDetailsBindingImpl;
import com.daltadex.teams.databinding.CallIndicatorLayoutBindingImpl;
import com.daltadex.teams.databinding.CallParkBindingImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingLandImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingSw600dpImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.CallbackNumberCardviewDialogLayoutBindingImpl;
import com.daltadex.teams.databinding.ChooseLanguagePopupBindingImpl;
import com.daltadex.teams.databinding.ClosedCaptionsPopupWindowBindingImpl;
import com.daltadex.teams.databinding.CompleteTransferBannerBindingImpl;
import com.daltadex.teams.databinding.ContactPermissionCardBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsAddSpaceToGroupBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsCopySpaceLinkBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsFavoriteBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsLeaveSpaceBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsLockBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsMakeSpacePrivateBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsNotificationSettingBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsOneOnOneHeaderBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsOptionsHeaderBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsSpaceOwnershipAndRetentionBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsTeamBindingImpl;
import com.daltadex.teams.databinding.ConversationNotificationUpdateRowItemBindingImpl;
import com.daltadex.teams.databinding.ConversationOneOnOneDetailsNotificationSettingBindingImpl;
import com.daltadex.teams.databinding.ConversationdetailsAnnouncementSwitchBindingImpl;
import com.daltadex.teams.databinding.ConversationdetailsGroupMentionDisabledSwitchBindingImpl;
import com.daltadex.teams.databinding.ConversationdetailsRedTextButtonBindingImpl;
import com.daltadex.teams.databinding.CopiedButtonBindingImpl;
import com.daltadex.teams.databinding.DeviceConnectionOptionWindowBindingImpl;
import com.daltadex.teams.databinding.DeviceConnectionOptionWindowBindingLandImpl;
import com.daltadex.teams.databinding.DeviceErrorDialogLayoutBindingImpl;
import com.daltadex.teams.databinding.DeviceErrorDialogLayoutBindingLandImpl;
import com.daltadex.teams.databinding.DevicePinCodeDialogLayoutBindingImpl;
import com.daltadex.teams.databinding.DevicePinCodeDialogLayoutBindingLandImpl;
import com.daltadex.teams.databinding.DeviceTipsDialogFragmentLayoutBindingImpl;
import com.daltadex.teams.databinding.DeviceTipsDialogFragmentLayoutBindingLandImpl;
import com.daltadex.teams.databinding.DialogAlertWithCheckboxBindingImpl;
import com.daltadex.teams.databinding.DialogFeedbackBottomsheetBindingImpl;
import com.daltadex.teams.databinding.DialpadBindingImpl;
import com.daltadex.teams.databinding.DialpadBindingLandImpl;
import com.daltadex.teams.databinding.EmbeddedAppOpenUrlAlertDialogBindingImpl;
import com.daltadex.teams.databinding.EmbeddedAppSharedDialogBindingImpl;
import com.daltadex.teams.databinding.ExoPlayerControlView2BindingImpl;
import com.daltadex.teams.databinding.ExternalParticipantDialogBindingImpl;
import com.daltadex.teams.databinding.ExternalParticipantListItemBindingImpl;
import com.daltadex.teams.databinding.FabDialPadBindingImpl;
import com.daltadex.teams.databinding.ForwardRecordingSearchResultItemBindingImpl;
import com.daltadex.teams.databinding.FragmentAcksBindingImpl;
import com.daltadex.teams.databinding.FragmentAddPeopleBindingImpl;
import com.daltadex.teams.databinding.FragmentAllPeopleSearchPageBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCardBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCardBindingSw600dpImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCardBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCategoryCardBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCelebrationScreenBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyLandingScreenBindingImpl;
import com.daltadex.teams.databinding.FragmentArchivedSpacesBindingImpl;
import com.daltadex.teams.databinding.FragmentAreYouHostBindingImpl;
import com.daltadex.teams.databinding.FragmentBaseSearchPageBindingImpl;
import com.daltadex.teams.databinding.FragmentBaseVideoPlayerBindingImpl;
import com.daltadex.teams.databinding.FragmentBoxAuthenticationBindingImpl;
import com.daltadex.teams.databinding.FragmentCalendarConfigurationBindingImpl;
import com.daltadex.teams.databinding.FragmentCalendarConfigurationBindingLandImpl;
import com.daltadex.teams.databinding.FragmentCallHistoryDetailsBindingImpl;
import com.daltadex.teams.databinding.FragmentCallPagesBindingImpl;
import com.daltadex.teams.databinding.FragmentCallPreferenceWebViewBindingImpl;
import com.daltadex.teams.databinding.FragmentCallQueueAgentAcdStatusBindingImpl;
import com.daltadex.teams.databinding.FragmentCallQueuesBindingImpl;
import com.daltadex.teams.databinding.FragmentCallingListBindingImpl;
import com.daltadex.teams.databinding.FragmentCameraBindingImpl;
import com.daltadex.teams.databinding.FragmentCameraPreviewBindingImpl;
import com.daltadex.teams.databinding.FragmentCaptionsBindingImpl;
import com.daltadex.teams.databinding.FragmentChooseClassificationLevelBindingImpl;
import com.daltadex.teams.databinding.FragmentContactPersonBindingImpl;
import com.daltadex.teams.databinding.FragmentContactsBindingImpl;
import com.daltadex.teams.databinding.FragmentContentBindingImpl;
import com.daltadex.teams.databinding.FragmentConversationFilesBindingImpl;
import com.daltadex.teams.databinding.FragmentConversationInfoBindingImpl;
import com.daltadex.teams.databinding.FragmentConversationInfoBindingLandImpl;
import com.daltadex.teams.databinding.FragmentConversationInfoBindingSw600dpImpl;
import com.daltadex.teams.databinding.FragmentConversationListBindingImpl;
import com.daltadex.teams.databinding.FragmentCreateSpaceBindingImpl;
import com.daltadex.teams.databinding.FragmentCropAvatarBindingImpl;
import com.daltadex.teams.databinding.FragmentDummySpaceballBindingImpl;
import com.daltadex.teams.databinding.FragmentE911PromptAckRequirementBindingImpl;
import com.daltadex.teams.databinding.FragmentE911RedskyBindingImpl;
import com.daltadex.teams.databinding.FragmentEcmContentBindingImpl;
import com.daltadex.teams.databinding.FragmentEditProfileBindingImpl;
import com.daltadex.teams.databinding.FragmentEditSpaceBindingImpl;
import com.daltadex.teams.databinding.FragmentExplorePublicSpacesBindingImpl;
import com.daltadex.teams.databinding.FragmentFilterBindingImpl;
import com.daltadex.teams.databinding.FragmentFilterToolbarLockedBindingImpl;
import com.daltadex.teams.databinding.FragmentFlagsListBindingImpl;
import com.daltadex.teams.databinding.FragmentGalleryBindingImpl;
import com.daltadex.teams.databinding.FragmentGiphyBindingImpl;
import com.daltadex.teams.databinding.FragmentGiphyToolbarBindingImpl;
import com.daltadex.teams.databinding.FragmentInCallContactNumberBindingImpl;
import com.daltadex.teams.databinding.FragmentInCallContactNumberBindingLandImpl;
import com.daltadex.teams.databinding.FragmentLinkActivityBindingImpl;
import com.daltadex.teams.databinding.FragmentManualMeetingInviteBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerDescriptionBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerGlobalCallInNumbersBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerInformationBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerParticipantsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerRecordingsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContentBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingLandImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingSw600dpImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.FragmentMeetingPinValidationBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRecordingBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRecordingsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRoomCardBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRoomCardBindingLandImpl;
import com.daltadex.teams.databinding.FragmentMeetingSecurityCodeInfoBottomDialogBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingWeekViewBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsAddCalendarBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsEmptyBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsTabsBindingImpl;
import com.daltadex.teams.databinding.FragmentMentionsListBindingImpl;
import com.daltadex.teams.databinding.FragmentMessageBindingImpl;
import com.daltadex.teams.databinding.FragmentMessageHighlightsSummaryBindingImpl;
import com.daltadex.teams.databinding.FragmentMessagePinsListBindingImpl;
import com.daltadex.teams.databinding.FragmentMessagesRecordingsBindingImpl;
import com.daltadex.teams.databinding.FragmentNpsConfirmationBindingImpl;
import com.daltadex.teams.databinding.FragmentNpsFeedbackBindingImpl;
import com.daltadex.teams.databinding.FragmentNpsRatingBindingImpl;
import com.daltadex.teams.databinding.FragmentOnboardingSignInBindingImpl;
import com.daltadex.teams.databinding.FragmentOneToOneIncomingCallBindingImpl;
import com.daltadex.teams.databinding.FragmentParticipantCertificatesBindingImpl;
import com.daltadex.teams.databinding.FragmentPeopleRosterBindingImpl;
import com.daltadex.teams.databinding.FragmentPostCallSurveyBindingImpl;
import com.daltadex.teams.databinding.FragmentPreferredDialingModeSettingsBindingImpl;
import com.daltadex.teams.databinding.FragmentPreviewContentBindingImpl;
import com.daltadex.teams.databinding.FragmentPreviewContentViewPagerBindingImpl;
import com.daltadex.teams.databinding.FragmentPstnCallMeLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentPstnCallMeNumberInputLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentPstnGlobalDirectoryLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentRecordingParticipantsBindingImpl;
import com.daltadex.teams.databinding.FragmentRecordingTranscriptBindingImpl;
import com.daltadex.teams.databinding.FragmentRedskyCountrySettingsBindingImpl;
import com.daltadex.teams.databinding.FragmentRedskySavedAddressesBindingImpl;
import com.daltadex.teams.databinding.FragmentRedskyStateSettingsBindingImpl;
import com.daltadex.teams.databinding.FragmentRemindersListBindingImpl;
import com.daltadex.teams.databinding.FragmentSearchListBindingImpl;
import com.daltadex.teams.databinding.FragmentSelectSpaceBindingImpl;
import com.daltadex.teams.databinding.FragmentShimmerSpaceListItemBindingImpl;
import com.daltadex.teams.databinding.FragmentSignOutBindingImpl;
import com.daltadex.teams.databinding.FragmentSpaceListBindingImpl;
import com.daltadex.teams.databinding.FragmentSpaceNotificationUpdateBindingImpl;
import com.daltadex.teams.databinding.FragmentSpacePolicyBindingImpl;
import com.daltadex.teams.databinding.FragmentStagePhoneLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentStagePhoneLayoutBindingLandImpl;
import com.daltadex.teams.databinding.FragmentStageVideoLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamColorDialogBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamColorDialogBindingLandImpl;
import com.daltadex.teams.databinding.FragmentTeamListBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamPagerBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamSelectedBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamsEmptyBindingImpl;
import com.daltadex.teams.databinding.FragmentThreadsListBindingImpl;
import com.daltadex.teams.databinding.FragmentUnifiedSpaceMeetingsBindingImpl;
import com.daltadex.teams.databinding.FragmentUnifiedSpaceMeetingsUnavailableBindingImpl;
import com.daltadex.teams.databinding.FragmentUnjoinedTeamSpaceDetailsBindingImpl;
import com.daltadex.teams.databinding.FragmentVoicemailDetailBindingImpl;
import com.daltadex.teams.databinding.FragmentVoicemailsContainerBindingImpl;
import com.daltadex.teams.databinding.FragmentVoicemailsRecipientsBindingImpl;
import com.daltadex.teams.databinding.FragmentWhiteboardListBindingImpl;
import com.daltadex.teams.databinding.GlobalDirectoryItemBindingImpl;
import com.daltadex.teams.databinding.GridItemFileBindingImpl;
import com.daltadex.teams.databinding.HardMuteDialogTitleBindingImpl;
import com.daltadex.teams.databinding.ImcChatFooterBindingImpl;
import com.daltadex.teams.databinding.IncallCantactInfoListItemBindingImpl;
import com.daltadex.teams.databinding.InterstitialCallDeviceBindingImpl;
import com.daltadex.teams.databinding.InterstitialNewJoinButtonsBindingImpl;
import com.daltadex.teams.databinding.InterstitialNewJoinButtonsBindingLandImpl;
import com.daltadex.teams.databinding.InterstitialPairingOptionsBindingImpl;
import com.daltadex.teams.databinding.InterstitialPairingOptionsBindingLandImpl;
import com.daltadex.teams.databinding.InterstitialPairingOptionsBindingSw600dpImpl;
import com.daltadex.teams.databinding.ItemCertificateChainBindingImpl;
import com.daltadex.teams.databinding.ItemCertificateElementInfoBindingImpl;
import com.daltadex.teams.databinding.ItemCustomContactEditTextBindingImpl;
import com.daltadex.teams.databinding.JoinBtnWithPeopleBindingImpl;
import com.daltadex.teams.databinding.LayoutClosedCaptionsBottomDialogBindingImpl;
import com.daltadex.teams.databinding.LayoutClosedCaptionsChooseLanguageBindingImpl;
import com.daltadex.teams.databinding.LayoutClosedCaptionsMenuBindingImpl;
import com.daltadex.teams.databinding.LayoutFilesRackspaceDisabledBindingImpl;
import com.daltadex.teams.databinding.LayoutMoreMenuBindingImpl;
import com.daltadex.teams.databinding.LayoutWebexAssistantDialogBindingImpl;
import com.daltadex.teams.databinding.LayoutWebexAssistantVoiceCommandBindingImpl;
import com.daltadex.teams.databinding.LinkRowItemBindingImpl;
import com.daltadex.teams.databinding.ListDividerBottomSheetBindingImpl;
import com.daltadex.teams.databinding.ListItemAckBindingImpl;
import com.daltadex.teams.databinding.ListItemActiveCallBindingImpl;
import com.daltadex.teams.databinding.ListItemAddContactBindingImpl;
import com.daltadex.teams.databinding.ListItemAddDeviceBindingImpl;
import com.daltadex.teams.databinding.ListItemAddPeopleBindingImpl;
import com.daltadex.teams.databinding.ListItemAddPeopleDirectCallBindingImpl;
import com.daltadex.teams.databinding.ListItemAddPeopleSeparatorBindingImpl;
import com.daltadex.teams.databinding.ListItemAddSpaceMemberBindingImpl;
import com.daltadex.teams.databinding.ListItemAddSpaceMemberHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemAlbumBindingImpl;
import com.daltadex.teams.databinding.ListItemArchivedSpacesBindingImpl;
import com.daltadex.teams.databinding.ListItemAttachmentContentBindingImpl;
import com.daltadex.teams.databinding.ListItemBlankBindingImpl;
import com.daltadex.teams.databinding.ListItemBottomSheetBindingImpl;
import com.daltadex.teams.databinding.ListItemBottomSheetRadioBindingImpl;
import com.daltadex.teams.databinding.ListItemBrickletBindingImpl;
import com.daltadex.teams.databinding.ListItemDevConsoleBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingBasicBindingImpl;
import com.daltadex.teams.databinding.ListItemTextCallingSettingBindingImpl;
import com.daltadex.teams.databinding.ListItemSettingsAvatarDisplayBindingImpl;
import com.daltadex.teams.databinding.ListItemComposeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemBlockPresenceContactBindingImpl;
import com.daltadex.teams.databinding.ListItemBasicCallingSettingBindingImpl;
import com.daltadex.teams.databinding.ListItemCalendarSettingsDividerBindingImpl;
import com.daltadex.teams.databinding.ListItemCallParticipantCertificateBindingImpl;
import com.daltadex.teams.databinding.ListItemCallQueueAgentStatusBindingImpl;
import com.daltadex.teams.databinding.ListItemCallRosterGroupnameBindingImpl;
import com.daltadex.teams.databinding.ListItemCodeViewLineBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedMessageParticipantBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedThreadMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedThreadResponderBindingImpl;
import com.daltadex.teams.databinding.ListItemContactsContactBindingImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingLandImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingSw240dpImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingSw600dpImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.ListItemDividerDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemFileBindingImpl;
import com.daltadex.teams.databinding.ListItemFileHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemFileHeaderLinkedFolderBindingImpl;
import com.daltadex.teams.databinding.ListItemFileSlideMenuBindingImpl;
import com.daltadex.teams.databinding.ListItemFilterBindingImpl;
import com.daltadex.teams.databinding.ListItemFlagBindingImpl;
import com.daltadex.teams.databinding.ListItemFwMsgWithContentQuotedCodeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemFwMsgWithContentQuotedTextViewBindingImpl;
import com.daltadex.teams.databinding.ListItemGifBindingImpl;
import com.daltadex.teams.databinding.ListItemImageEditorToolBindingImpl;
import com.daltadex.teams.databinding.ListItemLanguageBindingImpl;
import com.daltadex.teams.databinding.ListItemLinkBindingImpl;
import com.daltadex.teams.databinding.ListItemLoadingLayoutBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsInMeetingBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSelectorBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSettingsBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingContentHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingContentTabBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingRecordingBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingsOnlyGraphicBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionableBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionableHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageAckBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageAckLastSeenBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageAdaptiveCardBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageBlankBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageCodeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageCodeViewQuotedTextBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageCodeViewTextBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageContentBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageDateBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageForwardBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageGifV2BindingImpl;
import com.daltadex.teams.databinding.ListItemMessageHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInfoBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInfoWithAvatarBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInputActionBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInputActionItemBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageMeetingContentBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageNewMessageBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageNewReplyBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageNewUserWelcomeSpaceBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageQuotedCodeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageRecordingBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageRecordingContainerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageReplyDateBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageScheduledMeetingBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageTextBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageUnfurlContentV2BindingImpl;
import com.daltadex.teams.databinding.ListItemMessageUnfurlContentV2BindingLandImpl;
import com.daltadex.teams.databinding.ListItemMessageWelcomeBindingImpl;
import com.daltadex.teams.databinding.ListItemMoreDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemNoLocalCalendarsBindingImpl;
import com.daltadex.teams.databinding.ListItemNoThumbnailVideoMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemOngoingCallBindingImpl;
import com.daltadex.teams.databinding.ListItemPagedPreviewBindingImpl;
import com.daltadex.teams.databinding.ListItemPeopleRosterBindingImpl;
import com.daltadex.teams.databinding.ListItemPhotoDateBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemPhotoViewBindingImpl;
import com.daltadex.teams.databinding.ListItemPmrSearchJoinMeetingBindingImpl;
import com.daltadex.teams.databinding.ListItemPopupDividerBindingImpl;
import com.daltadex.teams.databinding.ListItemQueueSwitchBindingImpl;
import com.daltadex.teams.databinding.ListItemReactionBindingImpl;
import com.daltadex.teams.databinding.ListItemReactionDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemRecentPmrBindingImpl;
import com.daltadex.teams.databinding.ListItemRecordingParticipantBindingImpl;
import com.daltadex.teams.databinding.ListItemRecordingTranscriptBindingImpl;
import com.daltadex.teams.databinding.ListItemRecrodingView2BindingImpl;
import com.daltadex.teams.databinding.ListItemScheduledMessageBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemScheduledMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemScheduledMessageContentBindingImpl;
import com.daltadex.teams.databinding.ListItemSearchBindingImpl;
import com.daltadex.teams.databinding.ListItemSearchContactBindingImpl;
import com.daltadex.teams.databinding.ListItemSearchForShareAndForwardBindingImpl;
import com.daltadex.teams.databinding.ListItemSectionDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemSettingsAccountUpgradeBindingImpl;
import com.daltadex.teams.databinding.ListItemSettingsDividerLineBindingImpl;
import com.daltadex.teams.databinding.ListItemSmsServerErrorBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyActionButtonsBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationLevelBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationTypeBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationWarningBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyRetentionBindingImpl;
import com.daltadex.teams.databinding.ListItemSpaceRosterBindingImpl;
import com.daltadex.teams.databinding.ListItemSpaceRosterGroupEmptyBindingImpl;
import com.daltadex.teams.databinding.ListItemSpaceRosterGroupnameBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacelistActiveMeetingDividerBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacelistFiltertypeHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacelistGroupHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemSwitchDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemTeamColorBindingImpl;
import com.daltadex.teams.databinding.ListItemTeamListBindingImpl;
import com.daltadex.teams.databinding.ListItemTeamParticipantBindingImpl;
import com.daltadex.teams.databinding.ListItemThreadBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingBasicSubtitleBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingRadioOptionBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingSwitchOptionBindingImpl;
import com.daltadex.teams.databinding.ListItemVideoMessage2BindingImpl;
import com.daltadex.teams.databinding.ListItemWhiteboardBindingImpl;
import com.daltadex.teams.databinding.ListItemWhiteboardBindingLandImpl;
import com.daltadex.teams.databinding.LobbyExoPlayerControlViewBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerCardBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerParticipantBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerParticipantGroupControlBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerParticipantHeaderBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerRecordingCardBindingImpl;
import com.daltadex.teams.databinding.MeetingContentCardBindingImpl;
import com.daltadex.teams.databinding.MeetingRecordingCardBindingImpl;
import com.daltadex.teams.databinding.MeetingRoomInfoListBindingImpl;
import com.daltadex.teams.databinding.MeetingsInnerToolbarBindingImpl;
import com.daltadex.teams.databinding.MobileBannerBindingImpl;
import com.daltadex.teams.databinding.NewKeypadBindingImpl;
import com.daltadex.teams.databinding.NewKeypadBindingLandImpl;
import com.daltadex.teams.databinding.NoiseRemovalCoachmarkBindingImpl;
import com.daltadex.teams.databinding.NonvisualVoicemailPageBindingImpl;
import com.daltadex.teams.databinding.NpsSurveyRequestedCardBindingImpl;
import com.daltadex.teams.databinding.PersonalAssistantDialogOptionsBindingImpl;
import com.daltadex.teams.databinding.PersonalRoomBarBindingImpl;
import com.daltadex.teams.databinding.PhotoEditorViewBindingImpl;
import com.daltadex.teams.databinding.PhotoGalleryViewBindingImpl;
import com.daltadex.teams.databinding.PhotoPickerGalleryBindingImpl;
import com.daltadex.teams.databinding.PlayStoreRatingFeedbackCardBindingImpl;
import com.daltadex.teams.databinding.PopupWindowCopyBindingImpl;
import com.daltadex.teams.databinding.PresenceStateLayoutBindingImpl;
import com.daltadex.teams.databinding.ProfileImagePreferenceBindingImpl;
import com.daltadex.teams.databinding.PstnCallInNumberItemBindingImpl;
import com.daltadex.teams.databinding.PstnCallMeNumberItemBindingImpl;
import com.daltadex.teams.databinding.PstnGlobalDataListBindingImpl;
import com.daltadex.teams.databinding.PublicSpaceItemBindingImpl;
import com.daltadex.teams.databinding.QualityIndicatorDetailsBindingImpl;
import com.daltadex.teams.databinding.QuoteMessageBindingImpl;
import com.daltadex.teams.databinding.ReactionDetailsBottomsheetFragmentBindingImpl;
import com.daltadex.teams.databinding.ReactionSkinTonePopviewBindingImpl;
import com.daltadex.teams.databinding.ReactionTabBindingImpl;
import com.daltadex.teams.databinding.RecordingBottomSheetItemBindingImpl;
import com.daltadex.teams.databinding.RecordingsBottomSheetBindingImpl;
import com.daltadex.teams.databinding.RosterListInviteItemBindingImpl;
import com.daltadex.teams.databinding.SearchListEmptyContainerBindingImpl;
import com.daltadex.teams.databinding.SearchListEmptyContainerBindingLandImpl;
import com.daltadex.teams.databinding.SearchListEmptyContainerFwdMsgShareContentBindingImpl;
import com.daltadex.teams.databinding.SendMessageBindingImpl;
import com.daltadex.teams.databinding.SendReactionsDialogPopviewBindingImpl;
import com.daltadex.teams.databinding.ShrunkenHeadsBindingImpl;
import com.daltadex.teams.databinding.SortParticipantPopupWindowBindingImpl;
import com.daltadex.teams.databinding.SpaceListEmptyViewBindingImpl;
import com.daltadex.teams.databinding.SpinnerItemUnavailableCodeBindingImpl;
import com.daltadex.teams.databinding.TabItemWithBadgeBindingImpl;
import com.daltadex.teams.databinding.TabItemWithNotificationBindingImpl;
import com.daltadex.teams.databinding.TeamParticipantDialogBindingImpl;
import com.daltadex.teams.databinding.TeamSpaceListItemBindingImpl;
import com.daltadex.teams.databinding.ToolbarBindingImpl;
import com.daltadex.teams.databinding.ToolbarCommonBindingImpl;
import com.daltadex.teams.databinding.ToolbarHtmlMessageBindingImpl;
import com.daltadex.teams.databinding.ToolbarMeetingContentInformationBindingImpl;
import com.daltadex.teams.databinding.ToolbarPhotoGalleryBindingImpl;
import com.daltadex.teams.databinding.ToolbarSearchAvatarBindingImpl;
import com.daltadex.teams.databinding.ToolbarSpaceballsBindingImpl;
import com.daltadex.teams.databinding.ToolbarWithOptionMenuBindingImpl;
import com.daltadex.teams.databinding.VoiceClipComposeLayoutBindingImpl;
import com.daltadex.teams.databinding.VoiceClipSheetBindingImpl;
import com.daltadex.teams.databinding.VoicemailBottomButtonsBindingImpl;
import com.daltadex.teams.databinding.VoicemailDetailPlayerBindingImpl;
import com.daltadex.teams.databinding.VolumeControlPopupWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Gives each data-binding layout a private integer index inside a subclass of the androidx
   * DataBinderMapper base class. The indices run from 1 to 186 in declaration order, with no gaps
   * and no repeats. Every field is a private static final int with a literal initializer, so each is
   * a compile-time constant that only this class can name. Such constants may be used directly as
   * switch case labels, and javac inlines them wherever they are used. There is no mutable state and
   * no call order to respect.
   */
  // Layout ID constants used by the data binder mapper.

  /**
   * Numbering starts at 1, so zero never names a layout here. Every later constant is exactly one
   * more than the one before it, which keeps the index range dense from 1 to 186. Any value
   * outside that range matches none of these fields.
   */
  private static final int LAYOUT_ACTIVITYBIOMETRICAUTH = 1;

  private static final int LAYOUT_ACTIVITYINCALL = 2;

  private static final int LAYOUT_ACTIVITYINCOMINGCALL = 3;

  private static final int LAYOUT_ACTIVITYMEDIAPLAYER = 4;

  /**
   * This is the last of the five ACTIVITY-prefixed entries, which take values 1 through 5. Names
   * that do not start with FRAGMENT, ITEM or LIST are interleaved by name rather than grouped by
   * kind.
   */
  private static final int LAYOUT_ACTIVITYTEAMS = 5;

  private static final int LAYOUT_ADDPEOPLECHIP = 6;

  private static final int LAYOUT_AUDIOONLYENDMEETINGPOPUPWINDOWLAYOUT = 7;

  private static final int LAYOUT_BOTTOMSHEETBASEVIEW = 8;

  /**
   * The bottom-sheet entries occupy 8 through 12. UNFLAG at 11 comes before REACTIONDETAILS at 12,
   * so the numbering follows the declaration order as written and not a strict alphabetical sort.
   * A maintainer should not re-sort these lines on the assumption that the values will follow.
   */
  private static final int LAYOUT_BOTTOMSHEETCOLLAPSEDMESSAGE = 9;

  private static final int LAYOUT_BOTTOMSHEETMENULISTITEM = 10;

  private static final int LAYOUT_BOTTOMSHEETUNFLAG = 11;

  private static final int LAYOUT_BOTTOMSHEETREACTIONDETAILS = 12;

  private static final int LAYOUT_CALLINDICATORLAYOUT = 13;

  private static final int LAYOUT_CALLPARK = 14;

  private static final int LAYOUT_CALLSWITCHLAYOUTMENU = 15;

  /**
   * CALLBACKNUMBER... takes 16, after CALLSWITCH... at 15, again following declaration order
   * rather than alphabetical order. The value is fixed by its literal, not by its position, so
   * moving this line alone would leave its number unchanged.
   */
  private static final int LAYOUT_CALLBACKNUMBERCARDVIEWDIALOGLAYOUT = 16;

  private static final int LAYOUT_CHOOSELANGUAGEPOPUP = 17;

  private static final int LAYOUT_CLOSEDCAPTIONSPOPUPWINDOW = 18;

  private static final int LAYOUT_COMPLETETRANSFERBANNER = 19;

  private static final int LAYOUT_CONTACTPERMISSIONCARD = 20;

  /**
   * The entries 21 through 36 all share the CONVERSATION prefix, sixteen values in all. Three of
   * them, at 34, 35 and 36, use a CONVERSATIONDETAILS name but sit after the ONEONONE entry at 33.
   * Renumbering them to restore alphabetical order would change which index each layout carries
   * wherever this class uses these constants.
   */
  private static final int LAYOUT_CONVERSATIONDETAILSADDSPACETOGROUP = 21;

  private static final int LAYOUT_CONVERSATIONDETAILSCOPYSPACELINK = 22;

  private static final int LAYOUT_CONVERSATIONDETAILSFAVORITE = 23;

  private static final int LAYOUT_CONVERSATIONDETAILSLEAVESPACE = 24;

  private static final int LAYOUT_CONVERSATIONDETAILSLOCK = 25;

  private static final int LAYOUT_CONVERSATIONDETAILSMAKESPACEPRIVATE = 26;

  private static final int LAYOUT_CONVERSATIONDETAILSNOTIFICATIONSETTING = 27;

  private static final int LAYOUT_CONVERSATIONDETAILSONEONONEHEADER = 28;

  private static final int LAYOUT_CONVERSATIONDETAILSOPTIONSHEADER = 29;

  private static final int LAYOUT_CONVERSATIONDETAILSSPACEOWNERSHIPANDRETENTION = 30;

  private static final int LAYOUT_CONVERSATIONDETAILSTEAM = 31;

  private static final int LAYOUT_CONVERSATIONNOTIFICATIONUPDATEROWITEM = 32;

  private static final int LAYOUT_CONVERSATIONONEONONEDETAILSNOTIFICATIONSETTING = 33;

  private static final int LAYOUT_CONVERSATIONDETAILSANNOUNCEMENTSWITCH = 34;

  private static final int LAYOUT_CONVERSATIONDETAILSGROUPMENTIONDISABLEDSWITCH = 35;

  private static final int LAYOUT_CONVERSATIONDETAILSREDTEXTBUTTON = 36;

  private static final int LAYOUT_COPIEDBUTTON = 37;

  private static final int LAYOUT_DEVICECONNECTIONOPTIONWINDOW = 38;

  private static final int LAYOUT_DEVICEERRORDIALOGLAYOUT = 39;

  private static final int LAYOUT_DEVICEPINCODEDIALOGLAYOUT = 40;

  private static final int LAYOUT_DEVICETIPSDIALOGFRAGMENTLAYOUT = 41;

  private static final int LAYOUT_DIALOGALERTWITHCHECKBOX = 42;

  private static final int LAYOUT_DIALOGFEEDBACKBOTTOMSHEET = 43;

  private static final int LAYOUT_DIALPAD = 44;

  private static final int LAYOUT_EMBEDDEDAPPOPENURLALERTDIALOG = 45;

  private static final int LAYOUT_EMBEDDEDAPPSHAREDDIALOG = 46;

  /**
   * The trailing 2 is part of the constant name as written. It has no link to the value 47, which
   * comes only from this line's position in the sequence.
   */
  private static final int LAYOUT_EXOPLAYERCONTROLVIEW2 = 47;

  private static final int LAYOUT_EXTERNALPARTICIPANTDIALOG = 48;

  private static final int LAYOUT_EXTERNALPARTICIPANTLISTITEM = 49;

  private static final int LAYOUT_FABDIALPAD = 50;

  private static final int LAYOUT_FORWARDRECORDINGSEARCHRESULTITEM = 51;

  /**
   * The FRAGMENT-prefixed block starts here at 52 and runs without a break to 163. That is 163 -
   * 52 + 1 = 112 entries, the largest group in the class.
   */
  private static final int LAYOUT_FRAGMENTACKS = 52;

  private static final int LAYOUT_FRAGMENTADDPEOPLE = 53;

  private static final int LAYOUT_FRAGMENTALLPEOPLESEARCHPAGE = 54;

  private static final int LAYOUT_FRAGMENTAPPJOURNEY = 55;

  private static final int LAYOUT_FRAGMENTAPPJOURNEYCARD = 56;

  private static final int LAYOUT_FRAGMENTAPPJOURNEYCATEGORYCARD = 57;

  private static final int LAYOUT_FRAGMENTAPPJOURNEYCELEBRATIONSCREEN = 58;

  private static final int LAYOUT_FRAGMENTAPPJOURNEYLANDINGSCREEN = 59;

  private static final int LAYOUT_FRAGMENTARCHIVEDSPACES = 60;

  private static final int LAYOUT_FRAGMENTAREYOUHOST = 61;

  private static final int LAYOUT_FRAGMENTBASESEARCHPAGE = 62;

  private static final int LAYOUT_FRAGMENTBASEVIDEOPLAYER = 63;

  private static final int LAYOUT_FRAGMENTBOXAUTHENTICATION = 64;

  private static final int LAYOUT_FRAGMENTCALENDARCONFIGURATION = 65;

  private static final int LAYOUT_FRAGMENTCALLHISTORYDETAILS = 66;

  private static final int LAYOUT_FRAGMENTCALLPAGES = 67;

  private static final int LAYOUT_FRAGMENTCALLPREFERENCEWEBVIEW = 68;

  private static final int LAYOUT_FRAGMENTCALLQUEUEAGENTACDSTATUS = 69;

  private static final int LAYOUT_FRAGMENTCALLQUEUES = 70;

  private static final int LAYOUT_FRAGMENTCALLINGLIST = 71;

  private static final int LAYOUT_FRAGMENTCAMERA = 72;

  private static final int LAYOUT_FRAGMENTCAMERAPREVIEW = 73;

  private static final int LAYOUT_FRAGMENTCAPTIONS = 74;

  private static final int LAYOUT_FRAGMENTCHOOSECLASSIFICATIONLEVEL = 75;

  private static final int LAYOUT_FRAGMENTCONTACTPERSON = 76;

  private static final int LAYOUT_FRAGMENTCONTACTS = 77;

  private static final int LAYOUT_FRAGMENTCONTENT = 78;

  private static final int LAYOUT_FRAGMENTCONVERSATIONFILES = 79;

  private static final int LAYOUT_FRAGMENTCONVERSATIONINFO = 80;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 81;

  private static final int LAYOUT_FRAGMENTCREATESPACE = 82;

  private static final int LAYOUT_FRAGMENTCROPAVATAR = 83;

  private static final int LAYOUT_FRAGMENTDUMMYSPACEBALL = 84;

  /**
   * These two names contain digits after the FRAGMENT prefix and are used exactly as they stand.
   * Their values, 85 and 86, continue the ordinary sequence.
   */
  private static final int LAYOUT_FRAGMENTE911PROMPTACKREQUIREMENT = 85;

  private static final int LAYOUT_FRAGMENTE911REDSKY = 86;

  private static final int LAYOUT_FRAGMENTECMCONTENT = 87;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 88;

  private static final int LAYOUT_FRAGMENTEDITSPACE = 89;

  private static final int LAYOUT_FRAGMENTEXPLOREPUBLICSPACES = 90;

  private static final int LAYOUT_FRAGMENTFILTER = 91;

  private static final int LAYOUT_FRAGMENTFILTERTOOLBARLOCKED = 92;

  private static final int LAYOUT_FRAGMENTFLAGSLIST = 93;

  private static final int LAYOUT_FRAGMENTGALLERY = 94;

  private static final int LAYOUT_FRAGMENTGIPHY = 95;

  private static final int LAYOUT_FRAGMENTGIPHYTOOLBAR = 96;

  private static final int LAYOUT_FRAGMENTINCALLCONTACTNUMBER = 97;

  private static final int LAYOUT_FRAGMENTLINKACTIVITY = 98;

  private static final int LAYOUT_FRAGMENTMANUALMEETINGINVITE = 99;

  private static final int LAYOUT_FRAGMENTMEETINGCONTAINERDESCRIPTION = 100;

  private static final int LAYOUT_FRAGMENTMEETINGCONTAINERGLOBALCALLINNUMBERS = 101;

  private static final int LAYOUT_FRAGMENTMEETINGCONTAINERINFORMATION = 102;

  private static final int LAYOUT_FRAGMENTMEETINGCONTAINERPARTICIPANTS = 103;

  private static final int LAYOUT_FRAGMENTMEETINGCONTAINERRECORDINGS = 104;

  private static final int LAYOUT_FRAGMENTMEETINGCONTENT = 105;

  private static final int LAYOUT_FRAGMENTMEETINGINTERSTITIAL = 106;

  private static final int LAYOUT_FRAGMENTMEETINGPINVALIDATION = 107;

  private static final int LAYOUT_FRAGMENTMEETINGRECORDING = 108;

  private static final int LAYOUT_FRAGMENTMEETINGRECORDINGS = 109;

  private static final int LAYOUT_FRAGMENTMEETINGROOMCARD = 110;

  /**
   * Long names carry no special meaning for the value. This entry is simply 111, one more than the
   * previous line.
   */
  private static final int LAYOUT_FRAGMENTMEETINGSECURITYCODEINFOBOTTOMDIALOG = 111;

  private static final int LAYOUT_FRAGMENTMEETINGWEEKVIEW = 112;

  private static final int LAYOUT_FRAGMENTMEETINGS = 113;

  private static final int LAYOUT_FRAGMENTMEETINGSADDCALENDAR = 114;

  private static final int LAYOUT_FRAGMENTMEETINGSEMPTY = 115;

  private static final int LAYOUT_FRAGMENTMEETINGSTABS = 116;

  private static final int LAYOUT_FRAGMENTMENTIONSLIST = 117;

  private static final int LAYOUT_FRAGMENTMESSAGE = 118;

  private static final int LAYOUT_FRAGMENTMESSAGEHIGHLIGHTSSUMMARY = 119;

  private static final int LAYOUT_FRAGMENTMESSAGEPINSLIST = 120;

  private static final int LAYOUT_FRAGMENTMESSAGESRECORDINGS = 121;

  private static final int LAYOUT_FRAGMENTNPSCONFIRMATION = 122;

  private static final int LAYOUT_FRAGMENTNPSFEEDBACK = 123;

  private static final int LAYOUT_FRAGMENTNPSRATING = 124;

  private static final int LAYOUT_FRAGMENTONBOARDINGSIGNIN = 125;

  private static final int LAYOUT_FRAGMENTONETOONEINCOMINGCALL = 126;

  private static final int LAYOUT_FRAGMENTPARTICIPANTCERTIFICATES = 127;

  private static final int LAYOUT_FRAGMENTPEOPLEROSTER = 128;

  private static final int LAYOUT_FRAGMENTPOSTCALLSURVEY = 129;

  private static final int LAYOUT_FRAGMENTPREFERREDDIALINGMODESETTINGS = 130;

  private static final int LAYOUT_FRAGMENTPREVIEWCONTENT = 131;

  private static final int LAYOUT_FRAGMENTPREVIEWCONTENTVIEWPAGER = 132;

  private static final int LAYOUT_FRAGMENTPSTNCALLMELAYOUT = 133;

  private static final int LAYOUT_FRAGMENTPSTNCALLMENUMBERINPUTLAYOUT = 134;

  private static final int LAYOUT_FRAGMENTPSTNGLOBALDIRECTORYLAYOUT = 135;

  private static final int LAYOUT_FRAGMENTRECORDINGPARTICIPANTS = 136;

  private static final int LAYOUT_FRAGMENTRECORDINGTRANSCRIPT = 137;

  private static final int LAYOUT_FRAGMENTREDSKYCOUNTRYSETTINGS = 138;

  private static final int LAYOUT_FRAGMENTREDSKYSAVEDADDRESSES = 139;

  private static final int LAYOUT_FRAGMENTREDSKYSTATESETTINGS = 140;

  private static final int LAYOUT_FRAGMENTREMINDERSLIST = 141;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 142;

  private static final int LAYOUT_FRAGMENTSELECTSPACE = 143;

  private static final int LAYOUT_FRAGMENTSHIMMERSPACELISTITEM = 144;

  private static final int LAYOUT_FRAGMENTSIGNOUT = 145;

  private static final int LAYOUT_FRAGMENTSPACELIST = 146;

  private static final int LAYOUT_FRAGMENTSPACENOTIFICATIONUPDATE = 147;

  private static final int LAYOUT_FRAGMENTSPACEPOLICY = 148;

  /**
   * The paired STAGE entries at 149 and 150 are adjacent values. Swapping their literals would
   * swap the layouts these indices refer to without any compile error, because both are plain
   * ints.
   */
  private static final int LAYOUT_FRAGMENTSTAGEPHONELAYOUT = 149;

  private static final int LAYOUT_FRAGMENTSTAGEVIDEOLAYOUT = 150;

  private static final int LAYOUT_FRAGMENTTEAMCOLORDIALOG = 151;

  private static final int LAYOUT_FRAGMENTTEAMLIST = 152;

  private static final int LAYOUT_FRAGMENTTEAMPAGER = 153;

  private static final int LAYOUT_FRAGMENTTEAMSELECTED = 154;

  private static final int LAYOUT_FRAGMENTTEAMSEMPTY = 155;

  private static final int LAYOUT_FRAGMENTTHREADSLIST = 156;

  private static final int LAYOUT_FRAGMENTUNIFIEDSPACEMEETINGS = 157;

  private static final int LAYOUT_FRAGMENTUNIFIEDSPACEMEETINGSUNAVAILABLE = 158;

  private static final int LAYOUT_FRAGMENTUNJOINEDTEAMSPACEDETAILS = 159;

  private static final int LAYOUT_FRAGMENTVOICEMAILDETAIL = 160;

  private static final int LAYOUT_FRAGMENTVOICEMAILSCONTAINER = 161;

  private static final int LAYOUT_FRAGMENTVOICEMAILSRECIPIENTS = 162;

  private static final int LAYOUT_FRAGMENTWHITEBOARDLIST = 163;

  /**
   * Numbering continues past the fragment block at 164 with no reset. The index therefore stays
   * unique across the whole class, not just within a prefix group.
   */
  private static final int LAYOUT_GLOBALDIRECTORYITEM = 164;

  private static final int LAYOUT_GRIDITEMFILE = 165;

  private static final int LAYOUT_HARDMUTEDIALOGTITLE = 166;

  private static final int LAYOUT_IMCCHATFOOTER = 167;

  private static final int LAYOUT_INCALLCANTACTINFOLISTITEM = 168;

  private static final int LAYOUT_INTERSTITIALCALLDEVICE = 169;

  private static final int LAYOUT_INTERSTITIALNEWJOINBUTTONS = 170;

  private static final int LAYOUT_INTERSTITIALPAIRINGOPTIONS = 171;

  private static final int LAYOUT_ITEMCERTIFICATECHAIN = 172;

  private static final int LAYOUT_ITEMCERTIFICATEELEMENTINFO = 173;

  private static final int LAYOUT_ITEMCUSTOMCONTACTEDITTEXT = 174;

  private static final int LAYOUT_JOINBTNWITHPEOPLE = 175;

  /**
   * Like every other entry, this name's doubled LAYOUT prefix does not affect its value, 176. The
   * constant name and the index are independent.
   */
  private static final int LAYOUT_LAYOUTCLOSEDCAPTIONSBOTTOMDIALOG = 176;

  private static final int LAYOUT_LAYOUTCLOSEDCAPTIONSCHOOSELANGUAGE = 177;

  private static final int LAYOUT_LAYOUTCLOSEDCAPTIONSMENU = 178;

  private static final int LAYOUT_LAYOUTFILESRACKSPACEDISABLED = 179;

  private static final int LAYOUT_LAYOUTMOREMENU = 180;

  private static final int LAYOUT_LAYOUTWEBEXASSISTANTDIALOG = 181;

  private static final int LAYOUT_LAYOUTWEBEXASSISTANTVOICECOMMAND = 182;

  private static final int LAYOUT_LINKROWITEM = 183;

  private static final int LAYOUT_LISTDIVIDERBOTTOMSHEET = 184;

  private static final int LAYOUT_LISTITEMACK = 185;

  /**
   * This is the highest value, 186, which equals the number of constants because the sequence
   * starts at 1 and never skips. A new layout can take 187 without disturbing any existing index.
   * Reusing an existing value would make two layouts share one index and become indistinguishable
   * wherever these constants are compared. A duplicate value would also be a compile error if both
   * constants appeared as labels in the same switch.
   */
  private static final int LAYOUT_LISTITEMACTIVECALL = 186;

  /*
   * Declares the data binding mapper for the com.daltadex.teams package as a subclass of the androidx
   * DataBinderMapper, with a static lookup table and a block of private integer layout codes. Each
   * LAYOUT_ constant gives one layout name its own int code, and here the codes run without gaps
   * from 187 to 377. The SparseIntArray is built once when the class loads and, being static, is
   * shared by every instance. No field is per-instance, so every mapper object sees the same codes
   * and the same table.
   */
  /*
   * Extending DataBinderMapper lets this class be used wherever the data binding library expects a
   * mapper. All its state is static, so creating more than one instance gives no separate copies of
   * the table or the codes.
   */
    /**
     * SparseIntArray maps int keys to int values without boxing. It keeps keys sorted and finds
     * them by binary search, so a lookup costs O(log n) rather than a hash probe. The 377 passed
     * in is only an initial capacity, equal to the highest code below; the array still grows if
     * more entries are put. A plain get on an absent key returns 0, and since no code here is 0
     * (the lowest is 187), that result cannot be mistaken for a valid code. Final fixes the
     * reference, not the contents.
     * Maps layout resource ids to local ids. SparseIntArray.get returns 0 for a missing key, so 0
     * means "not handled here" and valid local ids start at 1. The initial capacity of 377 equals
     * the highest local id used in this class.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray (377);
    // Fills the table from the tag lookup: each layout id gets the LAYOUT_ constant of its name
    // (the name without underscores, in upper case).
    static {
        for (Map.Entry<String, Integer> e : InnerLayoutIdLookup.sKeys.entrySet()) {
            String name = e.getKey().substring(e.getKey().indexOf('/') + 1, e.getKey().length() - 2);
            try {
                INTERNAL_LAYOUT_ID_LOOKUP.put(e.getValue(), DataBinderMapperImpl.class.getDeclaredField(
                        "LAYOUT_" + name.replace("_", "").toUpperCase(Locale.ROOT)).getInt(null));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
    /**
     * The lowest code in the class is 187, and each later code is one higher than another, so the
     * run stays contiguous. The constants are private, so only this class can read them, and as
     * compile-time constants their values are inlined wherever they are used.
     */
    private static final int LAYOUT_LISTITEMADDCONTACT = 187;
    private static final int LAYOUT_LISTITEMADDDEVICE = 188;
    private static final int LAYOUT_LISTITEMADDPEOPLE = 189;
    private static final int LAYOUT_LISTITEMADDPEOPLEDIRECTCALL = 190;
    private static final int LAYOUT_LISTITEMADDPEOPLESEPARATOR = 191;
    private static final int LAYOUT_LISTITEMADDSPACEMEMBER = 192;
    private static final int LAYOUT_LISTITEMADDSPACEMEMBERHEADER = 193;
    private static final int LAYOUT_LISTITEMALBUM = 194;
    private static final int LAYOUT_LISTITEMARCHIVEDSPACES = 195;
    private static final int LAYOUT_LISTITEMATTACHMENTCONTENT = 196;
    private static final int LAYOUT_LISTITEMBLANK = 197;
    private static final int LAYOUT_LISTITEMBOTTOMSHEET = 198;
    private static final int LAYOUT_LISTITEMBOTTOMSHEETRADIO = 199;
    private static final int LAYOUT_LISTITEMBRICKLET = 200;
    private static final int LAYOUT_LISTITEMCALENDARSETTINGSDIVIDER = 201;
    private static final int LAYOUT_LISTITEMCALLPARTICIPANTCERTIFICATE = 202;
    private static final int LAYOUT_LISTITEMCALLQUEUEAGENTSTATUS = 203;
    private static final int LAYOUT_LISTITEMCALLROSTERGROUPNAME = 204;
    private static final int LAYOUT_LISTITEMCODEVIEWLINE = 205;
    private static final int LAYOUT_LISTITEMCOLLAPSEDMESSAGE = 206;
    private static final int LAYOUT_LISTITEMCOLLAPSEDMESSAGEPARTICIPANT = 207;
    private static final int LAYOUT_LISTITEMCOLLAPSEDTHREADMESSAGE = 208;
    private static final int LAYOUT_LISTITEMCOLLAPSEDTHREADRESPONDER = 209;
    private static final int LAYOUT_LISTITEMCONTACTSCONTACT = 210;
    private static final int LAYOUT_LISTITEMCONTENTGRIDITEM = 211;
    private static final int LAYOUT_LISTITEMDIVIDERDETAILS = 212;
    /**
     * Every constant in the class holds a distinct value. Two names sharing a code could not be
     * told apart by value, so any addition must take a number no other constant uses.
     */
    private static final int LAYOUT_LISTITEMFILE = 213;
    private static final int LAYOUT_LISTITEMFILEHEADER = 214;
    private static final int LAYOUT_LISTITEMFILEHEADERLINKEDFOLDER = 215;
    private static final int LAYOUT_LISTITEMFILESLIDEMENU = 216;
    private static final int LAYOUT_LISTITEMFILTER = 217;
    private static final int LAYOUT_LISTITEMFLAG = 218;
    private static final int LAYOUT_LISTITEMFWMSGWITHCONTENTQUOTEDCODEVIEW = 219;
    private static final int LAYOUT_LISTITEMFWMSGWITHCONTENTQUOTEDTEXTVIEW = 220;
    private static final int LAYOUT_LISTITEMGIF = 221;
    private static final int LAYOUT_LISTITEMIMAGEEDITORTOOL = 222;
    private static final int LAYOUT_LISTITEMLANGUAGE = 223;
    private static final int LAYOUT_LISTITEMLINK = 224;
    private static final int LAYOUT_LISTITEMLOADINGLAYOUT = 225;
    private static final int LAYOUT_LISTITEMLOCALCALENDAR = 226;
    private static final int LAYOUT_LISTITEMLOCALCALENDARHEADER = 227;
    private static final int LAYOUT_LISTITEMLOCALCALENDARPERMISSIONSINMEETING = 228;
    private static final int LAYOUT_LISTITEMLOCALCALENDARPERMISSIONSSELECTOR = 229;
    private static final int LAYOUT_LISTITEMLOCALCALENDARPERMISSIONSSETTINGS = 230;
    private static final int LAYOUT_LISTITEMMEETINGCONTENTHEADER = 231;
    private static final int LAYOUT_LISTITEMMEETINGCONTENTTAB = 232;
    private static final int LAYOUT_LISTITEMMEETINGRECORDING = 233;
    private static final int LAYOUT_LISTITEMMEETINGSONLYGRAPHIC = 234;
    private static final int LAYOUT_LISTITEMMENTION = 235;
    /**
     * Declaration order follows the constant names, not their values.
     * LAYOUT_LISTITEMMENTIONHEADER, declared two lines below, holds 236, which falls between
     * LAYOUT_LISTITEMMENTION (235) and this constant's 237. Reordering these lines changes nothing
     * at run time. However, a new code must be checked against the whole list, not only its
     * neighbours.
     */
    private static final int LAYOUT_LISTITEMMENTIONABLE = 237;
    private static final int LAYOUT_LISTITEMMENTIONABLEHEADER = 238;
    /**
     * Sorts after the MENTIONABLE names alphabetically, yet its value of 236 comes before theirs,
     * 237 and 238.
     */
    private static final int LAYOUT_LISTITEMMENTIONHEADER = 236;
    private static final int LAYOUT_LISTITEMMESSAGEACK = 239;
    private static final int LAYOUT_LISTITEMMESSAGEACKLASTSEEN = 240;
    private static final int LAYOUT_LISTITEMMESSAGEADAPTIVECARD = 241;
    private static final int LAYOUT_LISTITEMMESSAGEBLANK = 242;
    private static final int LAYOUT_LISTITEMMESSAGECODEVIEW = 243;
    private static final int LAYOUT_LISTITEMMESSAGECODEVIEWQUOTEDTEXT = 244;
    private static final int LAYOUT_LISTITEMMESSAGECODEVIEWTEXT = 245;
    private static final int LAYOUT_LISTITEMMESSAGECONTENT = 246;
    private static final int LAYOUT_LISTITEMMESSAGEDATEBANNER = 247;
    private static final int LAYOUT_LISTITEMMESSAGEFORWARD = 248;
    private static final int LAYOUT_LISTITEMMESSAGEGIFV2 = 249;
    private static final int LAYOUT_LISTITEMMESSAGEHEADER = 250;
    private static final int LAYOUT_LISTITEMMESSAGEINFO = 251;
    private static final int LAYOUT_LISTITEMMESSAGEINFOWITHAVATAR = 252;
    private static final int LAYOUT_LISTITEMMESSAGEINPUTACTION = 253;
    private static final int LAYOUT_LISTITEMMESSAGEINPUTACTIONITEM = 254;
    private static final int LAYOUT_LISTITEMMESSAGEMEETINGCONTENT = 255;
    private static final int LAYOUT_LISTITEMMESSAGENEWMESSAGEBANNER = 256;
    private static final int LAYOUT_LISTITEMMESSAGENEWREPLYBANNER = 257;
    private static final int LAYOUT_LISTITEMMESSAGENEWUSERWELCOMESPACE = 258;
    private static final int LAYOUT_LISTITEMMESSAGEQUOTEDCODEVIEW = 259;
    private static final int LAYOUT_LISTITEMMESSAGERECORDING = 260;
    private static final int LAYOUT_LISTITEMMESSAGERECORDINGCONTAINER = 261;
    private static final int LAYOUT_LISTITEMMESSAGEREPLYDATEBANNER = 262;
    private static final int LAYOUT_LISTITEMMESSAGESCHEDULEDMEETING = 263;
    private static final int LAYOUT_LISTITEMMESSAGETEXT = 264;
    private static final int LAYOUT_LISTITEMMESSAGEUNFURLCONTENTV2 = 265;
    private static final int LAYOUT_LISTITEMMESSAGEWELCOME = 266;
    private static final int LAYOUT_LISTITEMMOREDETAILS = 267;
    private static final int LAYOUT_LISTITEMNOLOCALCALENDARS = 268;
    private static final int LAYOUT_LISTITEMNOTHUMBNAILVIDEOMESSAGE = 269;
    private static final int LAYOUT_LISTITEMONGOINGCALL = 270;
    private static final int LAYOUT_LISTITEMPAGEDPREVIEW = 271;
    private static final int LAYOUT_LISTITEMPEOPLEROSTER = 272;
    private static final int LAYOUT_LISTITEMPHOTODATEBANNER = 273;
    private static final int LAYOUT_LISTITEMPHOTOVIEW = 274;
    private static final int LAYOUT_LISTITEMPMRSEARCHJOINMEETING = 275;
    private static final int LAYOUT_LISTITEMPOPUPDIVIDER = 276;
    private static final int LAYOUT_LISTITEMQUEUESWITCH = 277;
    private static final int LAYOUT_LISTITEMREACTION = 278;
    private static final int LAYOUT_LISTITEMREACTIONDETAILS = 279;
    private static final int LAYOUT_LISTITEMRECENTPMR = 280;
    private static final int LAYOUT_LISTITEMRECORDINGPARTICIPANT = 281;
    private static final int LAYOUT_LISTITEMRECORDINGTRANSCRIPT = 282;
    private static final int LAYOUT_LISTITEMRECRODINGVIEW2 = 283;
    private static final int LAYOUT_LISTITEMSCHEDULEDMESSAGE = 284;
    private static final int LAYOUT_LISTITEMSCHEDULEDMESSAGEBANNER = 285;
    private static final int LAYOUT_LISTITEMSCHEDULEDMESSAGECONTENT = 286;
    private static final int LAYOUT_LISTITEMSEARCH = 287;
    private static final int LAYOUT_LISTITEMSEARCHCONTACT = 288;
    private static final int LAYOUT_LISTITEMSEARCHFORSHAREANDFORWARD = 289;
    private static final int LAYOUT_LISTITEMSECTIONDETAILS = 290;
    private static final int LAYOUT_LISTITEMSETTINGSACCOUNTUPGRADE = 291;
    private static final int LAYOUT_LISTITEMSETTINGSDIVIDERLINE = 292;
    private static final int LAYOUT_LISTITEMSMSSERVERERRORBANNER = 293;
    /**
     * The three LAYOUT_LISTITEMSPACELIST codes, 303 to 305, are declared before the SPACEPOLICY
     * and SPACEROSTER codes, 294 to 302, because of name order. By value they come after
     * LAYOUT_LISTITEMSPACEROSTERGROUPNAME (302) and before LAYOUT_LISTITEMSWITCHDETAILS (306), so
     * the numbering stays gapless even though the lines jump.
     */
    private static final int LAYOUT_LISTITEMSPACELISTACTIVEMEETINGDIVIDER = 303;
    private static final int LAYOUT_LISTITEMSPACELISTFILTERTYPEHEADER = 304;
    private static final int LAYOUT_LISTITEMSPACELISTGROUPHEADER = 305;
    /**
     * The SPACEPOLICY run picks up at 294, directly after LAYOUT_LISTITEMSMSSERVERERRORBANNER
     * (293), and continues through the SPACEROSTER names to 302.
     */
    private static final int LAYOUT_LISTITEMSPACEPOLICYACTIONBUTTONS = 294;
    private static final int LAYOUT_LISTITEMSPACEPOLICYCLASSIFICATION = 295;
    private static final int LAYOUT_LISTITEMSPACEPOLICYCLASSIFICATIONLEVEL = 296;
    private static final int LAYOUT_LISTITEMSPACEPOLICYCLASSIFICATIONTYPE = 297;
    private static final int LAYOUT_LISTITEMSPACEPOLICYCLASSIFICATIONWARNING = 298;
    private static final int LAYOUT_LISTITEMSPACEPOLICYRETENTION = 299;
    private static final int LAYOUT_LISTITEMSPACEROSTER = 300;
    private static final int LAYOUT_LISTITEMSPACEROSTERGROUPEMPTY = 301;
    private static final int LAYOUT_LISTITEMSPACEROSTERGROUPNAME = 302;
    /**
     * From here to the end of the class, declaration order and value order agree again, with each
     * constant exactly one above the line before it.
     */
    private static final int LAYOUT_LISTITEMSWITCHDETAILS = 306;
    private static final int LAYOUT_LISTITEMTEAMCOLOR = 307;
    private static final int LAYOUT_LISTITEMTEAMLIST = 308;
    private static final int LAYOUT_LISTITEMTEAMPARTICIPANT = 309;
    private static final int LAYOUT_LISTITEMTHREAD = 310;
    private static final int LAYOUT_LISTITEMUCSETTINGBASICSUBTITLE = 311;
    private static final int LAYOUT_LISTITEMUCSETTINGHEADER = 312;
    private static final int LAYOUT_LISTITEMUCSETTINGRADIOOPTION = 313;
    private static final int LAYOUT_LISTITEMUCSETTINGSWITCHOPTION = 314;
    private static final int LAYOUT_LISTITEMVIDEOMESSAGE2 = 315;
    private static final int LAYOUT_LISTITEMWHITEBOARD = 316;
    /**
     * The LAYOUT_LISTITEM names end at 316, and codes from 317 onward belong to layouts with other
     * prefixes in the same numbering. The range a code falls in therefore does not tell list-item
     * layouts apart from the rest.
     */
    private static final int LAYOUT_LOBBYEXOPLAYERCONTROLVIEW = 317;
    private static final int LAYOUT_MEETINGCONTAINERCARD = 318;
    private static final int LAYOUT_MEETINGCONTAINERPARTICIPANT = 319;
    private static final int LAYOUT_MEETINGCONTAINERPARTICIPANTGROUPCONTROL = 320;
    private static final int LAYOUT_MEETINGCONTAINERPARTICIPANTHEADER = 321;
    private static final int LAYOUT_MEETINGCONTAINERRECORDINGCARD = 322;
    private static final int LAYOUT_MEETINGCONTENTCARD = 323;
    private static final int LAYOUT_MEETINGRECORDINGCARD = 324;
    private static final int LAYOUT_MEETINGROOMINFOLIST = 325;
    private static final int LAYOUT_MEETINGSINNERTOOLBAR = 326;
    private static final int LAYOUT_MOBILEBANNER = 327;
    private static final int LAYOUT_NEWKEYPAD = 328;
    private static final int LAYOUT_NOISEREMOVALCOACHMARK = 329;
    private static final int LAYOUT_NONVISUALVOICEMAILPAGE = 330;
    private static final int LAYOUT_NPSSURVEYREQUESTEDCARD = 331;
    private static final int LAYOUT_PERSONALASSISTANTDIALOGOPTIONS = 332;
    private static final int LAYOUT_PERSONALROOMBAR = 333;
    private static final int LAYOUT_PHOTOEDITORVIEW = 334;
    private static final int LAYOUT_PHOTOGALLERYVIEW = 335;
    private static final int LAYOUT_PHOTOPICKERGALLERY = 336;
    private static final int LAYOUT_PLAYSTORERATINGFEEDBACKCARD = 337;
    private static final int LAYOUT_POPUPWINDOWCOPY = 338;
    private static final int LAYOUT_PRESENCESTATELAYOUT = 339;
    private static final int LAYOUT_PROFILEIMAGEPREFERENCE = 340;
    private static final int LAYOUT_PSTNCALLINNUMBERITEM = 341;
    private static final int LAYOUT_PSTNCALLMENUMBERITEM = 342;
    private static final int LAYOUT_PSTNGLOBALDATALIST = 343;
    private static final int LAYOUT_PUBLICSPACEITEM = 344;
    private static final int LAYOUT_QUALITYINDICATORDETAILS = 345;
    private static final int LAYOUT_QUOTEMESSAGE = 346;
    private static final int LAYOUT_REACTIONDETAILSBOTTOMSHEETFRAGMENT = 347;
    private static final int LAYOUT_REACTIONSKINTONEPOPVIEW = 348;
    private static final int LAYOUT_REACTIONTAB = 349;
    private static final int LAYOUT_RECORDINGBOTTOMSHEETITEM = 350;
    private static final int LAYOUT_RECORDINGSBOTTOMSHEET = 351;
    private static final int LAYOUT_ROSTERLISTINVITEITEM = 352;
    private static final int LAYOUT_SEARCHLISTEMPTYCONTAINER = 353;
    private static final int LAYOUT_SEARCHLISTEMPTYCONTAINERFWDMSGSHARECONTENT = 354;
    private static final int LAYOUT_SENDMESSAGE = 355;
    private static final int LAYOUT_SENDREACTIONSDIALOGPOPVIEW = 356;
    private static final int LAYOUT_SHRUNKENHEADS = 357;
    private static final int LAYOUT_SORTPARTICIPANTPOPUPWINDOW = 358;
    private static final int LAYOUT_SPACELISTEMPTYVIEW = 359;
    private static final int LAYOUT_SPINNERITEMUNAVAILABLECODE = 360;
    private static final int LAYOUT_TABITEMWITHBADGE = 361;
    private static final int LAYOUT_TABITEMWITHNOTIFICATION = 362;
    private static final int LAYOUT_TEAMPARTICIPANTDIALOG = 363;
    private static final int LAYOUT_TEAMSPACELISTITEM = 364;
    private static final int LAYOUT_TOOLBAR = 365;
    private static final int LAYOUT_TOOLBARCOMMON = 366;
    private static final int LAYOUT_TOOLBARHTMLMESSAGE = 367;
    private static final int LAYOUT_TOOLBARMEETINGCONTENTINFORMATION = 368;
    private static final int LAYOUT_TOOLBARPHOTOGALLERY = 369;
    private static final int LAYOUT_TOOLBARSEARCHAVATAR = 370;
    private static final int LAYOUT_TOOLBARSPACEBALLS = 371;
    private static final int LAYOUT_TOOLBARWITHOPTIONMENU = 372;
    private static final int LAYOUT_VOICECLIPCOMPOSELAYOUT = 373;
    private static final int LAYOUT_VOICECLIPSHEET = 374;
    private static final int LAYOUT_VOICEMAILBOTTOMBUTTONS = 375;
    private static final int LAYOUT_VOICEMAILDETAILPLAYER = 376;
    /**
     * 377 is the highest code and equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
     * From 187 to 377 there are 377 − 187 + 1 = 191 codes, one per constant line. A new layout
     * therefore needs 378 or another unused value, and the capacity argument does not limit which
     * values are allowed.
     */
    private static final int LAYOUT_VOLUMECONTROLPOPUPWINDOW = 377;
    // Layouts of the binding classes from the other build that screens use, after the others so
    // that every number above keeps its value.
    private static final int LAYOUT_LISTITEMBASICCALLINGSETTING = 378;
    private static final int LAYOUT_LISTITEMBLOCKPRESENCECONTACT = 379;
    private static final int LAYOUT_LISTITEMCOMPOSEVIEW = 380;
    private static final int LAYOUT_LISTITEMSETTINGSAVATARDISPLAY = 381;
    private static final int LAYOUT_LISTITEMTEXTCALLINGSETTING = 382;
    private static final int LAYOUT_LISTITEMUCSETTINGBASIC = 383;
    private static final int LAYOUT_LISTITEMDEVCONSOLE = 384;
    private static final int LAYOUT_FRAGMENTPREFERENCEABOUT = 385;
    private static final int LAYOUT_LISTITEMPREFERENCELINK = 386;
    private static final int LAYOUT_FRAGMENTFORCECRASHOPTIONSLIST = 387;
    // The settings drawer's rows.
    private static final int LAYOUT_LISTITEMSETTINGSSTANDARDMENUITEM = 388;
    private static final int LAYOUT_LISTITEMSETTINGSWITHSUBTITLE = 389;
    private static final int LAYOUT_LISTITEMHUNTGROUPSETTINGS = 390;
    private static final int LAYOUT_LISTITEMSETTINGSPHONESERVICEMENUITEM = 391;
    private static final int LAYOUT_LISTITEMSETTINGSDIVIDERSPACE = 392;
    // The search screen's card for a typed number or address.
    private static final int LAYOUT_LISTITEMSEARCHNUMBERRESULT = 393;
    // Layouts of the bindings from the other build brought back with their own layouts, in block 8
    // (401 on), so that the numbers that other parts add up to 400 stay free.
    private static final int LAYOUT_CONTACTINFOLISTITEM = 401;
    private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 402;
    private static final int LAYOUT_FRAGMENTHEALTHCHECKER = 403;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONCHANNELSETTINGS = 404;
    private static final int LAYOUT_FRAGMENTPERSONALASSISTANT = 405;
    private static final int LAYOUT_LISTITEMCONFIGURENOTIFICATIONS = 406;
    private static final int LAYOUT_LISTITEMPREFERENCESWITCH = 407;
    private static final int LAYOUT_LISTITEMPRIVACYSETTINGBASICSUBTITLE = 408;
    private static final int LAYOUT_LISTITEMPRIVACYSETTINGSWITCHOPTION = 409;
    private static final int LAYOUT_LISTITEMUCSETTINGFOOTER = 410;
    private static final int LAYOUT_LISTITEMAPPEARANCETHUMBNAIL = 411;
    private static final int LAYOUT_LISTITEMAPPEARANCETHUMBNAILSELECTED = 412;

  /*
   * Turns an integer layout id and the tag on an inflated root view into a new data-binding object
   * for that layout. The id picks a switch branch. The branch compares the tag against each layout
   * path it accepts and builds the matching implementation class, passing along the same component
   * and view. A known id with a tag that fits none of its paths throws an IllegalArgumentException
   * that names the layout and echoes the tag. An id outside the handled range returns null. No state
   * is kept between calls, so each result depends only on the arguments given.
   */
  /*
   * Declares no fields, so lookups share no state between calls or threads. Every successful lookup
   * builds a new binding with new, so two calls with the same view and tag give two distinct objects
   * rather than a cached one.
   */

  // Maps layout tags to the matching generated binding implementations for layout ids 1 to 50,
  // and returns null for any other layout id.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The id chooses the layout, and the tag then chooses the resource variant, because one layout
    // name can exist in several qualified folders such as layout-land. Every case block ends in a
    // return or a throw, so control never falls through from one case into the next. Only an id
    // with no case at all reaches the code after the switch.
    switch(localizedLayoutId) {
      // Tags take the form folder/name_0, for example layout/activity_biometric_auth_0. The
      // comparison is exact and case-sensitive, so a different folder, name or trailing suffix
      // fails the check and falls to the throw.
      case  1: {
        // Calling equals on the string literal rather than on tag means a null tag cannot cause a
        // NullPointerException. Null, or any non-String object, compares false and falls through
        // to the exception below.
        if ("layout/activity_biometric_auth_0".equals(tag)) {
          // The component and view are handed to the binding constructor unchanged. Whatever the
          // constructor does with a null view or component is left to that class.
          return new ActivityBiometricAuthBindingImpl(component, view);
        }
        // Reached when the id is known but the tag matches none of its paths. For example, id 1
        // with a null tag produces a message ending "Received: null". Throwing here, instead of
        // returning null, keeps a bad tag for a known layout separate from an unknown id, which
        // returns null at the end.
        throw new IllegalArgumentException("The tag for activity_biometric_auth is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_in_call_0".equals(tag)) {
          return new ActivityInCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_call is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_incoming_call_0".equals(tag)) {
          return new ActivityIncomingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_media_player_0".equals(tag)) {
          return new ActivityMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_teams_0".equals(tag)) {
          return new ActivityTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teams is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/add_people_chip_0".equals(tag)) {
          return new AddPeopleChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_people_chip is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/audio_only_end_meeting_popup_window_layout_0".equals(tag)) {
          return new AudioOnlyEndMeetingPopupWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_only_end_meeting_popup_window_layout is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bottom_sheet_base_view_0".equals(tag)) {
          return new BottomSheetBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_base_view is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bottom_sheet_collapsed_message_0".equals(tag)) {
          return new BottomSheetCollapsedMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_collapsed_message is invalid. Received: " + tag);
      }
      // Ids with a single variant accept only the plain layout folder. A landscape or tablet tag
      // for the same layout name is refused here, because no alternate implementation class is
      // listed for it.
      case  10: {
        if ("layout/bottom_sheet_menu_list_item_0".equals(tag)) {
          return new BottomSheetMenuListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_menu_list_item is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/bottom_sheet_unflag_0".equals(tag)) {
          return new BottomSheetUnflagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_unflag is invalid. Received: " + tag);
      }
      case  12: {
        // The expected name is bottomsheet with no underscore, unlike the bottom_sheet names of
        // ids 8 to 11. A tag spelled the other way would not match and would throw.
        if ("layout/bottomsheet_reaction_details_0".equals(tag)) {
          return new BottomsheetReactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_reaction_details is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/call_indicator_layout_0".equals(tag)) {
          return new CallIndicatorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_indicator_layout is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/call_park_0".equals(tag)) {
          return new CallParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_park is invalid. Received: " + tag);
      }
      // Id 15 has four variants: default, landscape, smallest width 600dp, and smallest width
      // 600dp in landscape. For example, the tag layout-sw600dp/call_switch_layout_menu_0 fails
      // the first two checks and returns CallSwitchLayoutMenuBindingSw600dpImpl. Each folder maps
      // to exactly one class.
      case  15: {
        if ("layout/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingImpl(component, view);
        }
        // The -land folder selects the landscape class. A caller passing the default-folder tag
        // for a view inflated from the landscape file would get the default binding class instead.
        if ("layout-land/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingSw600dpImpl(component, view);
        }
        // The combined sw600dp-land tag is its own exact string, so it never matches the sw600dp
        // check above. A combined resource qualifier therefore needs its own branch, with its own
        // class, to be accepted.
        if ("layout-sw600dp-land/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingSw600dpLandImpl(component, view);
        }
        // Thrown only after all four paths have failed. The message names the layout but not which
        // variants were tried.
        throw new IllegalArgumentException("The tag for call_switch_layout_menu is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/callback_number_cardview_dialog_layout_0".equals(tag)) {
          return new CallbackNumberCardviewDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for callback_number_cardview_dialog_layout is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/choose_language_popup_0".equals(tag)) {
          return new ChooseLanguagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_language_popup is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/closed_captions_popup_window_0".equals(tag)) {
          return new ClosedCaptionsPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for closed_captions_popup_window is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/complete_transfer_banner_0".equals(tag)) {
          return new CompleteTransferBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_transfer_banner is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/contact_permission_card_0".equals(tag)) {
          return new ContactPermissionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_permission_card is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/conversation_details_add_space_to_group_0".equals(tag)) {
          return new ConversationDetailsAddSpaceToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_add_space_to_group is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/conversation_details_copy_space_link_0".equals(tag)) {
          return new ConversationDetailsCopySpaceLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_copy_space_link is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/conversation_details_favorite_0".equals(tag)) {
          return new ConversationDetailsFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_favorite is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/conversation_details_leave_space_0".equals(tag)) {
          return new ConversationDetailsLeaveSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_leave_space is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/conversation_details_lock_0".equals(tag)) {
          return new ConversationDetailsLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_lock is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/conversation_details_make_space_private_0".equals(tag)) {
          return new ConversationDetailsMakeSpacePrivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_make_space_private is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/conversation_details_notification_setting_0".equals(tag)) {
          return new ConversationDetailsNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_notification_setting is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/conversation_details_one_on_one_header_0".equals(tag)) {
          return new ConversationDetailsOneOnOneHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_one_on_one_header is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/conversation_details_options_header_0".equals(tag)) {
          return new ConversationDetailsOptionsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_options_header is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/conversation_details_space_ownership_and_retention_0".equals(tag)) {
          return new ConversationDetailsSpaceOwnershipAndRetentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_space_ownership_and_retention is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/conversation_details_team_0".equals(tag)) {
          return new ConversationDetailsTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_team is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/conversation_notification_update_row_item_0".equals(tag)) {
          return new ConversationNotificationUpdateRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_notification_update_row_item is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/conversation_one_on_one_details_notification_setting_0".equals(tag)) {
          return new ConversationOneOnOneDetailsNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_one_on_one_details_notification_setting is invalid. Received: " + tag);
      }
      case  34: {
        // The conversationdetails prefix of ids 34 to 36 has no underscore, unlike the
        // conversation_details prefix of ids 21 to 31. Each tag must match its own spelling
        // exactly.
        if ("layout/conversationdetails_announcement_switch_0".equals(tag)) {
          return new ConversationdetailsAnnouncementSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversationdetails_announcement_switch is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/conversationdetails_group_mention_disabled_switch_0".equals(tag)) {
          return new ConversationdetailsGroupMentionDisabledSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversationdetails_group_mention_disabled_switch is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/conversationdetails_red_text_button_0".equals(tag)) {
          return new ConversationdetailsRedTextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversationdetails_red_text_button is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/copied_button_0".equals(tag)) {
          return new CopiedButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for copied_button is invalid. Received: " + tag);
      }
      // Ids with two variants keep the default and landscape implementations apart. With exact
      // comparison, a tag naming another qualified folder, such as sw600dp, is not accepted even
      // though it names the same layout.
      case  38: {
        if ("layout/device_connection_option_window_0".equals(tag)) {
          return new DeviceConnectionOptionWindowBindingImpl(component, view);
        }
        if ("layout-land/device_connection_option_window_0".equals(tag)) {
          return new DeviceConnectionOptionWindowBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_connection_option_window is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/device_error_dialog_layout_0".equals(tag)) {
          return new DeviceErrorDialogLayoutBindingImpl(component, view);
        }
        if ("layout-land/device_error_dialog_layout_0".equals(tag)) {
          return new DeviceErrorDialogLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_error_dialog_layout is invalid. Received: " + tag);
      }
      case  40: {
        // Here the landscape path is tested before the default one, the reverse of ids 38, 39 and
        // 44. At most one exact string can equal the tag, so the order of the checks never changes
        // which class is returned.
        if ("layout-land/device_pin_code_dialog_layout_0".equals(tag)) {
          return new DevicePinCodeDialogLayoutBindingLandImpl(component, view);
        }
        // The default-folder variant for id 40, reached only when the tag is not the landscape
        // path. Adding another folder for this layout means adding another comparison before the
        // throw.
        if ("layout/device_pin_code_dialog_layout_0".equals(tag)) {
          return new DevicePinCodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_pin_code_dialog_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout-land/device_tips_dialog_fragment_layout_0".equals(tag)) {
          return new DeviceTipsDialogFragmentLayoutBindingLandImpl(component, view);
        }
        if ("layout/device_tips_dialog_fragment_layout_0".equals(tag)) {
          return new DeviceTipsDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_tips_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_alert_with_checkbox_0".equals(tag)) {
          return new DialogAlertWithCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_with_checkbox is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_feedback_bottomsheet_0".equals(tag)) {
          return new DialogFeedbackBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_bottomsheet is invalid. Received: " + tag);
      }
      case  44: {
        // The dialpad layout has default and landscape variants. For example, the tag
        // layout-land/dialpad_0 fails this check and matches the next one, returning
        // DialpadBindingLandImpl.
        if ("layout/dialpad_0".equals(tag)) {
          return new DialpadBindingImpl(component, view);
        }
        if ("layout-land/dialpad_0".equals(tag)) {
          return new DialpadBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialpad is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/embedded_app_open_url_alert_dialog_0".equals(tag)) {
          return new EmbeddedAppOpenUrlAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for embedded_app_open_url_alert_dialog is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/embedded_app_shared_dialog_0".equals(tag)) {
          return new EmbeddedAppSharedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for embedded_app_shared_dialog is invalid. Received: " + tag);
      }
      case  47: {
        // The _2 belongs to the layout name itself, and the trailing _0 is the suffix every tag
        // here carries. The full expected tag therefore ends in view_2_0, and a tag ending view_2
        // alone would throw.
        if ("layout/exo_player_control_view_2_0".equals(tag)) {
          return new ExoPlayerControlView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_player_control_view_2 is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/external_participant_dialog_0".equals(tag)) {
          return new ExternalParticipantDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_participant_dialog is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/external_participant_list_item_0".equals(tag)) {
          return new ExternalParticipantListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_participant_list_item is invalid. Received: " + tag);
      }
      // Id 50 is the highest id this method handles. An id of 51 skips every case and reaches the
      // null return below, no matter what the tag holds.
      case  50: {
        if ("layout/fab_dial_pad_0".equals(tag)) {
          return new FabDialPadBindingImpl(component, view);
        }
        // Like the other branches, a wrong tag for this id fails fast with the received value in
        // the message. This makes an inflated view paired with the wrong id easy to spot.
        throw new IllegalArgumentException("The tag for fab_dial_pad is invalid. Received: " + tag);
      }
    }
    // Reached for any id without a case: zero, negative values, or values above 50. The tag is
    // never examined on this path, so, for example, id 51 with a well-formed tag still returns
    // null. A null result means the id is outside the handled range, while a bad tag for a handled
    // id throws instead.
    return null;
  }

  /*
   * Maps a numeric layout id plus the tag on an inflated root view to a concrete binding object for
   * that layout. The single method switches on the id, which here covers 51 through 100. It then
   * compares the tag string against the exact tag of each resource variant of that layout and
   * constructs the matching binding implementation from the supplied component and view. A tag that
   * names no known variant of the selected layout raises an IllegalArgumentException quoting the
   * received tag. An id outside the handled range falls through and yields null, so a caller must
   * treat null as "not handled here" rather than as an error.
   */
  /*
   * Extends the data binding library's DataBinderMapper but declares no fields, so every lookup
   * depends only on its arguments and nothing is kept between calls; concurrent calls cannot
   * interfere through this object.
   */
  /**
   * Resolves one binding for ids 51 to 100: the id picks the layout, and the tag picks the variant
   * among layouts that share that name in different resource directories. The component and view
   * go unchanged into the chosen binding constructor; this method neither reads nor checks them,
   * so a null view is only noticed, if at all, by that constructor. Being private, it is reachable
   * only from inside this class.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case falls through into the next
    // one; reaching the end of the switch therefore means the id had no case at all.
    switch(internalId) {
      // Unlike its neighbours this layout has no fragment_ prefix, but matching is the same: the
      // full directory prefix, layout name and "_0" suffix must all be present.
      case 51: {
        // Putting the literal on the left means a null tag simply compares false instead of
        // throwing a NullPointerException; it then reaches the throw below, whose message reads
        // "Received: null" because string concatenation renders null that way.
        if ("layout/forward_recording_search_result_item_0".equals(tag)) {
          return new ForwardRecordingSearchResultItemBindingImpl(component, view);
        }
        // Example: id 51 with tag "layout/fragment_acks_0" fails the comparison above and throws
        // here naming forward_recording_search_result_item, although that tag would succeed for id
        // 52. The id and tag must describe the same layout; a correct tag cannot rescue a wrong
        // id.
        throw new IllegalArgumentException("The tag for forward_recording_search_result_item is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_acks_0".equals(tag)) {
          return new FragmentAcksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acks is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_add_people_0".equals(tag)) {
          return new FragmentAddPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_people is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_all_people_search_page_0".equals(tag)) {
          return new FragmentAllPeopleSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_people_search_page is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_app_journey_0".equals(tag)) {
          return new FragmentAppJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey is invalid. Received: " + tag);
      }
      // Case 56 accepts three tags, one per resource directory: landscape on screens whose
      // smallest width is at least 600dp, the default directory, and smallest width 600dp in
      // either orientation. Each variant gets its own binding class because each directory's
      // layout file may declare different views.
      case 56: {
        if ("layout-sw600dp-land/fragment_app_journey_card_0".equals(tag)) {
          return new FragmentAppJourneyCardBindingSw600dpLandImpl(component, view);
        }
        // The checks are exact equalities on distinct strings, so at most one can match and their
        // order changes no result; supporting another variant means adding one more equality check
        // before the throw.
        if ("layout/fragment_app_journey_card_0".equals(tag)) {
          return new FragmentAppJourneyCardBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_app_journey_card_0".equals(tag)) {
          return new FragmentAppJourneyCardBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_card is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_app_journey_category_card_0".equals(tag)) {
          return new FragmentAppJourneyCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_category_card is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_app_journey_celebration_screen_0".equals(tag)) {
          return new FragmentAppJourneyCelebrationScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_celebration_screen is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_app_journey_landing_screen_0".equals(tag)) {
          return new FragmentAppJourneyLandingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_landing_screen is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_archived_spaces_0".equals(tag)) {
          return new FragmentArchivedSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archived_spaces is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_are_you_host_0".equals(tag)) {
          return new FragmentAreYouHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_are_you_host is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_base_search_page_0".equals(tag)) {
          return new FragmentBaseSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_search_page is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_base_video_player_0".equals(tag)) {
          return new FragmentBaseVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_video_player is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_box_authentication_0".equals(tag)) {
          return new FragmentBoxAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_authentication is invalid. Received: " + tag);
      }
      // Example: id 65 with "layout-land/fragment_calendar_configuration_0" returns the Land
      // binding, with "layout/fragment_calendar_configuration_0" the default one, and with
      // "layout-sw600dp/fragment_calendar_configuration_0" neither check matches and the throw
      // below fires, since only two variants of this layout are accepted.
      case 65: {
        if ("layout-land/fragment_calendar_configuration_0".equals(tag)) {
          return new FragmentCalendarConfigurationBindingLandImpl(component, view);
        }
        if ("layout/fragment_calendar_configuration_0".equals(tag)) {
          return new FragmentCalendarConfigurationBindingImpl(component, view);
        }
        // The message names the layout chosen by the id, not whatever layout the tag names, which
        // makes a mismatched id and tag easy to tell apart from a tag for an unexpected directory.
        throw new IllegalArgumentException("The tag for fragment_calendar_configuration is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_call_history_details_0".equals(tag)) {
          return new FragmentCallHistoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_history_details is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_call_pages_0".equals(tag)) {
          return new FragmentCallPagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_pages is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_call_preference_web_view_0".equals(tag)) {
          return new FragmentCallPreferenceWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_preference_web_view is invalid. Received: " + tag);
      }
      // Every single-variant case accepts only the default "layout/" directory; a landscape or
      // sw600dp tag for such a layout throws, so giving one of these layouts a new variant also
      // needs a new check here.
      case 69: {
        if ("layout/fragment_call_queue_agent_acd_status_0".equals(tag)) {
          return new FragmentCallQueueAgentAcdStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_queue_agent_acd_status is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_call_queues_0".equals(tag)) {
          return new FragmentCallQueuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_queues is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_calling_list_0".equals(tag)) {
          return new FragmentCallingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calling_list is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_camera_preview_0".equals(tag)) {
          return new FragmentCameraPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_preview is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_captions_0".equals(tag)) {
          return new FragmentCaptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_captions is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_choose_classification_level_0".equals(tag)) {
          return new FragmentChooseClassificationLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_classification_level is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_contact_person_0".equals(tag)) {
          return new FragmentContactPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_person is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new FragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_conversation_files_0".equals(tag)) {
          return new FragmentConversationFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_files is invalid. Received: " + tag);
      }
      // Case 80 is three-way like case 56, but its variants are landscape, default and sw600dp,
      // with no combined sw600dp-land one; whichever file was inflated, its tag must equal one of
      // these three strings exactly.
      case 80: {
        if ("layout-land/fragment_conversation_info_0".equals(tag)) {
          return new FragmentConversationInfoBindingLandImpl(component, view);
        }
        if ("layout/fragment_conversation_info_0".equals(tag)) {
          return new FragmentConversationInfoBindingImpl(component, view);
        }
        // A tag such as "layout-sw600dp-land/fragment_conversation_info_0" would match none of the
        // three checks and throw, because equals never treats one directory name as covering
        // another.
        if ("layout-sw600dp/fragment_conversation_info_0".equals(tag)) {
          return new FragmentConversationInfoBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_info is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_create_space_0".equals(tag)) {
          return new FragmentCreateSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_space is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_crop_avatar_0".equals(tag)) {
          return new FragmentCropAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_avatar is invalid. Received: " + tag);
      }
      // The layout name is compared as it stands, spelling included; renaming the layout file
      // without changing this string would make every inflation of it throw below.
      case 84: {
        if ("layout/fragment_dummy_spaceball_0".equals(tag)) {
          return new FragmentDummySpaceballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dummy_spaceball is invalid. Received: " + tag);
      }
      // Layout names containing digits, as here, need no special handling; the comparison is still
      // a plain character-by-character equality on the whole tag.
      case 85: {
        if ("layout/fragment_e911_prompt_ack_requirement_0".equals(tag)) {
          return new FragmentE911PromptAckRequirementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e911_prompt_ack_requirement is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_e911_redsky_0".equals(tag)) {
          return new FragmentE911RedskyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e911_redsky is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_ecm_content_0".equals(tag)) {
          return new FragmentEcmContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ecm_content is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_edit_space_0".equals(tag)) {
          return new FragmentEditSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_space is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_explore_public_spaces_0".equals(tag)) {
          return new FragmentExplorePublicSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_public_spaces is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      // fragment_filter (case 91) and fragment_filter_toolbar_locked (case 92) share a prefix, yet
      // equals rejects partial matches, so neither tag is ever accepted by the other's case.
      case 92: {
        if ("layout/fragment_filter_toolbar_locked_0".equals(tag)) {
          return new FragmentFilterToolbarLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_toolbar_locked is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_flags_list_0".equals(tag)) {
          return new FragmentFlagsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flags_list is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_giphy_0".equals(tag)) {
          return new FragmentGiphyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_giphy is invalid. Received: " + tag);
      }
      // The same holds for fragment_giphy (95) and fragment_giphy_toolbar (96): each id admits
      // only its own full tag, so swapping the two ids would make both lookups throw.
      case 96: {
        if ("layout/fragment_giphy_toolbar_0".equals(tag)) {
          return new FragmentGiphyToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_giphy_toolbar is invalid. Received: " + tag);
      }
      // Case 97 checks the default directory before landscape, the reverse order of cases 65 and
      // 80; since the two strings differ, the order has no effect on which binding is returned.
      case 97: {
        if ("layout/fragment_in_call_contact_number_0".equals(tag)) {
          return new FragmentInCallContactNumberBindingImpl(component, view);
        }
        // Example: id 97 with "layout-land/fragment_in_call_contact_number_0" fails the first
        // check, matches this one and returns the Land binding; any other tag falls to the throw.
        if ("layout-land/fragment_in_call_contact_number_0".equals(tag)) {
          return new FragmentInCallContactNumberBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_call_contact_number is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_link_activity_0".equals(tag)) {
          return new FragmentLinkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_activity is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_manual_meeting_invite_0".equals(tag)) {
          return new FragmentManualMeetingInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_meeting_invite is invalid. Received: " + tag);
      }
      // Case 100 is the upper end of the ids this method handles; 101 or any larger id reaches no
      // case and drops to the final return.
      case 100: {
        if ("layout/fragment_meeting_container_description_0".equals(tag)) {
          return new FragmentMeetingContainerDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_description is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, that is below 51 or above 100, for example 0
    // or 101. The tag is never examined on this path, so even a well-formed tag yields null here,
    // and no exception is raised.
    return null;
  }

  /*
   * Turns a numeric layout identifier and the tag string found on a view into the binding object for
   * that layout. Where a layout has screen-size or orientation variants, it picks the variant that
   * the tag names. DataBinderMapperImpl extends the data binding library's DataBinderMapper, and
   * internalGetViewDataBinding2 does the lookup: it switches on the identifier, compares the tag
   * against each accepted resource-folder string, and builds a new binding from the component and
   * view. The class holds no fields, so every result depends only on the arguments. An identifier
   * outside the switch yields null, while a known identifier paired with an unexpected tag throws
   * IllegalArgumentException.
   */
  /*
   * Subclasses the library's DataBinderMapper. The lookup shown covers only identifiers 101 through
   * 150, and any other identifier passed to internalGetViewDataBinding2 leaves it at its final
   * return null.
   */

  /**
   * Maps layout identifiers in the range 101 to 150 to their generated binding
   * classes, validating the layout tag for each one.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case block ends in either a return or a throw, so control never falls from one case
    // into the next. Each tag test is written as literal.equals(tag), so a null tag makes every
    // comparison false instead of raising NullPointerException, and the case ends in its exception
    // with "Received: null".
    switch(localizedLayoutId) {
      // Only the default "layout/" folder string is accepted here, so a tag naming any other
      // folder for the same layout, such as a "layout-land/" prefix, reaches the throw below.
      case 101: {
        if ("layout/fragment_meeting_container_global_call_in_numbers_0".equals(tag)) {
          // A fresh binding is constructed on every match and nothing is cached, so two calls with
          // the same view and tag build two separate binding objects around that view.
          return new FragmentMeetingContainerGlobalCallInNumbersBindingImpl(component, view);
        }
        // The message names the layout without its folder or the "_0" suffix and appends the tag
        // that was actually received, which is the only clue to which variant string was found.
        throw new IllegalArgumentException("The tag for fragment_meeting_container_global_call_in_numbers is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_meeting_container_information_0".equals(tag)) {
          return new FragmentMeetingContainerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_information is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_meeting_container_participants_0".equals(tag)) {
          return new FragmentMeetingContainerParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_participants is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_meeting_container_recordings_0".equals(tag)) {
          return new FragmentMeetingContainerRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_recordings is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_meeting_content_0".equals(tag)) {
          return new FragmentMeetingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_content is invalid. Received: " + tag);
      }
      // Four variants share identifier 106, and the folder prefix decides which class is built.
      // Example: tag "layout-land/fragment_meeting_interstitial_0" fails the sw600dp, default and
      // sw600dp-land comparisons, then matches the fourth and returns
      // FragmentMeetingInterstitialBindingLandImpl.
      case 106: {
        // The four strings differ exactly, so the order of these checks never changes which
        // binding is chosen. It only changes how many comparisons run before a match.
        if ("layout-sw600dp/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingSw600dpLandImpl(component, view);
        }
        if ("layout-land/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingLandImpl(component, view);
        }
        // Reached for any tag outside the four listed strings, including null or a folder with no
        // variant here, since no fallback to the default layout is attempted.
        throw new IllegalArgumentException("The tag for fragment_meeting_interstitial is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_meeting_pin_validation_0".equals(tag)) {
          return new FragmentMeetingPinValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_pin_validation is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_meeting_recording_0".equals(tag)) {
          return new FragmentMeetingRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_recording is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_meeting_recordings_0".equals(tag)) {
          return new FragmentMeetingRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_recordings is invalid. Received: " + tag);
      }
      // Only landscape and default variants exist for this identifier. Example: a tag of
      // "layout-sw600dp/fragment_meeting_room_card_0" matches neither comparison and throws, even
      // though identifier 106 does accept an sw600dp folder.
      case 110: {
        if ("layout-land/fragment_meeting_room_card_0".equals(tag)) {
          return new FragmentMeetingRoomCardBindingLandImpl(component, view);
        }
        if ("layout/fragment_meeting_room_card_0".equals(tag)) {
          return new FragmentMeetingRoomCardBindingImpl(component, view);
        }
        // Because the message omits the folder, a mismatch on the landscape variant reads the same
        // as a mismatch on the default one. The received tag text is what tells them apart.
        throw new IllegalArgumentException("The tag for fragment_meeting_room_card is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_meeting_security_code_info_bottom_dialog_0".equals(tag)) {
          return new FragmentMeetingSecurityCodeInfoBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_security_code_info_bottom_dialog is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_meeting_week_view_0".equals(tag)) {
          return new FragmentMeetingWeekViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_week_view is invalid. Received: " + tag);
      }
      // Matching uses whole-string equality, not prefixes. Identifier 113 given
      // "layout/fragment_meetings_add_calendar_0" throws, although that exact tag is the one
      // identifier 114 accepts. The identifier and the tag must name the same layout.
      case 113: {
        if ("layout/fragment_meetings_0".equals(tag)) {
          return new FragmentMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_meetings_add_calendar_0".equals(tag)) {
          return new FragmentMeetingsAddCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings_add_calendar is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_meetings_empty_0".equals(tag)) {
          return new FragmentMeetingsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings_empty is invalid. Received: " + tag);
      }
      // The tag must also end in exactly "_0". A tag such as "layout/fragment_meetings_tabs_1"
      // fails the comparison and throws.
      case 116: {
        if ("layout/fragment_meetings_tabs_0".equals(tag)) {
          return new FragmentMeetingsTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings_tabs is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_mentions_list_0".equals(tag)) {
          return new FragmentMentionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mentions_list is invalid. Received: " + tag);
      }
      // "layout/fragment_message_0" and the highlights-summary tag under 119 share a prefix, yet
      // each identifier accepts only its own full string, so a tag belonging to one never builds
      // the other's binding.
      case 118: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_message_highlights_summary_0".equals(tag)) {
          return new FragmentMessageHighlightsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_highlights_summary is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_message_pins_list_0".equals(tag)) {
          return new FragmentMessagePinsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_pins_list is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_messages_recordings_0".equals(tag)) {
          return new FragmentMessagesRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_recordings is invalid. Received: " + tag);
      }
      // Identifiers 122, 123 and 124 each accept a single nps tag. Pairing 122 with
      // "layout/fragment_nps_feedback_0" throws rather than building the feedback binding, because
      // the switch selects the case before the tag is examined.
      case 122: {
        if ("layout/fragment_nps_confirmation_0".equals(tag)) {
          return new FragmentNpsConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nps_confirmation is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_nps_feedback_0".equals(tag)) {
          return new FragmentNpsFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nps_feedback is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_nps_rating_0".equals(tag)) {
          return new FragmentNpsRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nps_rating is invalid. Received: " + tag);
      }
      // As elsewhere, a matching tag alone is not enough: the identifier must first select this
      // case, and the view and component are then passed unchanged to the binding's constructor.
      case 125: {
        if ("layout/fragment_onboarding_sign_in_0".equals(tag)) {
          return new FragmentOnboardingSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_sign_in is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_one_to_one_incoming_call_0".equals(tag)) {
          return new FragmentOneToOneIncomingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_incoming_call is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_participant_certificates_0".equals(tag)) {
          return new FragmentParticipantCertificatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_participant_certificates is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_people_roster_0".equals(tag)) {
          return new FragmentPeopleRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_people_roster is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_post_call_survey_0".equals(tag)) {
          return new FragmentPostCallSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_call_survey is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_preferred_dialing_mode_settings_0".equals(tag)) {
          return new FragmentPreferredDialingModeSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferred_dialing_mode_settings is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_preview_content_0".equals(tag)) {
          return new FragmentPreviewContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_content is invalid. Received: " + tag);
      }
      // Pairs with identifier 131. The longer view-pager tag is only ever accepted here, and the
      // shorter preview-content tag only under 131.
      case 132: {
        if ("layout/fragment_preview_content_view_pager_0".equals(tag)) {
          return new FragmentPreviewContentViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_content_view_pager is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_pstn_call_me_layout_0".equals(tag)) {
          return new FragmentPstnCallMeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pstn_call_me_layout is invalid. Received: " + tag);
      }
      // The number-input tag differs from the 133 tag only by the inserted "number_input" segment.
      // Exact comparison keeps them apart, so each identifier builds only its own binding class.
      case 134: {
        if ("layout/fragment_pstn_call_me_number_input_layout_0".equals(tag)) {
          return new FragmentPstnCallMeNumberInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pstn_call_me_number_input_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_pstn_global_directory_layout_0".equals(tag)) {
          return new FragmentPstnGlobalDirectoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pstn_global_directory_layout is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_recording_participants_0".equals(tag)) {
          return new FragmentRecordingParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording_participants is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_recording_transcript_0".equals(tag)) {
          return new FragmentRecordingTranscriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording_transcript is invalid. Received: " + tag);
      }
      // Identifiers 138, 139 and 140 cover three redsky layouts with one default-folder tag each.
      // Any folder-qualified tag for them throws, since no variant binding is listed.
      case 138: {
        if ("layout/fragment_redsky_country_settings_0".equals(tag)) {
          return new FragmentRedskyCountrySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redsky_country_settings is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_redsky_saved_addresses_0".equals(tag)) {
          return new FragmentRedskySavedAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redsky_saved_addresses is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_redsky_state_settings_0".equals(tag)) {
          return new FragmentRedskyStateSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redsky_state_settings is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_reminders_list_0".equals(tag)) {
          return new FragmentRemindersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_list is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_select_space_0".equals(tag)) {
          return new FragmentSelectSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_space is invalid. Received: " + tag);
      }
      // The shimmer layout is matched like any other. Only the default-folder string with the "_0"
      // suffix returns a binding.
      case 144: {
        if ("layout/fragment_shimmer_space_list_item_0".equals(tag)) {
          return new FragmentShimmerSpaceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shimmer_space_list_item is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_sign_out_0".equals(tag)) {
          return new FragmentSignOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_out is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_space_list_0".equals(tag)) {
          return new FragmentSpaceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space_list is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_space_notification_update_0".equals(tag)) {
          return new FragmentSpaceNotificationUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space_notification_update is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_space_policy_0".equals(tag)) {
          return new FragmentSpacePolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space_policy is invalid. Received: " + tag);
      }
      // Here the default folder is checked before landscape, the reverse of identifier 110.
      // Because the strings are distinct, the order has no effect on the result. Example:
      // "layout-land/fragment_stage_phone_layout_0" fails the first test and matches the second.
      case 149: {
        if ("layout/fragment_stage_phone_layout_0".equals(tag)) {
          return new FragmentStagePhoneLayoutBindingImpl(component, view);
        }
        // Returns the landscape binding class. A view tagged this way under identifier 149 never
        // receives FragmentStagePhoneLayoutBindingImpl.
        if ("layout-land/fragment_stage_phone_layout_0".equals(tag)) {
          return new FragmentStagePhoneLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stage_phone_layout is invalid. Received: " + tag);
      }
      // Identifier 150 is the upper end of the range this switch covers. It accepts only the
      // default-folder video layout tag.
      case 150: {
        if ("layout/fragment_stage_video_layout_0".equals(tag)) {
          return new FragmentStageVideoLayoutBindingImpl(component, view);
        }
        // As in every case, an unknown tag for a known identifier ends in an exception, not in the
        // null return below.
        throw new IllegalArgumentException("The tag for fragment_stage_video_layout is invalid. Received: " + tag);
      }
  }
  // Reached only when localizedLayoutId matches no case. Example: 100 or 151 skips the switch
  // entirely and returns null. This is the one path that yields null rather than a binding or an
  // IllegalArgumentException.
  return null;
  }

  /*
   * Turns a numeric layout id and the tag string read from an inflated root view into the matching
   * view data binding object, for ids 151 through 200. The single lookup method switches on the id,
   * then compares the tag against each tag string accepted for that layout. The first exact match
   * decides which binding class is built around the given component and view. A known id whose tag
   * matches none of its strings always ends in an IllegalArgumentException, while an id outside the
   * range falls out of the switch and yields null. No state is kept between calls, so each lookup
   * depends only on its arguments.
   */
  /*
   * Maps layout ids to their generated view data bindings. The lookup below
   * handles layout ids 151 through 200, validating each layout tag before
   * returning the matching binding implementation.
   */
  /**
   * Every case follows one pattern: compare, construct, or throw. The string literal is the
   * receiver of equals, so a null tag, or a tag that is not a String at all, fails every
   * comparison instead of raising a NullPointerException. It then reaches the throw, where string
   * concatenation prints a null tag as "null". The component and view are handed unchanged to
   * whichever constructor is chosen; this method never inspects either of them, so any checks on
   * them belong to the binding classes.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the id chooses the case, and the tag is checked inside it afterwards, so a correct tag
    // paired with the wrong id still fails. For example, id 151 with tag
    // "layout/fragment_team_list_0" passes neither test in case 151 and throws, even though that
    // exact tag is accepted for id 152.
    switch(internalId) {
      // Two variants share this id: the default layout and the land-qualified one. Their tags
      // differ only in the directory prefix, and each maps to its own binding class. Another
      // qualified variant of this layout would need its own test here, placed before the throw, or
      // its tag would be rejected.
      case  151: {
        if ("layout/fragment_team_color_dialog_0".equals(tag)) {
          return new FragmentTeamColorDialogBindingImpl(component, view);
        }
        // The land tag is tested only after the default one fails. The two strings can never both
        // equal the same tag, so swapping these tests would not change which binding is returned.
        if ("layout-land/fragment_team_color_dialog_0".equals(tag)) {
          return new FragmentTeamColorDialogBindingLandImpl(component, view);
        }
        // Reached when the tag names neither variant. The message carries the layout name and the
        // raw tag, so a mismatch between the inflated view and this table shows up directly in the
        // exception text.
        throw new IllegalArgumentException("The tag for fragment_team_color_dialog is invalid. Received: " + tag);
      }
      // Single-variant layouts like this one accept exactly one tag, with the "layout/" prefix and
      // the "_0" suffix. Any other prefix or suffix, for instance
      // "layout-land/fragment_team_list_0", matches no test here and goes straight to the throw.
      case  152: {
        if ("layout/fragment_team_list_0".equals(tag)) {
          return new FragmentTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_list is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_team_pager_0".equals(tag)) {
          return new FragmentTeamPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_pager is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_team_selected_0".equals(tag)) {
          return new FragmentTeamSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_selected is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_teams_empty_0".equals(tag)) {
          return new FragmentTeamsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teams_empty is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_threads_list_0".equals(tag)) {
          return new FragmentThreadsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_threads_list is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_unified_space_meetings_0".equals(tag)) {
          return new FragmentUnifiedSpaceMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unified_space_meetings is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_unified_space_meetings_unavailable_0".equals(tag)) {
          return new FragmentUnifiedSpaceMeetingsUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unified_space_meetings_unavailable is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_unjoined_team_space_details_0".equals(tag)) {
          return new FragmentUnjoinedTeamSpaceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unjoined_team_space_details is invalid. Received: " + tag);
      }
      // Ids 160 to 162 each accept one tag, so every voicemail layout has a single binding class.
      // A qualified variant of any of them would throw until a test for its tag is added.
      case  160: {
        if ("layout/fragment_voicemail_detail_0".equals(tag)) {
          return new FragmentVoicemailDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voicemail_detail is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_voicemails_container_0".equals(tag)) {
          return new FragmentVoicemailsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voicemails_container is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_voicemails_recipients_0".equals(tag)) {
          return new FragmentVoicemailsRecipientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voicemails_recipients is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_whiteboard_list_0".equals(tag)) {
          return new FragmentWhiteboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whiteboard_list is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/global_directory_item_0".equals(tag)) {
          return new GlobalDirectoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_directory_item is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/grid_item_file_0".equals(tag)) {
          return new GridItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_file is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/hard_mute_dialog_title_0".equals(tag)) {
          return new HardMuteDialogTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hard_mute_dialog_title is invalid. Received: " + tag);
      }
      // The only id here with three accepted tags: default, sw600dp and land, each tied to a
      // distinct binding class. Traced example: tag
      // "layout-sw600dp/interstitial_pairing_options_0" fails the first equality, matches the
      // second, and returns the Sw600dp binding without ever reaching the land test.
      case  167: {
        if ("layout/imc_chat_footer_0".equals(tag)) {
          return new ImcChatFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for imc_chat_footer is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/incall_cantact_info_list_item_0".equals(tag)) {
          return new IncallCantactInfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incall_cantact_info_list_item is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/interstitial_call_device_0".equals(tag)) {
          return new InterstitialCallDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interstitial_call_device is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/interstitial_new_join_buttons_0".equals(tag)) {
          return new InterstitialNewJoinButtonsBindingImpl(component, view);
        }
        if ("layout-land/interstitial_new_join_buttons_0".equals(tag)) {
          return new InterstitialNewJoinButtonsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interstitial_new_join_buttons is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/interstitial_pairing_options_0".equals(tag)) {
          return new InterstitialPairingOptionsBindingImpl(component, view);
        }
        // The sw600dp test sits between the default and land tests. Since each test is an exact
        // equality on distinct strings, at most one can succeed, and the order affects only how
        // many comparisons run before a match.
        if ("layout-sw600dp/interstitial_pairing_options_0".equals(tag)) {
          return new InterstitialPairingOptionsBindingSw600dpImpl(component, view);
        }
        if ("layout-land/interstitial_pairing_options_0".equals(tag)) {
          return new InterstitialPairingOptionsBindingLandImpl(component, view);
        }
        // Reached only when the tag equals none of the three accepted strings, including a null
        // tag, which appears in the message as "null".
        throw new IllegalArgumentException("The tag for interstitial_pairing_options is invalid. Received: " + tag);
      }
      // Ids 172 to 174 each accept one default tag. The outcome is fixed by the id and that one
      // string, with no fallback to another class.
      case  172: {
        if ("layout/item_certificate_chain_0".equals(tag)) {
          return new ItemCertificateChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certificate_chain is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_certificate_element_info_0".equals(tag)) {
          return new ItemCertificateElementInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certificate_element_info is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_custom_contact_edit_text_0".equals(tag)) {
          return new ItemCustomContactEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_contact_edit_text is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/join_btn_with_people_0".equals(tag)) {
          return new JoinBtnWithPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_btn_with_people is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/layout_closed_captions_bottom_dialog_0".equals(tag)) {
          return new LayoutClosedCaptionsBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_captions_bottom_dialog is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/layout_closed_captions_choose_language_0".equals(tag)) {
          return new LayoutClosedCaptionsChooseLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_captions_choose_language is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/layout_closed_captions_menu_0".equals(tag)) {
          return new LayoutClosedCaptionsMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_captions_menu is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/layout_files_rackspace_disabled_0".equals(tag)) {
          return new LayoutFilesRackspaceDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_files_rackspace_disabled is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/layout_more_menu_0".equals(tag)) {
          return new LayoutMoreMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_menu is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/layout_webex_assistant_dialog_0".equals(tag)) {
          return new LayoutWebexAssistantDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webex_assistant_dialog is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/layout_webex_assistant_voice_command_0".equals(tag)) {
          return new LayoutWebexAssistantVoiceCommandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webex_assistant_voice_command is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/link_row_item_0".equals(tag)) {
          return new LinkRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_row_item is invalid. Received: " + tag);
      }
      // Whether a layout is a full screen, a row or a divider makes no difference to the lookup;
      // every case is the same exact tag test followed by a throw.
      case  184: {
        if ("layout/list_divider_bottom_sheet_0".equals(tag)) {
          return new ListDividerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_divider_bottom_sheet is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/list_item_ack_0".equals(tag)) {
          return new ListItemAckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ack is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/list_item_active_call_0".equals(tag)) {
          return new ListItemActiveCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_active_call is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/list_item_add_contact_0".equals(tag)) {
          return new ListItemAddContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_contact is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/list_item_add_device_0".equals(tag)) {
          return new ListItemAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_device is invalid. Received: " + tag);
      }
      // Ids 189 to 191 share a name prefix but are separate cases. Tag
      // "layout/list_item_add_people_direct_call_0" never satisfies the test in case 189, because
      // equals demands the whole string, not a prefix.
      case  189: {
        if ("layout/list_item_add_people_0".equals(tag)) {
          return new ListItemAddPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/list_item_add_people_direct_call_0".equals(tag)) {
          return new ListItemAddPeopleDirectCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people_direct_call is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/list_item_add_people_separator_0".equals(tag)) {
          return new ListItemAddPeopleSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people_separator is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/list_item_add_space_member_0".equals(tag)) {
          return new ListItemAddSpaceMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_space_member is invalid. Received: " + tag);
      }
      // Like 189 to 191, ids 192 and 193 differ only by a suffix in their tags. Each case accepts
      // only its own full string, so a header tag sent with id 192 throws.
      case  193: {
        if ("layout/list_item_add_space_member_header_0".equals(tag)) {
          return new ListItemAddSpaceMemberHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_space_member_header is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/list_item_album_0".equals(tag)) {
          return new ListItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/list_item_archived_spaces_0".equals(tag)) {
          return new ListItemArchivedSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_archived_spaces is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/list_item_attachment_content_0".equals(tag)) {
          return new ListItemAttachmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_content is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/list_item_blank_0".equals(tag)) {
          return new ListItemBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_blank is invalid. Received: " + tag);
      }
      // Tag "layout/list_item_bottom_sheet_radio_0" does not satisfy this test even though it
      // begins with the accepted string. Only case 199 accepts it, so pairing it with id 198
      // throws.
      case  198: {
        if ("layout/list_item_bottom_sheet_0".equals(tag)) {
          return new ListItemBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/list_item_bottom_sheet_radio_0".equals(tag)) {
          return new ListItemBottomSheetRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet_radio is invalid. Received: " + tag);
      }
      // The last case handled; ids above 200, like ids below 151, match no case and fall through
      // to the null return.
      case  200: {
        if ("layout/list_item_bricklet_0".equals(tag)) {
          return new ListItemBrickletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bricklet is invalid. Received: " + tag);
      }
    }
    // Reached only when no case label equals the id, because every case either returns a binding
    // or throws. A null result therefore always means the id lies outside 151 to 200, while a
    // known id with a bad tag always throws instead of returning null.
    return null;
  }

  /*
   * Turns a layout id and the tag found on an inflated view into the matching typed binding object
   * for that view, for ids 201 to 250. Each case compares the tag with the exact tag strings its
   * layout can carry, builds the binding only on a match and throws on any other tag. An id with no
   * case here gives null, with nothing built and nothing thrown. The class keeps no fields, so calls
   * share no state and need no order.
   */
  /*
   * Extends the AndroidX DataBinderMapper. The only member here is a private lookup over one block
   * of ids, and it reads nothing but its four arguments.
   */
  /**
   * Maps layout ids 201 to 250 to their generated binding implementations,
   * validating the layout tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch has no default branch, and every case block ends in a return or a throw. So no
    // case ever falls through into the next, and only an id with no case reaches the code after
    // the switch.
    switch(internalId) {
          case  201: {
            // The literal is the receiver of equals, so a null tag gives false instead of a
            // NullPointerException and goes on to the throw below. The match is exact: the folder
            // prefix "layout/" and the "_0" suffix must both be there.
            if ("layout/list_item_calendar_settings_divider_0".equals(tag)) {
              return new ListItemCalendarSettingsDividerBindingImpl(component, view);
            }
            // This throw means the id and the view's tag disagree. For example, id 201 with a tag
            // of "layout-land/list_item_calendar_settings_divider_0" lands here, because this case
            // accepts only the "layout/" form. The message echoes the tag it got, so a null tag
            // reads "Received: null".
            throw new IllegalArgumentException("The tag for list_item_calendar_settings_divider is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/list_item_call_participant_certificate_0".equals(tag)) {
              return new ListItemCallParticipantCertificateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_call_participant_certificate is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/list_item_call_queue_agent_status_0".equals(tag)) {
              return new ListItemCallQueueAgentStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_call_queue_agent_status is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/list_item_call_roster_groupname_0".equals(tag)) {
              return new ListItemCallRosterGroupnameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_call_roster_groupname is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/list_item_code_view_line_0".equals(tag)) {
              return new ListItemCodeViewLineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_code_view_line is invalid. Received: " + tag);
          }
          case  206: {
            // Ids 206 and 207 have tags that differ only by the "_participant" ending, and equals
            // does no prefix matching. A view tagged
            // "layout/list_item_collapsed_message_participant_0" but passed with id 206 throws and
            // does not build the shorter-named binding.
            if ("layout/list_item_collapsed_message_0".equals(tag)) {
              return new ListItemCollapsedMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_message is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/list_item_collapsed_message_participant_0".equals(tag)) {
              return new ListItemCollapsedMessageParticipantBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_message_participant is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/list_item_collapsed_thread_message_0".equals(tag)) {
              return new ListItemCollapsedThreadMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_thread_message is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/list_item_collapsed_thread_responder_0".equals(tag)) {
              return new ListItemCollapsedThreadResponderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_thread_responder is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/list_item_contacts_contact_0".equals(tag)) {
              return new ListItemContactsContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_contacts_contact is invalid. Received: " + tag);
          }
          case  211: {
            // Case 211 is the only one in this range that accepts more than one tag: five resource
            // folders each map to their own binding class. Every check is an exact, distinct
            // string, so the order of the ifs never changes which class is built.
            if ("layout/list_item_content_grid_item_0".equals(tag)) {
              return new ListItemContentGridItemBindingImpl(component, view);
            }
            if ("layout-sw600dp/list_item_content_grid_item_0".equals(tag)) {
              // A tag from the "layout-sw600dp/" folder gets the Sw600dp binding class here. Only
              // that exact folder string qualifies, so "layout-sw600dp-land/" does not match this
              // check and is caught by the last check in this case.
              return new ListItemContentGridItemBindingSw600dpImpl(component, view);
            }
            if ("layout-sw240dp/list_item_content_grid_item_0".equals(tag)) {
              // For the "layout-sw240dp/" folder, this check must see exactly that prefix. A view
              // whose tag names another width folder fails this check and is tested against the
              // remaining strings below.
              return new ListItemContentGridItemBindingSw240dpImpl(component, view);
            }
            if ("layout-land/list_item_content_grid_item_0".equals(tag)) {
              // A tag from the "layout-land/" folder builds the Land binding class. Only a full
              // match counts, so a tag that merely contains "-land", such as the sw600dp landscape
              // one, does not match here.
              return new ListItemContentGridItemBindingLandImpl(component, view);
            }
            if ("layout-sw600dp-land/list_item_content_grid_item_0".equals(tag)) {
              // A tag from the combined "layout-sw600dp-land/" folder gets its own class,
              // different from both the plain sw600dp and plain land classes. If a new folder for
              // this layout is added, it needs its own check here, or its views fail with the
              // exception below.
              return new ListItemContentGridItemBindingSw600dpLandImpl(component, view);
            }
            // This throw is reached only if the tag matched none of the five folder strings above.
            // For example, a tag "layout-sw720dp/list_item_content_grid_item_0" lands here even
            // though the layout name itself is right.
            throw new IllegalArgumentException("The tag for list_item_content_grid_item is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/list_item_divider_details_0".equals(tag)) {
              return new ListItemDividerDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_divider_details is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/list_item_file_0".equals(tag)) {
              return new ListItemFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_file is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/list_item_file_header_0".equals(tag)) {
              return new ListItemFileHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_file_header is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/list_item_file_header_linked_folder_0".equals(tag)) {
              return new ListItemFileHeaderLinkedFolderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_file_header_linked_folder is invalid. Received: " + tag);
          }
          case  216: {
            if ("layout/list_item_file_slide_menu_0".equals(tag)) {
              // Unlike every other case here, this constructor takes a View array. The single root
              // view is wrapped in a one-element array to fit that constructor's signature. Any
              // change to how this binding is built must keep the argument form its constructor
              // accepts.
              return new ListItemFileSlideMenuBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for list_item_file_slide_menu is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/list_item_filter_0".equals(tag)) {
              return new ListItemFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_filter is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/list_item_flag_0".equals(tag)) {
              return new ListItemFlagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_flag is invalid. Received: " + tag);
          }
          case  219: {
            // Ids 219 and 220 differ only in "code_view" versus "text_view" inside the tag. A
            // forwarded-message view built from one layout but passed with the other id fails the
            // equals check and throws; it does not silently get the other binding.
            if ("layout/list_item_fw_msg_with_content_quoted_code_view_0".equals(tag)) {
              return new ListItemFwMsgWithContentQuotedCodeViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_fw_msg_with_content_quoted_code_view is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/list_item_fw_msg_with_content_quoted_text_view_0".equals(tag)) {
              return new ListItemFwMsgWithContentQuotedTextViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_fw_msg_with_content_quoted_text_view is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/list_item_gif_0".equals(tag)) {
              return new ListItemGifBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_gif is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/list_item_image_editor_tool_0".equals(tag)) {
              return new ListItemImageEditorToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_image_editor_tool is invalid. Received: " + tag);
          }
          case  223: {
            if ("layout/list_item_language_0".equals(tag)) {
              return new ListItemLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_language is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/list_item_link_0".equals(tag)) {
              return new ListItemLinkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_link is invalid. Received: " + tag);
          }
          case  225: {
            // Ids 228, 229 and 230 share the "list_item_local_calendar_permissions_" start and
            // differ only in the last word. The full tag must match, so the shared start alone
            // never picks a case.
            if ("layout/list_item_loading_layout_0".equals(tag)) {
              return new ListItemLoadingLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_loading_layout is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/list_item_local_calendar_0".equals(tag)) {
              return new ListItemLocalCalendarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/list_item_local_calendar_header_0".equals(tag)) {
              return new ListItemLocalCalendarHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_header is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/list_item_local_calendar_permissions_in_meeting_0".equals(tag)) {
              return new ListItemLocalCalendarPermissionsInMeetingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_permissions_in_meeting is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/list_item_local_calendar_permissions_selector_0".equals(tag)) {
              return new ListItemLocalCalendarPermissionsSelectorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_permissions_selector is invalid. Received: " + tag);
          }
          case  230: {
            if ("layout/list_item_local_calendar_permissions_settings_0".equals(tag)) {
              return new ListItemLocalCalendarPermissionsSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_permissions_settings is invalid. Received: " + tag);
          }
          case  231: {
            if ("layout/list_item_meeting_content_header_0".equals(tag)) {
              return new ListItemMeetingContentHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meeting_content_header is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/list_item_meeting_content_tab_0".equals(tag)) {
              return new ListItemMeetingContentTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meeting_content_tab is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/list_item_meeting_recording_0".equals(tag)) {
              return new ListItemMeetingRecordingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meeting_recording is invalid. Received: " + tag);
          }
          case  234: {
            if ("layout/list_item_meetings_only_graphic_0".equals(tag)) {
              return new ListItemMeetingsOnlyGraphicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meetings_only_graphic is invalid. Received: " + tag);
          }
          case  235: {
            // Ids 235 to 238 form two pairs whose names differ by "able" and "_header". A view
            // tagged "layout/list_item_mention_header_0" is accepted only with id 236; with id
            // 235, 237 or 238 it reaches that case's throw.
            if ("layout/list_item_mention_0".equals(tag)) {
              return new ListItemMentionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mention is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/list_item_mention_header_0".equals(tag)) {
              return new ListItemMentionHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mention_header is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/list_item_mentionable_0".equals(tag)) {
              return new ListItemMentionableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mentionable is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/list_item_mentionable_header_0".equals(tag)) {
              return new ListItemMentionableHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mentionable_header is invalid. Received: " + tag);
          }
          case  239: {
            // Ids 239 and 240 share "list_item_message_ack", and only 240 adds "_last_seen". With
            // equals, "layout/list_item_message_ack_last_seen_0" never satisfies this check for id
            // 239, so each id pins down exactly one layout.
            if ("layout/list_item_message_ack_0".equals(tag)) {
              return new ListItemMessageAckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_ack is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/list_item_message_ack_last_seen_0".equals(tag)) {
              return new ListItemMessageAckLastSeenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_ack_last_seen is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/list_item_message_adaptive_card_0".equals(tag)) {
              return new ListItemMessageAdaptiveCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_adaptive_card is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/list_item_message_blank_0".equals(tag)) {
              return new ListItemMessageBlankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_blank is invalid. Received: " + tag);
          }
          case  243: {
            // Ids 243, 244 and 245 all start with "list_item_message_code_view". For example, id
            // 244 with tag "layout/list_item_message_code_view_text_0" throws, because that tag is
            // accepted only under id 245.
            if ("layout/list_item_message_code_view_0".equals(tag)) {
              return new ListItemMessageCodeViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_code_view is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/list_item_message_code_view_quoted_text_0".equals(tag)) {
              return new ListItemMessageCodeViewQuotedTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_code_view_quoted_text is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/list_item_message_code_view_text_0".equals(tag)) {
              return new ListItemMessageCodeViewTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_code_view_text is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/list_item_message_content_0".equals(tag)) {
              return new ListItemMessageContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_content is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/list_item_message_date_banner_0".equals(tag)) {
              return new ListItemMessageDateBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_date_banner is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/list_item_message_forward_0".equals(tag)) {
              return new ListItemMessageForwardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_forward is invalid. Received: " + tag);
          }
          case  249: {
            // The "_v2" part is part of the exact tag. A view tagged
            // "layout/list_item_message_gif_0" without it would not match, and passing it with id
            // 249 throws rather than building this binding.
            if ("layout/list_item_message_gif_v2_0".equals(tag)) {
              return new ListItemMessageGifV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_gif_v2 is invalid. Received: " + tag);
          }
          case  250: {
            // Id 250 is the last case in this method. Id 251, or anything higher, has no case here
            // and skips the switch entirely instead of throwing.
            if ("layout/list_item_message_header_0".equals(tag)) {
              return new ListItemMessageHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_header is invalid. Received: " + tag);
          }
      }
    // Only an id with no case reaches this line; every case inside the switch has already returned
    // or thrown. For example, id 200 or id 251 returns null here whatever the tag is, even a tag
    // that names one of the layouts above.
    return null;
  }

  /*
   * Maps a layout id in the range 251 through 300, plus the tag found on a view, to a new
   * ViewDataBinding subclass built for that view. A switch on the id picks one layout name. An exact
   * string comparison of the tag then confirms the match before the matching binding class is
   * constructed from the supplied component and view. A known id with an unexpected tag ends in an
   * IllegalArgumentException, while an unknown id falls out of the switch, so a caller can tell an
   * id outside this range from a mismatched tag. No fields or shared state are kept, and every
   * successful call creates a new binding object.
   */
  /*
   * Subclass of the data binding library's DataBinderMapper; the code here declares no fields, only
   * the private range helper below, so each lookup depends solely on its arguments.
   */

  // Creates the binding for layout ids 251 to 300, checking each layout tag before
  // building the matching binding; returns null for ids outside that range.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case can fall through into the
    // next; a new case that did neither would run straight into the following layout's tag check.
    switch(internalId) {
      // Ids are consecutive integers, one per layout name, and every block has the same shape
      // except 265, which accepts two tags.
      case  251: {
        // The string literal is the receiver of equals, so a null tag, or a tag that is not a
        // String at all, simply compares false instead of throwing NullPointerException and
        // reaches the IllegalArgumentException below. The match is exact and case-sensitive: for
        // id 251 only layout/list_item_message_info_0 succeeds.
        if ("layout/list_item_message_info_0".equals(tag)) {
          // The component and view are passed straight to the binding constructor; this method
          // neither inspects nor keeps either of them.
          return new ListItemMessageInfoBindingImpl(component, view);
        }
        // Reached when the id is known but the tag is not. String concatenation prints the tag's
        // toString, or the word null for a null tag, so id 251 with a null tag gives "The tag for
        // list_item_message_info is invalid. Received: null".
        throw new IllegalArgumentException("The tag for list_item_message_info is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/list_item_message_info_with_avatar_0".equals(tag)) {
          return new ListItemMessageInfoWithAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_info_with_avatar is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/list_item_message_input_action_0".equals(tag)) {
          return new ListItemMessageInputActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_input_action is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/list_item_message_input_action_item_0".equals(tag)) {
          return new ListItemMessageInputActionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_input_action_item is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/list_item_message_meeting_content_0".equals(tag)) {
          return new ListItemMessageMeetingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_meeting_content is invalid. Received: " + tag);
      }
      // The concrete class differs per case, but callers receive it through the ViewDataBinding
      // return type, so any class-specific access depends on which id they asked for.
      case  256: {
        if ("layout/list_item_message_new_message_banner_0".equals(tag)) {
          return new ListItemMessageNewMessageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_new_message_banner is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/list_item_message_new_reply_banner_0".equals(tag)) {
          return new ListItemMessageNewReplyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_new_reply_banner is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/list_item_message_new_user_welcome_space_0".equals(tag)) {
          return new ListItemMessageNewUserWelcomeSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_new_user_welcome_space is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/list_item_message_quoted_code_view_0".equals(tag)) {
          return new ListItemMessageQuotedCodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_quoted_code_view is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/list_item_message_recording_0".equals(tag)) {
          return new ListItemMessageRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_recording is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/list_item_message_recording_container_0".equals(tag)) {
          return new ListItemMessageRecordingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_recording_container is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/list_item_message_reply_date_banner_0".equals(tag)) {
          return new ListItemMessageReplyDateBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_reply_date_banner is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/list_item_message_scheduled_meeting_0".equals(tag)) {
          return new ListItemMessageScheduledMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_scheduled_meeting is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/list_item_message_text_0".equals(tag)) {
          return new ListItemMessageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_text is invalid. Received: " + tag);
      }
      // Id 265 is the only entry in this range with an alternate resource variant, so it accepts
      // two tags and each one maps to its own binding class.
      case  265: {
        // The default-folder tag is tested first; the two accepted strings differ in their prefix,
        // so at most one can match and the order of the two checks does not change the result.
        if ("layout/list_item_message_unfurl_content_v2_0".equals(tag)) {
          return new ListItemMessageUnfurlContentV2BindingImpl(component, view);
        }
        // layout-land is the Android resource qualifier for landscape layouts. Trace: the tag
        // layout-land/list_item_message_unfurl_content_v2_0 fails the check above, matches here
        // and returns ListItemMessageUnfurlContentV2BindingLandImpl.
        if ("layout-land/list_item_message_unfurl_content_v2_0".equals(tag)) {
          return new ListItemMessageUnfurlContentV2BindingLandImpl(component, view);
        }
        // The message names only the base layout, not which variant was expected, so a wrong tag
        // produces the same text whichever orientation it was meant for.
        throw new IllegalArgumentException("The tag for list_item_message_unfurl_content_v2 is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/list_item_message_welcome_0".equals(tag)) {
          return new ListItemMessageWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_welcome is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/list_item_more_details_0".equals(tag)) {
          return new ListItemMoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_more_details is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/list_item_no_local_calendars_0".equals(tag)) {
          return new ListItemNoLocalCalendarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_no_local_calendars is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/list_item_no_thumbnail_video_message_0".equals(tag)) {
          return new ListItemNoThumbnailVideoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_no_thumbnail_video_message is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/list_item_ongoing_call_0".equals(tag)) {
          return new ListItemOngoingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ongoing_call is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/list_item_paged_preview_0".equals(tag)) {
          return new ListItemPagedPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_paged_preview is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/list_item_people_roster_0".equals(tag)) {
          return new ListItemPeopleRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_people_roster is invalid. Received: " + tag);
      }
      // Each case stands alone: nothing from one lookup is remembered, so asking for id 273 twice
      // builds two separate binding objects.
      case  273: {
        if ("layout/list_item_photo_date_banner_0".equals(tag)) {
          return new ListItemPhotoDateBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_photo_date_banner is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/list_item_photo_view_0".equals(tag)) {
          return new ListItemPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_photo_view is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/list_item_pmr_search_join_meeting_0".equals(tag)) {
          return new ListItemPmrSearchJoinMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pmr_search_join_meeting is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/list_item_popup_divider_0".equals(tag)) {
          return new ListItemPopupDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_popup_divider is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/list_item_queue_switch_0".equals(tag)) {
          return new ListItemQueueSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_queue_switch is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/list_item_reaction_0".equals(tag)) {
          return new ListItemReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reaction is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/list_item_reaction_details_0".equals(tag)) {
          return new ListItemReactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reaction_details is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/list_item_recent_pmr_0".equals(tag)) {
          return new ListItemRecentPmrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recent_pmr is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/list_item_recording_participant_0".equals(tag)) {
          return new ListItemRecordingParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recording_participant is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/list_item_recording_transcript_0".equals(tag)) {
          return new ListItemRecordingTranscriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recording_transcript is invalid. Received: " + tag);
      }
      case  283: {
        // The literal must equal the incoming tag character for character, exactly as
        // list_item_recroding_view_2 is written here. A change to that layout name has to be
        // mirrored in this string and in the error message, or id 283 will always throw.
        if ("layout/list_item_recroding_view_2_0".equals(tag)) {
          return new ListItemRecrodingView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recroding_view_2 is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/list_item_scheduled_message_0".equals(tag)) {
          return new ListItemScheduledMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scheduled_message is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/list_item_scheduled_message_banner_0".equals(tag)) {
          return new ListItemScheduledMessageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scheduled_message_banner is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/list_item_scheduled_message_content_0".equals(tag)) {
          return new ListItemScheduledMessageContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scheduled_message_content is invalid. Received: " + tag);
      }
      case  287: {
        // These are whole-string comparisons, not prefix checks. layout/list_item_search_0 does
        // not accept the tag of list_item_search_contact (id 288), and the reverse also fails, so
        // each id must be paired with its own tag.
        if ("layout/list_item_search_0".equals(tag)) {
          return new ListItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/list_item_search_contact_0".equals(tag)) {
          return new ListItemSearchContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_contact is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/list_item_search_for_share_and_forward_0".equals(tag)) {
          return new ListItemSearchForShareAndForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_for_share_and_forward is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/list_item_section_details_0".equals(tag)) {
          return new ListItemSectionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_details is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/list_item_settings_account_upgrade_0".equals(tag)) {
          return new ListItemSettingsAccountUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_account_upgrade is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/list_item_settings_divider_line_0".equals(tag)) {
          return new ListItemSettingsDividerLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_divider_line is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/list_item_sms_server_error_banner_0".equals(tag)) {
          return new ListItemSmsServerErrorBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sms_server_error_banner is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/list_item_space_policy_action_buttons_0".equals(tag)) {
          return new ListItemSpacePolicyActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_action_buttons is invalid. Received: " + tag);
      }
      // Ids 295 through 298 hold layouts whose names share the
      // list_item_space_policy_classification prefix. Because matching is exact, id 295 with the
      // tag layout/list_item_space_policy_classification_level_0 throws instead of returning the
      // level binding.
      case  295: {
        if ("layout/list_item_space_policy_classification_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/list_item_space_policy_classification_level_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification_level is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/list_item_space_policy_classification_type_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification_type is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/list_item_space_policy_classification_warning_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification_warning is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/list_item_space_policy_retention_0".equals(tag)) {
          return new ListItemSpacePolicyRetentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_retention is invalid. Received: " + tag);
      }
      // Id 300 is the top of this method's range; any larger id has no case here and goes to the
      // null return.
      case  300: {
        if ("layout/list_item_space_roster_0".equals(tag)) {
          return new ListItemSpaceRosterBindingImpl(component, view);
        }
        // Like every other throw in this switch, it leaves the method before the null return, so a
        // mismatched tag is never reported as null.
        throw new IllegalArgumentException("The tag for list_item_space_roster is invalid. Received: " + tag);
      }
  }
  // Reached only for ids without a case, for example 250 or 301. Every listed id has already
  // returned or thrown, so a null result always means the id, not the tag, was outside what this
  // method handles.
  return null;
}

  /*
   * Turns a numeric layout id and the tag found on an inflated root view into the matching data
   * binding object for that layout. The id picks a switch case, and the tag must then name that same
   * layout as an exact string. For two layouts, a second accepted tag selects a separate landscape
   * implementation class. A known id with a wrong or null tag throws IllegalArgumentException, while
   * an id with no case yields null, so the caller can tell the two failures apart. Every binding
   * gets the same component and view the method was handed, passed on unchanged.
   */
  /*
   * Subclass of the androidx DataBinderMapper. The lookup shown is private and final, so only code
   * inside this class can reach it and no subclass can override it. Adding a layout to this range
   * takes three edits that must agree: an import for the binding class, a case with the new id, and
   * the exact tag string that the layout's root view carries.
   */

  /**
   * Maps layout IDs in the 301 to 350 range to their binding implementations, checking
   * each layout tag and returning null for unknown IDs.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next, and control
    // reaches the final return only when internalId matches no case. Example: internalId 351 skips
    // every case and returns null without ever reading tag, while internalId 301 always inspects
    // tag and then either builds a binding or throws.
    switch(internalId) {
      case  301: {
        // The string literal sits on the left of equals, so a null tag is just a mismatch rather
        // than a NullPointerException. The comparison is case-sensitive and covers the whole
        // string, so a tag such as layout/list_item_space_roster_group_empty without its trailing
        // _0 fails and goes to the throw below.
        if ("layout/list_item_space_roster_group_empty_0".equals(tag)) {
          return new ListItemSpaceRosterGroupEmptyBindingImpl(component, view);
        }
        // Reached when the id is known but the tag names another layout or is missing. Throwing
        // here, instead of returning null, stops a binding from being built over a view that lacks
        // the expected tag. The message appends the received value through string concatenation,
        // so a null tag prints as "Received: null".
        throw new IllegalArgumentException("The tag for list_item_space_roster_group_empty is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/list_item_space_roster_groupname_0".equals(tag)) {
          return new ListItemSpaceRosterGroupnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_roster_groupname is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/list_item_spacelist_active_meeting_divider_0".equals(tag)) {
          return new ListItemSpacelistActiveMeetingDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spacelist_active_meeting_divider is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/list_item_spacelist_filtertype_header_0".equals(tag)) {
          return new ListItemSpacelistFiltertypeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spacelist_filtertype_header is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/list_item_spacelist_group_header_0".equals(tag)) {
          return new ListItemSpacelistGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spacelist_group_header is invalid. Received: " + tag);
      }
      // Like every single-variant case, this accepts only the layout/ prefix. A view tagged under
      // any other folder prefix for the same layout name, for example
      // layout-land/list_item_switch_details_0, is rejected with the exception below rather than
      // mapped to this class.
      case  306: {
        if ("layout/list_item_switch_details_0".equals(tag)) {
          return new ListItemSwitchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_switch_details is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/list_item_team_color_0".equals(tag)) {
          return new ListItemTeamColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_team_color is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/list_item_team_list_0".equals(tag)) {
          return new ListItemTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_team_list is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/list_item_team_participant_0".equals(tag)) {
          return new ListItemTeamParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_team_participant is invalid. Received: " + tag);
      }
      // Tag matching is exact, so list_item_thread and longer names that start with it are never
      // confused. Only the string with this exact spelling and suffix builds
      // ListItemThreadBindingImpl.
      case  310: {
        if ("layout/list_item_thread_0".equals(tag)) {
          return new ListItemThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_thread is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/list_item_uc_setting_basic_subtitle_0".equals(tag)) {
          return new ListItemUcSettingBasicSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_basic_subtitle is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/list_item_uc_setting_header_0".equals(tag)) {
          return new ListItemUcSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_header is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/list_item_uc_setting_radio_option_0".equals(tag)) {
          return new ListItemUcSettingRadioOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_radio_option is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/list_item_uc_setting_switch_option_0".equals(tag)) {
          return new ListItemUcSettingSwitchOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_switch_option is invalid. Received: " + tag);
      }
      // The 2 belongs to the layout name itself. The tag still ends in the same _0 suffix as every
      // other case, giving list_item_video_message_2_0, and the class name drops the underscore
      // before the 2.
      case  315: {
        if ("layout/list_item_video_message_2_0".equals(tag)) {
          return new ListItemVideoMessage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_message_2 is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/list_item_whiteboard_0".equals(tag)) {
          return new ListItemWhiteboardBindingImpl(component, view);
        }
        // A second accepted tag for the same id chooses a different class. Example: a tag of
        // layout-land/list_item_whiteboard_0 skips the first test and builds
        // ListItemWhiteboardBindingLandImpl. The two tags are distinct strings, so the order of
        // the two tests never changes which class is chosen.
        if ("layout-land/list_item_whiteboard_0".equals(tag)) {
          // Both variants leave the method as the common ViewDataBinding type, so a caller sees
          // one return type whichever folder the view came from.
          return new ListItemWhiteboardBindingLandImpl(component, view);
        }
        // Reached only when the tag matches neither variant. The message names the bare layout
        // name without any folder prefix, so it does not say which of the two accepted tags was
        // expected.
        throw new IllegalArgumentException("The tag for list_item_whiteboard is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/lobby_exo_player_control_view_0".equals(tag)) {
          return new LobbyExoPlayerControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lobby_exo_player_control_view is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/meeting_container_card_0".equals(tag)) {
          return new MeetingContainerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_card is invalid. Received: " + tag);
      }
      // Cases are independent even when names share a prefix. meeting_container_participant, its
      // _group_control and its _header forms each have their own id and whole-string tag, so a
      // group-control tag sent with id 319 throws here instead of building the wrong participant
      // binding.
      case  319: {
        if ("layout/meeting_container_participant_0".equals(tag)) {
          return new MeetingContainerParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_participant is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/meeting_container_participant_group_control_0".equals(tag)) {
          return new MeetingContainerParticipantGroupControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_participant_group_control is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/meeting_container_participant_header_0".equals(tag)) {
          return new MeetingContainerParticipantHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_participant_header is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/meeting_container_recording_card_0".equals(tag)) {
          return new MeetingContainerRecordingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_recording_card is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/meeting_content_card_0".equals(tag)) {
          return new MeetingContentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_content_card is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/meeting_recording_card_0".equals(tag)) {
          return new MeetingRecordingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_recording_card is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/meeting_room_info_list_0".equals(tag)) {
          return new MeetingRoomInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_room_info_list is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/meetings_inner_toolbar_0".equals(tag)) {
          return new MeetingsInnerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meetings_inner_toolbar is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/mobile_banner_0".equals(tag)) {
          return new MobileBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_banner is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/new_keypad_0".equals(tag)) {
          return new NewKeypadBindingImpl(component, view);
        }
        // Same two-variant pattern as the whiteboard case. Example: internalId 328 with tag
        // layout-land/new_keypad_0 builds NewKeypadBindingLandImpl, and with layout/new_keypad_0
        // it builds NewKeypadBindingImpl.
        if ("layout-land/new_keypad_0".equals(tag)) {
          return new NewKeypadBindingLandImpl(component, view);
        }
        // Any other tag for id 328 ends here, including a null tag, since both equals tests return
        // false for null.
        throw new IllegalArgumentException("The tag for new_keypad is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/noise_removal_coachmark_0".equals(tag)) {
          return new NoiseRemovalCoachmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for noise_removal_coachmark is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/nonvisual_voicemail_page_0".equals(tag)) {
          return new NonvisualVoicemailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nonvisual_voicemail_page is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/nps_survey_requested_card_0".equals(tag)) {
          return new NpsSurveyRequestedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nps_survey_requested_card is invalid. Received: " + tag);
      }
      case  332: {
        // Each binding constructor takes the component and view in the same order for every case,
        // so swapping the classes between two cases would still compile. Only the pairing of id,
        // tag and class in each case keeps the mapping correct.
        if ("layout/personal_assistant_dialog_options_0".equals(tag)) {
          return new PersonalAssistantDialogOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_assistant_dialog_options is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/personal_room_bar_0".equals(tag)) {
          return new PersonalRoomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_room_bar is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/photo_editor_view_0".equals(tag)) {
          return new PhotoEditorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_editor_view is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/photo_gallery_view_0".equals(tag)) {
          return new PhotoGalleryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_gallery_view is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/photo_picker_gallery_0".equals(tag)) {
          return new PhotoPickerGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_picker_gallery is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/play_store_rating_feedback_card_0".equals(tag)) {
          return new PlayStoreRatingFeedbackCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_store_rating_feedback_card is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/popup_window_copy_0".equals(tag)) {
          return new PopupWindowCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_copy is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/presence_state_layout_0".equals(tag)) {
          return new PresenceStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presence_state_layout is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/profile_image_preference_0".equals(tag)) {
          return new ProfileImagePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_image_preference is invalid. Received: " + tag);
      }
      case  341: {
        // The meeting-related layouts use consecutive ids from 318 through 326. Renumbering any of
        // them means updating the id here together with whatever supplies internalId, otherwise a
        // valid tag arrives under a neighbouring id and throws.
        if ("layout/pstn_call_in_number_item_0".equals(tag)) {
          return new PstnCallInNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pstn_call_in_number_item is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/pstn_call_me_number_item_0".equals(tag)) {
          return new PstnCallMeNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pstn_call_me_number_item is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/pstn_global_data_list_0".equals(tag)) {
          return new PstnGlobalDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pstn_global_data_list is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/public_space_item_0".equals(tag)) {
          return new PublicSpaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_space_item is invalid. Received: " + tag);
      }
      // The two pstn item layouts differ only in the middle word of the name. The full-string tag
      // comparison keeps pstn_call_in_number_item_0 and pstn_call_me_number_item_0 from matching
      // each other's case.
      case  345: {
        if ("layout/quality_indicator_details_0".equals(tag)) {
          return new QualityIndicatorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quality_indicator_details is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/quote_message_0".equals(tag)) {
          return new QuoteMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_message is invalid. Received: " + tag);
      }
      // The three reaction layouts, ids 347 to 349, follow the single-variant rule. A
      // landscape-prefixed tag for any of them is treated as invalid and throws.
      case  347: {
        if ("layout/reaction_details_bottomsheet_fragment_0".equals(tag)) {
          return new ReactionDetailsBottomsheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_details_bottomsheet_fragment is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/reaction_skin_tone_popview_0".equals(tag)) {
          return new ReactionSkinTonePopviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_skin_tone_popview is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/reaction_tab_0".equals(tag)) {
          return new ReactionTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_tab is invalid. Received: " + tag);
      }
      // Highest id this method handles. Any internalId from 351 upward, and any id below 301,
      // falls past every case to the null return.
      case  350: {
        if ("layout/recording_bottom_sheet_item_0".equals(tag)) {
          // A successful match always produces a new binding object. Nothing is cached, so two
          // calls with the same view and tag construct two separate instances.
          return new RecordingBottomSheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_bottom_sheet_item is invalid. Received: " + tag);
      }
    }
    // Null here means only that the id has no case in this method. The tag was never examined on
    // this path, so a caller that gets null learns nothing about whether the tag was valid.
    return null;
  }

  /*
   * Turns a layout resource id and the tag on an inflated root view into the matching
   * ViewDataBinding instance, and turns a tag string back into a layout id. getDataBinder first maps
   * the layout id through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id starting at 1. It then picks
   * a block method by dividing that id into groups of 50, and the block's switch compares the view
   * tag against each layout variant's tag before constructing the binding class. collectDependencies
   * names further mappers, each built fresh on every call.
   */

	/**
	 * Handles local ids 351 to 377, the block with index 7, since (351 - 1) / 50 = 7 and (377 - 1)
	 * / 50 = 7 with integer division. Each case accepts only the exact tag of a layout variant,
	 * which is the resource folder, then the layout name, then "_0".
	 */
	private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
		case 351: {
			if ("layout/recordings_bottom_sheet_0".equals(tag)) {
				return new RecordingsBottomSheetBindingImpl(component, view);
			}
			// A known id with an unexpected tag throws instead of returning null, so a mismatch
			// between the inflated view and the requested layout fails loudly.
			throw new IllegalArgumentException("The tag for recordings_bottom_sheet is invalid. Received: " + tag);
		}
		case 352: {
			if ("layout/roster_list_invite_item_0".equals(tag)) {
				return new RosterListInviteItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for roster_list_invite_item is invalid. Received: " + tag);
		}
		case 353: {
			// Both the landscape and default tags share local id 353. The tag left on the view by
			// whichever resource variant was inflated selects
			// SearchListEmptyContainerBindingLandImpl or SearchListEmptyContainerBindingImpl.
			if ("layout-land/search_list_empty_container_0".equals(tag)) {
				return new SearchListEmptyContainerBindingLandImpl(component, view);
			}
			if ("layout/search_list_empty_container_0".equals(tag)) {
				return new SearchListEmptyContainerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for search_list_empty_container is invalid. Received: " + tag);
		}
		case 354: {
			if ("layout/search_list_empty_container_fwd_msg_share_content_0".equals(tag)) {
				return new SearchListEmptyContainerFwdMsgShareContentBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for search_list_empty_container_fwd_msg_share_content is invalid. Received: " + tag);
		}
		case 355: {
			if ("layout/send_message_0".equals(tag)) {
				return new SendMessageBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for send_message is invalid. Received: " + tag);
		}
		case 356: {
			if ("layout/send_reactions_dialog_popview_0".equals(tag)) {
				return new SendReactionsDialogPopviewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for send_reactions_dialog_popview is invalid. Received: " + tag);
		}
		case 357: {
			if ("layout/shrunken_heads_0".equals(tag)) {
				return new ShrunkenHeadsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for shrunken_heads is invalid. Received: " + tag);
		}
		case 358: {
			if ("layout/sort_participant_popup_window_0".equals(tag)) {
				return new SortParticipantPopupWindowBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for sort_participant_popup_window is invalid. Received: " + tag);
		}
		case 359: {
			if ("layout/space_list_empty_view_0".equals(tag)) {
				return new SpaceListEmptyViewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for space_list_empty_view is invalid. Received: " + tag);
		}
		case 360: {
			if ("layout/spinner_item_unavailable_code_0".equals(tag)) {
				return new SpinnerItemUnavailableCodeBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for spinner_item_unavailable_code is invalid. Received: " + tag);
		}
		case 361: {
			if ("layout/tab_item_with_badge_0".equals(tag)) {
				return new TabItemWithBadgeBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for tab_item_with_badge is invalid. Received: " + tag);
		}
		case 362: {
			if ("layout/tab_item_with_notification_0".equals(tag)) {
				return new TabItemWithNotificationBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for tab_item_with_notification is invalid. Received: " + tag);
		}
		case 363: {
			if ("layout/team_participant_dialog_0".equals(tag)) {
				return new TeamParticipantDialogBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for team_participant_dialog is invalid. Received: " + tag);
		}
		case 364: {
			if ("layout/team_space_list_item_0".equals(tag)) {
				return new TeamSpaceListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for team_space_list_item is invalid. Received: " + tag);
		}
		case 365: {
			if ("layout/toolbar_0".equals(tag)) {
				return new ToolbarBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
		}
		case 366: {
			if ("layout/toolbar_common_0".equals(tag)) {
				return new ToolbarCommonBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_common is invalid. Received: " + tag);
		}
		case 367: {
			if ("layout/toolbar_html_message_0".equals(tag)) {
				return new ToolbarHtmlMessageBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_html_message is invalid. Received: " + tag);
		}
		case 368: {
			if ("layout/toolbar_meeting_content_information_0".equals(tag)) {
				return new ToolbarMeetingContentInformationBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_meeting_content_information is invalid. Received: " + tag);
		}
		case 369: {
			if ("layout/toolbar_photo_gallery_0".equals(tag)) {
				return new ToolbarPhotoGalleryBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_photo_gallery is invalid. Received: " + tag);
		}
		case 370: {
			if ("layout/toolbar_search_avatar_0".equals(tag)) {
				return new ToolbarSearchAvatarBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_search_avatar is invalid. Received: " + tag);
		}
		case 371: {
			if ("layout/toolbar_spaceballs_0".equals(tag)) {
				return new ToolbarSpaceballsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_spaceballs is invalid. Received: " + tag);
		}
		case 372: {
			if ("layout/toolbar_with_option_menu_0".equals(tag)) {
				return new ToolbarWithOptionMenuBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_with_option_menu is invalid. Received: " + tag);
		}
		case 373: {
			if ("layout/voice_clip_compose_layout_0".equals(tag)) {
				return new VoiceClipComposeLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voice_clip_compose_layout is invalid. Received: " + tag);
		}
		case 374: {
			if ("layout/voice_clip_sheet_0".equals(tag)) {
				return new VoiceClipSheetBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voice_clip_sheet is invalid. Received: " + tag);
		}
		case 375: {
			if ("layout/voicemail_bottom_buttons_0".equals(tag)) {
				return new VoicemailBottomButtonsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voicemail_bottom_buttons is invalid. Received: " + tag);
		}
		case 376: {
			if ("layout/voicemail_detail_player_0".equals(tag)) {
				return new VoicemailDetailPlayerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voicemail_detail_player is invalid. Received: " + tag);
		}
		case 377: {
			if ("layout/volume_control_popup_window_0".equals(tag)) {
				return new VolumeControlPopupWindowBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for volume_control_popup_window is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMBASICCALLINGSETTING: {
			if ("layout/list_item_basic_calling_setting_0".equals(tag)) {
				return new ListItemBasicCallingSettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_basic_calling_setting is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMBLOCKPRESENCECONTACT: {
			if ("layout/list_item_block_presence_contact_0".equals(tag)) {
				return new ListItemBlockPresenceContactBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_block_presence_contact is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMCOMPOSEVIEW: {
			if ("layout/list_item_compose_view_0".equals(tag)) {
				return new ListItemComposeViewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_compose_view is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMSETTINGSAVATARDISPLAY: {
			if ("layout/list_item_settings_avatar_display_0".equals(tag)) {
				return new ListItemSettingsAvatarDisplayBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_settings_avatar_display is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMTEXTCALLINGSETTING: {
			if ("layout/list_item_text_calling_setting_0".equals(tag)) {
				return new ListItemTextCallingSettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_text_calling_setting is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMUCSETTINGBASIC: {
			if ("layout/list_item_uc_setting_basic_0".equals(tag)) {
				return new ListItemUcSettingBasicBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_uc_setting_basic is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMDEVCONSOLE: {
			if ("layout/list_item_dev_console_0".equals(tag)) {
				return new ListItemDevConsoleBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_dev_console is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTPREFERENCEABOUT: {
			if ("layout/fragment_preference_about_0".equals(tag)) {
				return new com.daltadex.teams.databinding.FragmentPreferenceAboutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_preference_about is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMPREFERENCELINK: {
			if ("layout/list_item_preference_link_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemPreferenceLinkBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_preference_link is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTFORCECRASHOPTIONSLIST: {
			if ("layout/fragment_force_crash_options_list_0".equals(tag)) {
				return new com.daltadex.teams.databinding.FragmentForceCrashOptionsListBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_force_crash_options_list is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMSETTINGSSTANDARDMENUITEM: {
			if ("layout/list_item_settings_standard_menu_item_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemSettingsStandardMenuItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_settings_standard_menu_item is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMSETTINGSWITHSUBTITLE: {
			if ("layout/list_item_settings_with_subtitle_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemSettingsWithSubtitleBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_settings_with_subtitle is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMHUNTGROUPSETTINGS: {
			if ("layout/list_item_hunt_group_settings_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemHuntGroupSettingsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_hunt_group_settings is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMSETTINGSPHONESERVICEMENUITEM: {
			if ("layout/list_item_settings_phone_service_menu_item_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemSettingsPhoneServiceMenuItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_settings_phone_service_menu_item is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMSETTINGSDIVIDERSPACE: {
			if ("layout/list_item_settings_divider_space_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemSettingsDividerSpaceBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_settings_divider_space is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMSEARCHNUMBERRESULT: {
			if ("layout/list_item_search_number_result_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemSearchNumberResultBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_search_number_result is invalid. Received: " + tag);
		}
		}
		// Reached only when internalId matches no case in this block, for example an id of 378 or
		// more that still divides into block 7.
		return null;
	}

	/**
	 * Block 8 (local ids 401 to 450): the bindings from the other build that stand with their own
	 * layouts. A known id with an unexpected tag throws, as in the other blocks.
	 */
	private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
		case LAYOUT_CONTACTINFOLISTITEM: {
			if ("layout/contact_info_list_item_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ContactInfoListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for contact_info_list_item is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTDEVICESETTINGS: {
			if ("layout/fragment_device_settings_0".equals(tag)) {
				return new com.daltadex.teams.databinding.FragmentDeviceSettingsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTHEALTHCHECKER: {
			if ("layout/fragment_health_checker_0".equals(tag)) {
				return new com.daltadex.teams.databinding.FragmentHealthCheckerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_health_checker is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTNOTIFICATIONCHANNELSETTINGS: {
			if ("layout/fragment_notification_channel_settings_0".equals(tag)) {
				return new com.daltadex.teams.databinding.FragmentNotificationChannelSettingsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_notification_channel_settings is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTPERSONALASSISTANT: {
			if ("layout/fragment_personal_assistant_0".equals(tag)) {
				return new com.daltadex.teams.databinding.FragmentPersonalAssistantBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_personal_assistant is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMCONFIGURENOTIFICATIONS: {
			if ("layout/list_item_configure_notifications_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemConfigureNotificationsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_configure_notifications is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMPREFERENCESWITCH: {
			if ("layout/list_item_preference_switch_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemPreferenceSwitchBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_preference_switch is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMPRIVACYSETTINGBASICSUBTITLE: {
			if ("layout/list_item_privacy_setting_basic_subtitle_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemPrivacySettingBasicSubtitleBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_privacy_setting_basic_subtitle is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMPRIVACYSETTINGSWITCHOPTION: {
			if ("layout/list_item_privacy_setting_switch_option_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemPrivacySettingSwitchOptionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_privacy_setting_switch_option is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMUCSETTINGFOOTER: {
			if ("layout/list_item_uc_setting_footer_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemUcSettingFooterBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_uc_setting_footer is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMAPPEARANCETHUMBNAIL: {
			if ("layout/list_item_appearance_thumbnail_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemAppearanceThumbnailBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_appearance_thumbnail is invalid. Received: " + tag);
		}
		case LAYOUT_LISTITEMAPPEARANCETHUMBNAILSELECTED: {
			if ("layout/list_item_appearance_thumbnail_selected_0".equals(tag)) {
				return new com.daltadex.teams.databinding.ListItemAppearanceThumbnailSelectedBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for list_item_appearance_thumbnail_selected is invalid. Received: " + tag);
		}
		}
		return null;
	}

	/**
	 * Single-root lookup. An unknown layout id gives null. A known id on a view without a tag
	 * throws RuntimeException. Otherwise the block method's result is returned, including any
	 * exception it throws for a wrong tag.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// An unregistered layoutId yields 0 here and skips straight to returning null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// The root view's tag is read only after the id is known to be handled, so views from
			// unrelated layouts are never inspected.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each internalGetViewDataBinding method handles a block of 50 layouts
			switch((localizedLayoutId - 1) / 50) {
				// Example: local id 50 gives 49 / 50 = 0 and goes to block 0, while 51 gives 50 /
				// 50 = 1 and goes to block 1. Local id 353 gives 352 / 50 = 7 and reaches
				// internalGetViewDataBinding7.
				case 0: {
					return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
				}
				case 1: {
					return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
				}
				case 2: {
					return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
				}
				case 3: {
					return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
				}
				case 4: {
					return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
				}
				case 5: {
					return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
				}
				case 6: {
					return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
				}
				case 7: {
					return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
				}
				case 8: {
					return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
				}
			}
		}
		// Covers both an unregistered layout id and a local id whose block index is above 8.
		return null;
	}

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null
   * before any lookup. The tag is read from views[0] only, so the first root must carry the layout
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id directly instead of by block, because only local id 216 has a
      // multi-root binding here. Every other known id falls through to null.
      switch(localizedLayoutId) {
        case 216: {
          if ("layout/list_item_file_slide_menu_0".equals(tag)) {
            // The whole views array is passed to the binding, not just the first view whose tag
            // was checked.
            return new ListItemFileSlideMenuBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for list_item_file_slide_menu is invalid. Received: " + tag);
        }
      }
    }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
      // A null tag maps to 0, the same value returned for an unknown tag.
      if (tag == null) {
        return 0;
      }
      // Tags such as "layout/toolbar_0" are looked up in InnerLayoutIdLookup.sKeys. A missing
      // entry returns 0 instead of null, which avoids a NullPointerException when the Integer is
      // unboxed to the int return type.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }

  @Override
  public String convertBrIdToString(int localId) {
      // The value from InnerBrLookup.sKeys is returned as is, with no default substituted, unlike
      // getLayoutId which turns a miss into 0.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. New instances are created on every call,
    // so callers get a fresh list each time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daltadex.teams.ai.DataBinderMapperImpl());
    result.add(new com.daltadex.teams.appshared.DataBinderMapperImpl());
    return result;
  }


  /*
   * Builds a fixed lookup from string keys to Android layout resource IDs taken from the generated
   * R.layout class. Each key is a resource folder such as layout, layout-land or layout-sw600dp,
   * then a slash, a layout name and a trailing _0. Several folder variants of one layout all map to
   * the same integer ID. The table sits in a private static nested holder, so it is filled once, by
   * that holder's static initializer, the first time its field is touched. A lookup must use the
   * exact key string, and a key that was never put gives null from HashMap.get.
   */
  /*
   * Holds a nested lookup that maps layout resource keys to their layout
   * resource IDs.
   */
  /**
   * Holder for the table. Java initializes a nested static class only on first active use, such as
   * a read of sKeys. So the put calls below do not run when the outer class loads, only when the
   * map is first needed. The JVM runs the static block once and finishes it before other code can
   * use the class as initialized. If the block ever threw, the first access would get
   * ExceptionInInitializerError and later accesses NoClassDefFoundError. Being private, the holder
   * can be reached only from inside the outer class.
   * Holder for the tag-to-layout-id map. As a nested static class, its sKeys field is
   * initialized only when the class is first used, which here is the first getLayoutId call with
   * a non-null tag. The initial capacity is 408.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each folder-qualified layout string to the boxed R.layout int. The 408 passed to the
     * constructor equals the number of put calls below. It is only an initial capacity hint, which
     * HashMap rounds up to a power of two (512), and the map can still hold more entries than
     * that. final fixes only the reference, not the contents: the HashMap stays mutable and is not
     * synchronized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(408);

    static {
      // Every entry follows one shape: folder, slash, layout name, _0, mapped to the R.layout
      // constant of that same name, with autoboxing turning the int into an Integer. Traced:
      // get("layout/activity_biometric_auth_0") returns the boxed activity_biometric_auth ID.
      // get("layout/activity_biometric_auth"), without the _0, returns null, and so does the same
      // text in other letter case, because String keys match only by equals.
      sKeys.put("layout/activity_biometric_auth_0", com.daltadex.teams.R.layout.activity_biometric_auth);
      // put returns the value it replaced, and that result is dropped here. Every key in this
      // block is distinct, so each call returns null and the map grows by exactly one entry.
      sKeys.put("layout/activity_in_call_0", com.daltadex.teams.R.layout.activity_in_call);
      sKeys.put("layout/activity_incoming_call_0", com.daltadex.teams.R.layout.activity_incoming_call);
      sKeys.put("layout/activity_media_player_0", com.daltadex.teams.R.layout.activity_media_player);
      sKeys.put("layout/activity_teams_0", com.daltadex.teams.R.layout.activity_teams);
      // String keys are found by hashCode and equals, not by object identity. A key built at
      // runtime, for example "layout/" + "add_people_chip" + "_0", therefore finds this entry just
      // as the literal does.
      sKeys.put("layout/add_people_chip_0", com.daltadex.teams.R.layout.add_people_chip);
      sKeys.put("layout/audio_only_end_meeting_popup_window_layout_0", com.daltadex.teams.R.layout.audio_only_end_meeting_popup_window_layout);
      sKeys.put("layout/bottom_sheet_base_view_0", com.daltadex.teams.R.layout.bottom_sheet_base_view);
      sKeys.put("layout/bottom_sheet_collapsed_message_0", com.daltadex.teams.R.layout.bottom_sheet_collapsed_message);
      sKeys.put("layout/bottom_sheet_menu_list_item_0", com.daltadex.teams.R.layout.bottom_sheet_menu_list_item);
      sKeys.put("layout/bottom_sheet_unflag_0", com.daltadex.teams.R.layout.bottom_sheet_unflag);
      // Key spelling follows the layout name exactly. bottomsheet here and bottom_sheet in the
      // entries above are different names, so a lookup that adds or drops underscores would miss.
      sKeys.put("layout/bottomsheet_reaction_details_0", com.daltadex.teams.R.layout.bottomsheet_reaction_details);
      sKeys.put("layout/call_indicator_layout_0", com.daltadex.teams.R.layout.call_indicator_layout);
      sKeys.put("layout/call_park_0", com.daltadex.teams.R.layout.call_park);
      sKeys.put("layout/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      // First folder variant: the layout-land key maps to the very same
      // R.layout.call_switch_layout_menu ID as the plain layout key above. The integer alone
      // cannot tell which folder a key came from; only the string key carries that. Android
      // chooses the landscape file for one resource ID at inflation time from the device
      // configuration.
      sKeys.put("layout-land/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      // sw600dp is Android's smallest-width qualifier, for screens at least 600dp in their shorter
      // dimension. The value again equals the plain entry, so these four call_switch_layout_menu
      // keys all resolve to one ID.
      sKeys.put("layout-sw600dp/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      // Combined qualifiers keep Android's fixed order, smallest width before orientation. The key
      // therefore reads layout-sw600dp-land, not layout-land-sw600dp, and a lookup built in the
      // other order finds nothing.
      sKeys.put("layout-sw600dp-land/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      sKeys.put("layout/callback_number_cardview_dialog_layout_0", com.daltadex.teams.R.layout.callback_number_cardview_dialog_layout);
      sKeys.put("layout/choose_language_popup_0", com.daltadex.teams.R.layout.choose_language_popup);
      sKeys.put("layout/closed_captions_popup_window_0", com.daltadex.teams.R.layout.closed_captions_popup_window);
      sKeys.put("layout/complete_transfer_banner_0", com.daltadex.teams.R.layout.complete_transfer_banner);
      sKeys.put("layout/contact_permission_card_0", com.daltadex.teams.R.layout.contact_permission_card);
      sKeys.put("layout/conversation_details_add_space_to_group_0", com.daltadex.teams.R.layout.conversation_details_add_space_to_group);
      sKeys.put("layout/conversation_details_copy_space_link_0", com.daltadex.teams.R.layout.conversation_details_copy_space_link);
      sKeys.put("layout/conversation_details_favorite_0", com.daltadex.teams.R.layout.conversation_details_favorite);
      sKeys.put("layout/conversation_details_leave_space_0", com.daltadex.teams.R.layout.conversation_details_leave_space);
      sKeys.put("layout/conversation_details_lock_0", com.daltadex.teams.R.layout.conversation_details_lock);
      sKeys.put("layout/conversation_details_make_space_private_0", com.daltadex.teams.R.layout.conversation_details_make_space_private);
      sKeys.put("layout/conversation_details_notification_setting_0", com.daltadex.teams.R.layout.conversation_details_notification_setting);
      sKeys.put("layout/conversation_details_one_on_one_header_0", com.daltadex.teams.R.layout.conversation_details_one_on_one_header);
      sKeys.put("layout/conversation_details_options_header_0", com.daltadex.teams.R.layout.conversation_details_options_header);
      sKeys.put("layout/conversation_details_space_ownership_and_retention_0", com.daltadex.teams.R.layout.conversation_details_space_ownership_and_retention);
      sKeys.put("layout/conversation_details_team_0", com.daltadex.teams.R.layout.conversation_details_team);
      sKeys.put("layout/conversation_notification_update_row_item_0", com.daltadex.teams.R.layout.conversation_notification_update_row_item);
      sKeys.put("layout/conversation_one_on_one_details_notification_setting_0", com.daltadex.teams.R.layout.conversation_one_on_one_details_notification_setting);
      // conversationdetails is written without the underscore used in the conversation_details
      // entries above. Both spellings are distinct keys, and each must be looked up as written.
      sKeys.put("layout/conversationdetails_announcement_switch_0", com.daltadex.teams.R.layout.conversationdetails_announcement_switch);
      sKeys.put("layout/conversationdetails_group_mention_disabled_switch_0", com.daltadex.teams.R.layout.conversationdetails_group_mention_disabled_switch);
      sKeys.put("layout/conversationdetails_red_text_button_0", com.daltadex.teams.R.layout.conversationdetails_red_text_button);
      sKeys.put("layout/copied_button_0", com.daltadex.teams.R.layout.copied_button);
      sKeys.put("layout/device_connection_option_window_0", com.daltadex.teams.R.layout.device_connection_option_window);
      // Only a landscape variant exists besides the plain folder for this layout. A sw600dp key
      // for it is absent, and get would return null.
      sKeys.put("layout-land/device_connection_option_window_0", com.daltadex.teams.R.layout.device_connection_option_window);
      sKeys.put("layout/device_error_dialog_layout_0", com.daltadex.teams.R.layout.device_error_dialog_layout);
      // This key and the plain one below hold the same int, but each put boxes it separately
      // through Integer.valueOf. Integer.valueOf shares objects only for small values. Two
      // looked-up values can therefore be different Integer objects for the same ID, so compare
      // them with equals or as ints, not with ==.
      sKeys.put("layout-land/device_error_dialog_layout_0", com.daltadex.teams.R.layout.device_error_dialog_layout);
      // Here the landscape key is put before the plain one, the reverse of earlier entries.
      // Because every key is distinct, the order of put calls changes neither lookups nor the
      // value any key holds.
      sKeys.put("layout-land/device_pin_code_dialog_layout_0", com.daltadex.teams.R.layout.device_pin_code_dialog_layout);
      sKeys.put("layout/device_pin_code_dialog_layout_0", com.daltadex.teams.R.layout.device_pin_code_dialog_layout);
      sKeys.put("layout-land/device_tips_dialog_fragment_layout_0", com.daltadex.teams.R.layout.device_tips_dialog_fragment_layout);
      sKeys.put("layout/device_tips_dialog_fragment_layout_0", com.daltadex.teams.R.layout.device_tips_dialog_fragment_layout);
      sKeys.put("layout/dialog_alert_with_checkbox_0", com.daltadex.teams.R.layout.dialog_alert_with_checkbox);
      sKeys.put("layout/dialog_feedback_bottomsheet_0", com.daltadex.teams.R.layout.dialog_feedback_bottomsheet);
      sKeys.put("layout/dialpad_0", com.daltadex.teams.R.layout.dialpad);
      // dialpad has exactly two keys. Traced: get("layout/dialpad_0") and
      // get("layout-land/dialpad_0") both return the dialpad ID. get("layout-sw600dp/dialpad_0")
      // finds no entry and returns null, and unboxing that null into an int would throw
      // NullPointerException.
      sKeys.put("layout-land/dialpad_0", com.daltadex.teams.R.layout.dialpad);
      sKeys.put("layout/embedded_app_open_url_alert_dialog_0", com.daltadex.teams.R.layout.embedded_app_open_url_alert_dialog);
      sKeys.put("layout/embedded_app_shared_dialog_0", com.daltadex.teams.R.layout.embedded_app_shared_dialog);
      // The layout name itself ends in _2, so the key ends in _2_0. The name is everything between
      // the slash and the final _0, which here gives exo_player_control_view_2. Cutting at the
      // first underscore followed by a digit would yield the wrong name.
      sKeys.put("layout/exo_player_control_view_2_0", com.daltadex.teams.R.layout.exo_player_control_view_2);
      sKeys.put("layout/external_participant_dialog_0", com.daltadex.teams.R.layout.external_participant_dialog);
      sKeys.put("layout/external_participant_list_item_0", com.daltadex.teams.R.layout.external_participant_list_item);
      sKeys.put("layout/fab_dial_pad_0", com.daltadex.teams.R.layout.fab_dial_pad);
      sKeys.put("layout/forward_recording_search_result_item_0", com.daltadex.teams.R.layout.forward_recording_search_result_item);
      sKeys.put("layout/fragment_acks_0", com.daltadex.teams.R.layout.fragment_acks);
      sKeys.put("layout/fragment_add_people_0", com.daltadex.teams.R.layout.fragment_add_people);
      sKeys.put("layout/fragment_all_people_search_page_0", com.daltadex.teams.R.layout.fragment_all_people_search_page);
      sKeys.put("layout/fragment_app_journey_0", com.daltadex.teams.R.layout.fragment_app_journey);
      // Three folder variants of fragment_app_journey_card appear, with the combined sw600dp-land
      // key first. No layout-land key exists, so a plain landscape key for this layout is absent
      // from the map.
      sKeys.put("layout-sw600dp-land/fragment_app_journey_card_0", com.daltadex.teams.R.layout.fragment_app_journey_card);
      sKeys.put("layout/fragment_app_journey_card_0", com.daltadex.teams.R.layout.fragment_app_journey_card);
      sKeys.put("layout-sw600dp/fragment_app_journey_card_0", com.daltadex.teams.R.layout.fragment_app_journey_card);
      sKeys.put("layout/fragment_app_journey_category_card_0", com.daltadex.teams.R.layout.fragment_app_journey_category_card);
      sKeys.put("layout/fragment_app_journey_celebration_screen_0", com.daltadex.teams.R.layout.fragment_app_journey_celebration_screen);
      sKeys.put("layout/fragment_app_journey_landing_screen_0", com.daltadex.teams.R.layout.fragment_app_journey_landing_screen);
      sKeys.put("layout/fragment_archived_spaces_0", com.daltadex.teams.R.layout.fragment_archived_spaces);
      sKeys.put("layout/fragment_are_you_host_0", com.daltadex.teams.R.layout.fragment_are_you_host);
      sKeys.put("layout/fragment_base_search_page_0", com.daltadex.teams.R.layout.fragment_base_search_page);
      sKeys.put("layout/fragment_base_video_player_0", com.daltadex.teams.R.layout.fragment_base_video_player);
      sKeys.put("layout/fragment_box_authentication_0", com.daltadex.teams.R.layout.fragment_box_authentication);
      sKeys.put("layout-land/fragment_calendar_configuration_0", com.daltadex.teams.R.layout.fragment_calendar_configuration);
      sKeys.put("layout/fragment_calendar_configuration_0", com.daltadex.teams.R.layout.fragment_calendar_configuration);
      sKeys.put("layout/fragment_call_history_details_0", com.daltadex.teams.R.layout.fragment_call_history_details);
      sKeys.put("layout/fragment_call_pages_0", com.daltadex.teams.R.layout.fragment_call_pages);
      sKeys.put("layout/fragment_call_preference_web_view_0", com.daltadex.teams.R.layout.fragment_call_preference_web_view);
      sKeys.put("layout/fragment_call_queue_agent_acd_status_0", com.daltadex.teams.R.layout.fragment_call_queue_agent_acd_status);
      sKeys.put("layout/fragment_call_queues_0", com.daltadex.teams.R.layout.fragment_call_queues);
      sKeys.put("layout/fragment_calling_list_0", com.daltadex.teams.R.layout.fragment_calling_list);
      sKeys.put("layout/fragment_camera_0", com.daltadex.teams.R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_preview_0", com.daltadex.teams.R.layout.fragment_camera_preview);
      // Each value is a field of com.daltadex.teams.R.layout referenced by its full package name, so
      // no import of R is needed. If a layout file is renamed, the R.layout reference stops
      // compiling. The key string still compiles, though, so key and constant must be renamed
      // together.
      sKeys.put("layout/fragment_captions_0", com.daltadex.teams.R.layout.fragment_captions);
      sKeys.put("layout/fragment_choose_classification_level_0", com.daltadex.teams.R.layout.fragment_choose_classification_level);
      sKeys.put("layout/fragment_contact_person_0", com.daltadex.teams.R.layout.fragment_contact_person);
      sKeys.put("layout/fragment_contacts_0", com.daltadex.teams.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_content_0", com.daltadex.teams.R.layout.fragment_content);
      sKeys.put("layout/fragment_conversation_files_0", com.daltadex.teams.R.layout.fragment_conversation_files);
      // fragment_conversation_info has land, plain and sw600dp keys but no sw600dp-land key. The
      // set of variants for each layout has to be read from its own entries rather than assumed
      // from other layouts.
      sKeys.put("layout-land/fragment_conversation_info_0", com.daltadex.teams.R.layout.fragment_conversation_info);
      sKeys.put("layout/fragment_conversation_info_0", com.daltadex.teams.R.layout.fragment_conversation_info);
      sKeys.put("layout-sw600dp/fragment_conversation_info_0", com.daltadex.teams.R.layout.fragment_conversation_info);
      sKeys.put("layout/fragment_conversation_list_0", com.daltadex.teams.R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_create_space_0", com.daltadex.teams.R.layout.fragment_create_space);
      sKeys.put("layout/fragment_crop_avatar_0", com.daltadex.teams.R.layout.fragment_crop_avatar);
      sKeys.put("layout/fragment_dummy_spaceball_0", com.daltadex.teams.R.layout.fragment_dummy_spaceball);
      sKeys.put("layout/fragment_e911_prompt_ack_requirement_0", com.daltadex.teams.R.layout.fragment_e911_prompt_ack_requirement);
      sKeys.put("layout/fragment_e911_redsky_0", com.daltadex.teams.R.layout.fragment_e911_redsky);
      sKeys.put("layout/fragment_ecm_content_0", com.daltadex.teams.R.layout.fragment_ecm_content);
      sKeys.put("layout/fragment_edit_profile_0", com.daltadex.teams.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_space_0", com.daltadex.teams.R.layout.fragment_edit_space);
      sKeys.put("layout/fragment_explore_public_spaces_0", com.daltadex.teams.R.layout.fragment_explore_public_spaces);
      sKeys.put("layout/fragment_filter_0", com.daltadex.teams.R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_toolbar_locked_0", com.daltadex.teams.R.layout.fragment_filter_toolbar_locked);
      sKeys.put("layout/fragment_flags_list_0", com.daltadex.teams.R.layout.fragment_flags_list);
      sKeys.put("layout/fragment_gallery_0", com.daltadex.teams.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_giphy_0", com.daltadex.teams.R.layout.fragment_giphy);
      sKeys.put("layout/fragment_giphy_toolbar_0", com.daltadex.teams.R.layout.fragment_giphy_toolbar);
      sKeys.put("layout/fragment_in_call_contact_number_0", com.daltadex.teams.R.layout.fragment_in_call_contact_number);
      sKeys.put("layout-land/fragment_in_call_contact_number_0", com.daltadex.teams.R.layout.fragment_in_call_contact_number);
      sKeys.put("layout/fragment_link_activity_0", com.daltadex.teams.R.layout.fragment_link_activity);
      sKeys.put("layout/fragment_manual_meeting_invite_0", com.daltadex.teams.R.layout.fragment_manual_meeting_invite);
      sKeys.put("layout/fragment_meeting_container_description_0", com.daltadex.teams.R.layout.fragment_meeting_container_description);
      sKeys.put("layout/fragment_meeting_container_global_call_in_numbers_0", com.daltadex.teams.R.layout.fragment_meeting_container_global_call_in_numbers);
      sKeys.put("layout/fragment_meeting_container_information_0", com.daltadex.teams.R.layout.fragment_meeting_container_information);
      sKeys.put("layout/fragment_meeting_container_participants_0", com.daltadex.teams.R.layout.fragment_meeting_container_participants);
      sKeys.put("layout/fragment_meeting_container_recordings_0", com.daltadex.teams.R.layout.fragment_meeting_container_recordings);
      sKeys.put("layout/fragment_meeting_content_0", com.daltadex.teams.R.layout.fragment_meeting_content);
      // fragment_meeting_interstitial has all four folder forms used widely in this table, and all
      // four values are the same constant. Adding another folder variant needs one more put with
      // the new prefix and the unchanged R.layout reference.
      sKeys.put("layout-sw600dp/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout-sw600dp-land/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout-land/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout/fragment_meeting_pin_validation_0", com.daltadex.teams.R.layout.fragment_meeting_pin_validation);
      sKeys.put("layout/fragment_meeting_recording_0", com.daltadex.teams.R.layout.fragment_meeting_recording);
      sKeys.put("layout/fragment_meeting_recordings_0", com.daltadex.teams.R.layout.fragment_meeting_recordings);
      sKeys.put("layout-land/fragment_meeting_room_card_0", com.daltadex.teams.R.layout.fragment_meeting_room_card);
      sKeys.put("layout/fragment_meeting_room_card_0", com.daltadex.teams.R.layout.fragment_meeting_room_card);
      sKeys.put("layout/fragment_meeting_security_code_info_bottom_dialog_0", com.daltadex.teams.R.layout.fragment_meeting_security_code_info_bottom_dialog);
      sKeys.put("layout/fragment_meeting_week_view_0", com.daltadex.teams.R.layout.fragment_meeting_week_view);
      sKeys.put("layout/fragment_meetings_0", com.daltadex.teams.R.layout.fragment_meetings);
      sKeys.put("layout/fragment_meetings_add_calendar_0", com.daltadex.teams.R.layout.fragment_meetings_add_calendar);
      sKeys.put("layout/fragment_meetings_empty_0", com.daltadex.teams.R.layout.fragment_meetings_empty);
      sKeys.put("layout/fragment_meetings_tabs_0", com.daltadex.teams.R.layout.fragment_meetings_tabs);
      sKeys.put("layout/fragment_mentions_list_0", com.daltadex.teams.R.layout.fragment_mentions_list);
      sKeys.put("layout/fragment_message_0", com.daltadex.teams.R.layout.fragment_message);
      sKeys.put("layout/fragment_message_highlights_summary_0", com.daltadex.teams.R.layout.fragment_message_highlights_summary);
      sKeys.put("layout/fragment_message_pins_list_0", com.daltadex.teams.R.layout.fragment_message_pins_list);
      sKeys.put("layout/fragment_messages_recordings_0", com.daltadex.teams.R.layout.fragment_messages_recordings);
      sKeys.put("layout/fragment_nps_confirmation_0", com.daltadex.teams.R.layout.fragment_nps_confirmation);
      sKeys.put("layout/fragment_nps_feedback_0", com.daltadex.teams.R.layout.fragment_nps_feedback);
      sKeys.put("layout/fragment_nps_rating_0", com.daltadex.teams.R.layout.fragment_nps_rating);
      sKeys.put("layout/fragment_onboarding_sign_in_0", com.daltadex.teams.R.layout.fragment_onboarding_sign_in);
      sKeys.put("layout/fragment_one_to_one_incoming_call_0", com.daltadex.teams.R.layout.fragment_one_to_one_incoming_call);
      sKeys.put("layout/fragment_participant_certificates_0", com.daltadex.teams.R.layout.fragment_participant_certificates);
      sKeys.put("layout/fragment_people_roster_0", com.daltadex.teams.R.layout.fragment_people_roster);
      sKeys.put("layout/fragment_post_call_survey_0", com.daltadex.teams.R.layout.fragment_post_call_survey);
      sKeys.put("layout/fragment_preferred_dialing_mode_settings_0", com.daltadex.teams.R.layout.fragment_preferred_dialing_mode_settings);
      sKeys.put("layout/fragment_preview_content_0", com.daltadex.teams.R.layout.fragment_preview_content);
      sKeys.put("layout/fragment_preview_content_view_pager_0", com.daltadex.teams.R.layout.fragment_preview_content_view_pager);
      sKeys.put("layout/fragment_pstn_call_me_layout_0", com.daltadex.teams.R.layout.fragment_pstn_call_me_layout);
      sKeys.put("layout/fragment_pstn_call_me_number_input_layout_0", com.daltadex.teams.R.layout.fragment_pstn_call_me_number_input_layout);
      sKeys.put("layout/fragment_pstn_global_directory_layout_0", com.daltadex.teams.R.layout.fragment_pstn_global_directory_layout);
      sKeys.put("layout/fragment_recording_participants_0", com.daltadex.teams.R.layout.fragment_recording_participants);
      sKeys.put("layout/fragment_recording_transcript_0", com.daltadex.teams.R.layout.fragment_recording_transcript);
      sKeys.put("layout/fragment_redsky_country_settings_0", com.daltadex.teams.R.layout.fragment_redsky_country_settings);
      sKeys.put("layout/fragment_redsky_saved_addresses_0", com.daltadex.teams.R.layout.fragment_redsky_saved_addresses);
      sKeys.put("layout/fragment_redsky_state_settings_0", com.daltadex.teams.R.layout.fragment_redsky_state_settings);
      sKeys.put("layout/fragment_reminders_list_0", com.daltadex.teams.R.layout.fragment_reminders_list);
      sKeys.put("layout/fragment_search_list_0", com.daltadex.teams.R.layout.fragment_search_list);
      sKeys.put("layout/fragment_select_space_0", com.daltadex.teams.R.layout.fragment_select_space);
      sKeys.put("layout/fragment_shimmer_space_list_item_0", com.daltadex.teams.R.layout.fragment_shimmer_space_list_item);
      sKeys.put("layout/fragment_sign_out_0", com.daltadex.teams.R.layout.fragment_sign_out);
      sKeys.put("layout/fragment_space_list_0", com.daltadex.teams.R.layout.fragment_space_list);
      sKeys.put("layout/fragment_space_notification_update_0", com.daltadex.teams.R.layout.fragment_space_notification_update);
      sKeys.put("layout/fragment_space_policy_0", com.daltadex.teams.R.layout.fragment_space_policy);
      sKeys.put("layout/fragment_stage_phone_layout_0", com.daltadex.teams.R.layout.fragment_stage_phone_layout);
      // After the block, size() reports one entry per distinct key. The number of distinct layout
      // IDs is smaller, since several keys share one ID; call_switch_layout_menu alone accounts
      // for four keys and a single ID.
      sKeys.put("layout-land/fragment_stage_phone_layout_0", com.daltadex.teams.R.layout.fragment_stage_phone_layout);
      sKeys.put("layout/fragment_stage_video_layout_0", com.daltadex.teams.R.layout.fragment_stage_video_layout);
      sKeys.put("layout/fragment_team_color_dialog_0", com.daltadex.teams.R.layout.fragment_team_color_dialog);
      sKeys.put("layout-land/fragment_team_color_dialog_0", com.daltadex.teams.R.layout.fragment_team_color_dialog);
      sKeys.put("layout/fragment_team_list_0", com.daltadex.teams.R.layout.fragment_team_list);
      sKeys.put("layout/fragment_team_pager_0", com.daltadex.teams.R.layout.fragment_team_pager);
      sKeys.put("layout/fragment_team_selected_0", com.daltadex.teams.R.layout.fragment_team_selected);
      sKeys.put("layout/fragment_teams_empty_0", com.daltadex.teams.R.layout.fragment_teams_empty);
      sKeys.put("layout/fragment_threads_list_0", com.daltadex.teams.R.layout.fragment_threads_list);
      sKeys.put("layout/fragment_unified_space_meetings_0", com.daltadex.teams.R.layout.fragment_unified_space_meetings);
      sKeys.put("layout/fragment_unified_space_meetings_unavailable_0", com.daltadex.teams.R.layout.fragment_unified_space_meetings_unavailable);
      sKeys.put("layout/fragment_unjoined_team_space_details_0", com.daltadex.teams.R.layout.fragment_unjoined_team_space_details);
      sKeys.put("layout/fragment_voicemail_detail_0", com.daltadex.teams.R.layout.fragment_voicemail_detail);
      sKeys.put("layout/fragment_voicemails_container_0", com.daltadex.teams.R.layout.fragment_voicemails_container);
      sKeys.put("layout/fragment_voicemails_recipients_0", com.daltadex.teams.R.layout.fragment_voicemails_recipients);
      sKeys.put("layout/fragment_whiteboard_list_0", com.daltadex.teams.R.layout.fragment_whiteboard_list);
      sKeys.put("layout/global_directory_item_0", com.daltadex.teams.R.layout.global_directory_item);
      // HashMap accepts a null key, so get(null) is legal. It returns null here because no put
      // uses a null key.
      sKeys.put("layout/grid_item_file_0", com.daltadex.teams.R.layout.grid_item_file);
      sKeys.put("layout/hard_mute_dialog_title_0", com.daltadex.teams.R.layout.hard_mute_dialog_title);
      sKeys.put("layout/imc_chat_footer_0", com.daltadex.teams.R.layout.imc_chat_footer);
      // Key and constant both use the name incall_cantact_info_list_item. They must change
      // together, because the compiler never checks the key string against the constant.
      sKeys.put("layout/incall_cantact_info_list_item_0", com.daltadex.teams.R.layout.incall_cantact_info_list_item);
      sKeys.put("layout/interstitial_call_device_0", com.daltadex.teams.R.layout.interstitial_call_device);
      sKeys.put("layout/interstitial_new_join_buttons_0", com.daltadex.teams.R.layout.interstitial_new_join_buttons);
      sKeys.put("layout-land/interstitial_new_join_buttons_0", com.daltadex.teams.R.layout.interstitial_new_join_buttons);
      sKeys.put("layout/interstitial_pairing_options_0", com.daltadex.teams.R.layout.interstitial_pairing_options);
      sKeys.put("layout-sw600dp/interstitial_pairing_options_0", com.daltadex.teams.R.layout.interstitial_pairing_options);
      sKeys.put("layout-land/interstitial_pairing_options_0", com.daltadex.teams.R.layout.interstitial_pairing_options);
      sKeys.put("layout/item_certificate_chain_0", com.daltadex.teams.R.layout.item_certificate_chain);
      sKeys.put("layout/item_certificate_element_info_0", com.daltadex.teams.R.layout.item_certificate_element_info);
      sKeys.put("layout/item_custom_contact_edit_text_0", com.daltadex.teams.R.layout.item_custom_contact_edit_text);
      sKeys.put("layout/join_btn_with_people_0", com.daltadex.teams.R.layout.join_btn_with_people);
      sKeys.put("layout/layout_closed_captions_bottom_dialog_0", com.daltadex.teams.R.layout.layout_closed_captions_bottom_dialog);
      sKeys.put("layout/layout_closed_captions_choose_language_0", com.daltadex.teams.R.layout.layout_closed_captions_choose_language);
      sKeys.put("layout/layout_closed_captions_menu_0", com.daltadex.teams.R.layout.layout_closed_captions_menu);
      // Names that begin with layout_ still sit under the plain layout folder, which gives keys
      // starting with layout/layout_. The folder part of a key is only the text before the slash.
      sKeys.put("layout/layout_files_rackspace_disabled_0", com.daltadex.teams.R.layout.layout_files_rackspace_disabled);
      sKeys.put("layout/layout_more_menu_0", com.daltadex.teams.R.layout.layout_more_menu);
      sKeys.put("layout/layout_webex_assistant_dialog_0", com.daltadex.teams.R.layout.layout_webex_assistant_dialog);
      sKeys.put("layout/layout_webex_assistant_voice_command_0", com.daltadex.teams.R.layout.layout_webex_assistant_voice_command);
      sKeys.put("layout/link_row_item_0", com.daltadex.teams.R.layout.link_row_item);
      sKeys.put("layout/list_divider_bottom_sheet_0", com.daltadex.teams.R.layout.list_divider_bottom_sheet);
      sKeys.put("layout/list_item_ack_0", com.daltadex.teams.R.layout.list_item_ack);
      sKeys.put("layout/list_item_active_call_0", com.daltadex.teams.R.layout.list_item_active_call);
      sKeys.put("layout/list_item_add_contact_0", com.daltadex.teams.R.layout.list_item_add_contact);
      sKeys.put("layout/list_item_add_device_0", com.daltadex.teams.R.layout.list_item_add_device);
      sKeys.put("layout/list_item_add_people_0", com.daltadex.teams.R.layout.list_item_add_people);
      sKeys.put("layout/list_item_add_people_direct_call_0", com.daltadex.teams.R.layout.list_item_add_people_direct_call);
      sKeys.put("layout/list_item_add_people_separator_0", com.daltadex.teams.R.layout.list_item_add_people_separator);
      sKeys.put("layout/list_item_add_space_member_0", com.daltadex.teams.R.layout.list_item_add_space_member);
      sKeys.put("layout/list_item_add_space_member_header_0", com.daltadex.teams.R.layout.list_item_add_space_member_header);
      sKeys.put("layout/list_item_album_0", com.daltadex.teams.R.layout.list_item_album);
      sKeys.put("layout/list_item_archived_spaces_0", com.daltadex.teams.R.layout.list_item_archived_spaces);
      sKeys.put("layout/list_item_attachment_content_0", com.daltadex.teams.R.layout.list_item_attachment_content);
      sKeys.put("layout/list_item_blank_0", com.daltadex.teams.R.layout.list_item_blank);
      sKeys.put("layout/list_item_bottom_sheet_0", com.daltadex.teams.R.layout.list_item_bottom_sheet);
      sKeys.put("layout/list_item_bottom_sheet_radio_0", com.daltadex.teams.R.layout.list_item_bottom_sheet_radio);
      sKeys.put("layout/list_item_bricklet_0", com.daltadex.teams.R.layout.list_item_bricklet);
      sKeys.put("layout/list_item_calendar_settings_divider_0", com.daltadex.teams.R.layout.list_item_calendar_settings_divider);
      sKeys.put("layout/list_item_call_participant_certificate_0", com.daltadex.teams.R.layout.list_item_call_participant_certificate);
      sKeys.put("layout/list_item_call_queue_agent_status_0", com.daltadex.teams.R.layout.list_item_call_queue_agent_status);
      sKeys.put("layout/list_item_call_roster_groupname_0", com.daltadex.teams.R.layout.list_item_call_roster_groupname);
      sKeys.put("layout/list_item_code_view_line_0", com.daltadex.teams.R.layout.list_item_code_view_line);
      sKeys.put("layout/list_item_collapsed_message_0", com.daltadex.teams.R.layout.list_item_collapsed_message);
      sKeys.put("layout/list_item_collapsed_message_participant_0", com.daltadex.teams.R.layout.list_item_collapsed_message_participant);
      sKeys.put("layout/list_item_collapsed_thread_message_0", com.daltadex.teams.R.layout.list_item_collapsed_thread_message);
      sKeys.put("layout/list_item_collapsed_thread_responder_0", com.daltadex.teams.R.layout.list_item_collapsed_thread_responder);
      sKeys.put("layout/list_item_contacts_contact_0", com.daltadex.teams.R.layout.list_item_contacts_contact);
      sKeys.put("layout/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      // This layout has five keys, including layout-sw240dp, the only smallest-width value other
      // than 600dp in this table. Like the others, it maps to the same ID, so the five keys differ
      // only as strings.
      sKeys.put("layout-sw600dp/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout-sw240dp/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout-land/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout-sw600dp-land/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout/list_item_divider_details_0", com.daltadex.teams.R.layout.list_item_divider_details);
      sKeys.put("layout/list_item_file_0", com.daltadex.teams.R.layout.list_item_file);
      sKeys.put("layout/list_item_file_header_0", com.daltadex.teams.R.layout.list_item_file_header);
      sKeys.put("layout/list_item_file_header_linked_folder_0", com.daltadex.teams.R.layout.list_item_file_header_linked_folder);
      sKeys.put("layout/list_item_file_slide_menu_0", com.daltadex.teams.R.layout.list_item_file_slide_menu);
      sKeys.put("layout/list_item_filter_0", com.daltadex.teams.R.layout.list_item_filter);
      sKeys.put("layout/list_item_flag_0", com.daltadex.teams.R.layout.list_item_flag);
      sKeys.put("layout/list_item_fw_msg_with_content_quoted_code_view_0", com.daltadex.teams.R.layout.list_item_fw_msg_with_content_quoted_code_view);
      sKeys.put("layout/list_item_fw_msg_with_content_quoted_text_view_0", com.daltadex.teams.R.layout.list_item_fw_msg_with_content_quoted_text_view);
      sKeys.put("layout/list_item_gif_0", com.daltadex.teams.R.layout.list_item_gif);
      sKeys.put("layout/list_item_image_editor_tool_0", com.daltadex.teams.R.layout.list_item_image_editor_tool);
      sKeys.put("layout/list_item_language_0", com.daltadex.teams.R.layout.list_item_language);
      sKeys.put("layout/list_item_link_0", com.daltadex.teams.R.layout.list_item_link);
      sKeys.put("layout/list_item_loading_layout_0", com.daltadex.teams.R.layout.list_item_loading_layout);
      sKeys.put("layout/list_item_local_calendar_0", com.daltadex.teams.R.layout.list_item_local_calendar);
      sKeys.put("layout/list_item_local_calendar_header_0", com.daltadex.teams.R.layout.list_item_local_calendar_header);
      sKeys.put("layout/list_item_local_calendar_permissions_in_meeting_0", com.daltadex.teams.R.layout.list_item_local_calendar_permissions_in_meeting);
      sKeys.put("layout/list_item_local_calendar_permissions_selector_0", com.daltadex.teams.R.layout.list_item_local_calendar_permissions_selector);
      sKeys.put("layout/list_item_local_calendar_permissions_settings_0", com.daltadex.teams.R.layout.list_item_local_calendar_permissions_settings);
      sKeys.put("layout/list_item_meeting_content_header_0", com.daltadex.teams.R.layout.list_item_meeting_content_header);
      sKeys.put("layout/list_item_meeting_content_tab_0", com.daltadex.teams.R.layout.list_item_meeting_content_tab);
      sKeys.put("layout/list_item_meeting_recording_0", com.daltadex.teams.R.layout.list_item_meeting_recording);
      sKeys.put("layout/list_item_meetings_only_graphic_0", com.daltadex.teams.R.layout.list_item_meetings_only_graphic);
      sKeys.put("layout/list_item_mention_0", com.daltadex.teams.R.layout.list_item_mention);
      sKeys.put("layout/list_item_mention_header_0", com.daltadex.teams.R.layout.list_item_mention_header);
      sKeys.put("layout/list_item_mentionable_0", com.daltadex.teams.R.layout.list_item_mentionable);
      sKeys.put("layout/list_item_mentionable_header_0", com.daltadex.teams.R.layout.list_item_mentionable_header);
      sKeys.put("layout/list_item_message_ack_0", com.daltadex.teams.R.layout.list_item_message_ack);
      sKeys.put("layout/list_item_message_ack_last_seen_0", com.daltadex.teams.R.layout.list_item_message_ack_last_seen);
      sKeys.put("layout/list_item_message_adaptive_card_0", com.daltadex.teams.R.layout.list_item_message_adaptive_card);
      sKeys.put("layout/list_item_message_blank_0", com.daltadex.teams.R.layout.list_item_message_blank);
      sKeys.put("layout/list_item_message_code_view_0", com.daltadex.teams.R.layout.list_item_message_code_view);
      sKeys.put("layout/list_item_message_code_view_quoted_text_0", com.daltadex.teams.R.layout.list_item_message_code_view_quoted_text);
      sKeys.put("layout/list_item_message_code_view_text_0", com.daltadex.teams.R.layout.list_item_message_code_view_text);
      sKeys.put("layout/list_item_message_content_0", com.daltadex.teams.R.layout.list_item_message_content);
      sKeys.put("layout/list_item_message_date_banner_0", com.daltadex.teams.R.layout.list_item_message_date_banner);
      sKeys.put("layout/list_item_message_forward_0", com.daltadex.teams.R.layout.list_item_message_forward);
      sKeys.put("layout/list_item_message_gif_v2_0", com.daltadex.teams.R.layout.list_item_message_gif_v2);
      sKeys.put("layout/list_item_message_header_0", com.daltadex.teams.R.layout.list_item_message_header);
      sKeys.put("layout/list_item_message_info_0", com.daltadex.teams.R.layout.list_item_message_info);
      sKeys.put("layout/list_item_message_info_with_avatar_0", com.daltadex.teams.R.layout.list_item_message_info_with_avatar);
      sKeys.put("layout/list_item_message_input_action_0", com.daltadex.teams.R.layout.list_item_message_input_action);
      sKeys.put("layout/list_item_message_input_action_item_0", com.daltadex.teams.R.layout.list_item_message_input_action_item);
      sKeys.put("layout/list_item_message_meeting_content_0", com.daltadex.teams.R.layout.list_item_message_meeting_content);
      sKeys.put("layout/list_item_message_new_message_banner_0", com.daltadex.teams.R.layout.list_item_message_new_message_banner);
      sKeys.put("layout/list_item_message_new_reply_banner_0", com.daltadex.teams.R.layout.list_item_message_new_reply_banner);
      // Iterating sKeys, for example through keySet(), visits entries in hash order, not the order
      // written here. Code that needs this block's order cannot get it from this map.
      sKeys.put("layout/list_item_message_new_user_welcome_space_0", com.daltadex.teams.R.layout.list_item_message_new_user_welcome_space);
      sKeys.put("layout/list_item_message_quoted_code_view_0", com.daltadex.teams.R.layout.list_item_message_quoted_code_view);
      sKeys.put("layout/list_item_message_recording_0", com.daltadex.teams.R.layout.list_item_message_recording);
      sKeys.put("layout/list_item_message_recording_container_0", com.daltadex.teams.R.layout.list_item_message_recording_container);
      sKeys.put("layout/list_item_message_reply_date_banner_0", com.daltadex.teams.R.layout.list_item_message_reply_date_banner);
      sKeys.put("layout/list_item_message_scheduled_meeting_0", com.daltadex.teams.R.layout.list_item_message_scheduled_meeting);
      sKeys.put("layout/list_item_message_text_0", com.daltadex.teams.R.layout.list_item_message_text);
      sKeys.put("layout/list_item_message_unfurl_content_v2_0", com.daltadex.teams.R.layout.list_item_message_unfurl_content_v2);
      sKeys.put("layout-land/list_item_message_unfurl_content_v2_0", com.daltadex.teams.R.layout.list_item_message_unfurl_content_v2);
      sKeys.put("layout/list_item_message_welcome_0", com.daltadex.teams.R.layout.list_item_message_welcome);
      sKeys.put("layout/list_item_more_details_0", com.daltadex.teams.R.layout.list_item_more_details);
      sKeys.put("layout/list_item_no_local_calendars_0", com.daltadex.teams.R.layout.list_item_no_local_calendars);
      sKeys.put("layout/list_item_no_thumbnail_video_message_0", com.daltadex.teams.R.layout.list_item_no_thumbnail_video_message);
      sKeys.put("layout/list_item_ongoing_call_0", com.daltadex.teams.R.layout.list_item_ongoing_call);
      sKeys.put("layout/list_item_paged_preview_0", com.daltadex.teams.R.layout.list_item_paged_preview);
      sKeys.put("layout/list_item_people_roster_0", com.daltadex.teams.R.layout.list_item_people_roster);
      sKeys.put("layout/list_item_photo_date_banner_0", com.daltadex.teams.R.layout.list_item_photo_date_banner);
      sKeys.put("layout/list_item_photo_view_0", com.daltadex.teams.R.layout.list_item_photo_view);
      sKeys.put("layout/list_item_pmr_search_join_meeting_0", com.daltadex.teams.R.layout.list_item_pmr_search_join_meeting);
      sKeys.put("layout/list_item_popup_divider_0", com.daltadex.teams.R.layout.list_item_popup_divider);
      sKeys.put("layout/list_item_queue_switch_0", com.daltadex.teams.R.layout.list_item_queue_switch);
      sKeys.put("layout/list_item_reaction_0", com.daltadex.teams.R.layout.list_item_reaction);
      sKeys.put("layout/list_item_reaction_details_0", com.daltadex.teams.R.layout.list_item_reaction_details);
      sKeys.put("layout/list_item_recent_pmr_0", com.daltadex.teams.R.layout.list_item_recent_pmr);
      sKeys.put("layout/list_item_recording_participant_0", com.daltadex.teams.R.layout.list_item_recording_participant);
      sKeys.put("layout/list_item_recording_transcript_0", com.daltadex.teams.R.layout.list_item_recording_transcript);
      // list_item_recroding_view_2 is spelled the same way in the key and in the constant. The
      // name ends in _2, so the key ends in _2_0.
      sKeys.put("layout/list_item_recroding_view_2_0", com.daltadex.teams.R.layout.list_item_recroding_view_2);
      sKeys.put("layout/list_item_scheduled_message_0", com.daltadex.teams.R.layout.list_item_scheduled_message);
      sKeys.put("layout/list_item_scheduled_message_banner_0", com.daltadex.teams.R.layout.list_item_scheduled_message_banner);
      sKeys.put("layout/list_item_scheduled_message_content_0", com.daltadex.teams.R.layout.list_item_scheduled_message_content);
      sKeys.put("layout/list_item_search_0", com.daltadex.teams.R.layout.list_item_search);
      sKeys.put("layout/list_item_search_contact_0", com.daltadex.teams.R.layout.list_item_search_contact);
      sKeys.put("layout/list_item_search_for_share_and_forward_0", com.daltadex.teams.R.layout.list_item_search_for_share_and_forward);
      sKeys.put("layout/list_item_section_details_0", com.daltadex.teams.R.layout.list_item_section_details);
      sKeys.put("layout/list_item_settings_account_upgrade_0", com.daltadex.teams.R.layout.list_item_settings_account_upgrade);
      sKeys.put("layout/list_item_settings_divider_line_0", com.daltadex.teams.R.layout.list_item_settings_divider_line);
      sKeys.put("layout/list_item_sms_server_error_banner_0", com.daltadex.teams.R.layout.list_item_sms_server_error_banner);
      sKeys.put("layout/list_item_space_policy_action_buttons_0", com.daltadex.teams.R.layout.list_item_space_policy_action_buttons);
      sKeys.put("layout/list_item_space_policy_classification_0", com.daltadex.teams.R.layout.list_item_space_policy_classification);
      sKeys.put("layout/list_item_space_policy_classification_level_0", com.daltadex.teams.R.layout.list_item_space_policy_classification_level);
      sKeys.put("layout/list_item_space_policy_classification_type_0", com.daltadex.teams.R.layout.list_item_space_policy_classification_type);
      sKeys.put("layout/list_item_space_policy_classification_warning_0", com.daltadex.teams.R.layout.list_item_space_policy_classification_warning);
      sKeys.put("layout/list_item_space_policy_retention_0", com.daltadex.teams.R.layout.list_item_space_policy_retention);
      sKeys.put("layout/list_item_space_roster_0", com.daltadex.teams.R.layout.list_item_space_roster);
      sKeys.put("layout/list_item_space_roster_group_empty_0", com.daltadex.teams.R.layout.list_item_space_roster_group_empty);
      sKeys.put("layout/list_item_space_roster_groupname_0", com.daltadex.teams.R.layout.list_item_space_roster_groupname);
      sKeys.put("layout/list_item_spacelist_active_meeting_divider_0", com.daltadex.teams.R.layout.list_item_spacelist_active_meeting_divider);
      sKeys.put("layout/list_item_spacelist_filtertype_header_0", com.daltadex.teams.R.layout.list_item_spacelist_filtertype_header);
      sKeys.put("layout/list_item_spacelist_group_header_0", com.daltadex.teams.R.layout.list_item_spacelist_group_header);
      sKeys.put("layout/list_item_switch_details_0", com.daltadex.teams.R.layout.list_item_switch_details);
      sKeys.put("layout/list_item_team_color_0", com.daltadex.teams.R.layout.list_item_team_color);
      sKeys.put("layout/list_item_team_list_0", com.daltadex.teams.R.layout.list_item_team_list);
      sKeys.put("layout/list_item_team_participant_0", com.daltadex.teams.R.layout.list_item_team_participant);
      sKeys.put("layout/list_item_thread_0", com.daltadex.teams.R.layout.list_item_thread);
      sKeys.put("layout/list_item_uc_setting_basic_subtitle_0", com.daltadex.teams.R.layout.list_item_uc_setting_basic_subtitle);
      sKeys.put("layout/list_item_uc_setting_header_0", com.daltadex.teams.R.layout.list_item_uc_setting_header);
      sKeys.put("layout/list_item_uc_setting_radio_option_0", com.daltadex.teams.R.layout.list_item_uc_setting_radio_option);
      sKeys.put("layout/list_item_uc_setting_switch_option_0", com.daltadex.teams.R.layout.list_item_uc_setting_switch_option);
      sKeys.put("layout/list_item_video_message_2_0", com.daltadex.teams.R.layout.list_item_video_message_2);
      sKeys.put("layout/list_item_whiteboard_0", com.daltadex.teams.R.layout.list_item_whiteboard);
      sKeys.put("layout-land/list_item_whiteboard_0", com.daltadex.teams.R.layout.list_item_whiteboard);
      sKeys.put("layout/lobby_exo_player_control_view_0", com.daltadex.teams.R.layout.lobby_exo_player_control_view);
      sKeys.put("layout/meeting_container_card_0", com.daltadex.teams.R.layout.meeting_container_card);
      sKeys.put("layout/meeting_container_participant_0", com.daltadex.teams.R.layout.meeting_container_participant);
      sKeys.put("layout/meeting_container_participant_group_control_0", com.daltadex.teams.R.layout.meeting_container_participant_group_control);
      sKeys.put("layout/meeting_container_participant_header_0", com.daltadex.teams.R.layout.meeting_container_participant_header);
      sKeys.put("layout/meeting_container_recording_card_0", com.daltadex.teams.R.layout.meeting_container_recording_card);
      sKeys.put("layout/meeting_content_card_0", com.daltadex.teams.R.layout.meeting_content_card);
      sKeys.put("layout/meeting_recording_card_0", com.daltadex.teams.R.layout.meeting_recording_card);
      sKeys.put("layout/meeting_room_info_list_0", com.daltadex.teams.R.layout.meeting_room_info_list);
      sKeys.put("layout/meetings_inner_toolbar_0", com.daltadex.teams.R.layout.meetings_inner_toolbar);
      sKeys.put("layout/mobile_banner_0", com.daltadex.teams.R.layout.mobile_banner);
      sKeys.put("layout/new_keypad_0", com.daltadex.teams.R.layout.new_keypad);
      sKeys.put("layout-land/new_keypad_0", com.daltadex.teams.R.layout.new_keypad);
      sKeys.put("layout/noise_removal_coachmark_0", com.daltadex.teams.R.layout.noise_removal_coachmark);
      sKeys.put("layout/nonvisual_voicemail_page_0", com.daltadex.teams.R.layout.nonvisual_voicemail_page);
      sKeys.put("layout/nps_survey_requested_card_0", com.daltadex.teams.R.layout.nps_survey_requested_card);
      sKeys.put("layout/personal_assistant_dialog_options_0", com.daltadex.teams.R.layout.personal_assistant_dialog_options);
      sKeys.put("layout/personal_room_bar_0", com.daltadex.teams.R.layout.personal_room_bar);
      sKeys.put("layout/photo_editor_view_0", com.daltadex.teams.R.layout.photo_editor_view);
      sKeys.put("layout/photo_gallery_view_0", com.daltadex.teams.R.layout.photo_gallery_view);
      sKeys.put("layout/photo_picker_gallery_0", com.daltadex.teams.R.layout.photo_picker_gallery);
      sKeys.put("layout/play_store_rating_feedback_card_0", com.daltadex.teams.R.layout.play_store_rating_feedback_card);
      sKeys.put("layout/popup_window_copy_0", com.daltadex.teams.R.layout.popup_window_copy);
      sKeys.put("layout/presence_state_layout_0", com.daltadex.teams.R.layout.presence_state_layout);
      sKeys.put("layout/profile_image_preference_0", com.daltadex.teams.R.layout.profile_image_preference);
      sKeys.put("layout/pstn_call_in_number_item_0", com.daltadex.teams.R.layout.pstn_call_in_number_item);
      sKeys.put("layout/pstn_call_me_number_item_0", com.daltadex.teams.R.layout.pstn_call_me_number_item);
      sKeys.put("layout/pstn_global_data_list_0", com.daltadex.teams.R.layout.pstn_global_data_list);
      sKeys.put("layout/public_space_item_0", com.daltadex.teams.R.layout.public_space_item);
      sKeys.put("layout/quality_indicator_details_0", com.daltadex.teams.R.layout.quality_indicator_details);
      sKeys.put("layout/quote_message_0", com.daltadex.teams.R.layout.quote_message);
      sKeys.put("layout/reaction_details_bottomsheet_fragment_0", com.daltadex.teams.R.layout.reaction_details_bottomsheet_fragment);
      sKeys.put("layout/reaction_skin_tone_popview_0", com.daltadex.teams.R.layout.reaction_skin_tone_popview);
      sKeys.put("layout/reaction_tab_0", com.daltadex.teams.R.layout.reaction_tab);
      sKeys.put("layout/recording_bottom_sheet_item_0", com.daltadex.teams.R.layout.recording_bottom_sheet_item);
      sKeys.put("layout/recordings_bottom_sheet_0", com.daltadex.teams.R.layout.recordings_bottom_sheet);
      sKeys.put("layout/roster_list_invite_item_0", com.daltadex.teams.R.layout.roster_list_invite_item);
      sKeys.put("layout-land/search_list_empty_container_0", com.daltadex.teams.R.layout.search_list_empty_container);
      sKeys.put("layout/search_list_empty_container_0", com.daltadex.teams.R.layout.search_list_empty_container);
      // This key starts with the name of the layout above but is a separate entry with its own ID.
      // HashMap matches whole strings only, never prefixes.
      sKeys.put("layout/search_list_empty_container_fwd_msg_share_content_0", com.daltadex.teams.R.layout.search_list_empty_container_fwd_msg_share_content);
      sKeys.put("layout/send_message_0", com.daltadex.teams.R.layout.send_message);
      sKeys.put("layout/send_reactions_dialog_popview_0", com.daltadex.teams.R.layout.send_reactions_dialog_popview);
      sKeys.put("layout/shrunken_heads_0", com.daltadex.teams.R.layout.shrunken_heads);
      sKeys.put("layout/sort_participant_popup_window_0", com.daltadex.teams.R.layout.sort_participant_popup_window);
      sKeys.put("layout/space_list_empty_view_0", com.daltadex.teams.R.layout.space_list_empty_view);
      sKeys.put("layout/spinner_item_unavailable_code_0", com.daltadex.teams.R.layout.spinner_item_unavailable_code);
      sKeys.put("layout/tab_item_with_badge_0", com.daltadex.teams.R.layout.tab_item_with_badge);
      sKeys.put("layout/tab_item_with_notification_0", com.daltadex.teams.R.layout.tab_item_with_notification);
      sKeys.put("layout/team_participant_dialog_0", com.daltadex.teams.R.layout.team_participant_dialog);
      sKeys.put("layout/team_space_list_item_0", com.daltadex.teams.R.layout.team_space_list_item);
      // toolbar is the shortest layout name here. toolbar_0 and toolbar_common_0 share a prefix
      // but are unrelated keys, so a prefix scan over the key set would return several layouts.
      sKeys.put("layout/toolbar_0", com.daltadex.teams.R.layout.toolbar);
      sKeys.put("layout/toolbar_common_0", com.daltadex.teams.R.layout.toolbar_common);
      sKeys.put("layout/toolbar_html_message_0", com.daltadex.teams.R.layout.toolbar_html_message);
      sKeys.put("layout/toolbar_meeting_content_information_0", com.daltadex.teams.R.layout.toolbar_meeting_content_information);
      sKeys.put("layout/toolbar_photo_gallery_0", com.daltadex.teams.R.layout.toolbar_photo_gallery);
      sKeys.put("layout/toolbar_search_avatar_0", com.daltadex.teams.R.layout.toolbar_search_avatar);
      sKeys.put("layout/toolbar_spaceballs_0", com.daltadex.teams.R.layout.toolbar_spaceballs);
      sKeys.put("layout/toolbar_with_option_menu_0", com.daltadex.teams.R.layout.toolbar_with_option_menu);
      sKeys.put("layout/voice_clip_compose_layout_0", com.daltadex.teams.R.layout.voice_clip_compose_layout);
      sKeys.put("layout/voice_clip_sheet_0", com.daltadex.teams.R.layout.voice_clip_sheet);
      sKeys.put("layout/voicemail_bottom_buttons_0", com.daltadex.teams.R.layout.voicemail_bottom_buttons);
      sKeys.put("layout/voicemail_detail_player_0", com.daltadex.teams.R.layout.voicemail_detail_player);
      // This is the last of the 408 puts; once it returns, the static initializer ends and the
      // holder class counts as initialized. A new key must be added inside this block to be
      // present from first use.
      sKeys.put("layout/volume_control_popup_window_0", com.daltadex.teams.R.layout.volume_control_popup_window);
      sKeys.put("layout/list_item_basic_calling_setting_0", com.daltadex.teams.R.layout.list_item_basic_calling_setting);
      sKeys.put("layout/list_item_block_presence_contact_0", com.daltadex.teams.R.layout.list_item_block_presence_contact);
      sKeys.put("layout/list_item_compose_view_0", com.daltadex.teams.R.layout.list_item_compose_view);
      sKeys.put("layout/list_item_settings_avatar_display_0", com.daltadex.teams.R.layout.list_item_settings_avatar_display);
      sKeys.put("layout/list_item_text_calling_setting_0", com.daltadex.teams.R.layout.list_item_text_calling_setting);
      sKeys.put("layout/list_item_uc_setting_basic_0", com.daltadex.teams.R.layout.list_item_uc_setting_basic);
      sKeys.put("layout/list_item_dev_console_0", com.daltadex.teams.R.layout.list_item_dev_console);
      sKeys.put("layout/fragment_preference_about_0", com.daltadex.teams.R.layout.fragment_preference_about);
      sKeys.put("layout/list_item_preference_link_0", com.daltadex.teams.R.layout.list_item_preference_link);
      sKeys.put("layout/fragment_force_crash_options_list_0", com.daltadex.teams.R.layout.fragment_force_crash_options_list);
      sKeys.put("layout/list_item_settings_standard_menu_item_0", com.daltadex.teams.R.layout.list_item_settings_standard_menu_item);
      sKeys.put("layout/list_item_settings_with_subtitle_0", com.daltadex.teams.R.layout.list_item_settings_with_subtitle);
      sKeys.put("layout/list_item_hunt_group_settings_0", com.daltadex.teams.R.layout.list_item_hunt_group_settings);
      sKeys.put("layout/list_item_settings_phone_service_menu_item_0", com.daltadex.teams.R.layout.list_item_settings_phone_service_menu_item);
      sKeys.put("layout/list_item_settings_divider_space_0", com.daltadex.teams.R.layout.list_item_settings_divider_space);
      sKeys.put("layout/list_item_search_number_result_0", com.daltadex.teams.R.layout.list_item_search_number_result);
      sKeys.put("layout/contact_info_list_item_0", com.daltadex.teams.R.layout.contact_info_list_item);
      sKeys.put("layout/fragment_device_settings_0", com.daltadex.teams.R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_health_checker_0", com.daltadex.teams.R.layout.fragment_health_checker);
      sKeys.put("layout/fragment_notification_channel_settings_0", com.daltadex.teams.R.layout.fragment_notification_channel_settings);
      sKeys.put("layout/fragment_personal_assistant_0", com.daltadex.teams.R.layout.fragment_personal_assistant);
      sKeys.put("layout/list_item_configure_notifications_0", com.daltadex.teams.R.layout.list_item_configure_notifications);
      sKeys.put("layout/list_item_preference_switch_0", com.daltadex.teams.R.layout.list_item_preference_switch);
      sKeys.put("layout/list_item_privacy_setting_basic_subtitle_0", com.daltadex.teams.R.layout.list_item_privacy_setting_basic_subtitle);
      sKeys.put("layout/list_item_privacy_setting_switch_option_0", com.daltadex.teams.R.layout.list_item_privacy_setting_switch_option);
      sKeys.put("layout/list_item_uc_setting_footer_0", com.daltadex.teams.R.layout.list_item_uc_setting_footer);
      sKeys.put("layout/list_item_appearance_thumbnail_0", com.daltadex.teams.R.layout.list_item_appearance_thumbnail);
      sKeys.put("layout/list_item_appearance_thumbnail_selected_0", com.daltadex.teams.R.layout.list_item_appearance_thumbnail_selected);
    }
  }

  /*
   * Maps numeric binding variable ids to their variable names for the data binding library. A
   * subclass of the library's mapper type holds a nested class whose sparse array is filled once, in
   * a static initializer, when that nested class is first used. Callers then look names up by
   * integer id. Ids 0 through 135 each have exactly one name, and any other id has no entry.
   */
  /*
   * Extends androidx DataBinderMapper. The only state here is the static id-to-name table in the
   * nested class, so every instance of this mapper sees the same table.
   */

    /** Binding variable names by their numeric ids. */
    private static class InnerBrLookup {
        /**
         * The initial capacity of 136 equals the number of entries (ids 0 to 135), so filling the
         * array in the static block never has to grow its storage. The field is final, so the
         * reference cannot be replaced, but the array's contents can still be changed through put.
         * SparseArray.get on an id with no entry, such as -1 or 136, returns null rather than
         * throwing.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(136);

        static {
            // Id 0 is "_all". The remaining names follow in case-sensitive character order, and
            // "_all" sorts before every lowercase name. An id must always return the same name, so
            // changing the number on any line changes what that id resolves to.
            sKeys.put(0, "_all");
            sKeys.put(1, "accessibilityLabel");
            sKeys.put(2, "ackItem");
            sKeys.put(3, "ackItemClickListener");
            sKeys.put(4, "agentStatusClickListener");
            sKeys.put(5, "agentStatusDescriptionText");
            sKeys.put(6, "agentStatusText");
            sKeys.put(7, "agentStatusWithTitleGroupVisible");
            sKeys.put(8, "alpha");
            sKeys.put(9, "applyAddPeopleOnClickListener");
            sKeys.put(10, "applyCreateSpaceOnClickListener");
            sKeys.put(11, "applyNoButtonOnClickListener");
            sKeys.put(12, "applyYesButtonOnClickListener");
            sKeys.put(13, "avatar");
            sKeys.put(14, "avatarColor");
            sKeys.put(15, "avatarInitials");
            sKeys.put(16, "avatarItem");
            sKeys.put(17, "biometricAuthClickListener");
            sKeys.put(18, "calendarColor");
            sKeys.put(19, "calendarName");
            sKeys.put(20, "callForwardingInfo");
            sKeys.put(21, "callHistoryRecordItem");
            sKeys.put(22, "callSpace");
            sKeys.put(23, "canEdit");
            sKeys.put(24, "canMakeChanges");
            sKeys.put(25, "cancelClickListener");
            sKeys.put(26, "captionsEmpty");
            sKeys.put(27, "checkBoxText");
            sKeys.put(28, "cl");
            sKeys.put(29, "clickListener");
            sKeys.put(30, "collapsedMessage");
            sKeys.put(31, "collapsedThread");
            sKeys.put(32, "collapsedThreadItemClickListener");
            sKeys.put(33, "collapsedThreadResponder");
            sKeys.put(34, "contact");
            sKeys.put(35, "contactName");
            sKeys.put(36, "containerInfo");
            sKeys.put(37, "contextClickListener");
            sKeys.put(38, "descriptionText");
            sKeys.put(39, "device");
            sKeys.put(40, "dividerColor");
            // Character order explains why "linkPreviewImageClickListener" (55) comes before
            // "linked_files_header_author". The uppercase 'P' sorts before the lowercase 'e'.
            sKeys.put(41, "editTitleEnabled");
            sKeys.put(42, "favOnTopOrShowSectionsFilterListItem");
            // Mixed naming styles sit side by side, as with "files_header_text" (43),
            // "linked_files_header_title" (57) and this camelCase entry. Each string is stored
            // exactly as written, with no conversion.
            sKeys.put(43, "files_header_text");
            sKeys.put(44, "filterVisible");
            sKeys.put(45, "goToQuoteMessageClickListener");
            sKeys.put(46, "hideLogoView");
            sKeys.put(47, "isChecked");
            sKeys.put(48, "isGlobalPlusFabEnabled");
            sKeys.put(49, "isLoading");
            sKeys.put(50, "isOneToOneConversation");
            sKeys.put(51, "isSpaceSelected");
            sKeys.put(52, "item");
            sKeys.put(53, "joinPMR");
            sKeys.put(54, "lcl");
            sKeys.put(55, "linkPreviewImageClickListener");
            sKeys.put(56, "linked_files_header_author");
            sKeys.put(57, "linked_files_header_title");
            sKeys.put(58, "listener");
            sKeys.put(59, "loadMocksClickListener");
            sKeys.put(60, "longClickListener");
            sKeys.put(61, "manualMeetingInviteHandler");
            sKeys.put(62, "meetingContainerDetails");
            sKeys.put(63, "meetingDescription");
            sKeys.put(64, "meetingRoomInfoModel");
            sKeys.put(65, "mentionable");
            sKeys.put(66, "message");
            sKeys.put(67, "messageAvatarClickListener");
            sKeys.put(68, "messageCardLongClickListener");
            sKeys.put(69, "messageClickListener");
            sKeys.put(70, "messageContent");
            sKeys.put(71, "messageContentClickListener");
            sKeys.put(72, "messageContentLongClickListener");
            sKeys.put(73, "messageContextClickListener");
            sKeys.put(74, "messageItem");
            sKeys.put(75, "messageLongClickListener");
            sKeys.put(76, "messageReaction");
            sKeys.put(77, "messageReactionClickListener");
            sKeys.put(78, "messageReactionLongClickListener");
            sKeys.put(79, "messageReactorAvatarClickListener");
            sKeys.put(80, "messageReactorInfoItem");
            sKeys.put(81, "messageResendClickListener");
            sKeys.put(82, "messageTextItem");
            sKeys.put(83, "messageTouchListener");
            sKeys.put(84, "missingContent");
            sKeys.put(85, "name");
            sKeys.put(86, "nameText");
            sKeys.put(87, "npsModel");
            sKeys.put(88, "numberText");
            sKeys.put(89, "onJoinSpaceClickListener");
            sKeys.put(90, "onNextClickListener");
            sKeys.put(91, "onOkClickListener");
            sKeys.put(92, "onRatingChangeListener");
            sKeys.put(93, "onSendClickListener");
            sKeys.put(94, "onViewModeratorsClickListener");
            sKeys.put(95, "openAvatar");
            sKeys.put(96, "openSpace");
            sKeys.put(97, "participantGroup");
            sKeys.put(98, "person");
            sKeys.put(99, "presence");
            sKeys.put(100, "presenceState");
            sKeys.put(101, "presenceStatus");
            sKeys.put(102, "progress");
            sKeys.put(103, "queueListWithTitleGroupVisible");
            sKeys.put(104, "recordingAlpha");
            sKeys.put(105, "recordingLongClickListener");
            sKeys.put(106, "requestPermission");
            sKeys.put(107, "roomHasDevice");
            sKeys.put(108, "roomStatus");
            sKeys.put(109, "saveClickListener");
            sKeys.put(110, "scheduledMeetingInfo");
            sKeys.put(111, "selectAvatarOnClickListener");
            sKeys.put(112, "selected");
            sKeys.put(113, "sf");
            sKeys.put(114, "showContactActionLayout");
            sKeys.put(115, "showDomain");
            sKeys.put(116, "showNotSignedIn");
            sKeys.put(117, "showRole");
            sKeys.put(118, "showVisualVoicemail");
            sKeys.put(119, "sle");
            // "vm" is the last and highest id, 135. It fills the 136th slot and matches the
            // capacity given above. A new id past this one would need the capacity raised to keep
            // the no-growth property.
            sKeys.put(120, "spaceCard");
            sKeys.put(121, "spaceDetails");
            sKeys.put(122, "spaceInfo");
            sKeys.put(123, "spaceName");
            sKeys.put(124, "spaceTitle");
            sKeys.put(125, "spamIndicatorTitle");
            sKeys.put(126, "teamColor");
            sKeys.put(127, "teamName");
            sKeys.put(128, "teamParticipant");
            sKeys.put(129, "teamTypeface");
            sKeys.put(130, "title");
            sKeys.put(131, "titleColor");
            sKeys.put(132, "unreadIndicatorColor");
            sKeys.put(133, "viewListener");
            sKeys.put(134, "viewModel");
            sKeys.put(135, "vm");
            sKeys.put(136, "itemTitle");
            sKeys.put(137, "profile");
            sKeys.put(138, "settingsViewModel");
            sKeys.put(139, "description");
            sKeys.put(140, "onCheckedChangeListener");
            sKeys.put(141, "onClickListener");
            sKeys.put(142, "state");
            sKeys.put(143, "linkText");
            sKeys.put(151, "contactInfoContent");
            sKeys.put(152, "contactInfoType");
            sKeys.put(153, "footerText");
            sKeys.put(154, "isDoingHealthChecker");
            sKeys.put(155, "isLineVisible");
        }
    }
}
