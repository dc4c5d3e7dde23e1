/*
 * Concrete binding for the interstitial layout. Static tables tell ViewDataBinding.mapBindings
 * where each of 22 binding slots lives, and the constructor turns the filled slot array into the
 * base-class fields. It has no variables or expressions of its own; its work is keeping three
 * contained bindings (newJoinButtons, deviceInfoLayout, newPairingOptions) in step, forwarding
 * invalidation, lifecycle owner and execution to them. Changes those children report set bits in
 * mDirtyFlags, which hasPendingBindings reads and executeBindings clears.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class FragmentMeetingInterstitialBindingImpl extends FragmentMeetingInterstitialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 matches the slot count given to mapBindings. Entry 0 says the view in slot 0 includes
        // interstitial_new_join_buttons, whose binding lands in slot 7. The view in slot 1
        // includes two layouts, placed in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"interstitial_new_join_buttons"},
            new int[] {7},
            new int[] {R.layout.interstitial_new_join_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"interstitial_pairing_options", "interstitial_call_device"},
            new int[] {5, 6},
            new int[] {R.layout.interstitial_pairing_options,
                R.layout.interstitial_call_device});
        // Maps view ids to the slot each view goes to. banners and loading (slots 3 and 4) are
        // listed here and not in sIncludes, so their slots receive the raw view. Slots 0, 1 and 2
        // have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banners, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tool_bar_title, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(R.id.moderatedModeIndicator, 12);
        sViewsWithIds.put(R.id.selfPreviewVideo, 13);
        sViewsWithIds.put(R.id.interstitial_preview, 14);
        sViewsWithIds.put(R.id.camera_swap_icon, 15);
        sViewsWithIds.put(R.id.mirror, 16);
        sViewsWithIds.put(R.id.virtual_background, 17);
        sViewsWithIds.put(R.id.selfAvatarView, 18);
        sViewsWithIds.put(R.id.interpreter_container, 19);
        sViewsWithIds.put(R.id.interpreter_text_view, 20);
        sViewsWithIds.put(R.id.control_toast, 21);
    }

    public FragmentMeetingInterstitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 22-slot array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingInterstitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per contained binding, matching ids 0 to 2
        // in onFieldChange. Slots 3 and 4 are wrapped with bind only when present, while slots 5
        // to 7 are cast because mapBindings already stored binding objects there.
        super(bindingComponent, root, 3
            , bindings[3] != null ? com.daltadex.teams.databinding.LayoutInterstitialBannerBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.daltadex.teams.databinding.InterstitialCallDeviceBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , bindings[4] != null ? com.daltadex.teams.databinding.LoadingBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (com.daltadex.teams.databinding.InterstitialNewJoinButtonsBinding) bindings[7]
            , (com.daltadex.teams.databinding.InterstitialPairingOptionsBinding) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (com.daltadex.teams.ui.calls.video.VideoTextureView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            );
        // Slots 0, 1 and 2 were located without ids, so their view tags are cleared now that
        // mapping is done.
        this.callInterstitialLayout.setTag(null);
        // Registers the child so that its changes reach onFieldChange and it is included in this
        // binding's rebinding.
        setContainedBinding(this.deviceInfoLayout);
        this.loadingContainer.setTag(null);
        setContainedBinding(this.newJoinButtons);
        setContainedBinding(this.newPairingOptions);
        this.selfViewContainer.setTag(null);
        // Associates this binding with root so the library can find it from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass runs all child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 replaces any child-change bits, because the children are
                // invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        newPairingOptions.invalidateAll();
        deviceInfoLayout.invalidateAll();
        newJoinButtons.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each child in turn; any true result
        // means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newPairingOptions.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (newJoinButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the child bindings observe lifecycle-aware data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        newPairingOptions.setLifecycleOwner(lifecycleOwner);
        deviceInfoLayout.setLifecycleOwner(lifecycleOwner);
        newJoinButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps 0 to newJoinButtons, 1 to deviceInfoLayout and 2 to newPairingOptions;
        // any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewJoinButtons(((com.daltadex.teams.databinding.InterstitialNewJoinButtonsBinding) object), fieldId);
            case 1 :
                return onChangeDeviceInfoLayout(((com.daltadex.teams.databinding.InterstitialCallDeviceBinding) object), fieldId);
            case 2 :
                return onChangeNewPairingOptions(((com.daltadex.teams.databinding.InterstitialPairingOptionsBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeNewJoinButtons(com.daltadex.teams.databinding.InterstitialNewJoinButtonsBinding NewJoinButtons, int fieldId) {
        // Only a whole-binding change (BR._all) counts. For example, a change from
        // deviceInfoLayout sets bit 0x2, and returning true tells the base class that a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfoLayout(com.daltadex.teams.databinding.InterstitialCallDeviceBinding DeviceInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPairingOptions(com.daltadex.teams.databinding.InterstitialPairingOptionsBinding NewPairingOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported during this pass sets a fresh
            // bit and keeps hasPendingBindings true.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, in this order: pairing options,
        // device info, then join buttons.
        executeBindingsOn(newPairingOptions);
        executeBindingsOn(deviceInfoLayout);
        executeBindingsOn(newJoinButtons);
    }
    // Flags 0x1, 0x2, 0x4: newJoinButtons, deviceInfoLayout, newPairingOptions changed; 0x8: full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
