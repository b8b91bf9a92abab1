// Stand-in for Kotlin's kotlin.Pair (shrunk name): a data pair of two values.
package p9

data class g_2(@JvmField val a: Any?, @JvmField val b: Any?)
