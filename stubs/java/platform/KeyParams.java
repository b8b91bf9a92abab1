// Stand-in for Play services' ClientSettings (renamed): only passed to the service client's base.
package platform;

public class KeyParams {
}
