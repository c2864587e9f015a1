package app.api

import W2.t_2
import app.components.Relay
import app.usb.UsbFacade

/**
 * The video and command side of the main screen: the USB link ([usbFacade], whose server
 * references the RTSP switches fill as [registry]) and the latest telemetry and gimbal attitude
 * the KLV stream reads.
 */
class ApiService(@JvmField val usbFacade: UsbFacade, events: Relay?) {
    constructor(usbFacade: UsbFacade) : this(usbFacade, null)

    @JvmField val registry = usbFacade
    @JvmField val telemetryState = t_2(usbFacade.firmwareVersionFlow)
    @JvmField val attitudeState = t_2(usbFacade.gimbalStateFlow)
}
