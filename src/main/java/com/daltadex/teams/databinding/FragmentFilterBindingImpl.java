/*
 * Binds one FilterListOptionItem onto the filter screen, setting the title and accessibility
 * description of the favOnTopOrShowSections toggle. It also fills fixed accessibility descriptions
 * for three other views. The item setter sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings reads and clears the bits and recomputes the item-driven text when
 * either bit is set. It writes the three fixed descriptions only on a full refresh, since they
 * depend on no variable. No field is observed, so onFieldChange has nothing to react to.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentFilterBindingImpl extends FragmentFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views without binding expressions take indexes 5 to 12. Indexes 0 to 4 are the
        // root and the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_header_container, 5);
        sViewsWithIds.put(R.id.filter_view_close, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.filterViewContainer, 8);
        sViewsWithIds.put(R.id.filterList, 9);
        sViewsWithIds.put(R.id.filterProgressBar, 10);
        sViewsWithIds.put(R.id.divider_top, 11);
        sViewsWithIds.put(R.id.filterPrefs, 12);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the 5 tagged views plus the 8 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed field slots, which is why onFieldChange can only return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (com.daltadex.teams.ui.views.WebexProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            );
        this.editSections.setTag(null);
        this.favOnTopOrShowSections.setTag(null);
        this.filterListMainContainer.setTag(null);
        this.messageHighlights.setTag(null);
        this.peopleAndSpaces.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is the only bit that causes the three fixed
                // descriptions to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller knows nothing was stored. A value of the
        // wrong type makes the cast throw.
        boolean variableSet = true;
        if (42 == variableId) {
            setFavOnTopOrShowSectionsFilterListItem((com.daltadex.scf.commonhead.models.FilterListOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavOnTopOrShowSectionsFilterListItem(@Nullable com.daltadex.scf.commonhead.models.FilterListOptionItem FavOnTopOrShowSectionsFilterListItem) {
        // The item's title is read only in executeBindings, so the view shows it as it stands at
        // the next pass after this setter or invalidateAll.
        this.mFavOnTopOrShowSectionsFilterListItem = FavOnTopOrShowSectionsFilterListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a bit set during this pass for the next one instead of
            // dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltadex.scf.commonhead.models.FilterListOptionItem favOnTopOrShowSectionsFilterListItem = mFavOnTopOrShowSectionsFilterListItem;
        java.lang.String favOnTopOrShowSectionsFilterListItemTitle = null;
        java.lang.String favOnTopOrShowSectionsContentDescription = null;

        // Example: if only the setter ran, dirtyFlags is 0x1. Then 0x1 & 0x3 recomputes the title
        // and description here and applies them below, while 0x1 & 0x2 is 0, so the fixed
        // descriptions are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the title stays null, and setText below receives that null.
                if (favOnTopOrShowSectionsFilterListItem != null) {
                    // read favOnTopOrShowSectionsFilterListItem.title
                    favOnTopOrShowSectionsFilterListItemTitle = favOnTopOrShowSectionsFilterListItem.title;
                }


                // title followed by the toggle and button roles for accessibility
                favOnTopOrShowSectionsContentDescription = favOnTopOrShowSectionsFilterListItemTitle
                        + this.favOnTopOrShowSections.getResources().getString(R.string.accessibility_role_toggle)
                        + " "
                        + this.favOnTopOrShowSections.getResources().getString(R.string.accessibility_role_button);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The description calls run only when getBuildSdkInt() returns at least 4. Otherwise
            // these views keep whatever description they already had.
            if (getBuildSdkInt() >= 4) {

                // Each fixed description is a localized label followed by the toggle role, a space
                // and the button role, all read from the view's own resources.
                this.editSections.setContentDescription(this.editSections.getResources().getString(com.daltadex.teams.wrapper.R.string.LS_FilterEditSpaceGroups)
                        + this.editSections.getResources().getString(R.string.accessibility_role_toggle) + " "
                        + this.editSections.getResources().getString(R.string.accessibility_role_button));
                this.messageHighlights.setContentDescription(this.messageHighlights.getResources().getString(com.daltadex.teams.wrapper.R.string.LS_AppearanceTabMessageHighlightsButtonTitle)
                        + this.messageHighlights.getResources().getString(R.string.accessibility_role_toggle) + " "
                        + this.messageHighlights.getResources().getString(R.string.accessibility_role_button));
                this.peopleAndSpaces.setContentDescription(this.peopleAndSpaces.getResources().getString(com.daltadex.teams.wrapper.R.string.LS_FilterSplitDMsSpaces)
                        + this.peopleAndSpaces.getResources().getString(R.string.accessibility_role_toggle) + " "
                        + this.peopleAndSpaces.getResources().getString(R.string.accessibility_role_button));
            }
        }
        // Uses the same 0x3 mask as the computation above, so the description is applied in the
        // same pass it was built. The text is set whatever the SDK check returns.
        if ((dirtyFlags & 0x3L) != 0) {

                if (getBuildSdkInt() >= 4) {

                    this.favOnTopOrShowSections.setContentDescription(favOnTopOrShowSectionsContentDescription);
                }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favOnTopOrShowSections, favOnTopOrShowSectionsFilterListItemTitle);
        }
    }

    /**
     * Always returns false, because no observed fields are registered and so no change can mark
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
