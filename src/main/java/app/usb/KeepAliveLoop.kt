package app.usb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import util.buildDeviceCommands

/**
 * Пока корутина активна, каждые 5 секунд отправляет пакеты,
 * собранные для текущего [UsbFacade.linkMode].
 */
internal suspend fun CoroutineScope.keepAliveLoop(facade: UsbFacade) {
    // linkMode is read again each round, so a change takes effect on the next send.
    // Cancellation also ends the loop inside delay.
    while (isActive) {
        buildDeviceCommands(facade.linkMode).forEach { facade.writeBytes(it) }
        delay(5_000)
    }
}
