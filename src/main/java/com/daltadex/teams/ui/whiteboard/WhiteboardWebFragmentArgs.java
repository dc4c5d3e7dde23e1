/*
 * The arguments of the whiteboard screen: the call and space it belongs to, where it was opened
 * from, and the board's channel address and name.
 */
package com.daltadex.teams.ui.whiteboard;

import android.os.Bundle;
import androidx.annotation.NonNull;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public class WhiteboardWebFragmentArgs {
    private final Bundle arguments;

    private WhiteboardWebFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public Bundle toBundle() {
        // Returns a copy, so changes made to the returned bundle do not reach these arguments.
        return new Bundle(arguments);
    }

    public static class Builder {
        /**
         * build passes this bundle itself, not a copy, so the built arguments share it with the
         * builder.
         */
        private final Bundle arguments = new Bundle();

        /**
         * The call and space ids are required here; the origin, channel address and board name are
         * optional.
         */
        public Builder(@NonNull String callId, @NonNull String spaceId) {
            arguments.putString("callId", callId);
            arguments.putString("spaceId", spaceId);
        }

        @NonNull
        public Builder setOrigin(@NonNull WhiteboardCallOrigin origin) {
            arguments.putSerializable("origin", origin);
            return this;
        }

        public String getChannelUrl() {
            // Returns an empty string when unset. WhiteboardWebFragment treats an empty channelUrl
            // as absent and falls back to "whiteboardUrl".
            return arguments.getString("channelUrl", "");
        }

        /**
         * Unlike setOrigin, this setter returns nothing, so it cannot be chained.
         */
        public void setChannelUrl(String channelUrl) {
            arguments.putString("channelUrl", channelUrl);
        }

        public String getBoardName() {
            return arguments.getString("boardName", "");
        }

        public void setBoardName(String boardName) {
            arguments.putString("boardName", boardName);
        }

        @NonNull
        public WhiteboardWebFragmentArgs build() {
            return new WhiteboardWebFragmentArgs(arguments);
        }
    }
}
