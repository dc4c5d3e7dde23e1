/*
 * The base of an in-call screen that shares content the user may annotate: it names the view whose
 * pixels are shared (getCaptureView) and, on a foldable, the guidelines the content lines up with
 * across the fold (null where it has none). Over the shared content it hosts the annotation
 * toolbar of the presenter: the pen, text and arrow pointer tools, each opening its menu list (the
 * pen's types, colors and widths; the tools' colors) from the core's annotation presenter view
 * model, which takes the user's picks and tells when the tools have changed.
 */
package com.daltadex.teams.ui.calls.incall.startshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo
import com.daltadex.scf.commonhead.models.AnnotationPenTypeInfo
import com.daltadex.scf.commonhead.models.AnnotationPenWidthInfo
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType
import com.daltadex.scf.commonhead.models.ShareType
import com.daltadex.scf.commonhead.viewmodels.IAnnotationPresenterViewModel
import com.daltadex.scf.commonhead.viewmodels.IAnnotationPresenterViewModelCallback
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.annotation.toolbar.AnnotationArrowPointerMenuAdapter
import com.daltadex.teams.ui.calls.incall.annotation.toolbar.AnnotationColorsAdapter
import com.daltadex.teams.ui.calls.incall.annotation.toolbar.AnnotationMenuActionCallback
import com.daltadex.teams.ui.calls.incall.annotation.toolbar.AnnotationTextMoreMenuAdapter
import com.daltadex.teams.ui.calls.incall.annotation.toolbar.BaseAnnotationMenuAdapter
import org.koin.android.ext.android.inject
import java.util.UUID

abstract class BaseShareWithAnnotationFragment : Fragment(), AnnotationMenuActionCallback {
    private val annotationPresenterViewModel: IAnnotationPresenterViewModel by inject()
    private var penMenuAdapter: AnnotationColorsAdapter? = null
    private val textMenuAdapter = AnnotationTextMoreMenuAdapter(this)
    private val arrowPointerMenuAdapter = AnnotationArrowPointerMenuAdapter(this)
    private var annotationMenuList: RecyclerView? = null

    abstract fun getCaptureView(): View

    abstract fun getFoldableVerticalBaseline(): Guideline?

    abstract fun getFoldableHorizontalBaseline(): Guideline?

    /** Adds the toolbar over the shared content of a call's share (one with a call id). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callId = arguments?.getString("callId")?.let { runCatching { UUID.fromString(it) }.getOrNull() } ?: return
        val root = view as? ViewGroup ?: return
        annotationPresenterViewModel.configure(callId)
        val toolbar = LayoutInflater.from(view.context).inflate(R.layout.annotation_toolbar, root, false)
        root.addView(toolbar)
        val menuList = toolbar.findViewById<RecyclerView>(R.id.annotation_menu_list).apply {
            layoutManager = LinearLayoutManager(view.context)
        }
        annotationMenuList = menuList
        // The user's own share: the presenter's pen menu.
        val penMenu = AnnotationColorsAdapter(
            annotationPresenterViewModel.penMoreMenu, annotationPresenterViewModel.currentPen, true, ShareType(), this
        )
        penMenuAdapter = penMenu
        toolbar.findViewById<View>(R.id.annotation_tool_pen).setOnClickListener { toggleMenu(penMenu) }
        toolbar.findViewById<View>(R.id.annotation_tool_text).setOnClickListener { toggleMenu(textMenuAdapter) }
        toolbar.findViewById<View>(R.id.annotation_tool_arrow_pointer).setOnClickListener { toggleMenu(arrowPointerMenuAdapter) }
        annotationPresenterViewModel.register(object : IAnnotationPresenterViewModelCallback {
            override fun onAnnotationToolsChanged() {
                activity?.runOnUiThread { updateAnnotationMenus() }
            }
        })
    }

    /** Opens [adapter]'s menu, or closes it when it is the one open. */
    private fun toggleMenu(adapter: BaseAnnotationMenuAdapter) {
        val menuList = annotationMenuList ?: return
        if (menuList.isVisible && menuList.adapter === adapter) {
            menuList.isVisible = false
            return
        }
        updateAnnotationMenus()
        menuList.adapter = adapter
        menuList.isVisible = true
    }

    private fun updateAnnotationMenus() {
        if (annotationMenuList == null) return
        penMenuAdapter?.updatePen(annotationPresenterViewModel.currentPen)
        textMenuAdapter.updateData(annotationPresenterViewModel.textMoreMenu)
        arrowPointerMenuAdapter.updateData(annotationPresenterViewModel.arrowPointerMoreMenu)
    }

    override fun onColorSelected(tool: AnnotationToolButtonType?, color: AnnotationPenColorInfo) =
        annotationPresenterViewModel.selectColor(tool, color)

    override fun onPenTypeSelected(typeInfo: AnnotationPenTypeInfo) = annotationPresenterViewModel.selectPenType(typeInfo)

    override fun onPenWidthSelected(widthInfo: AnnotationPenWidthInfo) = annotationPresenterViewModel.selectPenWidth(widthInfo)

    override fun onDestroyView() {
        super.onDestroyView()
        if (annotationMenuList != null) annotationPresenterViewModel.unregister()
        annotationMenuList = null
        penMenuAdapter = null
    }
}
