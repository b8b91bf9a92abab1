// Stand-in for a shrunk library record ordered by its e value (x8.t0_2).
package x8;

public class t0_2 {
    public long e;
}
