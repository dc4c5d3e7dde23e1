/*
 * The binding of layout/list_item_recent_pmr.xml as the data-binding compiler makes it for the
 * layout's expressions: the row shows its call record's name and joins the room on a tap, and its
 * avatar shows the avatarItem LiveData (followed while the binding has a lifecycle owner) and opens
 * the owner's card on a tap.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.teams.BR;
import com.daltadex.teams.ui.avatars.AvatarView;

/**
 * Dirty bits: 0x1 avatarItem, 0x2 callHistoryRecordItem, 0x4 openAvatar, 0x8 joinPMR, and 0x10 set
 * only by invalidateAll.
 */
public class ListItemRecentPmrBindingImpl extends ListItemRecentPmrBinding {
  /**
   * These two views are not looked up by id; mapBindings places them at indices 1 and 2 of the
   * bindings array.
   */
  @NonNull
  private final AvatarView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ListItemRecentPmrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A null ids array means mapBindings finds the views only by their binding tags, giving three
    // slots: the root and two children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ListItemRecentPmrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the avatar (0).
    super(bindingComponent, root, 1);
    this.mboundView1 = (AvatarView) bindings[1];
    // Clearing the tags that marked the views for mapBindings leaves them with no tag once they
    // are bound.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No setter uses 0x10, and every mask in executeBindings includes it, so a full invalidation
      // reruns all four updates.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known variable id goes to its typed setter; the cast throws if the value has the wrong
    // type. An unknown id returns false.
    if (BR.callHistoryRecordItem == variableId) {
      setCallHistoryRecordItem((CallHistoryRecord) variable);
    } else if (BR.avatarItem == variableId) {
      setAvatarItem((LiveData<Avatar>) variable);
    } else if (BR.openAvatar == variableId) {
      setOpenAvatar((View.OnClickListener) variable);
    } else if (BR.joinPMR == variableId) {
      setJoinPMR((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setCallHistoryRecordItem(@Nullable CallHistoryRecord callHistoryRecordItem) {
    this.mCallHistoryRecordItem = callHistoryRecordItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.callHistoryRecordItem);
    super.requestRebind();
  }

  @Override
  public void setAvatarItem(@Nullable LiveData<Avatar> avatarItem) {
    // Registering before storing makes slot 0 follow the new LiveData and stop following the old
    // one.
    updateLiveDataRegistration(0, avatarItem);
    this.mAvatarItem = avatarItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.avatarItem);
    super.requestRebind();
  }

  @Override
  public void setOpenAvatar(@Nullable View.OnClickListener openAvatar) {
    this.mOpenAvatar = openAvatar;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.openAvatar);
    super.requestRebind();
  }

  @Override
  public void setJoinPMR(@Nullable View.OnClickListener joinPMR) {
    this.mJoinPMR = joinPMR;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.joinPMR);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the avatar LiveData; a new value marks the avatar dirty.
    if (localFieldId == 0 && fieldId == BR._all) {
      // Only a change to slot 0 reported for all properties marks the avatar dirty. Any other slot
      // or field id returns false, and no rebind is asked for.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a flag set by a setter while the views
      // update waits for the next pass instead of being cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CallHistoryRecord callHistoryRecordItem = mCallHistoryRecordItem;
    LiveData<Avatar> avatarItem = mAvatarItem;
    // Example: after only setJoinPMR, flags are 0x8. Then 0x8&0x11, 0x8&0x14 and 0x8&0x12 are all
    // 0, and 0x8&0x18 is 0x8, so only the root's click listener is set again.
    if ((dirtyFlags & 0x11L) != 0) {
      // Both a null LiveData and a LiveData with no value yet give the avatar view null.
      mboundView1.setAvatar(avatarItem != null ? avatarItem.getValue() : null);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      mboundView1.setOnClickListener(mOpenAvatar);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null record sets the name text to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2,
          callHistoryRecordItem != null ? callHistoryRecordItem.primaryDisplayString : null);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      getRoot().setOnClickListener(mJoinPMR);
    }
  }

  /**
   * This initializer runs after the super constructor and before the constructor body, where
   * invalidateAll narrows the value to 0x10. Any nonzero value means bindings are pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
