// Stand-in for Play services' OnSuccessListener (shrunk name): d(result).
package z5;

public interface c_2 {
    void d(Object result);
}
