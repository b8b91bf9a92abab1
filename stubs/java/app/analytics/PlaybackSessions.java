// Stand-in for Media3's DefaultPlaybackSessionManager (renamed): RANDOM is the shared source of session ids.
package app.analytics;

import java.util.Random;

public final class PlaybackSessions {
    public static final Random RANDOM = new Random();

    private PlaybackSessions() {
    }
}
