/*
 * The kinds of create space type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CreateSpaceType {
    CreateTeamSpace
}
