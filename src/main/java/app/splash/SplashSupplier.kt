/*
 * Produces a value from load according to stage. Stage 0 inflates the splash layout with a
 * ProductBuilder's activity. Stage 1 decides from a MediaExtractor whether its tracks are ready.
 * Stage 2 returns marker unchanged. Any other stage returns an iterator over marker as an array.
 * marker's type must match the stage, or the cast throws.
 */
package app.splash

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import app.billing.ProductBuilder
import app.function.ImageLoader
import z0.q_2 as TrackFormat
import androidx.media3.common.MimeTypes
import app.remux.MediaExtractor
import app.remux.SampleBuffer
import com.mystiksolution.mystiktv.R
import org.apache.cordova.CordovaActivity

// Supplies one of several values, chosen by stage.
class SplashSupplier(index: Int, arg: Any) : ImageLoader {
    val marker: Any
    val stage: Int

    init {
        stage = index
        marker = arg
    }

    override fun load(): Any {
        if (this.stage == 0) {
            return View.inflate(
                    (marker as ProductBuilder).activity as CordovaActivity,
                    R.layout.splash_screen_view,
                    null
            ) as ViewGroup
        }
        if (this.stage != 1) {
            return if (this.stage != 2) {
                (marker as Array<Any?>).iterator()
            } else marker
        }
        val mediaExtractor: MediaExtractor = marker as MediaExtractor
        // Unless all three conditions hold, the answer is false without looking at the tracks.
        return if (mediaExtractor.tracksEnded &&
                mediaExtractor.seekMap != null &&
                mediaExtractor.dataReceived
        ) {
            val tracks: SparseArray<*> = mediaExtractor.tracks
            val formats: MutableList<TrackFormat> = ArrayList<TrackFormat>()
            var i = 0
            while (i < tracks.size()) {
                // Tracks whose format is still null are skipped, so formats can be shorter than
                // the track count.
                val format: TrackFormat? = (tracks.valueAt(i) as SampleBuffer).format
                if (format != null) {
                    formats.add(format)
                }
                i++
            }
            val supportedFormat = formats.firstOrNull { MimeTypes.isVideo(it.n) }
            // For example, take three tracks, two with formats and one of those supported. Since 2
            // != 3, the result is true only once sampleCount reaches 300. With all three
            // formatted, it is true at once. With no supported format or no tracks, only the
            // sample count decides.
            if (supportedFormat != null) {
                formats.size == tracks.size() || mediaExtractor.sampleCount >= 300
            } else {
                mediaExtractor.sampleCount >= 300
            }
        } else {
            false
        }
    }
}
