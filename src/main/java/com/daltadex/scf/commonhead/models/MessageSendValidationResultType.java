/*
 * The kinds of message send validation result type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageSendValidationResultType {
    Success
}
