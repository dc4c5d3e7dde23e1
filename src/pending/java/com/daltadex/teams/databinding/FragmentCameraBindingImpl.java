/*
 * Binds a single float, the recording alpha, to five controls of the camera layout: the
 * camera-flip, close and gallery icons and the photo and video labels. setRecordingAlpha stores
 * the value, sets bit 0x1 under a lock and requests a rebind. executeBindings takes and clears the
 * bits and applies the alpha when bit 0x1 or the invalidate bit 0x4 is set. The constructor
 * locates 27 views through mapBindings and then calls invalidateAll, so the first pass applies
 * whatever alpha is stored.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Covers slots 6 to 26, the views reached only by ID. Slots 0 to 5 hold the root and the
        // five alpha targets, which are the six views whose tags the constructor clears.
        sViewsWithIds.put(R.id.camera_recording_group, 6);
        sViewsWithIds.put(R.id.camera_preview, 7);
        sViewsWithIds.put(R.id.camera_touch_layer, 8);
        sViewsWithIds.put(R.id.take_photo_or_video_outer_label, 9);
        sViewsWithIds.put(R.id.take_photo_or_video, 10);
        sViewsWithIds.put(R.id.flash_button, 11);
        sViewsWithIds.put(R.id.gallery_drag_bar, 12);
        sViewsWithIds.put(R.id.gallery_arrow_key, 13);
        sViewsWithIds.put(R.id.zoom_bar, 14);
        sViewsWithIds.put(R.id.top_guideline, 15);
        sViewsWithIds.put(R.id.arrow_guide_line, 16);
        sViewsWithIds.put(R.id.photo_gallery, 17);
        sViewsWithIds.put(R.id.finish_button_guide_line, 18);
        sViewsWithIds.put(R.id.finish_taking_photo_video, 19);
        sViewsWithIds.put(R.id.recording_timer_group, 20);
        sViewsWithIds.put(R.id.recording_timer_background, 21);
        sViewsWithIds.put(R.id.recording_timer_circle, 22);
        sViewsWithIds.put(R.id.recording_timer_inner_circle, 23);
        sViewsWithIds.put(R.id.recording_timer_circle_small, 24);
        sViewsWithIds.put(R.id.recording_timer_text, 25);
        sViewsWithIds.put(R.id.recording_timer_guide_line, 26);
    }

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots, indices 0 through 26, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the superclass constructor's parameter order. A view of a different
        // type at any slot fails construction with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.daltadex.teams.ui.camera.CameraTouchLayer) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.daltadex.teams.ui.camera.PhotosView) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (com.daltadex.teams.ui.camera.RecordingView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.daltadex.teams.ui.camera.InterceptTouchEvent) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.SeekBar) bindings[14]
            );
        this.cameraFlip.setTag(null);
        this.closeCamera.setTag(null);
        this.galleryIcon.setTag(null);
        this.takePhotoLabel.setTag(null);
        this.takeVideoLabel.setTag(null);
        this.topConstraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the single mask 0x5 that executeBindings tests, so this bit
                // alone forces the alpha onto all five views.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // The (float) cast unboxes a Float. A null variable throws a NullPointerException and any
        // other type throws a ClassCastException. IDs other than the two listed return false.
        if (104 == variableId) {
            setRecordingAlpha((float) variable);
        }
        else if (8 == variableId) {
            setAlpha((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordingAlpha(float RecordingAlpha) {
        this.mRecordingAlpha = RecordingAlpha;
        synchronized(this) {
            // The field is written before the lock; only the dirty-bit update is synchronized.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setAlpha(float Alpha) {
        this.mAlpha = Alpha;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a concurrent setRecordingAlpha from
            // being lost; its bit is left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float recordingAlpha = mRecordingAlpha;

        // Mask 0x5 is the recording-alpha bit 0x1 plus the invalidate bit 0x4. For example,
        // setRecordingAlpha(0.5f) leaves flags at 0x1, 0x1 & 0x5 is non-zero, and all five views
        // get alpha 0.5.
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha exists from API level 11, so on older platforms the alpha is skipped
            // while the dirty bits are still cleared.
            if(getBuildSdkInt() >= 11) {

                this.cameraFlip.setAlpha(recordingAlpha);
                this.closeCamera.setAlpha(recordingAlpha);
                this.galleryIcon.setAlpha(recordingAlpha);
                this.takePhotoLabel.setAlpha(recordingAlpha);
                this.takeVideoLabel.setAlpha(recordingAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordingAlpha
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
