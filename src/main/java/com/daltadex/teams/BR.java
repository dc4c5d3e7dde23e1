/*
 * Assigns each listed name a distinct int id, from 0 for _all up to 135, in ascending
 * character-code order of the names. Other code refers to these ids by number, and no methods or
 * mutable state are involved.
 */
package com.daltadex.teams;

/**
 * Ids are dense and sorted by name, so inserting a new name shifts every later value; because
 * static final int constants are inlined by the Java compiler, classes built against the old
 * numbers keep using them until they are rebuilt.
 */
public class BR {
  /**
   * Holds the lowest value, 0, because a leading underscore sorts before every letter.
   */
  public static final int _all = 0;

  public static final int accessibilityLabel = 1;

  public static final int ackItem = 2;

  public static final int ackItemClickListener = 3;

  public static final int agentStatusClickListener = 4;

  public static final int agentStatusDescriptionText = 5;

  public static final int agentStatusText = 6;

  public static final int agentStatusWithTitleGroupVisible = 7;

  public static final int alpha = 8;

  public static final int applyAddPeopleOnClickListener = 9;

  public static final int applyCreateSpaceOnClickListener = 10;

  public static final int applyNoButtonOnClickListener = 11;

  public static final int applyYesButtonOnClickListener = 12;

  public static final int avatar = 13;

  public static final int avatarColor = 14;

  public static final int avatarInitials = 15;

  public static final int avatarItem = 16;

  public static final int biometricAuthClickListener = 17;

  public static final int calendarColor = 18;

  public static final int calendarName = 19;

  public static final int callForwardingInfo = 20;

  public static final int callHistoryRecordItem = 21;

  public static final int callSpace = 22;

  /**
   * Uppercase letters sort before lowercase ones, so canMakeChanges gets 24 and
   * cancelClickListener gets 25, even though a case-blind order would reverse them.
   */
  public static final int canEdit = 23;

  public static final int canMakeChanges = 24;

  public static final int cancelClickListener = 25;

  public static final int captionsEmpty = 26;

  public static final int checkBoxText = 27;

  public static final int cl = 28;

  public static final int clickListener = 29;

  public static final int collapsedMessage = 30;

  public static final int collapsedThread = 31;

  public static final int collapsedThreadItemClickListener = 32;

  public static final int collapsedThreadResponder = 33;

  public static final int contact = 34;

  public static final int contactName = 35;

  public static final int containerInfo = 36;

  public static final int contextClickListener = 37;

  public static final int descriptionText = 38;

  public static final int device = 39;

  public static final int dividerColor = 40;

  public static final int editTitleEnabled = 41;

  public static final int favOnTopOrShowSectionsFilterListItem = 42;

  /**
   * An underscore sorts between uppercase and lowercase letters; here files_header_text gets 43,
   * after favOnTopOrShowSectionsFilterListItem (42) and before filterVisible (44), because e sorts
   * before t.
   */
  public static final int files_header_text = 43;

  public static final int filterVisible = 44;

  public static final int goToQuoteMessageClickListener = 45;

  public static final int hideLogoView = 46;

  /**
   * The is-prefixed names run 47 to 51 in the order of their fifth character, C, G, L, O, S.
   */
  public static final int isChecked = 47;

  public static final int isGlobalPlusFabEnabled = 48;

  public static final int isLoading = 49;

  public static final int isOneToOneConversation = 50;

  public static final int isSpaceSelected = 51;

  public static final int item = 52;

  public static final int joinPMR = 53;

  public static final int lcl = 54;

  public static final int linkPreviewImageClickListener = 55;

  /**
   * linkPreviewImageClickListener (55) precedes linked_files_header_author (56) because the
   * uppercase P after "link" sorts before the lowercase e.
   */
  public static final int linked_files_header_author = 56;

  public static final int linked_files_header_title = 57;

  public static final int listener = 58;

  public static final int loadMocksClickListener = 59;

  public static final int longClickListener = 60;

  public static final int manualMeetingInviteHandler = 61;

  public static final int meetingContainerDetails = 62;

  public static final int meetingDescription = 63;

  public static final int meetingRoomInfoModel = 64;

