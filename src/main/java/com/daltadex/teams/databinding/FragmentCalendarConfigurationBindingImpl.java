/*
 * Binds a calendar settings screen made of three included layouts plus a text view and a recycler
 * view, forwarding lifecycle, invalidation and binding passes to the included child bindings. Each
 * child is a contained binding with its own observer slot, so a change reported by a child sets
 * its bit here and schedules a rebind of this parent. executeBindings does no view work of its
 * own: it clears the flags and runs the pending bindings of each child in turn.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltadex.teams.R;

public class FragmentCalendarConfigurationBindingImpl extends FragmentCalendarConfigurationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total; setIncludes on index 0 places the three included layouts,
        // named by layout tag and resource, into slots 1, 2 and 3 in the order given.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_local_calendar_permissions_selector", "list_item_no_local_calendars", "list_item_local_calendar_permissions_settings"},
            new int[] {1, 2, 3},
            new int[] {com.daltadex.teams.R.layout.list_item_local_calendar_permissions_selector,
                com.daltadex.teams.R.layout.list_item_no_local_calendars,
                com.daltadex.teams.R.layout.list_item_local_calendar_permissions_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two plain views found by id take slots 4 and 5; together with the root at 0 they
        // fill all six slots passed to mapBindings.
        sViewsWithIds.put(R.id.calendar_text, 4);
        sViewsWithIds.put(R.id.meetings_calendar_selector_recyclerview, 5);
    }

    public FragmentCalendarConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot per included binding; slot numbers follow onFieldChange
        // (0 settings, 1 selector, 2 no-calendars), not the array indices.
        super(bindingComponent, root, 3
            , (com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSelectorBinding) bindings[1]
            , (com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSettingsBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.daltadex.teams.databinding.ListItemNoLocalCalendarsBinding) bindings[2]
            );
        // setContainedBinding links each child to this binding, so the child's rebind requests are
        // routed through this parent's pass.
        setContainedBinding(this.calendarPermissionContainer);
        setContainedBinding(this.calendarPermissionSettingsContainer);
        // Only the root container had a binding tag to clear here; the included roots are handled
        // by their own bindings.
        this.calendarSettingsMainContainer.setTag(null);
        setContainedBinding(this.noCalendarsContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidation cascades so the children redo their full bind too, while the parent's own
        // 0x10 keeps hasPendingBindings true until the next pass.
        calendarPermissionContainer.invalidateAll();
        noCalendarsContainer.invalidateAll();
        calendarPermissionSettingsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because the children's bindings run
        // inside this binding's executeBindings.
        if (calendarPermissionContainer.hasPendingBindings()) {
            return true;
        }
        if (noCalendarsContainer.hasPendingBindings()) {
            return true;
        }
        if (calendarPermissionSettingsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 59 is accepted; every other id returns false.
        if (59 == variableId) {
            setLoadMocksClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMocksClickListener(@Nullable android.view.View.OnClickListener LoadMocksClickListener) {
        this.mLoadMocksClickListener = LoadMocksClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData observed inside the children follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        calendarPermissionContainer.setLifecycleOwner(lifecycleOwner);
        noCalendarsContainer.setLifecycleOwner(lifecycleOwner);
        calendarPermissionSettingsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarPermissionSettingsContainer((com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSettingsBinding) object, fieldId);
            case 1 :
                return onChangeCalendarPermissionContainer((com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSelectorBinding) object, fieldId);
            case 2 :
                return onChangeNoCalendarsContainer((com.daltadex.teams.databinding.ListItemNoLocalCalendarsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarPermissionSettingsContainer(com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSettingsBinding CalendarPermissionSettingsContainer, int fieldId) {
        // fieldId 0 means the child reported a whole change; the bit is set and true requests a
        // rebind, whose pass then reruns every child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarPermissionContainer(com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSelectorBinding CalendarPermissionContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoCalendarsContainer(com.daltadex.teams.databinding.ListItemNoLocalCalendarsBinding NoCalendarsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately, in the order selector,
        // no-calendars, settings; the flags were cleared first, so changes raised during these
        // calls schedule a new pass.
        executeBindingsOn(calendarPermissionContainer);
        executeBindingsOn(noCalendarsContainer);
        executeBindingsOn(calendarPermissionSettingsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: calendarPermissionSettingsContainer
        0x2L: calendarPermissionContainer
        0x4L: noCalendarsContainer
        0x10L: all
    flag mapping end*/
}
