/*
 * A FileFilter that passes every accept decision to ObverelFluxJsonPlugin.acceptFile, so listFiles
 * applies that static rule.
 */
package app.flux.download;

import com.obverel.mystiktv.flux.ObverelFluxJsonPlugin;

import java.io.File;
import java.io.FileFilter;

public final class FluxFileFilter implements FileFilter {
   @Override
   public final boolean accept(final File file) {
      return ObverelFluxJsonPlugin.acceptFile(file);
   }
}
