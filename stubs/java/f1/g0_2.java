// Stand-in for Media3's ExoPlayerImpl (shrunk name): an ExoPlayer that hands every call on to a real Media3 ExoPlayer; the shrunk members L0/M/N0/e/k1 are the real ones under their names.
package f1;

import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public interface g0_2 extends ExoPlayer {
    /** getCurrentPosition. */
    default long L0() {
        return getCurrentPosition();
    }

    /** isPlaying. */
    default boolean M() {
        return isPlaying();
    }

    /** isCurrentMediaItemLive. */
    default boolean N0() {
        return isCurrentMediaItemLive();
    }

    /** setPlayWhenReady. */
    default void e(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** release. */
    default void k1() {
        release();
    }

    /** The real player seen as this type: default members run here, every other call goes to the real player. */
    static g0_2 of(ExoPlayer real) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault() && method.getDeclaringClass() == g0_2.class) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "g0_2(" + real + ")";
                }
            }
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return (g0_2) Proxy.newProxyInstance(g0_2.class.getClassLoader(), new Class<?>[]{g0_2.class}, handler);
    }
}
