/*
 * Declares the hooks the native SCF library calls into the Android app for localized strings,
 * links, files, push tokens, connectivity, key storage and feature checks. Every method has a
 * default body, so an implementer overrides only what it needs. The defaults either do nothing or
 * return a fixed answer: true for push updates and connectivity, false for the two feature checks,
 * and an empty array for keys.
 */
package com.daltadex.scf;

/**
 * Android callback interface for retrieving information from the native SCF library.
 */
public interface PlatformUtilsCallback {
    /**
     * Called when native platform requires a localized string for the given key.
     * @return localized string
     */
    default String getLocalizedString(String errorCode) {
        // Without an override the key is echoed back with a suffix, so "E1" yields "E1: unknown
        // localized string".
        return errorCode + ": unknown localized string";
    }

    /**
     * Called when native platform requires application to open given link in the default browser on the device.
     * @param link full url
     */
    default void onOpenLinkInDefaultBrowser(String link) {
        // platform application to implement
    }

    /**
     * Called when native platform requires application to open given file in a file browser on the device.
     * @param path path to file
     */
    default void onBrowseToFile(String path) {
        // platform application to implement
    }

    /**
     * Called by native platform when it wants to update push token.
     * @param token push token
     * @param source source of the push token
     */
    default boolean onUpdatePushKey(String token, String source) {
        // Reports success even though the default stores nothing.
        return true;
    }

    /**
     * Called by native platform when it's tying to access network connectivity state.
     */
    default boolean onIsNetworkConnectivityAvailable() {
        // Assumes the network is up unless an implementation actually checks.
        return true;
    }

    /**
     * Called by native platform when it wants to create a new encryption key.
     * @param name key alias name
     * @param isRequireUserAuth is user authentication required
     */
    default byte[] onCreateKey(String name, boolean isRequireUserAuth) {
        // Returns a zero-length array rather than null, so callers get no key material but never a
        // null reference.
        return new byte[0];
    }

    /**
     *  Called by native platform to retrieve previously created encryption key
     * @param name key alias name
     */
    default byte[] onGetKey(String name) {
        // Same zero-length default as onCreateKey, whatever name is asked for.
        return new byte[0];
    }

    /**
     * Called by native platform when it wants to store data using the previously created encryption key
     * @param name key alias name
     * @param data data to store
     */
    default void onStoreKey(String name, byte[] data) {
        // platform application to implement
    }

    /**
     * Called by native platform when it wants to delete previously created encryption key.
     * @param name key alias name
     */
    default void onDeleteKey(String name) {
        // platform application to implement
    }

    /**
     * Called by native platform to check if it's part of fed ramp certification
     *
     */
    default boolean onIsFedRamp() {
        // Off unless overridden, as is the DNS check below.
        return false;
    }

    /**
     * Called by native platform to check if DNS Sec feature is enabled
     *
     */
     default boolean isDNSSecEnabled(){
        return false;
    }

}
