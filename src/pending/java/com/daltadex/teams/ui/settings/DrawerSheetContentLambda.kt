/*
 * Supplies the content of the modal drawer sheet. On each composition it reads the current value
 * of every held State and hands those values, along with the fixed item list and navigation
 * controller, to navigationView.DrawerItemList. Because the State values are read inside this
 * call, the drawer body recomposes when the avatar, profile, cover image, hunt-group state or
 * connection health changes. When the caller marks its input unchanged and the composer is
 * skipping, the whole body is skipped and no trace events are emitted.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallSettingsHealthInfo
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.scf.commonhead.models.SettingItem

/**
 * Body of the settings drawer sheet: lays out the drawer items from the current screen state.
 */
internal class DrawerSheetContentLambda(
    private val navigationView: TeamsNavigationView,
    private val drawerSettingsList: List<SettingItem>,
    private val navController: NavController,
    private val liveAvatarState: State<Avatar?>,
    private val liveProfileState: State<Profile>,
    private val coverImageState: State<Image?>,
    private val huntGroupStateState: State<String>,
    private val ucConnectionHealthState: State<CallSettingsHealthInfo>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        modalDrawerSheetScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C311@14300L396:TeamsNavigationView.kt#wq6irz")
        // Masked with 0x11, a result of 16 means the scope is reported unchanged, and only then,
        // with skipping allowed, is the group skipped.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    892125053,
                    changed,
                    -1,
                    "com.daltadex.teams.ui.settings.TeamsNavigationView.TeamsNavigationScreen.<anonymous>.<anonymous> (TeamsNavigationView.kt:311)"
                )
            }
            // Each State is read here rather than earlier, so later changes to any of them
            // recompose this body.
            navigationView.DrawerItemList(
                settingItemList = drawerSettingsList,
                liveAvatar = liveAvatarState.value,
                liveProfile = liveProfileState.value,
                coverImage = coverImageState.value,
                huntGroupState = huntGroupStateState.value,
                ucConnectionHealthState = ucConnectionHealthState.value.state,
                navController = navController,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
