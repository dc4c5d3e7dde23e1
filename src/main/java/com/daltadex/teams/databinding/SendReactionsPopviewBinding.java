/*
 * Holds the views of a call's reactions pop-up (layout send_reactions_popview): the raise or lower
 * hand button, the divider under it, the note over the reactions and the reactions' list. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Typed handles to send_reactions_popview; every field except rootView is a required child found
 * by id in bind.
 */
public final class SendReactionsPopviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView raiseHand;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView sendReactionNote;

    @NonNull
    public final RecyclerView allReactionsRecyclerView;

    private SendReactionsPopviewBinding(@NonNull LinearLayout rootView, @NonNull TextView raiseHand, @NonNull View divider,
            @NonNull TextView sendReactionNote, @NonNull RecyclerView allReactionsRecyclerView) {
        this.rootView = rootView;
        this.raiseHand = raiseHand;
        this.divider = divider;
        this.sendReactionNote = sendReactionNote;
        this.allReactionsRecyclerView = allReactionsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendReactionsPopviewBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no overload that takes a parent: the root is always detached, and with no
        // parent its XML layout params are not built, so the caller has to place it.
        return bind(inflater.inflate(R.layout.send_reactions_popview, null, false));
    }

    @NonNull
    public static SendReactionsPopviewBinding bind(@NonNull View rootView) {
        // Lookups run in order: raise_hand, divider, send_reaction_note,
        // all_reactions_recycler_view. Each success moves id to the next id, so after a failure id
        // holds the missing view's id.
        int id = R.id.raise_hand;
        TextView raiseHand = ViewBindings.findChildViewById(rootView, id);
        if (raiseHand != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.send_reaction_note;
                TextView note = ViewBindings.findChildViewById(rootView, id);
                if (note != null) {
                    id = R.id.all_reactions_recycler_view;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        // Reached only when all four were found. The cast throws
                        // ClassCastException if the root is not a LinearLayout.
                        return new SendReactionsPopviewBinding((LinearLayout) rootView, raiseHand, divider, note, list);
                    }
                }
            }
        }
        // Only a failed lookup falls through the nested ifs to here, and the message names the
        // first id that had no view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
