/*
 * Concrete binding for the device settings layout. mapBindings walks the root once and fills an
 * array of views in which slot 0 is the root ScrollView and every other slot comes from the static
 * id table. The private constructor then casts those slots into the parent's fields. The layout
 * binds no variables, so one dirty bit covers everything and executeBindings only clears it.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentDeviceSettingsBindingImpl extends FragmentDeviceSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 14, and with the root at slot 0 that makes 15, the count passed to
        // mapBindings below. Adding a view to the layout needs both a new entry and a larger
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_settings_preference_fragment, 1);
        sViewsWithIds.put(R.id.device_preference, 2);
        sViewsWithIds.put(R.id.device_discovery_title, 3);
        sViewsWithIds.put(R.id.device_discovery_hint, 4);
        sViewsWithIds.put(R.id.ultrasound_pairing_options, 5);
        sViewsWithIds.put(R.id.on_demand_option, 6);
        sViewsWithIds.put(R.id.always_on_option, 7);
        sViewsWithIds.put(R.id.do_not_use_option, 8);
        sViewsWithIds.put(R.id.auto_connect_section, 9);
        sViewsWithIds.put(R.id.nfc_section, 10);
        sViewsWithIds.put(R.id.list_title, 11);
        sViewsWithIds.put(R.id.device_list, 12);
        sViewsWithIds.put(R.id.generate_activation_code_button, 13);
        sViewsWithIds.put(R.id.device_activation_hint, 14);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 7 is passed first and so becomes alwaysOnOption.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // setRootTag links root to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it marks the binding dirty, and requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id, and nothing is stored.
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
            // Clearing the flags is the whole rebind, and afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
