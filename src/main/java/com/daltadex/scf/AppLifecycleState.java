/*
 * Where the app stands between start and sign-out, as the core reports it. CoreFramework keeps the
 * current state; screens check it before they talk to the core (e.g. nothing is saved once the
 * user is signed out).
 */
package com.daltadex.scf;

public enum AppLifecycleState
{
    NOT_STARTED,
    STARTED,
    SERVICES_INITIALIZED,
    USER_SIGNED_OUT
}
