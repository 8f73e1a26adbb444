/*
 * Abstract transport whose subclasses attach listeners, open and close a link, and report events
 * through connectHelper.
 */
package com.valledor.protocol.connectmode

import com.valledor.protocol.ConnectHelper
import java.io.IOException

abstract class Connect(var connectHelper: ConnectHelper) {

    abstract fun register()
    abstract fun unregister()
    @Throws(IOException::class)
    abstract fun connect()
    abstract fun disconnect()


}
