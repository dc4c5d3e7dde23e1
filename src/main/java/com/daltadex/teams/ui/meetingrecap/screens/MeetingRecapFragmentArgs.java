/*
 * The navigation arguments of a meeting's recap: the meeting container, the call it was held in
 * (if known), the space the meeting belongs to, the tab to open on (by its kind's name) and whether
 * the meeting's chat is closed. They travel as a Bundle, as the navigation library's generated Args
 * classes do; the ids come as UUIDs or as their text.
 */
package com.daltadex.teams.ui.meetingrecap.screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.UUID;

public class MeetingRecapFragmentArgs implements NavArgs {

  private final UUID containerId;
  private final UUID callId;
  private final UUID conversationId;
  private final String gotoTab;
  private final boolean isImcClosed;

  private MeetingRecapFragmentArgs(UUID containerId, UUID callId, UUID conversationId, String gotoTab, boolean isImcClosed) {
    this.containerId = containerId;
    this.callId = callId;
    this.conversationId = conversationId;
    this.gotoTab = gotoTab;
    this.isImcClosed = isImcClosed;
  }

  @Nullable
  private static UUID uuid(Bundle bundle, String key) {
    Serializable value = bundle.getSerializable(key);
    if (value instanceof UUID) {
      return (UUID) value;
    }
    return value instanceof String ? UUID.fromString((String) value) : null;
  }

  @NonNull
  public static MeetingRecapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(MeetingRecapFragmentArgs.class.getClassLoader());
    UUID containerId = uuid(bundle, "containerId");
    if (containerId == null) {
      throw new IllegalArgumentException("Required argument \"containerId\" is missing");
    }
    UUID conversationId = uuid(bundle, "conversationId");
    return new MeetingRecapFragmentArgs(containerId, uuid(bundle, "callId"),
        conversationId == null ? new UUID(0L, 0L) : conversationId,
        bundle.getString("gotoTab"), bundle.getBoolean("isImcClosed", false));
  }

  @NonNull
  public UUID getContainerId() {
    return containerId;
  }

  @Nullable
  public UUID getCallId() {
    return callId;
  }

  @NonNull
  public UUID getConversationId() {
    return conversationId;
  }

  @Nullable
  public String getGotoTab() {
    return gotoTab;
  }

  public boolean getIsImcClosed() {
    return isImcClosed;
  }
}
