/*
 * The kinds of smart audio item type that the core reports: none (the call's audio as it comes),
 * removing the background noise, enhancing the speakers' voices.
 */
package com.daltadex.scf.commonhead.models;

public enum SmartAudioItemType {
    None,
    NoiseRemoval,
    SpeechEnhancement
}
