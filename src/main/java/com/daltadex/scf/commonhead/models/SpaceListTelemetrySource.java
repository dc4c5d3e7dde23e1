/*
 * The kinds of space list telemetry source that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SpaceListTelemetrySource {
    BrickletMenu,
    BulkAddSpaces
}
