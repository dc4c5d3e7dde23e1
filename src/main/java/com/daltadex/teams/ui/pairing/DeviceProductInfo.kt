/*
 * The pictures of the devices a call can run on: each kind of device image the core reports has
 * its drawable, and an unknown or missing kind gets a plain device picture.
 */
package com.daltadex.teams.ui.pairing

import com.daltadex.scf.commonhead.models.DeviceImageType
import com.daltadex.teams.R

object DeviceProductInfo {
    fun getDeviceImageResource(deviceImageType: DeviceImageType?): Int = when (deviceImageType) {
        DeviceImageType.WebexBoard -> R.drawable.device_image_board
        DeviceImageType.DeskPro -> R.drawable.device_image_desk
        null -> R.drawable.device_image_generic
    }
}
