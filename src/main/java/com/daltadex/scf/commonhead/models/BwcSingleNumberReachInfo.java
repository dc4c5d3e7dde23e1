/*
 * The single number reach of a user of the hosted calling service: the locations (numbers) that
 * ring with the user's line.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class BwcSingleNumberReachInfo {
    public ArrayList<BwcSingleNumberReachLocation> locations = new ArrayList<>();
}
