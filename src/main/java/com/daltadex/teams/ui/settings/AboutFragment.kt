/*
 * The About screen the drawer names: it is AboutPreferenceFragment (links and the emergency-calling
 * disclaimer), under the name the drawer calls it by.
 */
package com.daltadex.teams.ui.settings

typealias AboutFragment = AboutPreferenceFragment
