/*
 * The server environments a user can pick on the start screen before signing in.
 */
package com.daltadex.scf.commonhead.models;

public enum AppServerEnvType {
    Commercial,
    FedRAMP
}
