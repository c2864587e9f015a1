/*
 * Catch-all decoder for any frame whose raw bytes parse as exactly one DUML packet.
 */
package decoders

import app.activation.DjiFrame
import app.command.CommandParser
import app.command.ParsedCommand
import duml.PacketParser

/** The last decoder: names any frame that checks by its command set and id, with its length. */
class FallbackDecoder : CommandParser {
    override fun accepts(frame: DjiFrame): Boolean = PacketParser.parsePacket(frame.raw) != null

    override fun parse(tsMs: Long, frame: DjiFrame): ParsedCommand {
        // Call only after accepts returned true, or !! throws. For example, cmdSet 3, cmdId 42 and
        // 5 payload bytes give "0x03/0x2A" and "len=5".
        val packet = PacketParser.parsePacket(frame.raw)!!
        return ParsedCommand(tsMs, frame.raw, "0x%02X/0x%02X".format(packet.header.cmdSet, packet.header.cmdId),
            "len=${packet.payload.size}")
    }
}
