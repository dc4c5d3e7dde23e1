/*
 * A developer screen that lists four options that deliberately crash or hang the app, shown as
 * rows in a RecyclerView. onCreateView inflates the binding, builds the option list and adds the
 * toolbar. onViewCreated then attaches the adapter and submits that list, so the list must already
 * exist by then. Each row comes from a view holder that binds a DeveloperOption's name,
 * description, state and listeners to the dev-console item layout. The diff callback matches rows
 * by option name.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.R
import com.daltadex.teams.databinding.FragmentForceCrashOptionsListBinding
import com.daltadex.teams.databinding.ListItemDevConsoleBinding
import com.daltadex.teams.ui.base.BaseSettingsFragment

class ForceCrashOptionsListFragment : BaseSettingsFragment() {
    private lateinit var binding: FragmentForceCrashOptionsListBinding
    /**
     * Created once with the fragment instance, so every view this fragment creates reuses the same
     * adapter.
     */
    private var forceCrashOptionAdapter = ForceCrashOptionAdapter()
    /**
     * Assigned by initializeOptions during onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var forceCrashOptions : List<DeveloperOption>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentForceCrashOptionsListBinding.inflate(inflater, container, false)
        // Must run before onViewCreated submits the list; requireContext succeeds here because
        // onCreateView is only called on an attached fragment.
        initializeOptions()
        injectToolbar(inflater, binding.root)
        updateTitle(R.string.force_crash_options)
        return viewWithTeamsToolbar
    }

    private fun initializeOptions() {
        // Each option resolves its name and description strings from the context when it is
        // constructed, so the text is fixed at that point.
        forceCrashOptions = mutableListOf(
            ForceKotlinCrashDeveloperOption(requireContext()),
            ForceNativeCrashDeveloperOption(requireContext()),
            ForceKotlinANRDeveloperOption(requireContext()),
            ForceNativeANRDeveloperOption(requireContext())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = forceCrashOptionAdapter
        // The adapter's current list is empty on the first submission, so the four rows appear
        // without diffing against older data.
        forceCrashOptionAdapter.submitList(forceCrashOptions)
    }

    class ForceCrashOptionAdapter internal constructor() : ListAdapter<DeveloperOption, ForceCrashOptionViewHolder>(ForceCrashOptionDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForceCrashOptionViewHolder {
            val devOptionBinding = ListItemDevConsoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ForceCrashOptionViewHolder(devOptionBinding)
        }

        override fun onBindViewHolder(holder: ForceCrashOptionViewHolder, position: Int) {
            val currentForceCrashOption = getItem(position)
            holder.bind(currentForceCrashOption)
        }
    }

    class ForceCrashOptionViewHolder(val binding: ListItemDevConsoleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: DeveloperOption) {
            binding.name = option.name
            binding.description = option.description

            // An empty or blank description hides the text view, so such rows keep no blank line.
            if (binding.description.isNullOrBlank()) {
                binding.devOptionDesc.visibility = View.GONE
            } else {
                binding.devOptionDesc.visibility = View.VISIBLE
            }
            binding.state = option.state
            // The switch is always hidden, so rows respond only to taps on the row; the
            // checked-change listener is still bound.
            binding.devOptionSwitch.visibility = View.GONE
            binding.onCheckedChangeListener = option.createCheckedChangeListener()
            binding.onClickListener = option.createClickListener()
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous option's text.
            binding.executePendingBindings()
        }
    }

    class ForceCrashOptionDiffCallback : DiffUtil.ItemCallback<DeveloperOption>() {
        override fun areItemsTheSame(oldItem: DeveloperOption, newItem: DeveloperOption): Boolean {
            // Options are identified only by name, so two options with the same name would count
            // as one row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: DeveloperOption, newItem: DeveloperOption): Boolean {
            // Only the name is compared, so a change to the description or state alone does not
            // cause a row to rebind.
            return oldItem.name == newItem.name
        }
    }
}
