/*
 * Stands in for the native files view model (the core's list of the files shared in a
 * conversation). A file someone shares (share, as a test does) or the user sends
 * (ShadowMessageInputViewModel) comes in a message of its own from that person (ShadowMessagesList),
 * named after the file; the
 * conversation's files are listed newest first, each kind told from the name's extension.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ConversationFile;
import com.daltadex.scf.commonhead.models.FileType;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.viewmodels.IFilesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IFilesViewModel.class)
public class ShadowFilesViewModel
{
    static final Map<UUID, List<ConversationFile>> files = new ConcurrentHashMap<>();

    /** [senderName] shares the file [name] of [size] bytes in [conversationId]. */
    public static ConversationFile share(UUID conversationId, String senderName, String name, long size)
    {
        return keep(ShadowMessagesList.receive(conversationId, senderName, name), name, size);
    }

    /** Keeps the file [name] of [size] bytes that [message] (named after it) brings to its conversation. */
    static ConversationFile keep(MessageDetails message, String name, long size)
    {
        UUID conversationId = message.conversationId;
        ConversationFile file = new ConversationFile();
        file.conversationId = conversationId;
        file.messageId = message.messageId;
        file.name = name;
        file.size = size;
        file.fileType = typeOf(name);
        files.computeIfAbsent(conversationId, id -> new CopyOnWriteArrayList<>()).add(0, file);
        return file;
    }

    static FileType typeOf(String name)
    {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension)
        {
            case "mp3": case "wav": case "m4a": return FileType.Audio;
            case "zip": case "gz": case "7z": return FileType.Compressed;
            case "png": case "jpg": case "jpeg": case "gif": return FileType.Image;
            case "pdf": return FileType.Pdf;
            case "ppt": case "pptx": case "key": return FileType.Presentation;
            case "xls": case "xlsx": case "csv": return FileType.Spreadsheet;
            case "txt": case "doc": case "docx": case "md": return FileType.Text;
            case "mp4": case "mov": return FileType.Video;
            default: return FileType.Unknown;
        }
    }

    @Implementation
    protected ArrayList<ConversationFile> getConversationFilesNative(UUID conversationId)
    {
        return new ArrayList<>(files.getOrDefault(conversationId, new ArrayList<>()));
    }
}
