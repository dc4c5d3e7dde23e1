/*
 * Stacks the app logo above a centered message inside a Column, because Content extends
 * ColumnScope. Tapping the logo opens WebexLauncherActivity. The logo's description and the text
 * color both come from resources through Glance's LocalContext, so they follow the current locale
 * and theme.
 */
package com.daltadex.teams.ui.appwidget

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.daltadex.teams.R
import com.daltadex.teams.WebexLauncherActivity

class LogoViewContent(private val message: String) {
    @Composable
    fun ColumnScope.Content() {
        val resId = R.drawable.ic_logo_webex_teams
        // The fixed 48 dp square with ContentScale.Fit keeps the whole logo visible without
        // cropping. The click builds an explicit Intent from the widget's context, so it always
        // targets the launcher activity.
        Image(
            provider = ImageProvider(resId),
            contentDescription = LocalContext.current.resources.getString(R.string.app_name),
            modifier = GlanceModifier.size(48.dp, 48.dp)
                .clickable(
                    actionStartActivity(
                        Intent(
                            LocalContext.current,
                            WebexLauncherActivity::class.java
                        )
                    )
                ),
            contentScale = ContentScale.Fit,
        )
        // wrapContentHeight lets a long message grow downward over several lines. The 12 dp side
        // padding keeps the wrapped lines away from the column edges.
        Text(
            text = message,
            modifier = GlanceModifier.wrapContentHeight().padding(start = 12.dp, end = 12.dp),
            style = TextStyle(
                color = ColorProvider(
                    Color(
                        LocalContext.current.resources.getColor(
                            R.color.theme_text_secondary_normal_ldt,
                            LocalContext.current.theme
                        )
                    )
                ),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center
            ),
        )
    }
}
