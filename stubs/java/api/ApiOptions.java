// Stand-in for Play services' Api.ApiOptions (renamed): only passed to ApiClient.
package api;

public class ApiOptions {
}
