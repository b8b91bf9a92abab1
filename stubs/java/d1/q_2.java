// Stand-in for Media3's ObuParser.NotYetImplementedException (shrunk name): thrown when an OBU uses a feature the parser does not read.
package d1;

public final class q_2 extends Exception {
}
