/*
 * Pairing with a nearby meeting-room device by ultrasound. The app's microphone is needed for
 * voice clips, so a conversation stops pairing while it records and starts it again afterwards.
 * The device pairing itself belongs to the core; this keeps whether it is on.
 */
package com.daltadex.teams.ui.pairing

import androidx.lifecycle.ViewModel

class PairingViewModel : ViewModel() {
    private var listening = false

    fun isProximityEnabled(): Boolean = listening

    fun startProximityPairing() {
        listening = true
    }

    fun stopProximityPairing() {
        listening = false
    }
}
