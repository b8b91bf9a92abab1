// Stand-in for a shrunk library entry ordered by b() (larger first).
package m3;

public interface a_2 {
    int b();
}
