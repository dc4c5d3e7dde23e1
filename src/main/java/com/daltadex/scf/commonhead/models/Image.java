/*
 * An image the core hands over: its encoded bytes.
 */
package com.daltadex.scf.commonhead.models;

import java.nio.ByteBuffer;

public class Image {
    public ByteBuffer rawImageData;

    public Image() {
    }

    public Image(ByteBuffer rawImageData) {
        this.rawImageData = rawImageData;
    }
}
