/*
 * Receives the outcome of a USB permission request. On denial it does nothing. On grant it starts
 * AccessoryAttachHandler as a coroutine on the facade's scope and returns at once.
 */
package app.telemetry

import android.hardware.usb.UsbAccessory
import app.usb.AccessoryAttachHandler
import app.usb.UsbFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Binds the accessory once the user has granted the permission. */
class UsbPermissionCallback(private val facade: UsbFacade, private val accessory: UsbAccessory) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        @Suppress("UNCHECKED_CAST")
        facade.scope.launch(block = AccessoryAttachHandler(facade, accessory, null) as suspend CoroutineScope.() -> Unit)
    }
}
