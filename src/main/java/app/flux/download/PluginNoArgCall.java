/*
 * A no-argument callback that picks its target by kind. Kind 0 runs ObverelFluxJsonPlugin.runTask
 * with the stored DownloadTask, and every other kind runs ObverelPlayerPlugin.runWithString with
 * the stored String.
 */
package app.flux.download;

import com.getcapacitor.Plugin;
import com.obverel.mystiktv.flux.ObverelFluxJsonPlugin;
import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import kotlin.jvm.functions.Function0;

public final class PluginNoArgCall implements Function0 {
   public final int kind;
   public final Plugin plugin;
   public final Object arg;

   /**
    * The caller must pair plugin and obj with kind, because invoke casts both according to it.
    */
   public PluginNoArgCall(final Plugin plugin, final Object obj, final int kind) {
      this.kind = kind;
      this.plugin = plugin;
      this.arg = obj;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ObverelFluxJsonPlugin.runTask((ObverelFluxJsonPlugin)this.plugin, (DownloadTask)this.arg);
         default:
            // Any kind other than 0 lands here, so a mismatched plugin or arg fails with
            // ClassCastException.
            return ObverelPlayerPlugin.runWithString((ObverelPlayerPlugin)this.plugin, (String)this.arg);
      }
   }

}
