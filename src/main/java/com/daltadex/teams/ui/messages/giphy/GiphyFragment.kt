/*
 * Lets the user browse and search GIFs, then hands the chosen one back through an activity-scoped
 * view model and pops itself off the navigation stack. When the search box is blank, a ListAdapter
 * shows a fixed dashboard list. Any other text switches the same RecyclerView to a paging adapter
 * fed by the view model's paging LiveData for that text. Text-watcher callbacks drive these
 * switches, and each switch first removes the other source's observers. Tapping a dashboard item
 * types its category into the box, which starts a search; tapping a search result selects it.
 */
package com.daltadex.teams.ui.messages.giphy

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.GiphyFile
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.FragmentGiphyBinding
import com.daltadex.teams.databinding.ListItemGifBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.TextWatcherAdapter
import com.daltadex.teams.ui.base.BaseSearchFragment
import com.daltadex.teams.ui.views.toolbar.TeamsToolbar
import com.daltadex.teams.util.loadUrlwithCrossFade
import com.daltadex.teams.util.openLinkWithBrowser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GiphyFragment : BaseSearchFragment() {
    /**
     * Scoped to the activity, so a GIF stored with setSelectedGiphy stays readable after this
     * fragment is popped.
     */
    private val giphyViewModel: GiphyViewModel by activityViewModel()
    private val networkConnection: NetworkConnection by inject()

    /**
     * These lateinit fields are assigned in onCreateView, and setupSearchBox reads them straight
     * away, so it must run after they are set.
     */
    private lateinit var searchQueryBar: EditText
    private lateinit var giphyListAdapter: GiphyListAdapter
    private lateinit var giphyPagedAdapter: GiphyPagedAdapter

    private lateinit var binding: FragmentGiphyBinding
    private lateinit var searchCancelBtn: AppCompatImageView
    private var currentPagerLiveData: LiveData<*>? = null

    /**
     * Clears the view model's paging source before leaving, as every exit path here does.
     */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        clearPagingSources()
        findNavController().popBackStack()
        super.handleBackPressed(callback)
    }

    override fun handleNavigateUp() {
        clearPagingSources()
        super.handleNavigateUp()
    }

    /**
     * Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
     * destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            clearPagingSources()
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept because both load methods later swap the adapter on
        // binding.giphyList.
        binding = FragmentGiphyBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // The search views are then looked up in viewWithTeamsToolbar, because they belong to the
        // toolbar child layout set in buildToolbar. That wrapper, not rootView, is what this
        // method returns.
        injectToolbar(inflater, rootView)

        // Both adapters are created once per view and reused; switching modes only changes which
        // one is attached.
        giphyListAdapter = GiphyListAdapter(this, requireContext())
        giphyPagedAdapter = GiphyPagedAdapter(this, requireContext())
        setTeamsSearchView(viewWithTeamsToolbar.findViewById(R.id.teamsSearchView))
        searchQueryBar = viewWithTeamsToolbar.findViewById(R.id.searchQueryBar)
        searchCancelBtn = viewWithTeamsToolbar.findViewById(R.id.searchCancelBtn)

        binding.giphyViewTerms.setOnClickListener { view ->
            openLinkWithBrowser(giphyViewModel.giphyTermsOfService)
        }

        setupSearchBox()

        return viewWithTeamsToolbar
    }

    override fun buildToolbar(): TeamsToolbar {
        return getToolbarBuilder(true)
            .withChildLayout(R.layout.fragment_giphy_toolbar)
            .withBackgroundColor(com.daltadex.teams.palette.R.color.transparent)
            .build()
    }

    /**
     * Listeners are attached before the initial load. The final branch picks the mode from text
     * already in the box, because the watcher only reacts to later edits.
     */
    private fun setupSearchBox() {
        searchQueryBar.hint = getString(R.string.search_gifs)

        searchCancelBtn.setOnClickListener {
            searchQueryBar.setText("")
        }

        searchQueryBar.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted by this edit, not the total length.
                // The button shows whenever the box holds text and hides when it is empty.
                searchCancelBtn.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text counts as blank, so "  " shows the dashboard. Every
                // non-blank edit starts a new search for the full text.
                if (s.isBlank()) {
                    loadGiphyDashboard()
                } else {
                    loadPagedGiphySearchResult(s.toString())
                }
            }
        })

        if (!searchQueryBar.text.isNullOrBlank()) {
            searchCancelBtn.visibility = View.VISIBLE
            loadPagedGiphySearchResult(searchQueryBar.text.toString())
        } else {
            loadGiphyDashboard()
        }
    }

    private fun getGiphyAdapterViewLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    private fun loadGiphyDashboard() {
        // Detaches the fragment's observers from the LiveData the view model returns for an empty
        // query before the dashboard adapter is attached.
        giphyViewModel.getGiphyPagingLiveData("").removeObservers(getGiphyAdapterViewLifecycleOwner())
        currentPagerLiveData?.removeObservers(getGiphyAdapterViewLifecycleOwner())

        binding.giphyList.adapter = giphyListAdapter

        // Each emission replaces the whole list via submitList, which is diffed with
        // GiphyDiffCallback.
        giphyViewModel.giphyDashboard.observe(getGiphyAdapterViewLifecycleOwner(), {
            giphyListAdapter.submitList(it)
        })

        // Fetches only when nothing is cached, so going back from a search to a blank box reuses
        // the dashboard the view model already holds.
        if (giphyViewModel.giphyDashboard.value.isNullOrEmpty()) {
            giphyViewModel.loadGiphyDashboard()
        }
    }

    private fun loadPagedGiphySearchResult(giphyQuery: String) {
        // When offline, the adapter and list stay as they were, and only a toast is shown.
        if (networkConnection.isConnected) {
            giphyViewModel.giphyDashboard.removeObservers(getGiphyAdapterViewLifecycleOwner())

            binding.giphyList.adapter = giphyPagedAdapter

            // Looked up per query, so each call observes the LiveData for the current text.
            val pagerLiveData = giphyViewModel.getGiphyPagingLiveData(giphyQuery)
            currentPagerLiveData?.removeObservers(getGiphyAdapterViewLifecycleOwner())
            currentPagerLiveData = pagerLiveData

            pagerLiveData.observe(getGiphyAdapterViewLifecycleOwner(),
                {
                    // submitData is given the view lifecycle, the same one that gates delivery
                    // of the observed value.
                    giphyPagedAdapter.submitData(getGiphyAdapterViewLifecycleOwner().lifecycle, it)
                }
            )

            // Wait a second before reading the result count
            lifecycle.coroutineScope.launch {
                // Launched in the fragment's lifecycle scope, so it is cancelled if the fragment
                // is destroyed during the wait. Each search call starts its own coroutine.
                delay(1000)
                val giphyListSize = giphyPagedAdapter.itemCount
                TeamsLogger.debug("Giphy", "Giphy list size: $giphyListSize")
                // Announce the result count to screen readers
                if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
                    // For example, 25 loaded items give the results string formatted with 25,
                    // while 0 uses the separate no-results string.
                    val giphyListContentDescription =
                        if (giphyListSize == 0) getString(R.string.giphy_no_results_announcement)
                        else getString(R.string.giphy_results_announcement, giphyListSize)

                    AccessibilityUtil.announceForAccessibilityCompat(
                        binding.giphyList,
                        giphyListContentDescription
                    )
                }
            }
        } else {
            Toaster.showShort(context, R.string.giphy_no_connectivity)
        }
    }

    private fun clearPagingSources() {
        giphyViewModel.clearPagingSource()
    }

    /**
     * An inner class so it can call the fragment's getString. Both adapters use it and differ only
     * in the click listener they pass.
     */
    inner class GiphyViewHolder(private val binding: ListItemGifBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, giphyFile: GiphyFile) {
            binding.giphy.loadUrlwithCrossFade(giphyFile.previewUrl)
            binding.cl = listener
            binding.vm = giphyFile
            // Joins the category and display name so screen readers get text for the image.
            binding.giphy.contentDescription = getString(
                R.string.giphy_content_description,
                giphyFile.categoryString, giphyFile.displayName
            )
            // Applies the bindings now, so a recycled row shows this item's values before it is
            // drawn.
            binding.executePendingBindings()
        }
    }

    inner class GiphyListAdapter(val lifecycleOwner: LifecycleOwner, val context: Context) :
        ListAdapter<GiphyFile, GiphyViewHolder>(GiphyDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiphyViewHolder {
            val binding = ListItemGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiphyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GiphyViewHolder, position: Int) {
            val giphyFile = getItem(position)!!
            holder.bind(createOnClickListener(giphyFile), giphyFile)
        }

        /**
         * A dashboard tap selects nothing. Setting the text fires the watcher, which searches for
         * that category.
         */
        private fun createOnClickListener(giphyFile: GiphyFile): View.OnClickListener {
            return View.OnClickListener {
                searchQueryBar.setText(giphyFile.categoryString)
            }
        }
    }

    inner class GiphyPagedAdapter(val lifecycleOwner: LifecycleOwner, val context: Context) :
        PagingDataAdapter<GiphyFile, GiphyViewHolder>(GiphyDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiphyViewHolder {
            val binding = ListItemGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiphyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GiphyViewHolder, position: Int) {
            val giphyFile = getItem(position)!!
            holder.bind(createOnClickListener(giphyFile), giphyFile)
        }

        /**
         * Picking a search result stores it in the shared view model, then pops back to the
         * previous screen.
         */
        private fun createOnClickListener(giphyFile: GiphyFile): View.OnClickListener {
            return View.OnClickListener {
                giphyViewModel.setSelectedGiphy(giphyFile)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * areItemsTheSame relies on GiphyFile's equals. DiffUtil consults areContentsTheSame only for
     * pairs that pass that check, and it then compares the ten listed fields one by one.
     */
    inner class GiphyDiffCallback : DiffUtil.ItemCallback<GiphyFile>() {
        override fun areItemsTheSame(oldItem: GiphyFile, newItem: GiphyFile): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GiphyFile, newItem: GiphyFile): Boolean {
            return (
                oldItem.giphyId == newItem.giphyId &&
                    oldItem.displayName == newItem.displayName &&
                    oldItem.url == newItem.url &&
                    oldItem.width == newItem.width &&
                    oldItem.height == newItem.height &&
                    oldItem.size == newItem.size &&
                    oldItem.stillUrl == newItem.stillUrl &&
                    oldItem.previewUrl == newItem.previewUrl &&
                    oldItem.previewSize == newItem.previewSize &&
                    oldItem.categoryString == newItem.categoryString
                )
        }
    }
}
