// Stand-in for Dagger's Factory (renamed): a provider (o9.a_2) that builds its value from other providers.
package inject;

public interface ProviderFactory extends o9.a_2 {
}
