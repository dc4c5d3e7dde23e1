/*
 * Holds the views of a reaction's pop-up (layout reaction_popview): the root frame and the
 * reaction's animation. bind throws a NullPointerException naming the id it cannot find.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.daltadex.teams.R;

/**
 * Typed handles to reaction_popview: the root FrameLayout and its one required child, the Lottie
 * view.
 */
public final class ReactionPopviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView popViewReaction;

    private ReactionPopviewBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView popViewReaction) {
        this.rootView = rootView;
        this.popViewReaction = popViewReaction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReactionPopviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree; with no parent, the XML root's layout params are not built.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReactionPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The views are inflated unattached and added afterwards, so bind always gets the layout's
        // own root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.reaction_popview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReactionPopviewBinding bind(@NonNull View rootView) {
        // The single required child is looked up among the root's children; a null result throws
        // at once, with the id's resource name.
        int id = R.id.pop_view_reaction;
        LottieAnimationView popViewReaction = ViewBindings.findChildViewById(rootView, id);
        if (popViewReaction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new ReactionPopviewBinding((FrameLayout) rootView, popViewReaction);
    }
}
