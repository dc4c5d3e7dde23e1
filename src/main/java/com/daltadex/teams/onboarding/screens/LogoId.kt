/*
 * The layout ids of the onboarding logos (the header logo, the government-cloud logo and the footer
 * logo), by which a screen's layout places them.
 */
package com.daltadex.teams.onboarding.screens

enum class LogoId(val id: String) {
    HeaderLogo("onboarding_header_logo"),
    FedRAMPLogo("onboarding_government_cloud_logo"),
    FooterLogo("onboarding_footer_logo"),
}
