/*
 * Stands in for the native assistant view model (the AI service that writes summaries and answers
 * is not rebuilt). For a conversation it lays out the panel (its title, the first-time suggestions,
 * the summary ranges: the last 7 days or a custom range, and Clear) and works from the conversation's
 * messages that the stand-in messages list holds: a summary lists the messages of the range, or of
 * a thread, each with its sender; an answer lists the messages that share a word (of three letters
 * or more) with the question, or says that none does. Feedback marks the entry's thumbs; Clear
 * removes every entry. In a meeting (the in-meeting context of a call) it works the same way from
 * what was said in the call so far (the call's captions): a summary lists each line with its
 * speaker, an answer the lines that share a word with the question; there are no summary ranges.
 * A summary offers Copy among its more actions.
 * Entries are kept per front and sent through its registered callback.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AssistantContext;
import com.daltadex.scf.commonhead.models.AssistantContextType;
import com.daltadex.scf.commonhead.models.AssistantCustomDatePickerModel;
import com.daltadex.scf.commonhead.models.AssistantFTEButton;
import com.daltadex.scf.commonhead.models.AssistantFTEButtonType;
import com.daltadex.scf.commonhead.models.AssistantFeedback;
import com.daltadex.scf.commonhead.models.AssistantFeedbackType;
import com.daltadex.scf.commonhead.models.AssistantTabModel;
import com.daltadex.scf.commonhead.models.ButtonState;
import com.daltadex.scf.commonhead.models.CaptionItem;
import com.daltadex.scf.commonhead.models.EntityChanges;
import com.daltadex.scf.commonhead.models.EntityModel;
import com.daltadex.scf.commonhead.models.EntityType;
import com.daltadex.scf.commonhead.models.MoreActionButton;
import com.daltadex.scf.commonhead.models.MoreActionType;
import com.daltadex.scf.commonhead.models.MeetingAssistantControlsModel;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.MessagingSummaryDateRangeButton;
import com.daltadex.scf.commonhead.models.SummaryRangeType;
import com.daltadex.scf.commonhead.viewmodels.IAssistantViewModel;
import com.daltadex.scf.commonhead.viewmodels.IAssistantViewModelCallback;

import android.os.Parcel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAssistantViewModel.class)
public class ShadowAssistantViewModel
{
    private static final long WEEK_MILLIS = 7L * 24 * 3600 * 1000;

    private IAssistantViewModelCallback callback;
    private AssistantContext context = new AssistantContext();
    private final List<EntityModel> entities = new ArrayList<>();

    @Implementation
    protected void registerNative(IAssistantViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected void setContextNative(AssistantContext context)
    {
        this.context = context;
    }

    @Implementation
    protected void populateInitialStateNative()
    {
        AssistantTabModel model = new AssistantTabModel();
        model.titleLabel = "AI assistant";
        boolean meeting = inMeeting();
        model.assistantInitialState.mainCaptionTitle = meeting ? "Catch up on this meeting" : "Catch up on this conversation";
        model.assistantInitialState.mainCaptionSubtitle = meeting ? "Ask about what was said, or summarize it." : "Ask about its messages, or summarize them.";
        AssistantFTEButton summarize = new AssistantFTEButton();
        summarize.text = meeting ? "Summarize the meeting so far" : "Summarize the last 7 days";
        summarize.tooltip = summarize.text;
        summarize.assistantFTEButtonType = AssistantFTEButtonType.Summarize;
        model.assistantInitialState.fteButtons = new ArrayList<>(List.of(summarize));
        if (meeting)
        {
            model.customDatePopoverButton.isHidden = true;
        }
        else
        {
            model.customDatePopoverButton.text = "Summarize";
            model.customDatePopoverButton.tooltip = "Pick what to summarize";
            MessagingSummaryDateRangeButton week = new MessagingSummaryDateRangeButton();
            week.text = "Last 7 days";
            MessagingSummaryDateRangeButton custom = new MessagingSummaryDateRangeButton();
            custom.text = "Custom range";
            custom.summarizeRangeType = SummaryRangeType.Custom;
            model.customDateRangeButtons = new ArrayList<>(List.of(week, custom));
        }
        model.clearButton.text = "Clear";
        if (callback != null)
        {
            callback.onTabModelChangedNative(model);
        }
    }

    private boolean inMeeting()
    {
        return context.type == AssistantContextType.InMeeting && context.id != null;
    }

    /** The lines said in the meeting that [keep] takes, each with its speaker. */
    private List<String> said(Predicate<String> keep)
    {
        List<String> out = new ArrayList<>();
        for (CaptionItem caption : ShadowClosedCaptionViewModel.captions(context.id))
        {
            if (keep.test(caption.content == null ? "" : caption.content.toLowerCase(Locale.ROOT)))
            {
                out.add(caption.displayName + ": " + caption.content);
            }
        }
        return out;
    }

    private List<MessageDetails> messages(Predicate<MessageDetails> keep)
    {
        List<MessageDetails> out = new ArrayList<>();
        for (MessageDetails message : ShadowMessagesList.messages(context.id))
        {
            if (keep.test(message))
            {
                out.add(message);
            }
        }
        return out;
    }

    private static String lines(List<MessageDetails> messages)
    {
        StringBuilder text = new StringBuilder();
        for (MessageDetails message : messages)
        {
            text.append("\n- ").append(message.senderName).append(": ").append(message.messageText);
        }
        return text.toString();
    }

    private EntityModel entry(EntityType type, String text)
    {
        EntityModel entity = new EntityModel();
        entity.id = UUID.randomUUID().toString();
        entity.entityType = type;
        entity.textContent = text;
        entity.isThisHelpfulLabel = type == EntityType.Question ? "" : "Was this helpful?";
        entity.subTitle.dateLabel = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date());
        entity.thumbsUpButton.buttonState = ButtonState.Off;
        entity.thumbsDownButton.buttonState = ButtonState.Off;
        if (type == EntityType.Summary)
        {
            // A summary may be copied (its more actions).
            MoreActionButton copy = new MoreActionButton();
            copy.type = MoreActionType.Copy;
            copy.text = "Copy";
            entity.moreActionButtons.add(copy);
        }
        return entity;
    }

    private void add(EntityModel... added)
    {
        EntityChanges changes = new EntityChanges();
        for (EntityModel entity : added)
        {
            entities.add(entity);
            changes.added.add(entity);
        }
        if (callback != null)
        {
            callback.onEntitiesChangedNative(changes);
        }
    }

    private void summarize(String what, List<MessageDetails> messages)
    {
        add(entry(EntityType.Summary, messages.isEmpty() ? "No messages " + what + "."
                : "Summary of " + messages.size() + " messages " + what + ":" + lines(messages)));
    }

    @Implementation
    protected void fetchSummaryNative(SummaryRangeType type)
    {
        if (inMeeting())
        {
            List<String> lines = said(line -> true);
            add(entry(EntityType.Summary, lines.isEmpty() ? "Nothing has been said in this meeting yet."
                    : "Summary of the meeting so far:\n- " + String.join("\n- ", lines)));
            return;
        }
        long since = System.currentTimeMillis() - WEEK_MILLIS;
        summarize("in the last 7 days", messages(m -> m.publishedTime >= since));
    }

    @Implementation
    protected void fetchSummaryNative(long startTime, long endTime)
    {
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        summarize("from " + format.format(new Date(startTime)) + " to " + format.format(new Date(endTime)),
                messages(m -> m.publishedTime >= startTime && m.publishedTime <= endTime));
    }

    @Implementation
    protected void fetchThreadSummaryNative(UUID rootMessageId)
    {
        summarize("in this thread", messages(m -> rootMessageId.equals(m.messageId) || rootMessageId.equals(m.parentMessageId)));
    }

    @Implementation
    protected void askConversationalQuestionNative(String question, List<String> attachments)
    {
        List<String> words = new ArrayList<>();
        for (String word : question.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
        {
            if (word.length() >= 3)
            {
                words.add(word);
            }
        }
        if (inMeeting())
        {
            List<String> heard = said(line -> words.stream().anyMatch(line::contains));
            add(entry(EntityType.Question, question), entry(EntityType.Answer, heard.isEmpty()
                    ? "Nothing said in this meeting is about that." : "From this meeting:\n- " + String.join("\n- ", heard)));
            return;
        }
        List<MessageDetails> found = messages(m -> {
            String text = m.messageText == null ? "" : m.messageText.toLowerCase(Locale.ROOT);
            for (String word : words)
            {
                if (text.contains(word))
                {
                    return true;
                }
            }
            return false;
        });
        add(entry(EntityType.Question, question), entry(EntityType.Answer, found.isEmpty()
                ? "No message in this conversation is about that." : "From this conversation:" + lines(found)));
    }

    @Implementation
    protected void reportFeedbackNative(UUID entityId, AssistantFeedback feedback)
    {
        EntityChanges changes = new EntityChanges();
        for (int i = 0; i < entities.size(); i++)
        {
            if (!entities.get(i).id.equals(entityId.toString()))
            {
                continue;
            }
            // A new object each change, as the core sends: the app's list sees the entry as changed.
            EntityModel entity = copyOf(entities.get(i));
            entities.set(i, entity);
            boolean up = feedback.feedbackTypes.contains(AssistantFeedbackType.ThumbsUp);
            boolean down = feedback.feedbackTypes.contains(AssistantFeedbackType.ThumbsDown);
            entity.thumbsUpButton.buttonState = up ? ButtonState.On : ButtonState.Off;
            entity.thumbsDownButton.buttonState = down ? ButtonState.On : ButtonState.Off;
            changes.updated.add(entity);
        }
        if (callback != null)
        {
            callback.onEntitiesChangedNative(changes);
        }
    }

    private static EntityModel copyOf(EntityModel entity)
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            parcel.writeValue(entity);
            parcel.setDataPosition(0);
            return (EntityModel) parcel.readValue(EntityModel.class.getClassLoader());
        }
        finally
        {
            parcel.recycle();
        }
    }

    @Implementation
    protected void clearNative()
    {
        EntityChanges changes = new EntityChanges();
        for (EntityModel entity : entities)
        {
            changes.removed.add(UUID.fromString(entity.id));
        }
        entities.clear();
        if (callback != null)
        {
            callback.onEntitiesChangedNative(changes);
        }
    }

    /** A custom range may end now at the latest. */
    @Implementation
    protected AssistantCustomDatePickerModel getAssistantCustomDatePickerModelNative()
    {
        AssistantCustomDatePickerModel model = new AssistantCustomDatePickerModel();
        model.latestPossibleDateTime = System.currentTimeMillis();
        model.saveButton.text = "Save";
        return model;
    }

    @Implementation
    protected MeetingAssistantControlsModel getMeetingAssistantControlsModelNative()
    {
        MeetingAssistantControlsModel model = new MeetingAssistantControlsModel();
        model.menuOptionsButtons = new ArrayList<>();
        return model;
    }
}
