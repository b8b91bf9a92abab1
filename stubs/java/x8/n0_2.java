// Stand-in for a shrunk library record ordered by its d value (x8.n0_2).
package x8;

public class n0_2 {
    public long d;
}
