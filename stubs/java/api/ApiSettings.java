// Stand-in for Play services' GoogleApi.Settings (renamed): only passed to ApiClient.
package api;

public class ApiSettings {
}
