/*
 * The kinds of noise removal that the core offers for the audio the user receives: none, or
 * removing the background noise of the others.
 */
package com.daltadex.scf.commonhead.models;

public enum ReceivingNoiseRemovalType {
    Off,
    NoiseRemoval
}
