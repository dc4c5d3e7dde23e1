/*
 * The kinds of file type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum FileType {
    Audio,
    Compressed,
    Image,
    Pdf,
    Presentation,
    Spreadsheet,
    Text,
    Video,
    Unknown,
    Folder,
    Graph
}
