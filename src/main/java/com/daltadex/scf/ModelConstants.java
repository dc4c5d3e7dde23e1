/*
 * Shared defaults of the core's models: the nil UUID that stands for "no id", and the button that
 * stands for "no button" (hidden, with no text), so a model's fields are never null.
 */
package com.daltadex.scf;

import com.daltadex.scf.commonhead.models.Button;

import java.util.UUID;

public final class ModelConstants
{
    private ModelConstants()
    {
    }

    public static final UUID EMPTY_UUID = new UUID(0L, 0L);

    public static final Button EMPTY_BUTTON = new Button(false);
}
