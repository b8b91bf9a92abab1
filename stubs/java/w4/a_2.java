// Stand-in for Play services Block store's RetrieveBytesRequest (shrunk name): the request settings.
package w4;

public final class a_2 {
}
