/*
 * A one-argument callback that picks its target by kind. Kind 0 forwards the Long byte count of a
 * finished download with the stored DownloadTask to ObverelFluxJsonPlugin.onDownloadComplete.
 * Every other kind forwards a String with the stored JSONObject to PurchasesPlugin.onResult.
 */
package app.flux.download;

import com.getcapacitor.Plugin;
import com.obverel.mystiktv.flux.ObverelFluxJsonPlugin;
import com.revenuecat.purchases.capacitor.PurchasesPlugin;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class PluginArgCall implements Function1 {
   public final int kind;
   public final Plugin plugin;
   public final Object arg;

   public PluginArgCall(final Plugin plugin, final Object obj, final int kind) {
      this.kind = kind;
      this.plugin = plugin;
      this.arg = obj;
   }

   @Override
   public final Object invoke(final Object value) {
      switch(this.kind) {
         case 0:
            // value must be a boxed Long here. A null would pass the cast and reach
            // onDownloadComplete as null.
            return ObverelFluxJsonPlugin.onDownloadComplete((ObverelFluxJsonPlugin)this.plugin, (DownloadTask)this.arg, (Long)value);
         default:
            return PurchasesPlugin.onResult((PurchasesPlugin)this.plugin, (JSONObject)this.arg, (String)value);
      }
   }

}
