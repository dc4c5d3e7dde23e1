/*
 * Holds the views of the in-call share of a cloud-stored file (layout fragment_in_call_ecm_share):
 * the root frame, the web view of the file's page and the preparing line. bind looks up each child
 * by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.views.TeamsWebView;

/**
 * Gives typed fields for the views of fragment_in_call_ecm_share. An instance is only built by
 * bind, after both required children have been found below the root.
 */
public final class FragmentInCallEcmShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout ecmContentFragment;

    @NonNull
    public final TeamsWebView ecmWebview;

    @NonNull
    public final TextView prepareSharing;

    private FragmentInCallEcmShareBinding(@NonNull FrameLayout rootView, @NonNull TeamsWebView ecmWebview,
            @NonNull TextView prepareSharing) {
        this.rootView = rootView;
        // Same object as rootView, exposed a second time under its own field name, so
        // ecmContentFragment and getRoot always return one view.
        this.ecmContentFragment = rootView;
        this.ecmWebview = ecmWebview;
        this.prepareSharing = prepareSharing;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInCallEcmShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only lends layout parameters.
        // The explicit addView below attaches the view when asked, and bind then receives the new
        // view in both cases.
        View root = inflater.inflate(R.layout.fragment_in_call_ecm_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInCallEcmShareBinding bind(@NonNull View rootView) {
        // id holds the id being searched for, so after a failed lookup it names the culprit. If
        // ecm_webview is absent, prepare_sharing is never searched and the message names
        // ecm_webview.
        int id = R.id.ecm_webview;
        TeamsWebView ecmWebview = ViewBindings.findChildViewById(rootView, id);
        if (ecmWebview != null) {
            id = R.id.prepare_sharing;
            TextView prepareSharing = ViewBindings.findChildViewById(rootView, id);
            if (prepareSharing != null) {
                // The cast requires the layout's root to be a FrameLayout. Any other root type
                // throws ClassCastException.
                return new FragmentInCallEcmShareBinding((FrameLayout) rootView, ecmWebview, prepareSharing);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
