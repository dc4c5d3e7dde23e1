/*
 * The binding of layout/list_item_mentionable.xml as the data-binding compiler makes it for the
 * layout's expressions: the row shows its mentionable's name, and its avatar and the line under the
 * name follow the mentionable's LiveData (observed with the binding's lifecycle owner).
 */
package com.daltadex.teams.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.teams.BR;
import com.daltadex.teams.R;
import com.daltadex.teams.ui.views.Mentionable;

public class ListItemMentionableBindingImpl extends ListItemMentionableBinding {
  /**
   * Maps each child's view id to its index in the array that mapBindings fills: avatar 1, custom
   * avatar 2, name 3, sub header 4. Index 0 is not assigned here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mention_avatar, 1);
    sViewsWithIds.put(R.id.custom_avatar, 2);
    sViewsWithIds.put(R.id.display_name, 3);
    sViewsWithIds.put(R.id.sub_header, 4);
  }

  public ListItemMentionableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree and returns a five-element array, with each view at its
    // index from sViewsWithIds. The private constructor then casts those entries into the
    // superclass fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ListItemMentionableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: the avatar (0) and the sub header (1).
    super(bindingComponent, root, 2,
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3],
        (com.daltadex.teams.ui.avatars.AvatarView) bindings[1],
        (android.widget.TextView) bindings[4]);
    // Clearing the root's tag and then calling setRootTag records this binding on the root view,
    // so the binding can be found from the view later.
    root.setTag(null);
    setRootTag(root);
    // The first rebind is requested from the constructor, so the first pass draws whatever
    // variables are set by then.
    invalidateAll();
  }

  /** Whether the views are yet to show what changed. */
  private boolean dirty = true;

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the mentionable variable is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.mentionable != variableId) return false;
    setMentionable((Mentionable) variable);
    return true;
  }

  @Override
  public void setMentionable(@Nullable Mentionable mentionable) {
    this.mMentionable = mentionable;
    // The setter only stores the value, marks the binding dirty, notifies property observers and
    // schedules a rebind. The views change later, in executeBindings.
    dirty = true;
    notifyPropertyChanged(BR.mentionable);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in either registered LiveData, whatever its field id, marks the whole binding
    // dirty. Returning true asks the base class to schedule a rebind.
    dirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    // dirty is cleared before the views are read, so a change that arrives while this body runs
    // sets it again and is not lost.
    dirty = false;
    Mentionable mentionable = mMentionable;
    LiveData<Avatar> avatar = mentionable == null ? null : mentionable.getAvatar();
    LiveData<Spanned> subHeaderText = mentionable == null ? null : mentionable.getSubHeader();
    // Registration runs before the null check. When the mentionable becomes null, both slots are
    // given null, which drops the observers of the previous mentionable's LiveData.
    updateLiveDataRegistration(0, avatar);
    updateLiveDataRegistration(1, subHeaderText);
    // With no mentionable, the views keep whatever they showed last.
    if (mentionable == null) return;
    displayName.setText(mentionable.getName());
    // Both a null avatar LiveData and a LiveData that holds no value yet pass null to setAvatar.
    mentionAvatar.setAvatar(avatar == null ? null : avatar.getValue());
    // When there is no sub-header LiveData, the sub header text is left unchanged.
    if (subHeaderText != null) subHeader.setText(subHeaderText.getValue());
  }
}
