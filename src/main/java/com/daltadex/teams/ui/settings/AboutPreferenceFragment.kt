/*
 * Shows the About settings screen as a list of operational links, each opening a URL or, for the
 * E911 disclaimer entry, an alert dialog. The links come from the activity-scoped AboutViewModel,
 * either from app resources during onboarding or from its operationalLinks, and a configured extra
 * entry may be appended. The list is submitted to the adapter once when the view is created and
 * again each time the view model's link event fires. The inner view holder reads the
 * fragment-scoped E911DisclaimerViewModel when it binds a row, and sends accept or decline back to
 * it from the dialog.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.E911DisclaimerInfo
import com.daltadex.scf.commonhead.models.OperationalLink
import com.daltadex.scf.commonhead.models.OperationalLinkType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.databinding.FragmentPreferenceAboutBinding
import com.daltadex.teams.databinding.ListItemPreferenceLinkBinding
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.dialogbox.alert.E911DisclaimerAlert
import com.daltadex.teams.ui.e911disclaimer.E911DisclaimerViewModel
import com.daltadex.teams.util.AppInfoUtils
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.openLinkWithBrowser
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutPreferenceFragment : BaseFragment() {
    private lateinit var binding: FragmentPreferenceAboutBinding

    /**
     * Scoped to the activity, so the links and onboarding flag are shared with the other screens
     * of that activity.
     */
    private val aboutFragmentViewModel: AboutViewModel by activityViewModel()

    /**
     * Scoped to this fragment, so disclaimer state is created and cleared with it.
     */
    internal val e911DisclaimerViewModel: E911DisclaimerViewModel by viewModel()

    private lateinit var adapter: OperationalLinksAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreferenceAboutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The About screen of onboarding says so in its arguments, so the links come from resources.
        if (arguments?.getBoolean(FROM_ONBOARDING) == true) aboutFragmentViewModel.onboarding = true
        adapter = OperationalLinksAdapter()
        binding.operationalLinksList.adapter = adapter
        binding.operationalLinksList.layoutManager = LinearLayoutManager(requireContext())

        // Each event rebuilds the whole list, with the extra entry, and lets DiffUtil work out
        // which rows changed.
        aboutFragmentViewModel.onOperationalLinksLiveEvent.observe(
            viewLifecycleOwner,
            {
                adapter.submitList(getOperationalLinks(getScfOperationalLinks()))
            }
        )
        // Submits once straight away, so the list is filled before any event arrives.
        adapter.submitList(getOperationalLinks(getScfOperationalLinks()))
    }

    private fun getScfOperationalLinks(): List<OperationalLink> {
        // Resource links are used only while onboarding in a non-Cisco build; every other case
        // takes the view model's current list.
        return if (aboutFragmentViewModel.onboarding && !AppInfoUtils.isCiscoApp(requireContext())) {
            aboutFragmentViewModel.getOperationalLinksFromResources(requireContext())
        } else {
            aboutFragmentViewModel.operationalLinks
        }
    }

    private fun getOperationalLinks(operationalLinks: List<OperationalLink>): List<OperationalLink> {
        val extraMenuItemTitle = getString(R.string.extra_about_menu_item_title)

        // The extra entry is added only for non-Cisco builds whose configured title is not blank,
        // so three links become four; if the title is blank, the list is returned unchanged.
        return if (!AppInfoUtils.isCiscoApp(requireContext()) && extraMenuItemTitle.isNotEmptyOrBlank()) {
            val extraMenuItem = OperationalLink().apply {
                title = extraMenuItemTitle
                url = getString(R.string.extra_about_menu_item_url)
            }
            // Plus builds a new list and leaves the caller's list as it was.
            operationalLinks + extraMenuItem
        } else {
            operationalLinks
        }
    }

    inner class OperationalLinkViewHolder(val binding: ListItemPreferenceLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(link: OperationalLink) {
            // The disclaimer info is read each time a row binds, so the listener holds the value
            // from the latest bind.
            val e911DisclaimerInfo = e911DisclaimerViewModel.e911DisclaimerInfo

            binding.linkText = link.title
            // E911 disclaimer rows open the dialog and ignore the link's url.
            if (link.linkType == OperationalLinkType.E911Disclaimer) {
                binding.clickListener = create911DisclaimerAlertDialogClickListener(e911DisclaimerInfo)
            } else {
                binding.clickListener = createClickListener(link.url)
            }
            // Applies the binding at once, so a recycled row never shows the previous link's text
            // or listener.
            binding.executePendingBindings()
        }

        private fun createClickListener(url: String): View.OnClickListener {
            return View.OnClickListener {
                val browserConfig = BrowserUtils.buildBrowserConfig(url)
                // The browser config chooses how to open the link: custom tabs when it asks for
                // them, otherwise the browser helper.
                if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                    BrowserUtils.performLaunchUrlRequestViaCustomTabs(url, browserConfig, requireContext())
                } else {
                    openLinkWithBrowser(url)
                }
            }
        }

        private fun create911DisclaimerAlertDialogClickListener(e911DisclaimerInfo: E911DisclaimerInfo): View.OnClickListener {
            return View.OnClickListener {
                E911DisclaimerAlert.createDialog(
                    e911DisclaimerInfo, requireContext(),
                    { e911DisclaimerViewModel.onDisclaimerAccepted() },
                    { e911DisclaimerViewModel.onDisclaimerDeclined() }
                )
            }
        }
    }

    /**
     * Inner, so holders can reach requireContext and the fragment's view models.
     */
    inner class OperationalLinksAdapter : ListAdapter<OperationalLink, OperationalLinkViewHolder>(
        OperationalLinkDiffUtil()
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationalLinkViewHolder {
            val binding = ListItemPreferenceLinkBinding.inflate(
                LayoutInflater.from(requireContext()),
                parent,
                false
            )
            return OperationalLinkViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OperationalLinkViewHolder, position: Int) {
            val operationalLink = getItem(position)
            holder.bind(operationalLink)
        }
    }

    inner class OperationalLinkDiffUtil : DiffUtil.ItemCallback<OperationalLink>() {
        /**
         * Row identity is whatever OperationalLink's own equality decides.
         */
        override fun areItemsTheSame(oldItem: OperationalLink, newItem: OperationalLink): Boolean {
            return oldItem == newItem
        }

        /**
         * Contents match only when link type, title and url are all equal, so a change to any of
         * them rebinds the row.
         */
        override fun areContentsTheSame(oldItem: OperationalLink, newItem: OperationalLink): Boolean {
            return oldItem.linkType == newItem.linkType &&
                oldItem.title == newItem.title &&
                oldItem.url == newItem.url
        }
    }

    companion object {
        const val FROM_ONBOARDING = "FROM_ONBOARDING"

        /** The About screen, shown as a dialog when [showAsDialog]; [fromOnboarding] before sign-in. */
        fun newInstance(showAsDialog: Boolean, fromOnboarding: Boolean = false) = AboutPreferenceFragment().apply {
            arguments = bundleOf(FROM_ONBOARDING to fromOnboarding, "showFragmentAsDialog" to showAsDialog)
        }
    }
}
