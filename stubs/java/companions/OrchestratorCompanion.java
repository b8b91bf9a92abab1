// Stand-in for RevenueCat's orchestrator companion object (renamed): only read.
package companions;

public final class OrchestratorCompanion {
}
