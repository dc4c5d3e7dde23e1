/*
 * One check of the service health checker as the core hands it over: the service it belongs to
 * (the raw name the app groups by), what was checked, whether it passed (null until the check has
 * run) and the core's word on the result.
 */
package com.daltadex.scf.commonhead.models;

public class HealthCheckItem {
    public String service = "";

    public String name = "";

    public Boolean isSuccess = null;

    public String result = "";

    public HealthCheckItem() {
    }

    public HealthCheckItem(String service, String name, Boolean isSuccess, String result) {
        this.service = service;
        this.name = name;
        this.isSuccess = isSuccess;
        this.result = result;
    }
}
