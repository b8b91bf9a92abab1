// Stand-in for Media3's TransferListener (shrunk name): only passed on to data sources.
package e1;

public interface d0_2 {
}
