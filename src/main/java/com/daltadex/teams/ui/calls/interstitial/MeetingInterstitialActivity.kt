/*
 * The activity of the meeting interstitial: the page shown before a call is joined. It holds one
 * MeetingInterstitialFragment, which gets the activity's arguments.
 */
package com.daltadex.teams.ui.calls.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MeetingInterstitialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MeetingInterstitialFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, args: MeetingInterstitialFragmentArgs) {
            val intent = Intent(context, MeetingInterstitialActivity::class.java).putExtras(args.toBundle())
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
