/*
 * A file shared in a conversation as the core's files view model reports it: the message that
 * shared it and its place among the message's files, its name, size in bytes and kind; a file the
 * app sends also names where it is on the device.
 */
package com.daltadex.scf.commonhead.models;

import java.util.UUID;

public class ConversationFile {
    public UUID conversationId = new UUID(0, 0);
    public UUID messageId = new UUID(0, 0);
    public int contentIndex;
    public String name = "";
    public long size;
    public FileType fileType = FileType.Unknown;
    public String filePath = "";
}
