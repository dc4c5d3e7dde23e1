/*
 * Logging used by the core's view-model fronts, their callbacks and the models. A front logs each
 * call with its argument names and values, and each return with the time it took and its result;
 * models print their fields through debugStringValue. Everything goes to Android's log under the
 * front's name.
 */
package com.daltadex.scf;

import android.util.Log;

public final class LogHelper
{
    private LogHelper()
    {
    }

    /** Logs a call as "name(arg1=value1, arg2=value2)"; names and values pair up by index. */
    public static void logFunctionCall(String className, String functionName, String[] argNames, Object[] argValues)
    {
        StringBuilder line = new StringBuilder(functionName).append('(');
        for (int i = 0; i < argNames.length; i++)
        {
            if (i > 0)
            {
                line.append(", ");
            }
            line.append(argNames[i]).append('=').append(debugStringValue(argNames[i], i < argValues.length ? argValues[i] : null));
        }
        Log.d(className, line.append(')').toString());
    }

    /** Logs a return as "name returned RESULT in N ms". */
    public static void logFunctionReturn(String className, String functionName, long elapsedMillis, Object result)
    {
        Log.d(className, functionName + " returned " + result + " in " + elapsedMillis + " ms");
    }

    /** Formats one named value for a log line; the caller writes the name beside it. */
    public static String debugStringValue(String name, Object value)
    {
        return String.valueOf(value);
    }
}
