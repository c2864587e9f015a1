/*
 * Copies seven flow references from the UsbFacade into public fields at construction; @JvmField
 * exposes them to Java as plain fields without getters.
 */
package telemetry.vm

import app.usb.UsbFacade

/** The main screen's telemetry: the latest record of each kind the USB link decodes. */
class TelemetryViewModel(usb: UsbFacade) {
    @JvmField val telemetry = usb.telemetryFlow
    @JvmField val homeLocation = usb.homeLocationFlow
    @JvmField val battery = usb.batteryFlow
    @JvmField val gimbal = usb.gimbalStateFlow
    @JvmField val link = usb.linkStateFlow
    @JvmField val obstacleAvoidance = usb.obstacleAvoidanceFlow
    @JvmField val remoteController = usb.remoteControllerFlow
}
