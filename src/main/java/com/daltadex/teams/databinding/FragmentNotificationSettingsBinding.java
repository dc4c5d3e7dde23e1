/*
 * Binds the device notification settings page's layout: its root and the list of notification
 * groups. The layout binds no variables, so there is nothing to execute.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltadex.teams.R;

public class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationSettingsList;

  private FragmentNotificationSettingsBinding(@NonNull View root) {
    // Passes no binding component and zero observed fields to ViewDataBinding, as nothing here is
    // observed. The list is found with findViewById, which searches from the root itself downward.
    super(null, root, 0);
    this.notificationSettingsList = root.findViewById(R.id.notification_settings_list);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, attachToParent);
    // When attachToParent is true, inflate returns the parent rather than the new view. The new
    // root is therefore taken as the parent's last child, where the inflater has just appended it.
    return new FragmentNotificationSettingsBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id, so every call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
