/*
 * Gives each data-binding layout a private integer index inside a subclass of the androidx
 * DataBinderMapper base class. The indices run from 1 to 186 in declaration order, with no gaps
 * and no repeats. Every field is a private static final int with a literal initializer, so each is
 * a compile-time constant that only this class can name. Such constants may be used directly as
 * switch case labels, and javac inlines them wherever they are used. There is no mutable state and
 * no call order to respect.
 */
package com.daltadex.teams;

import androidx.databinding.DataBinderMapper;

// Layout ID constants used by the data binder mapper.
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
