/*
 * Wraps a code-view layout in a quoted row with a quote bar. The included
 * ListItemMessageCodeViewBinding is registered as a child and observed as local field 0. This
 * binding sets no view values of its own. executeBindings only clears its flags and runs the
 * child's pending bindings, while invalidateAll, hasPendingBindings and setLifecycleOwner pass
 * through to the child.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import com.daltadex.teams.R;

public class ListItemMessageQuotedCodeViewBindingImpl extends ListItemMessageQuotedCodeViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The code view is included into the root at slot 0 and lands at bindings[1]; the quote
        // bar is found by id at bindings[2].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_message_code_view"},
            new int[] {1},
            new int[] {R.layout.list_item_message_code_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quote_bar, 2);
    }
    /**
     * Bit 0x1 marks a change in the child binding and 0x4 a full refresh; executeBindings clears
     * all bits without testing them.
     */
    private long mDirtyFlags = -1L;

    public ListItemMessageQuotedCodeViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMessageQuotedCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, the included child, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.daltadex.teams.databinding.ListItemMessageCodeViewBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering the child lets this binding drive its rebinding through executeBindingsOn.
        setContainedBinding(this.layout_2);
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty flags, so it is invalidated separately.
        layout_2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, since it runs through this
        // binding's executeBindings.
        if (layout_2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable id 82 is the generated BR value for "messageTextItem".
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (82 == variableId) {
            setMessageTextItem((com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageTextItem(@androidx.annotation.Nullable com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem MessageTextItem) {
        this.mMessageTextItem = MessageTextItem;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layout_2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((com.daltadex.teams.databinding.ListItemMessageCodeViewBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 is BR._all.
    private boolean onChangeLayout(com.daltadex.teams.databinding.ListItemMessageCodeViewBinding Layout, int fieldId) {
        // Only field id 0 sets the bit. Returning true requests a rebind, so the child's pending
        // work gets run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values of this binding depend on the flags, so they are just cleared before the
            // child runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layout_2);
    }
}
