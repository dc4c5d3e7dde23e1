/*
 * Whether the phone can place an emergency call over the mobile network right now: it listens to
 * the phone's service state while a call screen is shown. Emergency calls go through when the phone
 * is in service or in emergency-only service.
 */
package com.daltadex.teams.ui.calls.dialpad

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager

interface IEmergencyDialingServiceState {
    fun registerEmergencyListener(context: Context)
    fun unregisterEmergencyListener()
    fun isEmergencyDialingAvailable(): Boolean
}

@Suppress("DEPRECATION")
class EmergencyDialingServiceState : IEmergencyDialingServiceState {

    private var telephonyManager: TelephonyManager? = null
    private var serviceState: Int = ServiceState.STATE_OUT_OF_SERVICE

    private val listener = object : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onServiceStateChanged(state: ServiceState?) {
            serviceState = state?.state ?: ServiceState.STATE_OUT_OF_SERVICE
        }
    }

    override fun registerEmergencyListener(context: Context) {
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        telephonyManager?.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE)
    }

    override fun unregisterEmergencyListener() {
        telephonyManager?.listen(listener, PhoneStateListener.LISTEN_NONE)
        telephonyManager = null
    }

    override fun isEmergencyDialingAvailable(): Boolean =
        serviceState == ServiceState.STATE_IN_SERVICE || serviceState == ServiceState.STATE_EMERGENCY_ONLY
}
