/*
 * The binding class of list_item_message_quoted_code_view, a code block inside a quote: the quote
 * bar, and the code view included as its own binding (named layout_2, as its implementation reads
 * it), with the text item of the message the block belongs to.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

/**
 * Abstract: the implementation class supplies setMessageTextItem and executes the bindings, while
 * this class holds the view fields and the factory methods that every caller uses.
 */
public abstract class ListItemMessageQuotedCodeViewBinding extends ViewDataBinding {
  /**
   * layout_2 is itself a binding, not a view; the included code view's widgets are reached through
   * its own fields.
   */
  @NonNull
  public final com.daltadex.teams.databinding.ListItemMessageCodeViewBinding layout_2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView quoteBar;

  protected ListItemMessageQuotedCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.daltadex.teams.databinding.ListItemMessageCodeViewBinding layout_2,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      androidx.appcompat.widget.AppCompatTextView quoteBar) {
    // _localFieldCount tells ViewDataBinding how many observable slots the implementation will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.parentLayout = parentLayout;
    this.quoteBar = quoteBar;
  }

  /**
   * The implementation stores the item here in setMessageTextItem and reads it when it binds; the
   * getter returns it as is, null until it is set.
   */
  @Bindable
  protected com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem mMessageTextItem;

  public abstract void setMessageTextItem(@Nullable com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem messageTextItem);

  @Nullable
  public com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem getMessageTextItem() {
    return mMessageTextItem;
  }

  @NonNull
  public static ListItemMessageQuotedCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones, which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageQuotedCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the binding generated for it. With
    // attachToRoot true, the views are added to root.
    return ViewDataBinding.<ListItemMessageQuotedCodeViewBinding>inflateInternal(inflater, R.layout.list_item_message_quoted_code_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMessageQuotedCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageQuotedCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root params are not built and the views stay detached until the
    // caller adds them.
    return ViewDataBinding.<ListItemMessageQuotedCodeViewBinding>inflateInternal(inflater, R.layout.list_item_message_quoted_code_view, null, false, component);
  }

  public static ListItemMessageQuotedCodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMessageQuotedCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the given view, using this layout's id to choose the generated
    // class, and then cast to this type.
    return (ListItemMessageQuotedCodeViewBinding) bind(component, view, R.layout.list_item_message_quoted_code_view);
  }
}
