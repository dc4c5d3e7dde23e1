/*
 * Supplies a content-type function that returns null for every setting.
 */
package com.daltadex.teams.ui.settings.developeroptions

import com.daltadex.scf.commonhead.models.FeatureSetting

internal val searchListNoContentType: (FeatureSetting) -> Any? = { null }
