/*
 * Builds request templates for DumlFrameBuilder.
 */
package app.activation

/** Addressing for requests: the receiver that serves each command set, asked to reply. */
object TemplateTable {
    private val receivers = mapOf(0x00 to 0x0E, 0x03 to 0x48, 0x04 to 0x68, 0x06 to 0xA8, 0x0D to 0x2D)

    /**
     * Sets without an entry go to 0x88: cmdSet 0x03 gives 0x48, while 0x05 gives 0x88.
     */
    fun templateFor(cmdSet: Int, channel: Channel): PacketTemplate =
        PacketTemplate(packetType = 0x40, receiverDev = receivers[cmdSet] ?: 0x88, receiverIdx = 0, channel = channel)
}
