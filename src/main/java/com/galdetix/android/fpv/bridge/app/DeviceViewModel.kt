/*
 * Holds either a relay or a USB facade, depending on which public constructor runs. The facade
 * form exposes its activeAccessory flow; the relay form offers run, which collects the relay's
 * state and ignores each value.
 */
package com.galdetix.android.fpv.bridge.app

import app.components.Relay
import app.usb.UsbFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Two project classes R8 gave one name: the device view model over the USB link (its attached
 * accessory), and the control relay's loop, which follows the relay's state while the scope lives.
 */
class DeviceViewModel private constructor(private val relay: Relay?, usb: UsbFacade?) {
    /**
     * The scope argument is not kept.
     */
    constructor(relay: Relay, scope: CoroutineScope) : this(relay, null)
    constructor(usb: UsbFacade) : this(null, usb)

    @JvmField val accessory: StateFlow<*>? = usb?.activeAccessory

    suspend fun run() {
        relay!!.state.collect { }
    }
}
