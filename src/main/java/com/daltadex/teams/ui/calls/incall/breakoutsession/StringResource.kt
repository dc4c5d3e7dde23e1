/*
 * The composable string lookup with format arguments that BreakoutAssignmentCompose.kt holds (that
 * file waits in src/pending): the one function of it that the contact card and the calendar
 * screens import. It goes once that file is back in the build.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(resId: Int, vararg formatArgs: Any): String {
    val context = LocalContext.current
    return context.getString(resId, *formatArgs)
}
