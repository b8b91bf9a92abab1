// Stand-in for Media3's DefaultEbmlReader (shrunk name): only passed to o2.d_2; Media3's MatroskaExtractor makes its own.
package o2;

public final class b_2 {
}
