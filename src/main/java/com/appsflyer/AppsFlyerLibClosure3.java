/*
 * Merges the received map into the stored attribution map, then saves it as JSON under
 * "deeplinkAttribution" if the context still exists. After that it passes the map to
 * AppsFlyerLib.access$3900. On failure, both steps run only when AppsFlyerLib.ˏॱ is set, and the
 * string goes to its onAttributionFailure.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibClosure3 implements u2c9.u2ca
{
    private AppsFlyerLib lib;
    /**
     * The caller's map is changed in place, because only the reference is stored here.
     */
    private Map attributionData;
    private WeakReference contextReference;
    
    AppsFlyerLibClosure3(final AppsFlyerLib lib, final Map attributionData, final WeakReference contextReference) {
        this.lib = lib;
        this.attributionData = attributionData;
        this.contextReference = contextReference;
    }
    
    @Override
    public final void ˎ(final Map<String, String> map) {
        // Incoming keys overwrite existing ones with the same name, so a repeated key keeps the
        // new value.
        for (final String key : map.keySet()) {
            this.attributionData.put(key, map.get(key));
        }
        this.saveDeeplinkAttribution(this.attributionData);
        AppsFlyerLib.access$3900(this.attributionData);
    }
    
    @Override
    public final void ˎ(final String s) {
        // When ˏॱ is null, nothing is saved and the failure string is dropped.
        if (AppsFlyerLib.ˏॱ != null) {
            this.saveDeeplinkAttribution(this.attributionData);
            AppsFlyerLib.ˏॱ.onAttributionFailure(s);
        }
    }
    
    // Stores the attribution data as JSON while the context is still alive.
    private void saveDeeplinkAttribution(final Map<String, String> map) {
        // The context is held weakly, so it may already be collected; in that case the save is
        // skipped.
        if (this.contextReference.get() != null) {
            AppsFlyerLib.ˋ((Context) this.contextReference.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
