// Stand-in for a shrunk type (renamed): only its class is checked here.
package codebook;

public class VectorCodebook {
}
