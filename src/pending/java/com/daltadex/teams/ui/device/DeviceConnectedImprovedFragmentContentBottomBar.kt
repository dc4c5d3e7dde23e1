/*
 * Compose lambda object that draws the fragment's bottom bar only when the scene has an
 * auto-connect button that isn't hidden; otherwise it draws nothing.
 */
package com.daltadex.teams.ui.device

import androidx.compose.runtime.Composer

import com.daltadex.scf.commonhead.models.DeviceConnectedSceneInfo

internal class DeviceConnectedImprovedFragmentContentBottomBar(
    private val info: DeviceConnectedSceneInfo,
    private val fragment: DeviceConnectedImprovedFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        info.autoConnectButton?.let { if (!it.isHidden) fragment.BottomBar(info, composer, 0) }
    }
}
