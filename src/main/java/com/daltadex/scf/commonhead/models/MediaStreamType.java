/*
 * The kinds of media stream type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MediaStreamType {
    Unknown,
    Remote,
    RemoteShare
}
