// Stand-in for kotlinx.coroutines' SupervisorJob() (shrunk name): a fresh supervisor job.
package ma

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

fun o1(): CompletableJob = SupervisorJob()
