/*
 * Pairing with meeting-room devices. Proximity pairing listens for a room device's ultrasound; it
 * is off until the user turns it on, and signing out stops it.
 */
package com.daltadex.teams.ui.pairing

class PairingManager {
    var isProximityEnabled = false
        private set

    fun stopProximityUltrasonic() {
        isProximityEnabled = false
    }
}
