/*
 * These fields live in a Kotlin object, so they last as long as the process.
 */
package app.core

import android.net.wifi.WifiManager

/** Process-wide state MainActivity keeps across re-creations. */
object AppGlobals {
    var crashHandlerInstalled = false
    var multicastLock: WifiManager.MulticastLock? = null
}
