/*
 * The picture and the spoken label of the onboarding toolbar's navigation icon for each icon type
 * the core names (the enabled and disabled icons draw them): the way back, as the model names no
 * other kind.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.daltadex.scf.commonhead.models.OnboardingNavigationIconType
import com.daltadex.teams.R

@DrawableRes
fun getNavIcon(type: OnboardingNavigationIconType): Int = R.drawable.back_bold

@StringRes
fun getNavIconContent(type: OnboardingNavigationIconType): Int = R.string.navigate_up
