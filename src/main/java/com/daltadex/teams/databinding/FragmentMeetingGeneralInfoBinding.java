/*
 * Binds the meeting general-info layout to typed references. bind looks up each required child
 * view by id under a scroll-view root and hands them all to the private constructor, so an
 * instance exists only when every view was found. The inflate overloads build the tree from
 * R.layout.fragment_meeting_general_info and then call bind. Most items come as a value TextView,
 * a LinearLayout container and a label TextView, and the meeting link also has an image view.
 * Lookups run in a fixed order, and the first missing id ends binding with a NullPointerException
 * that names that resource.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * All fields are final and set once, so each reference stays tied to the tree that was passed to
 * bind for the life of the instance.
 */
public final class FragmentMeetingGeneralInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is the same object as generalInfoContainer,
     * because bind passes rootView for both.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Value view of the access-code group. bind looks up the three ids of this group one after
     * another, and attendeeId, audioConnection, hostKey, hostName, meetingLink, meetingNumber,
     * password and videoAddress follow the same value, container and label pattern.
     */
    @NonNull
    public final TextView accessCode;

    @NonNull
    public final LinearLayout accessCodeContainer;

    @NonNull
    public final TextView accessCodeLabel;

    @NonNull
    public final TextView attendeeId;

    @NonNull
    public final LinearLayout attendeeIdContainer;

    @NonNull
    public final TextView attendeeIdLabel;

    @NonNull
    public final TextView audioConnection;

    @NonNull
    public final LinearLayout audioConnectionContainer;

    @NonNull
    public final TextView audioConnectionLabel;

    /**
     * Not found by a child lookup: bind casts the root itself to this type, so this field and
     * rootView refer to one view.
     */
    @NonNull
    public final NestedScrollView generalInfoContainer;

    /**
     * Stands alone, with no container or label lookup in bind.
     */
    @NonNull
    public final TextView globalCallIn;

    @NonNull
    public final TextView hostKey;

    @NonNull
    public final LinearLayout hostKeyContainer;

    @NonNull
    public final TextView hostKeyLabel;

    @NonNull
    public final TextView hostName;

    @NonNull
    public final LinearLayout hostNameContainer;

    @NonNull
    public final TextView hostNameLabel;

    @NonNull
    public final TextView meetingLink;

    @NonNull
    public final LinearLayout meetingLinkContainer;

    /**
     * The only image view here and the only extra member of any group; bind looks it up between
     * meetingLinkContainer and meetingLinkLabel.
     */
    @NonNull
    public final AppCompatImageView meetingLinkCopy;

    @NonNull
    public final TextView meetingLinkLabel;

    @NonNull
    public final TextView meetingNumber;

    @NonNull
    public final LinearLayout meetingNumberContainer;

    @NonNull
    public final TextView meetingNumberLabel;

    @NonNull
    public final TextView password;

    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TextView videoAddress;

    @NonNull
    public final LinearLayout videoAddressContainer;

    @NonNull
    public final TextView videoAddressLabel;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed a
     * null check or comes from the root cast.
     */
    private FragmentMeetingGeneralInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView accessCode,
            @NonNull LinearLayout accessCodeContainer,
            @NonNull TextView accessCodeLabel,
            @NonNull TextView attendeeId,
            @NonNull LinearLayout attendeeIdContainer,
            @NonNull TextView attendeeIdLabel,
            @NonNull TextView audioConnection,
            @NonNull LinearLayout audioConnectionContainer,
            @NonNull TextView audioConnectionLabel,
            @NonNull NestedScrollView generalInfoContainer,
            @NonNull TextView globalCallIn,
            @NonNull TextView hostKey,
            @NonNull LinearLayout hostKeyContainer,
            @NonNull TextView hostKeyLabel,
            @NonNull TextView hostName,
            @NonNull LinearLayout hostNameContainer,
            @NonNull TextView hostNameLabel,
            @NonNull TextView meetingLink,
            @NonNull LinearLayout meetingLinkContainer,
            @NonNull AppCompatImageView meetingLinkCopy,
            @NonNull TextView meetingLinkLabel,
            @NonNull TextView meetingNumber,
            @NonNull LinearLayout meetingNumberContainer,
            @NonNull TextView meetingNumberLabel,
            @NonNull TextView password,
            @NonNull LinearLayout passwordContainer,
            @NonNull TextView passwordLabel,
            @NonNull TextView videoAddress,
            @NonNull LinearLayout videoAddressContainer,
            @NonNull TextView videoAddressLabel) {
        // Many parameters share a type, so the argument order in bind's constructor call must
        // match this parameter list exactly. Swapping two TextView arguments still compiles and
        // silently exchanges the views.
        this.rootView = rootView;
        this.accessCode = accessCode;
        this.accessCodeContainer = accessCodeContainer;
        this.accessCodeLabel = accessCodeLabel;
        this.attendeeId = attendeeId;
        this.attendeeIdContainer = attendeeIdContainer;
        this.attendeeIdLabel = attendeeIdLabel;
        this.audioConnection = audioConnection;
        this.audioConnectionContainer = audioConnectionContainer;
        this.audioConnectionLabel = audioConnectionLabel;
        this.generalInfoContainer = generalInfoContainer;
        this.globalCallIn = globalCallIn;
        this.hostKey = hostKey;
        this.hostKeyContainer = hostKeyContainer;
        this.hostKeyLabel = hostKeyLabel;
        this.hostName = hostName;
        this.hostNameContainer = hostNameContainer;
        this.hostNameLabel = hostNameLabel;
        this.meetingLink = meetingLink;
        this.meetingLinkContainer = meetingLinkContainer;
        this.meetingLinkCopy = meetingLinkCopy;
        this.meetingLinkLabel = meetingLinkLabel;
        this.meetingNumber = meetingNumber;
        this.meetingNumberContainer = meetingNumberContainer;
        this.meetingNumberLabel = meetingNumberLabel;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.passwordLabel = passwordLabel;
        this.videoAddress = videoAddress;
        this.videoAddressContainer = videoAddressContainer;
        this.videoAddressLabel = videoAddressLabel;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the scroll view that bind received; nothing is looked up again.
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the layout's root element produce no LayoutParams, and
     * the caller must attach getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentMeetingGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetingGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflated root and not the parent comes
        // back for bind. Passing parent still lets LayoutInflater build LayoutParams suited to it.
        View root = inflater.inflate(R.layout.fragment_meeting_general_info, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView. If it is not, the cast for generalInfoContainer throws
     * ClassCastException, and that failure never reaches the missing-id message.
     */
    @NonNull
    public static FragmentMeetingGeneralInfoBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Any break skips the return and falls through to the error report below, so reaching the
        // constructor call means every lookup succeeded. Example: if access_code is found but
        // access_code_container is not, id holds R.id.access_code_container at the break, and that
        // resource's name goes into the exception.
        missingId: {
            id = R.id.access_code;
            // findChildViewById searches rootView's descendants and returns null when the id is
            // absent. The generic type is inferred from the assignment, so a view of the wrong
            // class fails here with a ClassCastException, not a null.
            TextView accessCode = ViewBindings.findChildViewById(rootView, id);
            if (accessCode == null) {
                break missingId;
            }

            id = R.id.access_code_container;
            LinearLayout accessCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (accessCodeContainer == null) {
                break missingId;
            }

            id = R.id.access_code_label;
            TextView accessCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (accessCodeLabel == null) {
                break missingId;
            }

            id = R.id.attendee_id;
            TextView attendeeId = ViewBindings.findChildViewById(rootView, id);
            if (attendeeId == null) {
                break missingId;
            }

            id = R.id.attendee_id_container;
            LinearLayout attendeeIdContainer = ViewBindings.findChildViewById(rootView, id);
            if (attendeeIdContainer == null) {
                break missingId;
            }

            id = R.id.attendee_id_label;
            TextView attendeeIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (attendeeIdLabel == null) {
                break missingId;
            }

            id = R.id.audio_connection;
            TextView audioConnection = ViewBindings.findChildViewById(rootView, id);
            if (audioConnection == null) {
                break missingId;
            }

            id = R.id.audio_connection_container;
            LinearLayout audioConnectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioConnectionContainer == null) {
                break missingId;
            }

            id = R.id.audio_connection_label;
            TextView audioConnectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (audioConnectionLabel == null) {
                break missingId;
            }

            // The root is not searched for by id. Because this cast sits partway through the
            // sequence, it runs only after the audio-connection lookups have succeeded.
            NestedScrollView generalInfoContainer = (NestedScrollView) rootView;

            id = R.id.global_call_in;
            TextView globalCallIn = ViewBindings.findChildViewById(rootView, id);
            if (globalCallIn == null) {
                break missingId;
            }

            id = R.id.host_key;
            TextView hostKey = ViewBindings.findChildViewById(rootView, id);
            if (hostKey == null) {
                break missingId;
            }

            id = R.id.host_key_container;
            LinearLayout hostKeyContainer = ViewBindings.findChildViewById(rootView, id);
            if (hostKeyContainer == null) {
                break missingId;
            }

            id = R.id.host_key_label;
            TextView hostKeyLabel = ViewBindings.findChildViewById(rootView, id);
            if (hostKeyLabel == null) {
                break missingId;
            }

            id = R.id.host_name;
            TextView hostName = ViewBindings.findChildViewById(rootView, id);
            if (hostName == null) {
                break missingId;
            }

            id = R.id.host_name_container;
            LinearLayout hostNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (hostNameContainer == null) {
                break missingId;
            }

            id = R.id.host_name_label;
            TextView hostNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (hostNameLabel == null) {
                break missingId;
            }

            id = R.id.meeting_link;
            TextView meetingLink = ViewBindings.findChildViewById(rootView, id);
            if (meetingLink == null) {
                break missingId;
            }

            id = R.id.meeting_link_container;
            LinearLayout meetingLinkContainer = ViewBindings.findChildViewById(rootView, id);
            if (meetingLinkContainer == null) {
                break missingId;
            }

            id = R.id.meeting_link_copy;
            AppCompatImageView meetingLinkCopy = ViewBindings.findChildViewById(rootView, id);
            if (meetingLinkCopy == null) {
                break missingId;
            }

            id = R.id.meeting_link_label;
            TextView meetingLinkLabel = ViewBindings.findChildViewById(rootView, id);
            if (meetingLinkLabel == null) {
                break missingId;
            }

            id = R.id.meeting_number;
            TextView meetingNumber = ViewBindings.findChildViewById(rootView, id);
            if (meetingNumber == null) {
                break missingId;
            }

            id = R.id.meeting_number_container;
            LinearLayout meetingNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (meetingNumberContainer == null) {
                break missingId;
            }

            id = R.id.meeting_number_label;
            TextView meetingNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (meetingNumberLabel == null) {
                break missingId;
            }

            id = R.id.password;
            TextView password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_container;
            LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainer == null) {
                break missingId;
            }

            id = R.id.password_label;
            TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = R.id.video_address;
            TextView videoAddress = ViewBindings.findChildViewById(rootView, id);
            if (videoAddress == null) {
                break missingId;
            }

            id = R.id.video_address_container;
            LinearLayout videoAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoAddressContainer == null) {
                break missingId;
            }

            id = R.id.video_address_label;
            TextView videoAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (videoAddressLabel == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so both scroll-view arguments are the
            // same object.
            return new FragmentMeetingGeneralInfoBinding((NestedScrollView) rootView, accessCode,
                    accessCodeContainer, accessCodeLabel, attendeeId, attendeeIdContainer,
                    attendeeIdLabel, audioConnection, audioConnectionContainer,
                    audioConnectionLabel, generalInfoContainer, globalCallIn, hostKey,
                    hostKeyContainer, hostKeyLabel, hostName, hostNameContainer, hostNameLabel,
                    meetingLink, meetingLinkContainer, meetingLinkCopy, meetingLinkLabel,
                    meetingNumber, meetingNumberContainer, meetingNumberLabel, password,
                    passwordContainer, passwordLabel, videoAddress, videoAddressContainer,
                    videoAddressLabel);
        }
        // id still holds the id of the failed lookup. getResourceName turns it into its
        // package:type/entry name for the message and throws Resources.NotFoundException if the id
        // is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding either returns with every field non-null or fails here; no instance with a null
        // field is ever produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
