/*
 * What the embedded app screens share: the fragment result key (and its bundle key) under which an
 * edited app is handed back to the screen that shows it, the test tags of the website name and
 * address fields, and whether an app is a website the user added.
 */
package com.daltadex.teams.ui.embeddedapps

import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType

object EAFUtils {
    const val VIEW_EMBEDDED_APP_REQUEST_KEY = "viewEmbeddedAppRequestKey"
    const val VIEW_EMBEDDED_APP_REQUEST_BUNDLE_KEY = "viewEmbeddedAppRequestBundleKey"
    const val TEST_TAG_ADD_WEBSITE_NAME = "add_website_name"
    const val TEST_TAG_ADD_WEBSITE_URL = "add_website_url"

    fun isWebsiteApp(app: SpaceTabActivity): Boolean = app.type == SpaceTabActivityType.WebsiteApp
}
