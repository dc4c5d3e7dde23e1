/*
 * The actions on a participant of a breakout session that the core offers: move them to another
 * session, or take them out of their session.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutSessionParticipantActionButtonType {
    Move,
    Remove
}
