/*
 * Binds five values to views of the call-queues layout: agent status text, description text, a
 * click listener, and two group visibility flags. Each setter stores its value, sets its own bit
 * in mDirtyFlags under a lock, notifies the property and requests a rebind. executeBindings later
 * takes and clears the bits and touches only the views whose masks match. invalidateAll sets a
 * separate bit that every mask includes, so the first pass refreshes everything. Views are located
 * once in the constructor through mapBindings.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public class FragmentCallQueuesBindingImpl extends FragmentCallQueuesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array for views with no binding expression, slots 5
     * to 9. Slots 0 to 4 hold the root and the four views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agentStatusTitle, 5);
        sViewsWithIds.put(R.id.agentStatusDividerLine, 6);
        sViewsWithIds.put(R.id.joinQueueTitle, 7);
        sViewsWithIds.put(R.id.queues_fragment_list, 8);
        sViewsWithIds.put(R.id.queues_overlay, 9);
    }

    public FragmentCallQueuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 covers slots 0 through 9, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCallQueuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass field expects, in the superclass's
        // parameter order. If a layout holds a view of another type at that slot, construction
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the bound views and marks the root with this binding through
        // setRootTag. Only then does invalidateAll schedule the first pass.
        this.agentStatus.setTag(null);
        this.agentStatusDescription.setTag(null);
        this.agentStatusWithTitleGroup.setTag(null);
        this.queueListWithTitleGroup.setTag(null);
        this.viewLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests (0x21, 0x22, 0x24, 0x28,
                // 0x30), so this one bit makes every view update on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value changed since the last executeBindings and has not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable ID to the typed setter. An ID not listed returns false,
        // telling the caller this binding has no such variable. A value of the wrong type fails
        // with a ClassCastException.
        if (6 == variableId) {
            setAgentStatusText((String) variable);
        }
        else if (103 == variableId) {
            setQueueListWithTitleGroupVisible((Boolean) variable);
        }
        else if (7 == variableId) {
            setAgentStatusWithTitleGroupVisible((Boolean) variable);
        }
        else if (5 == variableId) {
            setAgentStatusDescriptionText((String) variable);
        }
        else if (4 == variableId) {
            setAgentStatusClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentStatusText(@Nullable String AgentStatusText) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mAgentStatusText = AgentStatusText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setQueueListWithTitleGroupVisible(@Nullable Boolean QueueListWithTitleGroupVisible) {
        this.mQueueListWithTitleGroupVisible = QueueListWithTitleGroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setAgentStatusWithTitleGroupVisible(@Nullable Boolean AgentStatusWithTitleGroupVisible) {
        this.mAgentStatusWithTitleGroupVisible = AgentStatusWithTitleGroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAgentStatusDescriptionText(@Nullable String AgentStatusDescriptionText) {
        this.mAgentStatusDescriptionText = AgentStatusDescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAgentStatusClickListener(@Nullable android.view.View.OnClickListener AgentStatusClickListener) {
        this.mAgentStatusClickListener = AgentStatusClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one synchronized step means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being lost. Field values are
        // read after the lock is released.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agentStatusText = mAgentStatusText;
        java.lang.Boolean queueListWithTitleGroupVisible = mQueueListWithTitleGroupVisible;
        java.lang.Boolean agentStatusWithTitleGroupVisible = mAgentStatusWithTitleGroupVisible;
        java.lang.String agentStatusDescriptionText = mAgentStatusDescriptionText;
        android.view.View.OnClickListener agentStatusClickListener = mAgentStatusClickListener;
        android.view.View.OnClickListener androidDatabindingViewDataBindingSafeUnboxAgentStatusClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxQueueListWithTitleGroupVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAgentStatusWithTitleGroupVisibleViewVISIBLEViewGONE = 0;
        boolean queueListWithTitleGroupVisibleJavaLangBooleanFalse = false;
        boolean agentStatusWithTitleGroupVisibleJavaLangBooleanFalse = false;

        // Mask 0x22 is the queue-list visibility bit 0x2 plus the invalidate bit 0x20. safeUnbox
        // turns a null Boolean into false. For example, setQueueListWithTitleGroupVisible(null)
        // sets bit 0x2, unboxes to false and yields View.GONE.
        if ((dirtyFlags & 0x22L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(queueListWithTitleGroupVisible)
                queueListWithTitleGroupVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(queueListWithTitleGroupVisible);
            if((dirtyFlags & 0x22L) != 0) {
                if(queueListWithTitleGroupVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(queueListWithTitleGroupVisible) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxQueueListWithTitleGroupVisibleViewVISIBLEViewGONE = ((queueListWithTitleGroupVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x24 is the agent-status visibility bit 0x4 plus 0x20. A null Boolean again gives
        // false and so View.GONE.
        if ((dirtyFlags & 0x24L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(agentStatusWithTitleGroupVisible)
                agentStatusWithTitleGroupVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(agentStatusWithTitleGroupVisible);
            if((dirtyFlags & 0x24L) != 0) {
                if(agentStatusWithTitleGroupVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(agentStatusWithTitleGroupVisible) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAgentStatusWithTitleGroupVisibleViewVISIBLEViewGONE = ((agentStatusWithTitleGroupVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {


                // The listener passes through unchanged; a null listener clears the click handlers
                // on both views below.
                androidDatabindingViewDataBindingSafeUnboxAgentStatusClickListener = (((agentStatusClickListener) != null) ? (agentStatusClickListener) : (null));
        }
        // Mask 0x21 is the status-text bit 0x1 plus 0x20. The text is handed to the
        // TextViewBindingAdapter rather than set on the view directly.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentStatus, agentStatusText);
        }
        // The same listener goes on both the status text and its description, so a tap on either
        // fires it.
        if ((dirtyFlags & 0x30L) != 0) {

            this.agentStatus.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxAgentStatusClickListener);
            this.agentStatusDescription.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxAgentStatusClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentStatusDescription, agentStatusDescriptionText);
        }
        // Visibility is set on a ConstraintLayout Group, which applies it to every view the group
        // references.
        if ((dirtyFlags & 0x24L) != 0) {

            this.agentStatusWithTitleGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentStatusWithTitleGroupVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.queueListWithTitleGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxQueueListWithTitleGroupVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentStatusText
        flag 1 (0x2L): queueListWithTitleGroupVisible
        flag 2 (0x4L): agentStatusWithTitleGroupVisible
        flag 3 (0x8L): agentStatusDescriptionText
        flag 4 (0x10L): agentStatusClickListener
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): queueListWithTitleGroupVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): queueListWithTitleGroupVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): agentStatusWithTitleGroupVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): agentStatusWithTitleGroupVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
