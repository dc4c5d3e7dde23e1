/*
 * The kinds of speech enhancement that the core offers for the user's microphone: removing the
 * background noise, or enhancing the user's voice.
 */
package com.daltadex.scf.commonhead.models;

public enum SpeechEnhancementType {
    NoiseRemoval,
    SpeechEnhancement
}
