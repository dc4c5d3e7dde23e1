package com.daltadex.teams.buildconfig;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.daltadex.teams.buildconfig";
    public static final String prodApplicationId = "com.cisco.wx2.android";
    public static final String msintuneApplicationId = "com.cisco.wx2.android.msintune";
    public static final String intuneCanaryApplicationId = "com.cisco.wx2.android.canary.intune";
    public static final String canaryApplicationId = "com.cisco.wx2.android.test.canary";
    public static final String experimentalApplicationId = "com.cisco.wx2.android.test.exp";
    public static final String ciApplicationId = "com.cisco.wx2.android.ci";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "full";
    public static final String GIT_COMMIT_SHA = "2df27e7d80d845e53716d838fe6bf3ac29af89c7";
    public static final String BUILD_TIME = "2026-03-03T00:00.000Z";
    public static final String BRANCH_NAME = "";
    public static final boolean isRestApiTestVersion = false;
    public static final boolean enableGuestLogin = true;
    public static final boolean enabledNewOnboardingStyle = true;
}