  public static final int mentionable = 65;

  public static final int message = 66;

  public static final int messageAvatarClickListener = 67;

  public static final int messageCardLongClickListener = 68;

  public static final int messageClickListener = 69;

  public static final int messageContent = 70;

  public static final int messageContentClickListener = 71;

  public static final int messageContentLongClickListener = 72;

  public static final int messageContextClickListener = 73;

  public static final int messageItem = 74;

  public static final int messageLongClickListener = 75;

  public static final int messageReaction = 76;

  public static final int messageReactionClickListener = 77;

  public static final int messageReactionLongClickListener = 78;

  public static final int messageReactorAvatarClickListener = 79;

  public static final int messageReactorInfoItem = 80;

  public static final int messageResendClickListener = 81;

  public static final int messageTextItem = 82;

  public static final int messageTouchListener = 83;

  public static final int missingContent = 84;

  public static final int name = 85;

  public static final int nameText = 86;

  public static final int npsModel = 87;

  public static final int numberText = 88;

  public static final int onJoinSpaceClickListener = 89;

  public static final int onNextClickListener = 90;

  public static final int onOkClickListener = 91;

  public static final int onRatingChangeListener = 92;

  public static final int onSendClickListener = 93;

  public static final int onViewModeratorsClickListener = 94;

  public static final int openAvatar = 95;

  public static final int openSpace = 96;

  public static final int participantGroup = 97;

  public static final int person = 98;

  public static final int presence = 99;

  /**
   * Names sharing a prefix keep plain ordering: presence 99, presenceState 100, presenceStatus
   * 101, since a shorter prefix sorts first and "Stat" then splits on e versus u.
   */
  public static final int presenceState = 100;

  public static final int presenceStatus = 101;

  public static final int progress = 102;

  public static final int queueListWithTitleGroupVisible = 103;

  public static final int recordingAlpha = 104;

  public static final int recordingLongClickListener = 105;

  public static final int requestPermission = 106;

  public static final int roomHasDevice = 107;

  public static final int roomStatus = 108;

  public static final int saveClickListener = 109;

  public static final int scheduledMeetingInfo = 110;

  public static final int selectAvatarOnClickListener = 111;

  public static final int selected = 112;

  public static final int sf = 113;

  public static final int showContactActionLayout = 114;

  public static final int showDomain = 115;

  public static final int showNotSignedIn = 116;

  public static final int showRole = 117;

  public static final int showVisualVoicemail = 118;

  public static final int sle = 119;

  public static final int spaceCard = 120;

  public static final int spaceDetails = 121;

  public static final int spaceInfo = 122;

  public static final int spaceName = 123;

  public static final int spaceTitle = 124;

  public static final int spamIndicatorTitle = 125;

  public static final int teamColor = 126;

  public static final int teamName = 127;

  public static final int teamParticipant = 128;

  public static final int teamTypeface = 129;

  public static final int title = 130;

  public static final int titleColor = 131;

  public static final int unreadIndicatorColor = 132;

  public static final int viewListener = 133;

  public static final int viewModel = 134;

  /**
   * Highest id; together with _all at 0 this gives 136 distinct values with no gaps or duplicates,
   * so a table indexed by these ids needs 136 slots.
   */
  public static final int vm = 135;

  // Variables of the binding layouts from the other build (settings rows), after the others so
  // that every number above keeps its value.
  public static final int itemTitle = 136;

  public static final int profile = 137;

  public static final int settingsViewModel = 138;

  public static final int description = 139;

  public static final int onCheckedChangeListener = 140;

  public static final int onClickListener = 141;

  public static final int state = 142;

  public static final int linkText = 143;

  // Variables of the bindings from the other build brought back with their own layouts (from 151,
  // so that the numbers other parts add stay free).
  public static final int contactInfoContent = 151;

  public static final int contactInfoType = 152;

  public static final int footerText = 153;

  public static final int isDoingHealthChecker = 154;

  public static final int isLineVisible = 155;

  // Variables of the appearance list's theme rows (from 171, so that the numbers other parts add stay free).
  public static final int themeOptionItem = 171;

  public static final int themeOptionItemClickListener = 172;
}
