package com.daltadex.teams;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cisco.wx2.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "full";
    public static final String VERSION_NAME = "45.4.0.211";
    public static final int VERSION_CODE = 4124758;
    public static final String BUILD_TIME = "2025-05-01T07:00.000Z";
    public static final String GIT_COMMIT_SHA = "a0ba649b83a";
    public static final String BRANCH_NAME = "WxRel45.4";
    public static final String prodApplicationId = "com.cisco.wx2.android";
    public static final String msintuneApplicationId = "com.cisco.wx2.android.msintune";
    public static final String experimentalApplicationId = "com.cisco.wx2.android.test.exp";
    public static final String intuneCanaryApplicationId = "com.cisco.wx2.android.canary.intune";
    public static final String canaryApplicationId = "com.cisco.wx2.android.test.canary";

    public static final boolean isRestApiTestVersion = false;

    public static final boolean enableGuestLogin = true;
    public static final boolean enableNativeFeedback = true;
    public static final String loginAppScheme = "webex";
}
