/*
 * Where the user came from when the device router was opened to pair with a room device (a
 * whiteboard that needs a paired device, say), so that the router can lead back there.
 */
package com.daltadex.teams.ui.pairing

import com.daltadex.scf.commonhead.models.DeviceSceneOrigin

class DevicePairRouter {
    var origin: DeviceSceneOrigin? = null
}
