/*
 * The app's one avatar view model, from Koin, for the screens that show contacts' avatars without
 * holding it themselves.
 */
package com.daltadex.teams.util

import com.daltadex.teams.ui.avatars.AvatarViewModel
import org.koin.java.KoinJavaComponent

val avatarViewModel: AvatarViewModel
    get() = KoinJavaComponent.get(AvatarViewModel::class.java)
