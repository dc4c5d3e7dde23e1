/*
 * Events that the core's native lobby view model sends to the app. Each event has a pair of default
 * methods: the Native variant, which the core calls, logs the call with its arguments, times it,
 * forwards to the plain variant and logs the return; the plain variant does nothing by default, so
 * an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.Image;
import com.daltadex.scf.commonhead.models.ImageContentType;
import com.daltadex.scf.commonhead.models.ImageMimeType;
import com.daltadex.scf.commonhead.models.LobbyInfo;

public interface ILobbyViewModelCallback {
    default void onLobbyImageFetchedNative(ImageContentType contentType, Image image, String urlHashCode, ImageMimeType mimeType, int errorCode) {
        LogHelper.logFunctionCall("ILobbyViewModel", "onLobbyImageFetched", new String[] {"contentType", "image", "urlHashCode", "mimeType", "errorCode"}, new Object[] {contentType, image, urlHashCode, mimeType, errorCode});
        long time = System.currentTimeMillis();
        try {
            onLobbyImageFetched(contentType, image, urlHashCode, mimeType, errorCode);
        } finally {
            LogHelper.logFunctionReturn("ILobbyViewModel", "onLobbyImageFetched", System.currentTimeMillis() - time, null);
        }
    }

    default void onLobbyImageFetched(ImageContentType contentType, Image image, String urlHashCode, ImageMimeType mimeType, int errorCode) {}

    default void onLobbyInfoUpdatedNative(LobbyInfo lobbyInfo) {
        LogHelper.logFunctionCall("ILobbyViewModel", "onLobbyInfoUpdated", new String[] {"lobbyInfo"}, new Object[] {lobbyInfo});
        long time = System.currentTimeMillis();
        try {
            onLobbyInfoUpdated(lobbyInfo);
        } finally {
            LogHelper.logFunctionReturn("ILobbyViewModel", "onLobbyInfoUpdated", System.currentTimeMillis() - time, null);
        }
    }

    default void onLobbyInfoUpdated(LobbyInfo lobbyInfo) {}
}
