// Stand-in for RevenueCat's config reader used by the source rotation: load gives a section's snapshot from the repository's active state.
package app.cast2;

import app.remoteconfig.ConfigRepository;
import app.remoteconfig.ConfigSection;
import app.remoteconfig.ConfigSnapshot;

public final class CacheConfig {
    public final ConfigRepository repository;

    public CacheConfig(ConfigRepository repository) {
        this.repository = repository;
    }

    public ConfigSnapshot load(ConfigSection section) {
        return this.repository.sectionCache.get(section);
    }
}
