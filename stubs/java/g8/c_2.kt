// Stand-in for RevenueCat's IAM secure storage (shrunk name): the companion a.n opens it with an AES key derived from the password (ConfigCoroutine kind 3, PBKDF2) under the alias.
package g8

import android.content.Context
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineDispatcher

class c_2(@JvmField val context: Context, @JvmField val key: SecretKeySpec, @JvmField val alias: String) {
    companion object a {
        fun n(context: Context, password: CharArray, alias: String, io: CoroutineDispatcher, main: CoroutineDispatcher): c_2 {
            val key = app.remoteconfig.ConfigCoroutine(alias, password, null, 3).invoke(null, null) as SecretKeySpec
            return c_2(context, key, alias)
        }
    }
}
