/*
 * The meeting interstitial's activity, in its smallest form: start opens it with the arguments of
 * the call to join (MeetingInterstitialFragmentArgs) in its intent. The interstitial screen itself
 * belongs to the calls part.
 */
package com.daltadex.teams.ui.calls.interstitial

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class MeetingInterstitialActivity : FragmentActivity() {
    companion object {
        fun start(context: Context, args: MeetingInterstitialFragmentArgs) {
            context.startActivity(
                Intent(context, MeetingInterstitialActivity::class.java)
                    .putExtras(args.toBundle())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
