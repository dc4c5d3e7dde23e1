/*
 * Stands in for the native core's server configuration: the OAuth token, revoke and metrics
 * endpoints and the app's OAuth client. The endpoints are those of a local server, whose base URL
 * the setting (system property) "daltadex.serviceUrl" gives; tests point it at theirs.
 */
package com.daltadex.stubs;

import com.daltadex.scf.CoreFramework;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CoreFramework.class)
public class ShadowCoreFramework
{
    private static String serviceUrl()
    {
        return System.getProperty("daltadex.serviceUrl", "http://127.0.0.1:8089");
    }

    @Implementation
    protected String getAccessTokenUrl()
    {
        return serviceUrl() + "/oauth2/v1/access_token";
    }

    @Implementation
    protected String getMetricsUrl()
    {
        return serviceUrl() + "/metrics/v1/clientmetrics";
    }

    @Implementation
    protected String getRevokeTokenUrl()
    {
        return serviceUrl() + "/oauth2/v1/revoke";
    }

    @Implementation
    protected String getAndroidTeamsOAuthClientId()
    {
        return "teams-android";
    }

    @Implementation
    protected String getAndroidTeamsOAuthClientSecret()
    {
        return "local-client-secret";
    }
}
