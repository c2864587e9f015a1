package app.usb

import kotlinx.coroutines.delay

/**
 * Отправляет RequestIFrame (0x25) и RequestIFrameRate (0x26).
 * Перед первым запросом ждёт 200 мс, между запросами — 500 мс.
 */
suspend fun UsbFacade.requestIdr() {
    // Requests are timed relative to the call, not to decoder readiness.
    delay(200)
    sendCommand(0x25, byteArrayOf(0x01))
    logger.log("Fpv-UsbFacade", "Requested immediate IDR")
    delay(500)
    // Two-byte value sent low byte first: 0x1E, 0x00 is 30.
    sendCommand(0x26, byteArrayOf(0x1E, 0x00)) // 30 frames
    logger.log("Fpv-UsbFacade", "Requested IDR interval = 30 frames")
}
