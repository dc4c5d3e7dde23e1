/*
 * Concrete binding for the main activity layout. It maps fourteen view ids to slots 1 to 14 of a
 * bindings array, with slot 0 holding the root DrawerLayout, and passes those views to
 * ActivityTeamsBinding in field order. Like the in-call binding, it has no variables or observed
 * fields, so mDirtyFlags alone records whether a rebind is pending.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class ActivityTeamsBindingImpl extends ActivityTeamsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this mapping, not the superclass's alphabetical parameter order; the
        // constructor below depends on these exact numbers.
        sViewsWithIds.put(R.id.drawer_main, 1);
        sViewsWithIds.put(R.id.navigation_rail, 2);
        sViewsWithIds.put(R.id.sliding_pane_layout, 3);
        sViewsWithIds.put(R.id.teams_activity_first_pane, 4);
        sViewsWithIds.put(R.id.integration_environment_banner, 5);
        sViewsWithIds.put(R.id.mobile_banner, 6);
        sViewsWithIds.put(R.id.complete_transfer_banner, 7);
        sViewsWithIds.put(R.id.teams_nav_fragment, 8);
        sViewsWithIds.put(R.id.bottom_nav_transparent_view, 9);
        sViewsWithIds.put(R.id.navigation_bar, 10);
        sViewsWithIds.put(R.id.compose_view, 11);
        sViewsWithIds.put(R.id.teams_nav_fragment_dual_pane, 12);
        sViewsWithIds.put(R.id.navigation_view, 13);
        sViewsWithIds.put(R.id.uc_sso_background_signin_frame, 14);
    }

    public ActivityTeamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers the root in slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot mapped to its id. For example, bottomNavTransparentView,
        // the first parameter, comes from slot 9, while drawerLayout comes from slot 0. Changing a
        // slot number here or in the map hands a different view to that field, or makes the cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (com.daltadex.teams.ui.messages.CompleteTransferBannerView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.daltadex.teams.ui.messages.MobileBannerView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.daltadex.teams.ui.settings.TeamsNavigationView) bindings[13]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            );
        // The root is the DrawerLayout from slot 0, so its tag is cleared through that field
        // rather than through a separate root field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so this only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
