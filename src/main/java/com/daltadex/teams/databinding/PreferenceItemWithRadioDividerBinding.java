/*
 * Holds direct references to the four child views of the radio-with-divider preference row so
 * callers skip repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which resolves each child once and returns the holder. bind also works on a row inflated
 * elsewhere. A row lacking any required id fails in bind rather than leaving a null field.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class PreferenceItemWithRadioDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceItemWithRadioDividerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull View divider, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemWithRadioDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemWithRadioDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while
    // attaching stays under the flag below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.preference_item_with_radio_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemWithRadioDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        // Exits with id still naming this view: if the checkbox exists but the divider does not,
        // id holds R.id.divider and the message names the divider.
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceItemWithRadioDividerBinding((LinearLayout) rootView, checkbox, divider,
          summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
