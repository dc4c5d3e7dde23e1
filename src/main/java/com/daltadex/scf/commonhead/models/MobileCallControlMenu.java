/*
 * A menu of the call's controls as the core gives it (the reactions menu: raise or lower hand and
 * the reactions), its items in the order they show.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class MobileCallControlMenu {
    public ArrayList<MobileCallControlMenuItem> items = new ArrayList<>();
}
