/*
 * The navigation arguments of the embedded app editor (what the navigation plugin would generate):
 * the conversation the app is in (sourceId), the app, and whether the editor shows as a dialog.
 * Moved through a Bundle.
 */
package com.daltadex.teams.ui.embeddedapps;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.daltadex.scf.commonhead.models.SpaceTabActivity;

public class EditEmbeddedAppsFragmentArgs implements NavArgs {

    @NonNull
    private String sourceId = "";

    @NonNull
    private SpaceTabActivity embeddedApp = new SpaceTabActivity();

    private boolean showFragmentAsDialog;

    private EditEmbeddedAppsFragmentArgs() {}

    @NonNull
    @SuppressWarnings("deprecation")
    public static EditEmbeddedAppsFragmentArgs fromBundle(@NonNull Bundle args) {
        EditEmbeddedAppsFragmentArgs result = new EditEmbeddedAppsFragmentArgs();
        args.setClassLoader(EditEmbeddedAppsFragmentArgs.class.getClassLoader());
        if (!args.containsKey("sourceId") || !args.containsKey("embeddedApp")) {
            throw new IllegalArgumentException("Required arguments \"sourceId\" and \"embeddedApp\" are missing");
        }
        result.sourceId = args.getString("sourceId");
        result.embeddedApp = args.getParcelable("embeddedApp");
        result.showFragmentAsDialog = args.getBoolean("showFragmentAsDialog", false);
        return result;
    }

    @NonNull
    public String getSourceId() {
        return sourceId;
    }

    @NonNull
    public SpaceTabActivity getEmbeddedApp() {
        return embeddedApp;
    }

    public boolean getShowFragmentAsDialog() {
        return showFragmentAsDialog;
    }
}
