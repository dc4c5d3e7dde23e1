/*
 * Binds one file row to a FileItemViewModel. The model supplies the row's thumbnail, title, post
 * info, blocked and malware-scan indicators, progress bar and click handlers, and an included
 * slide-menu binding gets the same model. Changes come in through setVm, through three observed
 * LiveData values (postInfo, thumbnail, name) and through the included binding. Each of these only
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose mask overlaps them, so every setter
 * and change callback must flag its bit before requesting a rebind or the next pass skips the
 * change.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltadex.teams.R;

public class GridItemFileBindingImpl extends GridItemFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots are mapped from the root: the included slide-menu layout goes in
        // slot 10 under the root (slot 0), and the barrier, which has an id but no bound
        // expression, goes in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_file_slide_menu"},
            new int[] {10},
            new int[] {R.layout.list_item_file_slide_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 11);
    }
    // views
    @NonNull
    private final com.daltadex.teams.ui.views.SlideMenuLayout mboundView0;

    public GridItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in an array indexed by
        // those slot numbers, which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GridItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the count of observable local fields, matching cases 0 to 3 in
        // onFieldChange; each cast below must match the slot given in the static mapping, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.daltadex.teams.ui.messages.nativemessages.ProgressbarView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.daltadex.teams.databinding.ListItemFileSlideMenuBinding) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.blockedIcon.setTag(null);
        this.contentThumbnail.setTag(null);
        this.dlpProgressBar.setTag(null);
        this.dotSeparator.setTag(null);
        this.fileTitle.setTag(null);
        this.itemBody.setTag(null);
        this.malwareScanIcon.setTag(null);
        this.malwareScanStatus.setTag(null);
        this.mboundView0 = (com.daltadex.teams.ui.views.SlideMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postInfo.setTag(null);
        // Ties the included slide-menu binding to this one, so its views are brought up to date by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.slideMenu);
        setRootTag(root);
        // Starts with every branch of executeBindings marked, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 belongs to every mask tested
                // in executeBindings (0x3d, 0x30, 0x31, 0x34, 0x38), so this one bit forces a full
                // refresh.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        slideMenu.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding has any dirty bit or the included slide menu still has
            // work; both must be clear to return false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 135, the id setVm announces, is accepted; any other id returns false so the
     * caller knows the variable is not part of this layout, and a value of the wrong type fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (135 == variableId) {
            setVm((com.daltadex.teams.ui.messages.ConversationFilesFragment.FileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and flags bit 0x10; no view changes until executeBindings runs, and a null
     * model leaves every read at its default, so each goneUnless call gets false and the texts get
     * null.
     */
    public void setVm(@Nullable com.daltadex.teams.ui.messages.ConversationFilesFragment.FileItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner, so whatever it observes follows this
     * row's lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.slideMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the observed object: 0 postInfo, 1 slideMenu, 2 thumbnail, 3 name,
     * matching the slots passed to updateLiveDataRegistration below; true means the change was
     * recorded and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPostInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSlideMenu((com.daltadex.teams.databinding.ListItemFileSlideMenuBinding) object, fieldId);
            case 2 :
                return onChangeVmThumbnail((androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Image>) object, fieldId);
            case 3 :
                return onChangeVmName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPostInfo(androidx.lifecycle.LiveData<java.lang.String> VmPostInfo, int fieldId) {
        // Only fieldId 0, a change to the whole value, is recorded; any other id returns false and
        // dirties nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlideMenu(com.daltadex.teams.databinding.ListItemFileSlideMenuBinding SlideMenu, int fieldId) {
        // Bit 0x2 is outside every view mask in executeBindings, so it only keeps
        // hasPendingBindings true until the next pass, where executeBindingsOn handles the menu.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThumbnail(androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Image> VmThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.LiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being set leaves fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps this default (false, 0 or null) when vm or a LiveData is null or its
        // branch is skipped, and the views receive that default.
        int vmDefaultDrawable = 0;
        boolean vmIsFileBlockedIconVisible = false;
        boolean vmIsFileThumbnailVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> vmPostInfo = null;
        android.graphics.drawable.Drawable vmMalwareScanStatusIconDrawable = null;
        java.lang.String vmMalwareScanStatusAccessibleText = null;
        boolean vmClipToOutline = false;
        java.lang.String vmPostInfoGetValue = null;
        com.daltadex.teams.ui.messages.ConversationFilesFragment.FileItemViewModel vm = mVm;
        android.view.View.OnClickListener vmItemBodyListener = null;
        boolean vmIsMalwareStatusScanVisible = false;
        java.lang.String vmMalwareScanStatusText = null;
        int vmMessageProgress = 0;
        int vmMalwareScanStatusTextColorGetValue1 = 0;
        android.view.View.OnLongClickListener vmItemBodyLongClickListener = null;
        boolean vmIsProgressBarVisible = false;
        androidx.lifecycle.LiveData<com.daltadex.scf.commonhead.models.Image> vmThumbnail = null;
        com.daltadex.scf.commonhead.models.Image vmThumbnailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmName1 = null;
        java.lang.Integer vmMalwareScanStatusTextColor1 = null;
        java.lang.String vmName2 = null;
        int vmMalwareScanStatusIconTint = 0;

        // 0x3d is every flag except slideMenu's 0x2; for example, a name-only change sets 0x8,
        // passes here and then matches only the 0x38 branch, so only fileTitle is read and set
        // again.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Plain model properties are read only when the model itself changed (0x10) or
            // everything was invalidated (0x20); a LiveData emission alone never refreshes
            // listeners, visibility or scan state.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.clipToOutline
                        vmClipToOutline = vm.getClipToOutline();
                        // read vm.isFileBlockedIconVisible
                        vmIsFileBlockedIconVisible = vm.isFileBlockedIconVisible();
                        // read vm.isFileThumbnailVisible
                        vmIsFileThumbnailVisible = vm.isFileThumbnailVisible();
                        // read vm.messageProgress
                        vmMessageProgress = vm.getMessageProgress();
                        // read vm.isMalwareStatusScanVisible
                        vmIsMalwareStatusScanVisible = vm.isMalwareStatusScanVisible();
                        // read vm.isProgressBarVisible
                        vmIsProgressBarVisible = vm.isProgressBarVisible();
                        // read vm.itemBodyListener
                        vmItemBodyListener = vm.getItemBodyListener();
                        // read vm.itemBodyLongClickListener
                        vmItemBodyLongClickListener = vm.getItemBodyLongClickListener();
                        // read vm.malwareScanStatusText
                        vmMalwareScanStatusText = vm.getMalwareScanStatusText();
                        // read vm.malwareScanStatusAccessibleText
                        vmMalwareScanStatusAccessibleText = vm.getMalwareScanStatusAccessibleText();
                    }

                    // The color comes back as a nullable Integer, and safeUnbox below turns null
                    // into 0, so with no model the status text color is set to 0.
                    if (vm != null) {
                        // read vm.malwareScanStatusTextColor()
                        vmMalwareScanStatusTextColor1 = vm.malwareScanStatusTextColor();
                    }
                    // read vm.malwareScanStatusTextColor().getValue()
        vmMalwareScanStatusTextColorGetValue1 = safeUnbox(vmMalwareScanStatusTextColor1);
                    if (vm != null) {
                        // read vm.malwareScanStatusIconTint
                        vmMalwareScanStatusIconTint = vm.malwareScanStatusIconTint();
                    }
                    if (vm != null) {
                        // read vm.malwareScanStatusIcon
                        vmMalwareScanStatusIconDrawable = vm.malwareScanStatusIcon();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    // read vm.postInfo
                    vmPostInfo = (vm != null) ? vm.getPostInfo() : null;
                    // Moves slot 0 onto the current postInfo LiveData, replacing any earlier one,
                    // so later emissions reach onFieldChange case 0.
                    updateLiveDataRegistration(0, vmPostInfo);


                    // Only the current value is read; a LiveData with no value yet gives null for
                    // the text.
                    if (vmPostInfo != null) {
                        // read vm.postInfo.getValue()
                        vmPostInfoGetValue = vmPostInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read vm.defaultDrawable
                    vmDefaultDrawable = (vm != null) ? vm.getDefaultDrawable() : 0;
                    // read vm.thumbnail
                    vmThumbnail = (vm != null) ? vm.getThumbnail() : null;
                    // Slot 2 ties the thumbnail LiveData to onFieldChange case 2; the default
                    // drawable is read in the same branch because both feed setImageView.
                    updateLiveDataRegistration(2, vmThumbnail);


                    if (vmThumbnail != null) {
                        // read vm.thumbnail.getValue()
                        vmThumbnailGetValue = vmThumbnail.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read vm.name
                    vmName1 = (vm != null) ? vm.getName() : null;
                    // Slot 3 ties the name LiveData to onFieldChange case 3.
                    updateLiveDataRegistration(3, vmName1);


                    if (vmName1 != null) {
                        // read vm.name.getValue()
                        vmName2 = vmName1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.daltadex.teams.ui.BindingAdaptersKt.setClipToOutline(this.blockedIcon, vmClipToOutline);
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.blockedIcon, vmIsFileBlockedIconVisible);
            com.daltadex.teams.ui.BindingAdaptersKt.setClipToOutline(this.contentThumbnail, vmClipToOutline);
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.contentThumbnail, vmIsFileThumbnailVisible);
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.dlpProgressBar, vmIsProgressBarVisible);
            this.dlpProgressBar.setProgress(vmMessageProgress);
            // The dot separator, scan icon and scan text share one visibility flag, so they show
            // and hide together.
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.dotSeparator, vmIsMalwareStatusScanVisible);
            this.itemBody.setOnClickListener(vmItemBodyListener);
            this.itemBody.setOnLongClickListener(vmItemBodyLongClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.malwareScanIcon, vmMalwareScanStatusIconDrawable);
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.malwareScanIcon, vmIsMalwareStatusScanVisible);
            TextViewBindingAdapter.setText(this.malwareScanStatus, vmMalwareScanStatusText);
            com.daltadex.teams.ui.BindingAdaptersKt.goneUnless(this.malwareScanStatus, vmIsMalwareStatusScanVisible);
            this.malwareScanStatus.setTextColor(vmMalwareScanStatusTextColorGetValue1);
            // Hands the same model to the included menu; its views change when executeBindingsOn
            // runs at the end of this pass.
            this.slideMenu.setVm(vm);
            // setImageTintList exists only from API 21, so below that the scan icon gets no tint
            // from the model.
            if(getBuildSdkInt() >= 21) {

                // api target 21
                this.malwareScanIcon.setImageTintList(Converters.convertColorToColorStateList(vmMalwareScanStatusIconTint));
            }
            if(getBuildSdkInt() >= 4) {
                // The accessible text, not the visible one, becomes the status view's content
                // description for screen readers.
                this.malwareScanStatus.setContentDescription(vmMalwareScanStatusAccessibleText);
            }
        }
        // Thumbnail, title and post info each update on their own LiveData bit, on a model change
        // or on a full refresh.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            com.daltadex.teams.ui.BindingAdaptersKt.setImageView(this.contentThumbnail, vmThumbnailGetValue, vmDefaultDrawable, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.fileTitle, vmName2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.postInfo, vmPostInfoGetValue);
        }
        // Runs the menu's pending bindings last, after setVm above has flagged it, so the menu
        // reflects the model in this same pass.
        executeBindingsOn(slideMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.postInfo
        flag 1 (0x2L): slideMenu
        flag 2 (0x4L): vm.thumbnail
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
