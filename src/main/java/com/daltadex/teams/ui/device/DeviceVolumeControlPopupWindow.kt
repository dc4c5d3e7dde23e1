/*
 * The paired device's volume during a meeting: a popup above the screen's call-volume button with a
 * slider that sets the device's volume through the paired-device view model when the user lets go.
 */
package com.daltadex.teams.ui.device

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar

class DeviceVolumeControlPopupWindow(context: Context, private val viewModel: DeviceConnectedViewModel) :
    PopupWindow(SeekBar(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        (contentView as SeekBar).apply {
            max = 100
            progress = viewModel.deviceVolumeData.value?.deviceVolumeLevel ?: 0
            minimumWidth = (200 * context.resources.displayMetrics.density).toInt()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) = viewModel.setVolumeLevel(seekBar.progress)
            })
        }
    }

    /** Opens above the button laid out at ([x], [y]) in the window, [width] by [height]. */
    fun showAboveOf(anchor: View, x: Int, y: Int, width: Int, height: Int) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        showAtLocation(anchor, Gravity.NO_GRAVITY, x + width / 2 - contentView.measuredWidth / 2, y - contentView.measuredHeight)
    }
}
