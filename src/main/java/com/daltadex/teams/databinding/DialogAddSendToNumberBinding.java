/*
 * Binds the dialog that adds a number to send calls to: the line about it, and the number field
 * inside its hint layout, which shows the hint and an invalid number's error.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltadex.teams.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddSendToNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumberInfo;

  @NonNull
  public final TextInputLayout phoneNumberHint;

  @NonNull
  public final EditText phoneNumber;

  private DialogAddSendToNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.phoneNumberInfo = rootView.findViewById(R.id.phone_number_info);
    this.phoneNumberHint = rootView.findViewById(R.id.phone_number_hint);
    this.phoneNumber = rootView.findViewById(R.id.phone_number);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSendToNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return new DialogAddSendToNumberBinding((LinearLayout) inflater.inflate(R.layout.dialog_add_send_to_number, null, false));
  }
}
