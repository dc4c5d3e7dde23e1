/*
 * Holds direct references to the eight child views of the call-pickup layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and then hand the root to bind, and a
 * caller with an already inflated root can call bind directly. bind looks up every child by ID and
 * throws a NullPointerException naming the first ID it cannot find. A returned instance therefore
 * always has every field set. The fields are final and assigned once in the private constructor.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltadex.teams.R;

public final class FragmentCallPickupBinding implements ViewBinding {
    @NonNull
    public final MaterialButton callPickUpButton;

    @NonNull
    public final TextView callPickUpErrorMessage;

    @NonNull
    public final ImageView callPickupImage;

    @NonNull
    public final LinearLayoutCompat groupPickup;

    @NonNull
    public final TextInputEditText groupPickupEditText;

    @NonNull
    public final TextInputLayout groupPickupEditTextLayout;

    @NonNull
    public final TextView groupPickupTag;

    @NonNull
    public final MaterialButton otherPickupButton;

    /**
     * Kept private and typed as FrameLayout, so getRoot returns the root without a cast; bind
     * performs the cast once.
     */
    @NonNull
    private final FrameLayout rootView;

    private FragmentCallPickupBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialButton callPickUpButton,
            @NonNull TextView callPickUpErrorMessage,
            @NonNull ImageView callPickupImage,
            @NonNull LinearLayoutCompat groupPickup,
            @NonNull TextInputEditText groupPickupEditText,
            @NonNull TextInputLayout groupPickupEditTextLayout,
            @NonNull TextView groupPickupTag,
            @NonNull MaterialButton otherPickupButton) {
        this.rootView = rootView;
        this.callPickUpButton = callPickUpButton;
        this.callPickUpErrorMessage = callPickUpErrorMessage;
        this.callPickupImage = callPickupImage;
        this.groupPickup = groupPickup;
        this.groupPickupEditText = groupPickupEditText;
        this.groupPickupEditTextLayout = groupPickupEditTextLayout;
        this.groupPickupTag = groupPickupTag;
        this.otherPickupButton = otherPickupButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallPickupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to build layout params for the
        // layout's root element, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself afterwards, so the
        // parent still supplies layout params while bind always receives the layout's own root.
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_call_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallPickupBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each step stores the ID in id before searching, so after any break id holds exactly the
        // ID that was not found. For example, if call_pick_up_error_message is absent, the block
        // exits with that ID and the button already found is discarded.
        missingId: {
            id = R.id.call_pick_up_button;
            MaterialButton callPickUpButton = ViewBindings.findChildViewById(rootView, id);
            if (callPickUpButton == null) {
                break missingId;
            }

            id = R.id.call_pick_up_error_message;
            TextView callPickUpErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (callPickUpErrorMessage == null) {
                break missingId;
            }

            id = R.id.call_pickup_image;
            ImageView callPickupImage = ViewBindings.findChildViewById(rootView, id);
            if (callPickupImage == null) {
                break missingId;
            }

            id = R.id.group_pickup;
            LinearLayoutCompat groupPickup = ViewBindings.findChildViewById(rootView, id);
            if (groupPickup == null) {
                break missingId;
            }

            id = R.id.group_pickup_edit_text;
            TextInputEditText groupPickupEditText = ViewBindings.findChildViewById(rootView, id);
            if (groupPickupEditText == null) {
                break missingId;
            }

            id = R.id.group_pickup_edit_text_layout;
            TextInputLayout groupPickupEditTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupPickupEditTextLayout == null) {
                break missingId;
            }

            id = R.id.group_pickup_tag;
            TextView groupPickupTag = ViewBindings.findChildViewById(rootView, id);
            if (groupPickupTag == null) {
                break missingId;
            }

            id = R.id.other_pickup_button;
            MaterialButton otherPickupButton = ViewBindings.findChildViewById(rootView, id);
            if (otherPickupButton == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails here with a
            // ClassCastException rather than the missing-view error.
            return new FragmentCallPickupBinding((FrameLayout) rootView, callPickUpButton,
                    callPickUpErrorMessage, callPickupImage, groupPickup, groupPickupEditText,
                    groupPickupEditTextLayout, groupPickupTag,
                    otherPickupButton);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry name, so the
        // message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
