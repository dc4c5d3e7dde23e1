/*
 * Stands in for the native core's server configuration (getConfigValueNative): the OAuth token,
 * revoke and metrics endpoints and the app's OAuth client. The endpoints are those of a local
 * server, whose base URL the setting (system property) "daltadex.serviceUrl" gives; tests point
 * it at theirs. Other names have no value.
 */
package com.daltadex.stubs;

import com.daltadex.scf.CoreFramework;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CoreFramework.class)
public class ShadowCoreFramework
{
    @Implementation
    protected String getConfigValueNative(String name)
    {
        String serviceUrl = System.getProperty("daltadex.serviceUrl", "http://127.0.0.1:8089");
        switch (name)
        {
            case "accessTokenUrl":
                return serviceUrl + "/oauth2/v1/access_token";
            case "metricsUrl":
                return serviceUrl + "/metrics/v1/clientmetrics";
            case "revokeTokenUrl":
                return serviceUrl + "/oauth2/v1/revoke";
            case "androidTeamsOAuthClientId":
                return "teams-android";
            case "androidTeamsOAuthClientSecret":
                return "local-client-secret";
            default:
                return null;
        }
    }
}
