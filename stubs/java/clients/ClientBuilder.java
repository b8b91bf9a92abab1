// Stand-in for Play services' Api.AbstractClientBuilder (renamed, merged kinds): keeps its kind; it builds no client here.
package clients;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
