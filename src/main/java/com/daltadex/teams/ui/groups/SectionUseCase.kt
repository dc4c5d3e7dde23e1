/*
 * What the create-section screen is opened for: making a new section, or adding spaces to a
 * section that exists.
 */
package com.daltadex.teams.ui.groups

enum class SectionUseCase { CREATE_NEW_SECTION, ADD_SPACES_TO_EXISTING_SECTION }
