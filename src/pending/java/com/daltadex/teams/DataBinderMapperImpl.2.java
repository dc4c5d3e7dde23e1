/*
 * Declares the data binding mapper for the com.daltadex.teams package as a subclass of the androidx
 * DataBinderMapper, with a static lookup table and a block of private integer layout codes. Each
 * LAYOUT_ constant gives one layout name its own int code, and here the codes run without gaps
 * from 187 to 377. The SparseIntArray is built once when the class loads and, being static, is
 * shared by every instance. No field is per-instance, so every mapper object sees the same codes
 * and the same table.
 */
package com.daltadex.teams;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extending DataBinderMapper lets this class be used wherever the data binding library expects a
 * mapper. All its state is static, so creating more than one instance gives no separate copies of
 * the table or the codes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray maps int keys to int values without boxing. It keeps keys sorted and finds
     * them by binary search, so a lookup costs O(log n) rather than a hash probe. The 377 passed
     * in is only an initial capacity, equal to the highest code below; the array still grows if
     * more entries are put. A plain get on an absent key returns 0, and since no code here is 0
     * (the lowest is 187), that result cannot be mistaken for a valid code. Final fixes the
     * reference, not the contents.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray (377);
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

}
