/*
 * The About screen's links. A signed-in user gets the links the core lists for them; before sign-in
 * (the About screen of onboarding sets onboarding) the app's own links, from its resources, stand
 * in. onOperationalLinksLiveEvent tells the screen to read the links again.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.OperationalLink
import com.daltadex.scf.commonhead.viewmodels.IAboutDialogViewModel
import com.daltadex.teams.R

class AboutViewModel(private val scfAboutDialogViewModel: IAboutDialogViewModel) : ViewModel() {

    /** Whether the screen shows before sign-in. */
    var onboarding: Boolean = false

    private val operationalLinksEvent = MutableLiveData<Unit>()

    val onOperationalLinksLiveEvent: LiveData<Unit>
        get() = operationalLinksEvent

    val operationalLinks: List<OperationalLink>
        get() = scfAboutDialogViewModel.operationalLinks ?: emptyList()

    fun getOperationalLinksFromResources(context: Context): List<OperationalLink> {
        val titles = context.resources.getStringArray(R.array.about_link_titles)
        val urls = context.resources.getStringArray(R.array.about_link_urls)
        return titles.zip(urls).map { (title, url) ->
            OperationalLink().apply {
                this.title = title
                this.url = url
            }
        }
    }
}
