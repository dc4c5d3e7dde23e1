/*
 * What the core's device authorization view model shows: the code the user enters on another
 * device and the page where it is entered. Empty until the core has asked for a code.
 */
package com.daltadex.scf.commonhead.models;

public class DeviceAuthorizationModel {
    public String userCode = "";
    public String verificationUrl = "";
}
