/*
 * The features the service turns on for this app remotely. The older enter-email screen is handed
 * it; no feature of onboarding reads from it yet.
 */
package com.daltadex.teams.onboarding

class RemoteConfig
