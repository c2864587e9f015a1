/*
 * Turns a template, a sender and a command into the bytes of one outgoing frame, with the channel
 * pair in front. Both build forms go through frame, which takes the next number from the one
 * shared AtomicInteger on every call.
 */
package app.activation

import duml.PacketParser
import java.util.concurrent.atomic.AtomicInteger

/** Addressing for an outgoing frame; [channel] is the channel the frame travels on. */
class PacketTemplate(val packetType: Int, val receiverDev: Int, val receiverIdx: Int, val channel: Channel)

/**
 * Builds DUML frames for the accessory link: the channel's two bytes, then 0x55, the 10-bit length
 * with version 1, the header CRC-8, sender, receiver, the 16-bit sequence, the packet type, command
 * set, command id, payload and the CRC-16 over all of it.
 */
object DumlFrameBuilder {
    /** The next sequence number; each build takes it and moves it on by one. */
    @JvmField
    val sequence = AtomicInteger(0)

    /**
     * Here compType is written unchanged as the sender byte.
     */
    fun build(compType: Int, commandSet: Int, commandId: Int, payload: ByteArray, template: PacketTemplate): ByteArray =
        frame(template, compType, commandSet, commandId, payload)

    /** Frames in the general command set (0), sent from [senderDev] with index [senderIdx]. */
    fun build(senderDev: Int, senderIdx: Byte, cmd: Int, payload: ByteArray, template: PacketTemplate): ByteArray =
        frame(template, senderDev or (senderIdx.toInt() shl 5), 0, cmd, payload)

    private fun frame(template: PacketTemplate, sender: Int, cmdSet: Int, cmdId: Int, payload: ByteArray): ByteArray {
        // 13 is the 11 bytes from 0x55 to the command id plus the two CRC bytes. A 2-byte payload
        // gives length 15 and a 17-byte array once the channel pair is added.
        val length = 13 + payload.size
        // The sequence wraps at 65536 and is written low byte first.
        val seq = sequence.getAndIncrement() and 0xFFFF
        val out = ByteArray(2 + length)
        out[0] = template.channel.major
        out[1] = template.channel.minor
        val f = 2
        out[f] = 0x55
        out[f + 1] = length.toByte()
        // Holds bits 8 and 9 of the length, with version 1 in bit 2; length 15 gives 0x04 here.
        // Bits of a length over 1023 beyond bit 9 are lost.
        out[f + 2] = ((length shr 8 and 0x03) or (1 shl 2)).toByte()
        out[f + 3] = PacketParser.crc8(out, f, 3).toByte()
        out[f + 4] = sender.toByte()
        out[f + 5] = template.receiverDev.toByte()
        out[f + 6] = seq.toByte()
        out[f + 7] = (seq shr 8).toByte()
        out[f + 8] = template.packetType.toByte()
        out[f + 9] = cmdSet.toByte()
        out[f + 10] = cmdId.toByte()
        payload.copyInto(out, f + 11)
        // Covers the bytes from 0x55 to the payload's end, leaving out the channel pair and the
        // CRC's own two bytes; the CRC is stored low byte first.
        val crc = PacketParser.crc16(out, f, length - 2)
        out[f + length - 2] = crc.toByte()
        out[f + length - 1] = (crc shr 8).toByte()
        return out
    }
}
