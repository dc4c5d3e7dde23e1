/*
 * The signed-in user's profile as the core hands it over: who they are, their presence (state and
 * the text it shows under) and the do-not-disturb choices the core offers them.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;
import java.util.UUID;

public class Profile {
    public String contactId;

    public String displayName = "";

    public PresenceState presenceState = PresenceState.Unknown;

    public String presenceText = "";

    public ArrayList<DndMenuItem> dndMenuItems = new ArrayList<>();

    /** The availability choices the core offers (busy, do not disturb, away), with their texts. */
    public ArrayList<AvailabilityMenuItem> availabilityMenuItems = new ArrayList<>();

    /** The status the user wrote for others to see ("" when none). */
    public String customStatus = "";

    /** What the custom status editor offers (recent statuses, clear-after choices). */
    public CustomStatusDialog customStatusDialog = new CustomStatusDialog();

    public String emailAddress = "";

    public String workPhoneNumber = "";

    public boolean shouldWorkPhoneNumberBeVisible;

    public Label pronounLabel;

    /** The user's plan, for the account status badge. */
    public ECommUserInfo eCommUserInfo = new ECommUserInfo();
}
