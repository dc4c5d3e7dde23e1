/*
 * Binds the views of one grid-layout settings row into final fields: a LinearLayout root holding a
 * divider, a grid-video section, and two options with radio buttons for pagination and scrolling.
 * Callers either use one of the inflate overloads, which inflate the layout and hand the root to
 * bind, or call bind directly on a root they already hold. bind looks up each child by id in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find, so every field
 * of a returned instance is non-null.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * A view binding class for the layout file list_item_grid_layout_settings_option.xml.
 */
public final class ListItemGridLayoutSettingsOptionBinding implements ViewBinding {
    /**
     * The row's root view, returned by getRoot; it is the same object as gridVideoLayoutSection,
     * because bind passes the root in for both.
     */
    private final LinearLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout gridVideoLayout;
    @NonNull
    public final LinearLayout gridVideoLayoutSection;
    @NonNull
    public final LinearLayout paginationLayout;
    @NonNull
    public final RadioButton paginationSelectedRadio;
    @NonNull
    public final LinearLayout scrollLayout;
    @NonNull
    public final RadioButton scrollingSelectedRadio;

    private ListItemGridLayoutSettingsOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull LinearLayout gridVideoLayout, @NonNull LinearLayout gridVideoLayoutSection, @NonNull LinearLayout paginationLayout, @NonNull RadioButton paginationSelectedRadio, @NonNull LinearLayout scrollLayout, @NonNull RadioButton scrollingSelectedRadio) {
        this.rootView = rootView;
        this.divider = divider;
        this.gridVideoLayout = gridVideoLayout;
        this.gridVideoLayoutSection = gridVideoLayoutSection;
        this.paginationLayout = paginationLayout;
        this.paginationSelectedRadio = paginationSelectedRadio;
        this.scrollLayout = scrollLayout;
        this.scrollingSelectedRadio = scrollingSelectedRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout's root params are not resolved against any container
     * and nothing is attached.
     */
    @NonNull
    public static ListItemGridLayoutSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGridLayoutSettingsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false during inflation so the step below can do it explicitly; the
        // parent, when given, is still used to build layout params.
        View root = inflater.inflate(R.layout.list_item_grid_layout_settings_option, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGridLayoutSettingsOptionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id = R.id.divider;
        // findChildViewById searches the root's descendants; a null result drops to the error path
        // with id still holding this view's id.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.grid_video_layout;
            LinearLayout gridVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridVideoLayout != null) {
                // The section is the root itself, cast rather than looked up, so a root that is
                // not a LinearLayout fails here with a ClassCastException.
                LinearLayout gridVideoLayoutSection = (LinearLayout) rootView;
                id = R.id.pagination_layout;
                LinearLayout paginationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (paginationLayout != null) {
                    id = R.id.pagination_selected_radio;
                    RadioButton paginationSelectedRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (paginationSelectedRadio != null) {
                        id = R.id.scroll_layout;
                        LinearLayout scrollLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (scrollLayout != null) {
                            id = R.id.scrolling_selected_radio;
                            RadioButton scrollingSelectedRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (scrollingSelectedRadio != null) {
                                return new ListItemGridLayoutSettingsOptionBinding(gridVideoLayoutSection, divider, gridVideoLayout, gridVideoLayoutSection, paginationLayout, paginationSelectedRadio, scrollLayout, scrollingSelectedRadio);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id holding that lookup's id; for example,
        // if divider and grid_video_layout are found but pagination_layout is not, the message
        // names pagination_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
