/*
 * The base of an in-call screen that shares content the user may annotate: it names the view whose
 * pixels are shared (getCaptureView) and, on a foldable, the guidelines the content lines up with
 * across the fold (null where it has none).
 */
package com.daltadex.teams.ui.calls.incall.startshare

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

abstract class BaseShareWithAnnotationFragment : Fragment() {
    abstract fun getCaptureView(): View

    abstract fun getFoldableVerticalBaseline(): Guideline?

    abstract fun getFoldableHorizontalBaseline(): Guideline?
}
