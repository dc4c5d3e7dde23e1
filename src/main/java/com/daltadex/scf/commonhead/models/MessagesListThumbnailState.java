/*
 * The kinds of messages list thumbnail state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessagesListThumbnailState {
    Available,
    Downloading,
    FailedToDownload
}
