/*
 * Builds a one-element list holding a single DumlFrameBuilder frame, its channel chosen by link
 * mode and every other field fixed.
 */
package util

import app.activation.Channel
import app.activation.DumlFrameBuilder
import app.activation.LinkMode
import app.activation.PacketTemplate

/**
 * The frames that ask the video source to (re)start its stream: a key-frame request (0x25, the
 * one sendCommand and requestIdr use) on the command channel of the link mode.
 */
fun buildDeviceCommands(linkMode: LinkMode): List<ByteArray> {
    // Only LinkMode.INTEGRA uses Channel.COMMAND; every other mode gets COMMAND_V2.
    val channel = if (linkMode == LinkMode.INTEGRA) Channel.COMMAND else Channel.COMMAND_V2
    val template = PacketTemplate(packetType = 0x40, receiverDev = 0x88, receiverIdx = 0, channel = channel)
    return listOf(DumlFrameBuilder.build(compType = 0, commandSet = 0x07, commandId = 0x25, payload = byteArrayOf(0x01), template = template))
}
