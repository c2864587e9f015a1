/*
 * Wraps one UsbFacade for the screen. It exposes the facade's telemetry and gimbal flows
 * read-only, and passes preview start and stop through to it.
 */
package app.api

import kotlinx.coroutines.flow.asStateFlow
import android.view.Surface
import app.components.Relay
import app.usb.UsbFacade
import preview.PreviewMode

/**
 * The video and command side of the main screen: the USB link ([usbFacade], whose server
 * references the RTSP switches fill as [registry]) and the latest telemetry and gimbal attitude
 * the KLV stream reads. It also renders the preview into the screen's Surface.
 */
class ApiService(@JvmField val usbFacade: UsbFacade, events: Relay?) {
    constructor(usbFacade: UsbFacade) : this(usbFacade, null)

    @JvmField val registry = usbFacade
    @JvmField val telemetryState = usbFacade.telemetry.asStateFlow()
    @JvmField val attitudeState = usbFacade.gimbalState.asStateFlow()

    /** Ends the preview: the video pipelines stop, and the next Surface starts them afresh. */
    fun refresh() = usbFacade.stopPipelines()

    /**
     * Stops the pipelines exactly as refresh does; nothing else is released.
     */
    fun release() = refresh()

    /**
     * attachSurface always asks for 1280 by 720 in PRIMARY mode, whatever the Surface's own size.
     */
    companion object {
        /** Decodes the link's video into the Surface. */
        @JvmStatic
        fun attachSurface(renderer: ApiService, surface: Surface) = renderer.usbFacade.startPreview(surface, PreviewMode.PRIMARY, 1280, 720)
    }
}
