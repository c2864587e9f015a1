/*
 * Collects the shared USB-side objects as lateinit fields, which are assigned after construction.
 * Reading a field before it is assigned throws UninitializedPropertyAccessException, so all of
 * them must be set before the container is handed on.
 */
package app.di

import android.content.Context
import app.components.Relay
import app.components.Stage
import app.usb.RequestTracker
import app.usb.UsbAccessoryRepository
import app.usb.UsbConnectionState
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/** What MainActivity builds once and hands to the USB side. */
@Suppress("UNUSED_PARAMETER")
class DiContainer(kind: Int) {
    lateinit var context: Context
    lateinit var logger: Logger
    lateinit var scope: CoroutineScope
    lateinit var usbRepository: UsbAccessoryRepository
    lateinit var usbStage: Stage
    lateinit var frameStage: Stage
    lateinit var frameRelay: Relay
    lateinit var packetRelay: Relay
    lateinit var requestTracker: RequestTracker
    lateinit var rawCapture: UsbConnectionState
    lateinit var controlRelay: Relay
    lateinit var eventRelay: Relay
}
