/*
 * Shows an in-call "more" bottom sheet that stacks a reactions row, or a single raise-hand button,
 * above a ViewPager2 of button pages with General and Advanced tabs. The host must be a parent
 * fragment implementing ParentFragmentCallback, InCallViewModelProvider and MoreMenuListener,
 * because onAttach and onCreateView cast parentFragment to each of these. The arguments set by
 * show() are read in onCreateView and copied into every page fragment's bundle by the pager
 * adapter. LiveData from CallControlViewModel drives the reaction list and the Advanced badge, and
 * compact mode from the activity-scoped view model rebuilds the reactions area. onAttach must run
 * before anything reads callControlViewModel, since its lazy getter needs viewModelProvider.
 */
package com.daltadex.teams.ui.calls.incall.moremenu

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.appshared.ui.calls.incall.reaction.ReactionParser
import com.daltadex.teams.databinding.MoreMenuBottomsheetFragmentBinding
import com.daltadex.teams.databinding.TabItemWithBadgeBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.ControlBarEvent
import com.daltadex.teams.ui.calls.incall.InCallViewModelProvider
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.calls.incall.reaction.ReactionPreviewPopUpWindow
import com.daltadex.teams.ui.calls.incall.reaction.ReactionSkinToneAdapter
import com.daltadex.teams.util.adjustBottomSheetDialogSize
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.util.dp
import com.daltadex.teams.util.getMobileSettingsViewModel
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.OSUtils

/**
 * Dialog fragment created through the companion show(); its page count and reaction layout are
 * fixed when the view is built, apart from the reaction updates driven by LiveData.
 */
class MoreMenuBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: MoreMenuBottomsheetFragmentBinding

    private lateinit var viewModelProvider: InCallViewModelProvider

    /**
     * Lazy so the provider is not read until onAttach has assigned viewModelProvider; the first
     * read happens in onCreateView.
     */
    private val callControlViewModel by lazy { viewModelProvider.callControlViewModel }

    private val callControlCompactViewModel by activityViewModels<CallControlCompactViewModel>()

    private lateinit var callId: String
    private lateinit var advancedTabCustomLayoutBinding: TabItemWithBadgeBinding

    lateinit var parentFragmentCallback: ParentFragmentCallback
    private lateinit var moreMenuBottomSheetListener: MoreMenuListener

    /**
     * True means the pager holds only the Advanced page, so position 0 maps to Advanced instead of
     * General.
     */
    private var hideGeneralMoreButtonsFragment = false

    /**
     * Stays null when the arguments carry no array, and that null is forwarded unchanged to each
     * page's bundle.
     */
    private var visibleControls: IntArray? = null

    // Switches the Advanced tab title color between selected and unselected state
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.tag == resources.getString(R.string.advanced)) {
                setOnSelectedStateChangedTextColor(tab, requireContext(), true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.tag == resources.getString(R.string.advanced)) {
                setOnSelectedStateChangedTextColor(tab, requireContext(), false)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the parent does not implement the interface, so the sheet
        // can only be hosted by an in-call fragment.
        parentFragmentCallback = parentFragment as ParentFragmentCallback
        viewModelProvider = parentFragment as InCallViewModelProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Get call ID from arguments
        callId = arguments?.getString("callId") ?: ""
        visibleControls = arguments?.getIntArray("visibleControls")
        // The new menu forces the General page off whatever the caller passed, e.g.
        // shouldUseNewMoreMenu()=true with hideGeneral=false still gives a single Advanced page.
        hideGeneralMoreButtonsFragment =
        // Hide the General fragment when callControlViewModel.shouldUseNewMoreMenu()==true
            callControlViewModel.shouldUseNewMoreMenu() || arguments?.getBoolean("hideGeneral") ?: false

        moreMenuBottomSheetListener = parentFragment as MoreMenuListener
        // Inflate view
        binding = MoreMenuBottomsheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once with forceShowOnDualPane=false; the compact-mode observer below can run it
        // again with true.
        initReactions()

        // Add 2 tabs if they are not hidden, 1 tab if otherwise
        binding.moreViewpager.adapter = MoreMenuPagerAdapter(childFragmentManager, hideGeneralMoreButtonsFragment)

        // When callControlViewModel.shouldUseNewMoreMenu()==true, the tab layout is hidden
        if (callControlViewModel.shouldUseNewMoreMenu()) {
            // Remove tab in both portrait and landscape mode
            binding.moreTab.visibility = View.GONE
        } else {
            // If hideGeneralMoreButtonsFragment is set to true, delete the General tab
            TabLayoutMediator(binding.moreTab, binding.moreViewpager) { tab, position ->
                if (position == 0 && !hideGeneralMoreButtonsFragment) {
                    // Position 0 is General only when General is shown; with a single page the
                    // else branch names position 0 Advanced.
                    tab.text = resources.getString(R.string.general)
                    tab.tag = resources.getString(R.string.general)
                } else {
                    tab.text = resources.getString(R.string.advanced)
                    tab.tag = resources.getString(R.string.advanced)
                }
            }.attach()
        }
        // Sets the initial content descriptions; tabs that do not exist return null from getTabAt
        // and are skipped.
        addMoreMenuTabAccessibilitySupport()

        // Add right margin after each tab
        val tabLayout = binding.moreTab.getChildAt(0) as ViewGroup
        val tabsCount = tabLayout.childCount

        for (i in 0 until tabsCount) {
            val tabView = tabLayout.getChildAt(i)
            (tabView.layoutParams as LinearLayout.LayoutParams).setMargins(
                0,
                0,
                resources.getDimension(R.dimen.incall_more_button_icon_margin).toInt(),
                0
            )
            // Reassigning the params makes the view treat the changed margins as a new layout
            // request.
            tabView.layoutParams = tabView.layoutParams
            binding.moreTab.requestLayout()
        }

        binding.moreTab.addOnTabSelectedListener(tabSelectedListener)
        // Must run after the mediator attaches, because it reads the last tab; with the tab layout
        // hidden there are no tabs, getTabAt(-1) returns null, and no custom view is set.
        setAdvancedTabLayout()
        callControlViewModel.embeddedAppBadge.observe(viewLifecycleOwner) {
            setAdvancedBadge(it)
        }
        // The observer receives the current value when it starts, so initReactions runs again
        // right after the first call with that value.
        callControlCompactViewModel.compactModeLiveData.observe(viewLifecycleOwner) {
            initReactions(forceShowOnDualPane = it)
        }

        // Runs last, once the pager and reaction row are in place.
        adjustBottomSheetDialogSize(dialog as BottomSheetDialog)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            // State may already be saved when entering picture-in-picture, so plain dismiss()
            // could throw.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The last tab is Advanced in both one-tab and two-tab layouts, so index tabCount-1 always
     * targets it.
     */
    private fun setAdvancedTabLayout() {
        val inflater = getLayoutInflater()
        advancedTabCustomLayoutBinding = TabItemWithBadgeBinding.inflate(inflater, binding.moreTab, false)
        val advancedTab = binding.moreTab.getTabAt(binding.moreTab.tabCount - 1)
        advancedTabCustomLayoutBinding.tabTitle.text = advancedTab?.text
        // setting this default color for Advanced tab in unselected state
        advancedTabCustomLayoutBinding.tabTitle.setTextColor(getColorFromAttr(this, R.attr.text_secondary))
        advancedTab?.customView = advancedTabCustomLayoutBinding.root
        advancedTab?.let { setOnSelectedStateChangedTextColor(it, requireContext(), it.isSelected) }
    }

    private fun setAdvancedBadge(showBadge: Boolean) {
        // advancedTabCustomLayoutBinding is lateinit and assigned in setAdvancedTabLayout, which
        // runs before this observer is registered.
        advancedTabCustomLayoutBinding.tabBadge.visibility = if (showBadge) View.VISIBLE else View.GONE

        if (showBadge) {
            // The Advanced tab is always the last one; with no tabs getTabAt(-1) is null and no
            // description is set.
            binding.moreTab.getTabAt(binding.moreTab.tabCount - 1)?.contentDescription = resources.getString(R.string.advanced) + " " +
                resources.getString(R.string.accessibility_tab_selected) + ", " +
                getString(R.string.accessibility_advanced_tab)
        } else {
            // Without a badge the descriptions go back to the plain "<tab> selected" form.
            addMoreMenuTabAccessibilitySupport()
        }
    }

    private fun initReactions(forceShowOnDualPane: Boolean = false) {
        // On medium or expanded screens reactions stay hidden unless compact mode forces them, and
        // removing the observers stops any earlier registration from showing them again.
        if (OSUtils.isMediumOrExpandedDevice(requireContext()) && !forceShowOnDualPane) {
            //change for foldable support, in foldable dualpane must not showing reaction
            binding.reactionRecyclerView.visibility = View.GONE
            binding.raiseHand.visibility = View.GONE
            binding.divider.visibility = View.INVISIBLE
            callControlViewModel.reactionMenuLiveData.removeObservers(viewLifecycleOwner)
            return
        }
        TeamsLogger.debug("FoldableSupport", "start init reactions")
        // The adapter's callback dismisses the sheet once a reaction is chosen.
        binding.reactionRecyclerView.adapter = ReactionSkinToneAdapter(callControlViewModel, { dismiss() })
        // Horizontal padding and minimum height for the reactions list
        binding.reactionRecyclerView.setPadding(16.dp, 0, 16.dp, 0)
        binding.reactionRecyclerView.minimumHeight = 56.dp
        callControlViewModel.reactionMenuLiveData.removeObservers(viewLifecycleOwner)
        callControlViewModel.reactionMenuLiveData.observe(viewLifecycleOwner) {
            val items = callControlViewModel.reactionMenu.items
            // Drops entries whose code points ReactionParser cannot render, so they neither count
            // toward visibility nor reach the adapter.
            items.removeIf {
                !ReactionParser.containsReaction(it.reactionCodePoints)
            }

            // Example: [thumbs-up, raise-hand] shows the list and hides the button; [raise-hand]
            // shows only the button; an empty list hides both, and the divider below goes GONE.
            binding.reactionRecyclerView.visibility = if (items.any { it.reactionCodePoints != "raise-hand" })
                View.VISIBLE else View.GONE
            binding.raiseHand.visibility =
                if (items.size == 1 && items[0].reactionCodePoints == "raise-hand") View.VISIBLE else View.GONE
            binding.divider.visibility =
                if (binding.reactionRecyclerView.visibility == View.VISIBLE || binding.raiseHand.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // At most one branch applies, since the button is shown only when the list is hidden.
            if (binding.reactionRecyclerView.visibility == View.VISIBLE) {
                (binding.reactionRecyclerView.adapter as? ReactionSkinToneAdapter)?.submitList(items)
            } else if (binding.raiseHand.visibility == View.VISIBLE) {
                val buttonItem = items[0]
                // ButtonState.On means the hand is already raised, so the button offers "lower
                // hand" with a tinted icon.
                if ((buttonItem as Button?)?.buttonState == ButtonState.On) {
                    binding.raiseHandImage.setImageDrawable(
                        ImageUtils.getTintedImage(
                            context = requireContext(),
                            drawableId = com.daltadex.teams.palette.R.drawable.ic_lower_hand_regular,
                            colorId = R.color.theme_text_primary_normal_ldt
                        )
                    )
                    binding.raiseHandText.setText(com.daltadex.teams.wrapper.R.string.LS_LowerHand)
                } else {
                    // The download flag decides whether ReactionParser may use the CDN-backed
                    // source for the drawable.
                    val drawable = ReactionParser.getStaticReactionDrawable(
                        requireContext(),
                        buttonItem.reactionCodePoints,
                        buttonItem.skinToneCodePoints,
                        isCheckDownloadReactionEnabled()
                    )
                    binding.raiseHandImage.setImageDrawable(drawable)
                    binding.raiseHandText.setText(com.daltadex.teams.wrapper.R.string.LS_RaiseHand)
                }
                binding.raiseHand.contentDescription = buttonItem.text
                // The click sends the same item back to the view model, which handles raising or
                // lowering.
                binding.raiseHand.setOnClickListener {
                    callControlViewModel.callControlMenuAction(buttonItem)
                    dismiss()
                }
                binding.raiseHand.setOnLongClickListener {
                    // No skin-tone preview while the hand is raised; returning false also lets the
                    // system treat the long press as unconsumed.
                    if ((buttonItem as Button?)?.buttonState == ButtonState.On) {
                        return@setOnLongClickListener false
                    }
                    val popUpWindow = ReactionPreviewPopUpWindow(requireContext(), callControlViewModel)

                    popUpWindow.showPopView(
                        it,
                        buttonItem.reactionCodePoints,
                        buttonItem.skinToneCodePoints,
                        callControlViewModel.getReactionSkinTones(buttonItem.reactionCodePoints)
                    )
                    return@setOnLongClickListener true
                }
            }
        }
    }

    /**
     * Reads the mobile setting on every call, so a change to it affects the next drawable that is
     * built.
     */
    private fun isCheckDownloadReactionEnabled(): Boolean {
        return getMobileSettingsViewModel().isAndroidShowReactionWithCDNSourceEnabled
    }

    private fun addMoreMenuTabAccessibilitySupport() {
        binding.moreTab.getTabAt(0)?.contentDescription =
            resources.getString(if (hideGeneralMoreButtonsFragment) R.string.advanced else R.string.general) + " " +
            resources.getString(R.string.accessibility_tab_selected)
        binding.moreTab.getTabAt(1)?.contentDescription = resources.getString(R.string.advanced) + " " +
            resources.getString(R.string.accessibility_tab_selected)
    }

    /**
     * Only tabs with a custom view are recoloured, and in practice that is just the Advanced tab
     * from setAdvancedTabLayout.
     */
    private fun setOnSelectedStateChangedTextColor(tab: TabLayout.Tab, context: Context, isSelected: Boolean) {
        tab.customView?.let {
            val textView = it.findViewById<TextView>(R.id.tabTitle)
            if (isSelected) {
                textView.setTextColor(getColorFromAttr(context, R.attr.text_primary))
            } else {
                textView.setTextColor(getColorFromAttr(context, R.attr.text_secondary))
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Each time the sheet starts, it tells the parent to switch the control bar into its
        // pinned state.
        parentFragmentCallback.updateCallControlBarVisibility(ControlBarEvent.SHOW_PIN)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Lets the parent react to the sheet closing by any route, including the
        // picture-in-picture dismissal.
        moreMenuBottomSheetListener.onDismiss()
    }

    /**
     * Built in onViewCreated because the superclass constructor reads viewLifecycleOwner, which
     * only exists once the view has been created.
     */
    private inner class MoreMenuPagerAdapter(fm: FragmentManager, val hideGeneralMoreButtonsFragment: Boolean) :
        FragmentStateAdapter(fm, viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int {
            if (hideGeneralMoreButtonsFragment) {
                return 1
            } else {
                return NUMBER_ALL_TABS
            }
        }

        override fun createFragment(position: Int): Fragment {
            // Each page gets a new bundle carrying the sheet's callId and visibleControls.
            val bundle = Bundle()
            bundle.putString("callId", callId)
            bundle.putIntArray("visibleControls", visibleControls)

            // With two pages, 0 is General and 1 is Advanced; with General hidden, the single
            // position 0 is Advanced.
            if (position == 0 && !hideGeneralMoreButtonsFragment) {
                return GeneralMoreButtonsFragment().also { moreFragment ->
                    moreFragment.arguments = bundle
                }
            } else {
                return AdvancedMoreButtonsFragment().also { moreFragment ->
                    moreFragment.arguments = bundle
                }
            }
        }
    }

    companion object {
        const val TAG = "MORE_MENU_BOTTOM_SHEET_FRAGMENT"
        private const val NUMBER_ALL_TABS = 2

        /**
         * The caller must pass a fragment manager whose owning fragment implements the three
         * callback interfaces cast in onAttach and onCreateView.
         */
        fun show(
            fragmentManager: FragmentManager,
            callId: String,
            visibleControls: List<Int>,
            hideGeneral: Boolean
        ) {
            val moreMenuBottomSheetFragment = MoreMenuBottomSheetFragment()

            val bundle = Bundle()
            bundle.putString("callId", callId)
            // Converted to IntArray because a Bundle stores primitive int arrays rather than
            // List<Int>.
            bundle.putIntArray("visibleControls", visibleControls.toIntArray())
            bundle.putBoolean("hideGeneral", hideGeneral)
            moreMenuBottomSheetFragment.arguments = bundle
            TeamsLogger.debug("TAG", " $fragmentManager")
            // The constant TAG lets the fragment manager find the shown sheet by tag.
            moreMenuBottomSheetFragment.show(
                fragmentManager,
                TAG
            )
        }
    }
}
