/*
 * One server environment offered by the start screen's chooser: its title, the environment it
 * selects and how it is shown.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingAppConfigItem {
    public String title = "";
    public AppServerEnvType appServerEnvType = AppServerEnvType.Commercial;
    public OnboardingItemVisibility itemVisibility = OnboardingItemVisibility.Show_Enabled;
}
