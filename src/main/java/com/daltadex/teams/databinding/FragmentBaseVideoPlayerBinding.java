/*
 * Abstract binding for the base video player layout that holds final references to the captions
 * toggle, captions card and text, player view, saving progress bar, illustration and root
 * container. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_base_video_player, and bind casts the base bind result for a view that is
 * already inflated. A subclass supplies the mapped views and the binding pass.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.daltadex.teams.R;
import com.daltadex.teams.ui.mediaplayer.WebexMediaPlayerView;
import com.daltadex.teams.ui.views.CheckableImageView;

public abstract class FragmentBaseVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final CheckableImageView btnCaptions;
    @NonNull
    public final ImageView callRecordingIllustration;
    @NonNull
    public final MaterialCardView captionsContainerView;
    @NonNull
    public final TextView captionsTextView;
    @NonNull
    public final WebexMediaPlayerView playerView;
    @NonNull
    public final ProgressBar savingProgressBar;
    @NonNull
    public final ConstraintLayout videoPlayerContainer;

    /**
     * _localFieldCount is the number of observer slots the concrete binding needs; the view
     * arguments come from the subclass's mapped array and are stored unchanged.
     */
    protected FragmentBaseVideoPlayerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, CheckableImageView btnCaptions, ImageView callRecordingIllustration,
        MaterialCardView captionsContainerView, TextView captionsTextView,
        WebexMediaPlayerView playerView, ProgressBar savingProgressBar,
        ConstraintLayout videoPlayerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCaptions = btnCaptions;
        this.callRecordingIllustration = callRecordingIllustration;
        this.captionsContainerView = captionsContainerView;
        this.captionsTextView = captionsTextView;
        this.playerView = playerView;
        this.savingProgressBar = savingProgressBar;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @NonNull
    public static FragmentBaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which the deprecated overload
        // otherwise takes from the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBaseVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_base_video_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attach, the caller gets a detached root and must add it to a
        // hierarchy.
        return ViewDataBinding.<FragmentBaseVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_base_video_player, null, false, component);
    }

    public static FragmentBaseVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBaseVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up a binding for this layout id; the cast assumes view was inflated
        // from fragment_base_video_player.
        return (FragmentBaseVideoPlayerBinding)bind(component, view, R.layout.fragment_base_video_player);
    }

}
