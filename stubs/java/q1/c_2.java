// Stand-in for Media3's MediaChunkIterator (shrunk name): next moves on, a is the chunk end time, l its start time.
package q1;

public interface c_2 {
    boolean next();

    long a();

    long l();
}
