/*
 * The navigation arguments of the section picker (what the navigation plugin would generate): the
 * conversation to move and the section it is in now, null when it is in none. Moved through a
 * Bundle.
 */
package com.daltadex.teams.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.UUID;

public class SelectGroupFragmentArgs implements NavArgs {

    @NonNull
    private UUID conversationId;

    @Nullable
    private UUID groupId;

    private SelectGroupFragmentArgs() {}

    @NonNull
    public static SelectGroupFragmentArgs fromBundle(@NonNull Bundle args) {
        SelectGroupFragmentArgs result = new SelectGroupFragmentArgs();
        args.setClassLoader(SelectGroupFragmentArgs.class.getClassLoader());
        if (!args.containsKey("conversationId")) {
            throw new IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue");
        }
        result.conversationId = (UUID) args.getSerializable("conversationId");
        result.groupId = args.containsKey("groupId") ? (UUID) args.getSerializable("groupId") : null;
        return result;
    }

    @NonNull
    public UUID getConversationId() {
        return conversationId;
    }

    @Nullable
    public UUID getGroupId() {
        return groupId;
    }
}
