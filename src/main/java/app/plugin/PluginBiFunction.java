/*
 * Adapts the downloader plugin's static sumCounts helper to java.util.function.BiFunction, passing
 * both arguments through untouched and returning its result.
 */
package app.plugin;

import com.obverel.mystiktv.downloader.ObverelDownloaderPlugin;

import java.util.function.BiFunction;

public final class PluginBiFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        PlusFunction plusFunction = PlusFunction.PLUS;
        return ObverelDownloaderPlugin.sumCounts(first, second);
    }
}
