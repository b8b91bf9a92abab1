/*
 * Creates a new object on each get according to kind, and caches nothing. Kind 0 refuses, 1 builds
 * a media3 video frame processor object through reflection, and 2 makes a single-thread executor
 * wrapped as a listening service. Kind 3 makes a DefaultLoadControl, and any other kind makes a
 * random id string.
 */
package app.util;

import android.util.Base64;

import app.allocation.DefaultAllocator;
import app.analytics.PlaybackSessions;
import app.concurrent.ListeningDecorator;
import com.google.common.util.concurrent.ListeningExecutorService;
import app.concurrent.ScheduledListeningDecorator;
import androidx.media3.common.VideoFrameProcessor;
import app.playback.DefaultLoadControl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.base.Supplier;

public final class ServiceSupplier implements Supplier
{
    public final int kind;

    public ServiceSupplier(int kind)
    {
        this.kind = kind;
    }

    public final Object get()
    {
        switch (kind)
        {
            case 0:
                throw new IllegalStateException();
            case 1:
                try
                {
                    // The class is looked up by name, so it is needed only at run time; any
                    // lookup, constructor or invocation failure is wrapped in
                    // IllegalStateException.
                    Class<?> clazz = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object obj = clazz.getConstructor(null).newInstance(null);
                    Object frameProcessor = clazz.getMethod("build", null).invoke(obj, null);
					
                    frameProcessor.getClass();
                    return (VideoFrameProcessor.Factory) frameProcessor;
					
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(e);
                }
            case 2:
                ExecutorService executorService = Executors.newSingleThreadExecutor();
				
                // Picks the wrapper by the executor's runtime type, returning it as is when it is
                // already listening.
                return executorService instanceof ListeningExecutorService ? (ListeningExecutorService) executorService :
                    executorService instanceof ScheduledExecutorService ? new ScheduledListeningDecorator((ScheduledExecutorService) executorService) :
                    new ListeningDecorator(executorService);
            case 3:
                return new DefaultLoadControl(new DefaultAllocator(), 50000, 50000, 1000, 2000, -1);
            default:
                // 12 random bytes as a URL-safe, unwrapped Base64 id
                byte[] idBytes = new byte[12];
                PlaybackSessions.RANDOM.nextBytes(idBytes);
                // 12 bytes encode to exactly 16 characters with no padding, since 12 is a multiple
                // of 3.
                return Base64.encodeToString(idBytes, 10);
        }
    }
}
