/*
 * Holds one shared composable lambda that shows the search string resource as large secondary
 * text, with an ellipsis on overflow, for use from MeetingWhiteboardsFragment. The static field is
 * built once, when the class loads, by wrapping the stateless singleton body in
 * composableLambdaInstance under key 306937225. The getter returns that same object on every call,
 * so each composition reuses one instance rather than allocating a new lambda. The body's boxed
 * invoke unwraps the Integer argument and forwards to the typed invoke, which does the drawing.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import com.daltadex.teams.R;
import com.daltadex.teams.uitoolkit.components.FontSize;
import com.daltadex.teams.uitoolkit.components.text.WebexText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MeetingWhiteboardsFragmentKt {
    public static final ComposableSingletons$MeetingWhiteboardsFragmentKt INSTANCE = new ComposableSingletons$MeetingWhiteboardsFragmentKt();
    /**
     * The integer key identifies this lambda to the composer and also appears as the key in
     * traceEventStart below.
     */
    private static Function2<Composer, Integer, Unit> lambda$306937225 = (Function2) ComposableLambdaKt.composableLambdaInstance(306937225,
            false, ComposableSingletons$MeetingWhiteboardsFragmentKt$lambda$306937225$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda$306937225$46_3_0_77_fullRelease() {
        return lambda$306937225;
    }
}

final class ComposableSingletons$MeetingWhiteboardsFragmentKt$lambda$306937225$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$MeetingWhiteboardsFragmentKt$lambda$306937225$1 INSTANCE = new ComposableSingletons$MeetingWhiteboardsFragmentKt$lambda$306937225$1();

    ComposableSingletons$MeetingWhiteboardsFragmentKt$lambda$306937225$1() {
    }

    public final void invoke(Composer composer, int i) {
        ComposerKt.sourceInformation(composer, "C608@26913L31,607@26871L265:MeetingWhiteboardsFragment.kt#vd7s5d");
        // Nothing changed since the last composition: skip this group
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace calls run only while a trace is being recorded, and each started event is closed
        // by the matching traceEventEnd after the text is emitted.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(306937225, i, -1,
                    "com.daltadex.teams.ui.calls.incall.whiteboard.ComposableSingletons$MeetingWhiteboardsFragmentKt.lambda$306937225.<anonymous> (MeetingWhiteboardsFragment.kt:607)");
        }
        // The label is looked up through stringResource inside this composition, so it follows the
        // resources of the current configuration.
        WebexText.INSTANCE.SecondaryText_LVZ2TaU(StringResources_androidKt.stringResource(R.string.search, composer, 0), null, FontSize.LARGE, null, null, null, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, null, false, false, null, null, null, null, null, composer, 114819456, WebexText.$stable << 21, 130618);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the int argument and delegates to the typed overload, then returns Unit.INSTANCE
        // to satisfy the Function2 contract.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
