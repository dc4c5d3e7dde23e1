/*
 * The signed-in user's profile as the core hands it over: who they are, their presence (state and
 * the text it shows under) and the do-not-disturb choices the core offers them.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;
import java.util.UUID;

public class Profile {
    public UUID contactId;

    public String displayName = "";

    public PresenceState presenceState = PresenceState.Unknown;

    public String presenceText = "";

    public ArrayList<DndMenuItem> dndMenuItems = new ArrayList<>();
}
