/*
 * Navigation actions from the space sections screen (what the navigation plugin would generate):
 * to the create-section screen, with its use case and, for an existing section, its id.
 */
package com.daltadex.teams.ui.groups;

import android.os.Bundle;
import android.os.ParcelUuid;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.daltadex.teams.R;

public class SpaceGroupsManagementFragmentDirections {
    private SpaceGroupsManagementFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSpaceGroupsManagementFragmentToCreateSectionAndAddSpacesFragment(
            @NonNull SectionUseCase sectionUseCase, @Nullable ParcelUuid sectionId) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_spaceGroupsManagementFragment_to_createSectionAndAddSpacesFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle args = new Bundle();
                args.putSerializable(CreateSectionAndAddSpacesFragment.ARG_SECTION_USE_CASE, sectionUseCase);
                args.putParcelable(CreateSectionAndAddSpacesFragment.ARG_SECTION_ID, sectionId);
                return args;
            }
        };
    }
}
