/*
 * What the core calls back into a screen that hosts an embedded app's web page: run a script in
 * the page and hand its result back with CoreFramework.setEvaluateScriptResult under the same key.
 */
package com.daltadex.scf;

public interface IAndroidJsSdkBridgeCallback
{
    void evaluateScript(String script, String key);
}
