/*
 * Stands in for the native messages list of the core (the conversations' messages). It keeps the
 * messages the app sent through the message input (ShadowMessageInputViewModel.sendMessageNative), per
 * conversation, oldest first, and answers a conversation's rows: a date banner before the first
 * message of each day, then the messages, each reply in its thread (after the message it answers). The message actions (ShadowMessageActionsViewModel)
 * change a kept message (pinned, flagged) or remove it; a changed message is kept as a new object,
 * so that rows read before the change still show the message as it was. A message from another
 * person (receive) may be translated and asks for quick replies, as the core marks the newest message someone else sent,
 * with the conversation's earlier messages as its context, until the user writes in the conversation or another message arrives. Scheduled messages whose time has come
 * (ShadowScheduledMessagesViewModel) join the conversation as its rows are read, and so do the space's meetings that have ended (ShadowMeetingRecordingViewModel).
 * The core writes a message's text as HTML when the user fenced code in it with ``` (a <pre> code
 * block) or quoted another message (first, as a <blockquote> whose cite names the quoted message,
 * without the quotes that one holds); other text stays as typed.
 * A message whose text holds a web address shares that link's preview, which names the site by its
 * address (the service that reads linked pages is not rebuilt). A photo, video or GIF sent as a file
 * is shared content with a thumbnail read from the file (a GIF of the GIF service is marked as one).
 * A translation the core asks the service for (askTranslation: a message, or a conversation's
 * messages that may be translated) is answered a moment later, and the callbacks hear of it; the
 * service's translation is not rebuilt, so the translated text is the text marked with the language.
 * The setting `messages.received` (entries `sender|text`, comma-separated) holds messages the
 * service delivers from the user's contacts, each in the one-to-one conversation with its sender,
 * once the signed-in app first reads a conversation or the space list.
 * A message the user sends while the device has no network is kept as one the service could not
 * take (send failed), until the user sends it again online (ShadowMessageActionsViewModel).
 * Each registered callback hears, on the main looper after the change, that a conversation's rows changed
 * (a message the user sent, a changed or removed one), as the core tells its view models.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ConversationFile;
import com.daltadex.scf.commonhead.models.FileType;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.MessageSharedContent;
import com.daltadex.scf.commonhead.models.MessageSharedContentType;
import com.daltadex.scf.commonhead.models.MessagesListThumbnailState;
import com.daltadex.scf.commonhead.models.MessagesListRow;
import com.daltadex.scf.commonhead.models.MessagesListRowType;
import com.daltadex.scf.commonhead.models.ScheduledMessageDetails;
import com.daltadex.scf.commonhead.models.TranslationStatus;
import com.daltadex.scf.commonhead.viewmodels.IMessagesList;
import com.daltadex.scf.commonhead.viewmodels.IMessagesListCallback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMessagesList.class)
public class ShadowMessagesList
{
    private static final Map<UUID, List<MessageDetails>> conversations = new ConcurrentHashMap<>();
    /** How long the service takes to answer a translation. */
    private static final long TRANSLATION_ANSWER_MILLIS = 1000;
    /** The callbacks the app's fronts registered. */
    private static final List<IMessagesListCallback> callbacks = new CopyOnWriteArrayList<>();

    private IMessagesListCallback callback;

    @Implementation
    protected void registerNative(IMessagesListCallback handler)
    {
        callbacks.remove(callback);
        callback = handler;
        callbacks.add(handler);
        ShadowSpaceListViewModel.opened();
    }

    @Implementation
    protected void unregisterNative()
    {
        callbacks.remove(callback);
        callback = null;
    }

    /** Tells every registered callback, once the change is done, that the rows of [conversationId] changed. */
    static void changed(UUID conversationId)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IMessagesListCallback each : callbacks) each.onRowsChangedNative(conversationId);
        });
        ShadowSpaceListViewModel.changed();
    }

    /**
     * Keeps a message the signed-in user sent to [conversationId] (a reply when [rootMessageId] is
     * set), quoting the message [quotedMessageId] (of this conversation, or another one's when it
     * was forwarded) when a conversation holds it.
     */
    static MessageDetails add(UUID conversationId, UUID rootMessageId, String text, UUID quotedMessageId)
    {
        MessageDetails quoted = quotedMessageId == null ? null : conversations.keySet().stream()
                .map(id -> find(id, quotedMessageId)).filter(m -> m != null).findFirst().orElse(null);
        MessageDetails message = new MessageDetails();
        message.messageId = UUID.randomUUID();
        message.conversationId = conversationId;
        message.parentMessageId = rootMessageId;
        message.contactId = ShadowProfileViewModel.SELF;
        message.senderName = ShadowProfileViewModel.displayName();
        message.messageText = quoted == null && !FENCE.matcher(text).find() ? text
                : (quoted == null ? "" : "<blockquote cite=\"" + quoted.messageId + "\">"
                        + html(quoted.messageText).replaceAll("(?s)<blockquote[^>]*>.*?</blockquote>", "") + "</blockquote>") + html(text);
        message.publishedTime = System.currentTimeMillis();
        message.isSelfMessage = true;
        message.isSendFailed = !online();
        MessageSharedContent link = linkPreview(text);
        if (link != null) message.sharedContents.add(link);
        // Once the user has written, the messages before no longer ask for quick replies.
        for (MessageDetails earlier : messages(conversationId))
            if (earlier.shouldShowQuickReplyOptions) change(conversationId, earlier.messageId, m -> m.shouldShowQuickReplyOptions = false);
        conversations.computeIfAbsent(conversationId, id -> new CopyOnWriteArrayList<>()).add(message);
        changed(conversationId);
        return message;
    }

    /** Whether the device has a network on which the service can be reached, as the core asks the app. */
    static boolean online()
    {
        return ShadowCoreFramework.networkAvailable();
    }

    /** Text the user fenced with ``` (on one line or over several). */
    private static final Pattern FENCE = Pattern.compile("(?s)```\\n?(.*?)\\n?```");

    /** The core's HTML of a message's [text]: as kept when it is HTML already, else with its fenced parts as code blocks. */
    private static String html(String text)
    {
        if (text.contains("<pre>") || text.contains("<blockquote")) return text;
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return FENCE.matcher(escaped).replaceAll("<pre>$1</pre>");
    }

    /** The HTML of a message written as [old] once the user edits its text to [text]: the quote it starts with stays. */
    static String edited(String old, String text)
    {
        Matcher quote = Pattern.compile("(?s)^<blockquote[^>]*>.*?</blockquote>").matcher(old);
        String quoted = quote.find() ? quote.group() : "";
        return quoted.isEmpty() && !FENCE.matcher(text).find() ? text : quoted + html(text);
    }

    /** A message's text as the core previews it (a banner): its HTML's text, tags aside. */
    static String plainText(String text)
    {
        if (!text.contains("<pre>") && !text.contains("<blockquote")) return text;
        return text.replaceAll("</?(pre|blockquote)[^>]*>", " ").replaceAll("<[^>]+>", "").replaceAll("\\s+", " ").trim()
                .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static final Pattern WEB_ADDRESS = Pattern.compile("https?://[^\\s/$.?#][^\\s]*");

    /** The preview of the first web address in [text], or null when it holds none. */
    static MessageSharedContent linkPreview(String text)
    {
        Matcher matcher = WEB_ADDRESS.matcher(text == null ? "" : text);
        if (!matcher.find()) return null;
        MessageSharedContent link = new MessageSharedContent();
        link.sharedContentType = MessageSharedContentType.Link;
        link.url = matcher.group();
        link.siteName = String.valueOf(Uri.parse(link.url).getHost());
        link.siteTitle = link.url.replaceFirst("^https?://", "");
        return link;
    }

    /**
     * The content of [file] as the [index]th of a message: a photo, video or GIF with its thumbnail
     * (its size read from the image); null for any other file, which the message names instead.
     */
    static MessageSharedContent sharedFile(ConversationFile file, int index)
    {
        FileType type = ShadowFilesViewModel.typeOf(file.name);
        if (type != FileType.Image && type != FileType.Video) return null;
        MessageSharedContent content = new MessageSharedContent();
        content.sharedContentType = ShadowGiphySearchViewModel.serves(file.filePath) ? MessageSharedContentType.Giphy : MessageSharedContentType.File;
        content.sharedFileInfo.fileName = file.name;
        content.sharedFileInfo.contentIndex = index;
        content.thumbnail.state = MessagesListThumbnailState.FailedToDownload;
        byte[] bytes = type == FileType.Image ? read(file.filePath) : null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0)
        {
            content.width = bounds.outWidth;
            content.height = bounds.outHeight;
            content.thumbnail.state = MessagesListThumbnailState.Available;
            content.thumbnail.image.rawImageData = ByteBuffer.wrap(bytes);
            content.thumbnail.image.imgWidth = bounds.outWidth;
            content.thumbnail.image.imgHeight = bounds.outHeight;
        }
        return content;
    }

    /** The bytes at [address] (a file, or content a provider gives), or null when they can't be read. */
    private static byte[] read(String address)
    {
        Uri uri = Uri.parse(address);
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(address)
                : "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri))
        {
            return in == null ? null : in.readAllBytes();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Keeps a message [senderName] sent to [conversationId] (the service delivering it: the setting
     * messages.received, the start program's `receive`); it asks for quick replies, and the callbacks hear of it.
     */
    public static MessageDetails receive(UUID conversationId, String senderName, String text)
    {
        List<MessageDetails> messages = conversations.computeIfAbsent(conversationId, id -> new CopyOnWriteArrayList<>());
        MessageDetails message = new MessageDetails();
        message.messageId = UUID.randomUUID();
        message.conversationId = conversationId;
        // A sender who is one of the user's contacts is that contact; another gets an id made from the name.
        UUID contactId = ShadowContactListViewModel.contactId(senderName);
        message.contactId = contactId != null ? contactId : UUID.nameUUIDFromBytes(senderName.getBytes());
        message.senderName = senderName;
        message.messageText = text;
        message.publishedTime = System.currentTimeMillis();
        message.shouldShowQuickReplyOptions = true;
        message.isTranslationSupported = true;
        for (MessageDetails earlier : messages) message.quickReplyContextMessageIds.add(earlier.messageId);
        // Only the newest message asks for quick replies.
        for (MessageDetails earlier : messages(conversationId))
            if (earlier.shouldShowQuickReplyOptions) change(conversationId, earlier.messageId, m -> m.shouldShowQuickReplyOptions = false);
        messages.add(message);
        changed(conversationId);
        return message;
    }

    /** The messages of [conversationId], oldest first. */
    static List<MessageDetails> messages(UUID conversationId)
    {
        return new ArrayList<>(conversations.getOrDefault(conversationId, new ArrayList<>()));
    }

    /** The message [messageId] of [conversationId], or null when the conversation doesn't hold it. */
    static MessageDetails find(UUID conversationId, UUID messageId)
    {
        for (MessageDetails message : conversations.getOrDefault(conversationId, new ArrayList<>()))
            if (message.messageId.equals(messageId)) return message;
        return null;
    }

    /** Changes the message [messageId] of [conversationId], if the conversation holds it. */
    static void change(UUID conversationId, UUID messageId, Consumer<MessageDetails> change)
    {
        List<MessageDetails> messages = conversations.getOrDefault(conversationId, new ArrayList<>());
        for (int i = 0; i < messages.size(); i++)
        {
            if (!messages.get(i).messageId.equals(messageId)) continue;
            Parcel parcel = Parcel.obtain();
            messages.get(i).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            MessageDetails changed = new MessageDetails(parcel);
            parcel.recycle();
            change.accept(changed);
            messages.set(i, changed);
            changed(conversationId);
        }
    }

    /**
     * The core asks the service to translate the message [id], or the conversation [id]'s messages
     * that may be translated, into [language]; the service answers a moment later.
     */
    static void askTranslation(UUID id, String language)
    {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (Map.Entry<UUID, List<MessageDetails>> conversation : conversations.entrySet())
                for (MessageDetails message : new ArrayList<>(conversation.getValue()))
                    if (message.messageId.equals(id) || (conversation.getKey().equals(id) && message.isTranslationSupported))
                        translate(conversation.getKey(), message.messageId, language);
        }, TRANSLATION_ANSWER_MILLIS);
    }

    /**
     * The service's translation of the message [messageId] into [language]: its text marked with the
     * language (no translation service can be had here); with no language it fails. A message it doesn't
     * translate (the user's own) stays as it is.
     */
    static void translate(UUID conversationId, UUID messageId, String language)
    {
        MessageDetails message = find(conversationId, messageId);
        if (message == null || !message.isTranslationSupported) return;
        change(conversationId, messageId, m -> {
            m.translation.status = language == null || language.isEmpty() ? TranslationStatus.Failed : TranslationStatus.Translated;
            m.translation.languageCode = language;
            m.translation.translatedText = "[" + language + "] " + plainText(m.messageText);
        });
    }

    /** Removes the message [messageId] from [conversationId]. */
    static void remove(UUID conversationId, UUID messageId)
    {
        conversations.getOrDefault(conversationId, new ArrayList<>()).removeIf(m -> m.messageId.equals(messageId));
        changed(conversationId);
    }

    /** [messages] (oldest first) as the core lists them: each reply after its thread's first message and the replies before it. */
    private static List<MessageDetails> threaded(List<MessageDetails> messages)
    {
        List<MessageDetails> ordered = new ArrayList<>();
        for (MessageDetails message : messages)
        {
            if (ordered.contains(message)) continue;
            ordered.add(message);
            for (MessageDetails reply : messages)
                if (message.messageId.equals(reply.parentMessageId) && !ordered.contains(reply)) ordered.add(reply);
        }
        return ordered;
    }

    /** Whether the messages of the setting `messages.received` were delivered. */
    private static boolean delivered;

    @Resetter
    public static void reset()
    {
        delivered = false;
        callbacks.clear();
    }

    /** Delivers the messages of the setting `messages.received`, once. */
    static void deliverReceived()
    {
        if (!delivered)
        {
            delivered = true;
            for (String item : System.getProperty("messages.received", "").split(","))
            {
                String[] parts = item.trim().split("\\|", 2);
                if (parts.length == 2) receive(ShadowConversationInfoViewModel.oneToOne(parts[0].trim()), parts[0].trim(), parts[1].trim());
            }
        }
    }

    @Implementation
    protected ArrayList<MessagesListRow> getRowsNative(UUID conversationId)
    {
        deliverReceived();
        ShadowScheduledMessagesViewModel.sendDue(conversationId);
        ShadowSpaceListViewModel.read(conversationId);
        ArrayList<MessagesListRow> rows = new ArrayList<>();
        DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String lastDay = null;
        for (MessageDetails message : ShadowMeetingRecordingViewModel.withMeetings(conversationId, threaded(conversations.getOrDefault(conversationId, new ArrayList<>()))))
        {
            String day = dayFormat.format(new Date(message.publishedTime));
            if (!day.equals(lastDay))
            {
                MessagesListRow banner = new MessagesListRow();
                banner.type = MessagesListRowType.DateBanner;
                banner.dateText = day;
                banner.dateStringWithoutTime = day;
                rows.add(banner);
                lastDay = day;
            }
            MessagesListRow row = new MessagesListRow();
            row.type = MessagesListRowType.Message;
            row.messageDetails = message;
            row.dateStringWithoutTime = day;
            rows.add(row);
        }
        // The messages still waiting for their send time follow, the soonest first.
        List<ShadowScheduledMessagesViewModel.Scheduled> waiting = ShadowScheduledMessagesViewModel.scheduled(conversationId);
        waiting.sort((a, b) -> Long.compare(a.sendTimeMillis, b.sendTimeMillis));
        for (ShadowScheduledMessagesViewModel.Scheduled scheduled : waiting)
        {
            MessagesListRow row = new MessagesListRow();
            row.type = MessagesListRowType.ScheduledMessage;
            row.scheduledMessageDetails = new ScheduledMessageDetails();
            row.scheduledMessageDetails.scheduledMessageId = scheduled.id;
            row.scheduledMessageDetails.messageText = scheduled.text;
            row.scheduledMessageDetails.sendTime = scheduled.sendTimeMillis;
            rows.add(row);
        }
        return rows;
    }
}
