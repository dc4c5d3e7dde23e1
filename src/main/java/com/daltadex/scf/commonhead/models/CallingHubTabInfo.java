/*
 * The tabs of the core's calling hub (its filters): the items in the order the core lists them.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class CallingHubTabInfo {
    public ArrayList<CallingHubTabItem> items = new ArrayList<>();
}
