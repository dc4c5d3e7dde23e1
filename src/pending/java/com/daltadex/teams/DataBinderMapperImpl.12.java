/*
 * Maps numeric binding variable ids to their variable names for the data binding library. A
 * subclass of the library's mapper type holds a nested class whose sparse array is filled once, in
 * a static initializer, when that nested class is first used. Callers then look names up by
 * integer id. Ids 0 through 135 each have exactly one name, and any other id has no entry.
 */
package com.daltadex.teams;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extends androidx DataBinderMapper. The only state here is the static id-to-name table in the
 * nested class, so every instance of this mapper sees the same table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
        }
    }
}
