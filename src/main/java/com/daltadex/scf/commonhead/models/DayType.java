/*
 * The days of the week that the core's quiet hours ranges name.
 */
package com.daltadex.scf.commonhead.models;

public enum DayType {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday
}
