package telemetry.vm

import app.usb.UsbFacade

/** The main screen's telemetry: the latest record of each kind the USB link decodes. */
class TelemetryViewModel(usb: UsbFacade) {
    @JvmField val telemetry = usb.firmwareVersionFlow
    @JvmField val homeLocation = usb.serialNumberFlow
    @JvmField val battery = usb.modelNameFlow
    @JvmField val gimbal = usb.gimbalStateFlow
    @JvmField val link = usb.linkStateFlow
    @JvmField val obstacleAvoidance = usb.temperatureFlow
    @JvmField val remoteController = usb.signalStrengthFlow
}
