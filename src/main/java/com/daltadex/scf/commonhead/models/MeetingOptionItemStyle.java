/*
 * The kinds of meeting option item style that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingOptionItemStyle {
    Title,
    Description,
    Checkbox,
    SecondaryCheckbox,
    Divider,
    Link,
    SecondaryButton
}
