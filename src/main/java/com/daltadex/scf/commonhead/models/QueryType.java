/*
 * The kinds of query type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum QueryType {
    In,
    Devices,
    Spaces,
    Messages,
    Files,
    PeopleAndBots,
    AddressBook
}
