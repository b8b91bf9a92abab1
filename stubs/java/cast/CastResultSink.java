// Stand-in for a Cast connection request (renamed): a g3.e_2.
package cast;

public class CastResultSink extends g3.e_2 {
}
