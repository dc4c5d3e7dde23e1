/*
 * The product area that feedback is about; NA when none is chosen.
 */
package com.daltadex.scf.commonhead.models;

public enum ProductAreaType {
    NA,
    SignIn,
    Meeting,
    Calling,
    Other
}
