/*
 * Binds the away status' call routing page: the group its routing options are listed in, and the
 * row (with its title) that adds a number. The layout binds no variables.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentPersonalAssistantRoutingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup routingOptions;

  @NonNull
  public final View addNumberLayout;

  @NonNull
  public final TextView addNumberTitle;

  private FragmentPersonalAssistantRoutingOptionsBinding(@NonNull View root) {
    // No binding component and zero observed fields. Each of the three views is found with
    // findViewById, searching from the root down, with no presence check made in this constructor.
    super(null, root, 0);
    this.routingOptions = root.findViewById(R.id.routing_options);
    this.addNumberLayout = root.findViewById(R.id.add_number_layout);
    this.addNumberTitle = root.findViewById(R.id.add_number_title);
  }

  @NonNull
  public static FragmentPersonalAssistantRoutingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the notification settings binding, this inflates detached and adds the view itself.
    // The root handed to the constructor is therefore the new view, never the parent.
    View root = inflater.inflate(R.layout.fragment_personal_assistant_routing_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentPersonalAssistantRoutingOptionsBinding(root);
  }

  /**
   * No variables exist in this layout, so every id is refused with false. executeBindings,
   * invalidateAll and the other overrides likewise have nothing to do.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
