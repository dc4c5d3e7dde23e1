/*
 * The settings drawer of the main activity, at its start edge. It lists the rows the core offers
 * the user (the profile and avatar, availability, status, the settings sections, help, feedback and
 * sign-out) through SettingsDrawerAdapter, which draws each row and opens what it names. The rows
 * that warn about the phone service carry whether it is connected; the list is read again each
 * time the drawer opens, and name editing ends when it closes.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.SettingItem
import com.daltadex.scf.commonhead.models.SettingsItemType
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.settings.draweritems.HuntGroupMenuItem
import com.daltadex.teams.ui.settings.draweritems.SettingsItemBase
import com.daltadex.teams.ui.settings.draweritems.StandardMenuItem
import com.daltadex.teams.ui.settings.draweritems.WarningIconMenuItem
import org.koin.core.context.GlobalContext

class TeamsNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private var adapter: SettingsDrawerAdapter? = null

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Makes the drawer's list for [activity], whose screens open through [navController]. */
    fun setUp(activity: TeamsActivity, navController: NavController) {
        val koin = GlobalContext.get()
        adapter = SettingsDrawerAdapter(
            activity, activity, navController, activity, activity.resources,
            koin.get(), koin.get(), koin.get(), activity.mobileSettingsViewModel, koin.get(),
            activity.avatarViewModel, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
        )
        list.adapter = adapter
        refresh()
    }

    /** Reads the core's rows again. */
    fun refresh() {
        val mobileSettingsViewModel: MobileSettingsViewModel = GlobalContext.get().get()
        adapter?.submitList(mobileSettingsViewModel.settingsDrawerItems.map(::drawerItem))
    }

    fun onDrawerClose() {
        adapter?.onDrawerClose()
    }

    private fun drawerItem(item: SettingItem): SettingsItemBase = when (item.type) {
        SettingsItemType.Settings, SettingsItemType.Calls, SettingsItemType.Calling ->
            WarningIconMenuItem(item, TeamsApplication.get().isPhoneServiceConnected())
        SettingsItemType.HuntGroup -> HuntGroupMenuItem(item, "")
        else -> StandardMenuItem(item)
    }
}
