/*
 * Compose lambda object that hands the stored connected-scene info and volume bar to the
 * fragment's ContentView with the same composer, ignoring the incoming int and always passing 0.
 */
package com.daltadex.teams.ui.device

import androidx.compose.runtime.Composer

import com.daltadex.scf.commonhead.models.DeviceConnectedSceneInfo
import com.daltadex.scf.commonhead.models.DeviceVolumeControlBar

internal class DeviceConnectedImprovedFragmentConnectedContent(
    private val fragment: DeviceConnectedImprovedFragment,
    private val connectedInfo: DeviceConnectedSceneInfo,
    private val volume: DeviceVolumeControlBar
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        fragment.ContentView(connectedInfo, volume, composer, 0)
    }
}
