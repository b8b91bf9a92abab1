// Stand-in for Media3's Subtitle (renamed): the index of the next event time, an event time, how many there are, the cues at a time.
package subtitle;

import java.util.List;

public interface Lifecycle {
    int findIndex(long timeUs);

    long timeAt(int index);

    int size();

    List buildCues(long timeUs);
}
