/*
 * Lists the notification setting groups that the MobileSettingsViewModel supports, one titled row
 * per group, and opens the channel settings screen for a group when its row is tapped.
 * onCreateView creates the binding and adapter, then submits the list that listItems builds from
 * SettingsGroups. A row click stores its position before navigating. Because that field lives on
 * the fragment rather than the view, onViewCreated can pass it to focusOnPreviousView when the
 * view is rebuilt on return.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.telemetry.DynamicNotificationTelemetry
import com.daltadex.teams.databinding.FragmentNotificationSettingsBinding
import com.daltadex.teams.databinding.ListItemUcSettingBasicBinding
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.ui.settings.notificationchannels.SettingsGroups
import org.koin.android.ext.android.inject
import com.daltadex.teams.ui.settings.notificationchannels.focusOnPreviousView

class DeviceNotificationsSettingsFragment : BaseSettingsFragment() {

    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    /**
     * Null until a row is clicked. After that it holds the row's bindingAdapterPosition, which is
     * RecyclerView.NO_POSITION (-1) if the row was no longer bound.
     */
    private var lastFocusedPosition: Int? = null
    /**
     * Both are assigned in onCreateView, and onViewCreated reads binding, so neither may be used
     * before onCreateView runs.
     */
    private lateinit var adapter: DeviceNotificationSettingsAdapter
    private lateinit var binding: FragmentNotificationSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationSettingsBinding.inflate(layoutInflater, container, false)
        val context = requireContext()
        adapter = DeviceNotificationSettingsAdapter(context)
        with(binding.notificationSettingsList) {
            layoutManager = LinearLayoutManager(context)
            // The this@ qualifier is needed because inside with the bare name adapter resolves to
            // the RecyclerView's own property, so adapter = adapter would assign the list's
            // adapter to itself.
            adapter = this@DeviceNotificationsSettingsFragment.adapter
            // Disable list animations
            setAnimation(null)
            itemAnimator = null
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // The list is submitted once per view creation and never again, so supported groups are
        // read from the view model only when the view is recreated.
        adapter.submitList(listItems)
        val content = binding.root
        injectToolbar(inflater, content)
        updateTitle(com.daltadex.teams.appshared.R.string.notif_settings_menu_header)
        DynamicNotificationTelemetry.sendUsage("VIEWED_OPTIONS|main")
        return viewWithTeamsToolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusOnPreviousView(binding.notificationSettingsList, lastFocusedPosition)
    }

    /**
     * Being a getter, every read builds a fresh list. It calls requireContext, which throws when
     * the fragment is detached, and it yields an empty list when no group ids are supported.
     */
    private val listItems: ArrayList<NotificationGroupMenuItem>
        get() {
            val list = ArrayList<NotificationGroupMenuItem>()
            for (groupId in SettingsGroups.currentlySupportedGroupIds(mobileSettingsViewModel)) {
                val nameText = SettingsGroups.titleForGroupId(requireContext(), groupId)
                list.add(NotificationGroupMenuItem(nameText, groupId))
            }
            return list
        }

    inner class DeviceNotificationSettingsAdapter(val context: Context) : 
            ListAdapter<NotificationGroupMenuItem, DeviceNotificationSettingsViewHolder>(
                    DeviceNotificationSettingDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceNotificationSettingsViewHolder {
            val binding = ListItemUcSettingBasicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeviceNotificationSettingBasicViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DeviceNotificationSettingsViewHolder, position: Int) {
            val notificationGroupMenuItem = getItem(position)
            holder.bind(notificationGroupMenuItem)
        }

    }

    private class DeviceNotificationSettingDiffCallback: DiffUtil.ItemCallback<NotificationGroupMenuItem>() {

        /**
         * This uses data class equality on both fields, so a group whose title changes counts as a
         * removed item plus a new one rather than an updated row. areContentsTheSame compares the
         * same fields and is true whenever this is.
         */
        override fun areItemsTheSame(oldItem: NotificationGroupMenuItem, newItem: NotificationGroupMenuItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NotificationGroupMenuItem, newItem: NotificationGroupMenuItem): Boolean {
            return oldItem.nameText == newItem.nameText
                    && oldItem.notificationGroup == newItem.notificationGroup
        }
    }

    abstract inner class DeviceNotificationSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: NotificationGroupMenuItem)
    }

    inner class DeviceNotificationSettingBasicViewHolder(val binding: ListItemUcSettingBasicBinding) : DeviceNotificationSettingsViewHolder(binding.root) {

        override fun bind(item: NotificationGroupMenuItem) {
            itemView.apply {
                binding.nameText = item.nameText
                binding.clickListener = View.OnClickListener {
                    val args = bundleOf("NOTIFICATION_GROUP" to item.notificationGroup)
                    // The position is recorded before navigating so focus can return to this row
                    // when the list is shown again.
                    lastFocusedPosition = bindingAdapterPosition
                    findNavController().navigate(R.id.action_deviceNotificationSettingsFragment_to_notificationChannelSettingsFragment, args)
                }
            }
        }

    }

    data class NotificationGroupMenuItem(val nameText: String, val notificationGroup: String)

    override fun toolbarHasNavUp(): Boolean = true
}
