/*
 * How the user joins a meeting's audio, as the core hands it over: the ways offered, each with its
 * name, and the one picked.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class AudioConnectionOptions {
    public static class Option {
        public AudioConnectionType type;

        public String name;

        public Option(AudioConnectionType type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    public ArrayList<Option> options = new ArrayList<>();

    public AudioConnectionType selected = AudioConnectionType.UseComputerForAudio;
}
