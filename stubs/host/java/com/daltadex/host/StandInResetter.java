/*
 * Makes each stand-in start afresh after every test. Robolectric runs the @Resetter of its own
 * shadows but not of the shadows a robolectric.properties lists, so each stand-in's reset (the
 * state it keeps for the run: joins asked for, calls, messages, ...) would leak into the next test.
 * Robolectric calls every ShadowProvider after a test; this one calls the @Resetter methods of the
 * shadows that robolectric.properties lists, and adds no shadows of its own. It also forgets the
 * core's live view-model fronts the test left (UcfViewModels), as a new process starts with none,
 * the main thread's animation clock (AnimationUtils), which Robolectric keeps while it starts
 * each test's clock afresh, the night mode a test chose (AppCompatDelegate's), the app's
 * WorkManager, its widgets' stored state and the file provider's folders; and it stops the compositions of the test's screens (their Recomposers).
 */
package com.daltadex.host;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

public class StandInResetter implements ShadowProvider
{
    @Override
    public void reset(ClassTracker classTracker)
    {
        ClassLoader loader = StandInResetter.class.getClassLoader();
        Properties properties = new Properties();
        try (InputStream in = loader.getResourceAsStream("robolectric.properties"))
        {
            // The core's live view-model fronts are the process's: a test's fronts stay with its
            // screens, whose compositions still run, so a later test's sign-out would release them.
            ((Collection<?>) staticField(loader, "com.daltadex.scf.UcfViewModels", "viewModels").get(null)).clear();
            // Within a frame, a View animation's time (a pager's or list's scroll, a view's Animation)
            // is the later of the frame's and the last time read outside a frame. That last time,
            // kept from a test that ran longer, would stand still in the next test's frames until its
            // clock caught up: a scroll started in a frame would not move.
            ((ThreadLocal<?>) staticField(loader, "android.view.animation.AnimationUtils", "sAnimationState").get(null)).remove();
            // The night mode the app set (a theme a test chose) is the process's: the next test starts in the
            // app's default Dark, as the app starts before its stored theme has loaded.
            staticField(loader, "androidx.appcompat.app.AppCompatDelegate", "sDefaultNightMode").setInt(null, 2);
            // WorkManager is the process's too: kept, the next test's work would run with this test's application (its
            // notifications, its network) and wait behind the work this test left running (a widget's session).
            for (String instance : new String[] {"sDefaultInstance", "sDelegatedInstance"})
                staticField(loader, "androidx.work.impl.WorkManagerImpl", instance).set(null, null);
            // So are the widget library's stores of the widgets' state, whose files were this test's app's.
            ((Map<?, ?>) staticField(loader, "androidx.glance.state.GlanceState", "dataStores").get(null)).clear();
            // And the file provider's folders (the cache and files folders), kept per authority, were this test's app's.
            ((Map<?, ?>) staticField(loader, "androidx.core.content.FileProvider", "sCache").get(null)).clear();
            // Robolectric destroys no activity when a test ends, so the compositions of its screens would run on:
            // one that animates (a spinner left showing, a popup that follows its anchor frame by frame) would
            // ask for frames without end through the later tests. They stop with the test, as with its process.
            for (Object info : androidx.compose.runtime.Recomposer.Companion.getRunningRecomposers().getValue())
            {
                Field recomposer = info.getClass().getDeclaredField("this$0");
                recomposer.setAccessible(true);
                ((androidx.compose.runtime.Recomposer) recomposer.get(info)).cancel();
            }
            if (in == null)
                return;
            properties.load(in);
            for (String name : properties.getProperty("shadows", "").split(","))
            {
                if (name.trim().isEmpty())
                    continue;
                for (Method method : Class.forName(name.trim(), true, loader).getDeclaredMethods())
                {
                    if (method.isAnnotationPresent(Resetter.class))
                    {
                        method.setAccessible(true);
                        method.invoke(null);
                    }
                }
            }
        }
        catch (ReflectiveOperationException | java.io.IOException e)
        {
            throw new IllegalStateException("A stand-in could not start afresh", e);
        }
    }

    /** A static field of a class as the test's class loader holds it, made readable. */
    private static Field staticField(ClassLoader loader, String className, String name) throws ReflectiveOperationException
    {
        Field field = Class.forName(className, true, loader).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    public String[] getProvidedPackageNames()
    {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows()
    {
        return Collections.emptyList();
    }
}
