/*
 * Draws one row of the settings drawer list. The row at avatarIndex renders the supplied avatar
 * section. Every other row asks navigationView for a drawer item built from the shared profile,
 * connection health and hunt-group state. Change flags for scope and index are filled in first, so
 * a row whose inputs did not change can be skipped on recomposition. Each row is wrapped in
 * replace groups, and their start and end calls must stay paired.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

import com.daltadex.scf.commonhead.models.CallSettingsHealthState
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.scf.commonhead.models.SettingItem

/**
 * Item content for [itemsIndexed] in the settings drawer: draws the avatar section at [avatarIndex]
 * and a settings drawer item at every other index.
 */
class ItemsIndexedContentLambda(
    private val items: List<SettingItem>,
    private val avatarIndex: Int,
    private val renderAvatarSection: (Composer, Int) -> Unit,
    private val navigationView: TeamsNavigationView,
    private val liveProfile: Profile,
    private val ucConnectionHealth: CallSettingsHealthState,
    private val huntGroupState: String,
    private val navController: NavController
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        sourceInformation(composer, "C188@8866L26:LazyDsl.kt#428nma")
        // When the caller left the scope bits empty, the scope is compared here: 4 marks it
        // changed and 2 marks it unchanged.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Index gets the same treatment, with 32 meaning changed and 16 meaning unchanged.
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // Masked with 0x93, a result of 146 requires the unchanged bits 2 and 16 to be set, so the
        // row is skipped only when both arguments read unchanged and the composer allows skipping.
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1091073711,
                changed,
                -1,
                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)"
            )
        }
        val item = items[index]
        composer.startReplaceGroup(932793296)
        sourceInformation(composer, "C:TeamsNavigationView.kt#wq6irz")
        // The tag joins the item type name and index, so a type named X at index 3 gives
        // navDrawerOptionListItem_X_3.
        val itemTag = "navDrawerOptionListItem_" + item.type.name + '_' + index
        if (index == avatarIndex) {
            composer.startReplaceGroup(932880932)
            sourceInformation(composer, "398@18094L21")
            renderAvatarSection(composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(932960509)
            sourceInformation(composer, "408@18597L8")
            // The self contact id is fetched again on each composition of a non-avatar row and
            // passed as the user id.
            val memberId = navigationView.avatarViewModel.getSelfContactId().toString()
            navigationView.getSettingsDrawerItem(
                userIdInput = memberId,
                liveProfile = liveProfile,
                ucConnectionHealth = ucConnectionHealth,
                huntGroupState = huntGroupState,
                settingItem = item,
                navController = navController,
                testTageInput = itemTag
            ).invoke(composer, 0)
            composer.endReplaceGroup()
        }
        // Closes the outer group opened before the branch, after whichever branch ran has closed
        // its own inner group.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
