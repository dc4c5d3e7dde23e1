/*
 * A contact's presence: who and in which state.
 */
package com.daltadex.scf.commonhead.models;

import java.util.UUID;

public class Presence {
    public UUID contactId;
    public PresenceState state = PresenceState.Unknown;

    public Presence() {
    }

    public Presence(UUID contactId, PresenceState state) {
        this.contactId = contactId;
        this.state = state;
    }
}
