/*
 * Contract with one method per call-notification event kind; implementers receive either the raw
 * CallNotification or a typed payload such as breakout indication or interpreter hand-off info.
 */
package com.daltadex.teams.ui.calls

import com.daltadex.scf.commonhead.models.CallNotification
import com.daltadex.scf.commonhead.models.SiInterpreterActionViewInfo

interface CallNotificationChangedCallback {
    fun postToast(callNotification: CallNotification)

    fun onEndMeetingOnOneParticipant(endMeetingOnOneParticipant: EndMeetingOnOneParticipant)

    fun onMeetingEndAlert(callNotification: CallNotification)

    fun onBreakoutSessionIndicationChanged(breakoutSessionIndication: BreakoutSessionIndication)

    fun onShowInterpreterHandOffView(info: SiInterpreterActionViewInfo)
}
