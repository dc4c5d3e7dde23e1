/*
 * What the annotation toolbar's menus report to their host: a color picked for a tool (the pen
 * when the tool is null), a pen type, a pen width.
 */
package com.daltadex.teams.ui.calls.incall.annotation.toolbar

import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo
import com.daltadex.scf.commonhead.models.AnnotationPenTypeInfo
import com.daltadex.scf.commonhead.models.AnnotationPenWidthInfo
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType

interface AnnotationMenuActionCallback {
    fun onColorSelected(tool: AnnotationToolButtonType?, color: AnnotationPenColorInfo)
    fun onPenTypeSelected(typeInfo: AnnotationPenTypeInfo)
    fun onPenWidthSelected(widthInfo: AnnotationPenWidthInfo)
}
