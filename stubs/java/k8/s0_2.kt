// Stand-in for RevenueCat's workflow resolver (shrunk name): the workflow bodies it knows, by id.
package k8

class s0_2(@JvmField val bodies: Map<String, Any?>) {
    suspend fun resolveWorkflowBody(id: String): Any? = bodies[id]

    fun g(id: String): Any? = bodies[id]
}
