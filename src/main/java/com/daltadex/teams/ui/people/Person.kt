/*
 * A person as a list row shows them (e.g. a contact of the block presence list): the name shown.
 */
package com.daltadex.teams.ui.people

class Person(val displayName: String)
