/*
 * Handles values arriving from the USB link, with the integer kind choosing what one invoke does.
 * It can write raw bytes, store a telemetry object in one of the facade's state holders and emit a
 * matching message on the shared event flow, or forward raw capture bytes. It can also route
 * protocol frames to a per-channel dispatcher. For video NAL units it feeds local decoding and a
 * second RTSP server, and builds an MPEG transport stream by hand with periodic program tables and
 * KLV metadata, sent as RTP over UDP to every playing session. The timing state for those repeats
 * lives on the RTSP server object, so every handler bound to that server shares it.
 */
package app.usb;

import app.activation.ActivationEngine;
import app.activation.Channel;
import app.activation.DjiFrame;

import app.drone.DroneProfile;


import app.rtsp.BinaryEncoder;
import app.rtsp.RtspServer;
import app.rtsp.TsPacketizer;
import app.rtsp.UdpSender;

import app.components.Relay;

import drone.telemetry.AttitudeData;
import drone.telemetry.BatteryData;
import drone.telemetry.BatteryMessage;
import drone.telemetry.BatteryStatus;
import drone.telemetry.FcOsdMessage;
import drone.telemetry.FlightAssistData;
import drone.telemetry.FlightAssistMessage;
import drone.telemetry.FlightModeState;
import drone.telemetry.GimbalMessage;
import drone.telemetry.HomeLocation;
import drone.telemetry.HomeMessage;
import drone.telemetry.LinkMessage;
import drone.telemetry.RcMessage;
import drone.telemetry.Telemetry;

import logging.Logger;

import video.decode.VideoPipeline;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Kotlin lambda of arity one; each instance is bound to one facade and one kind, and the caller
 * must pass the value type that kind casts to, or invoke throws ClassCastException.
 */
public final class FrameHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 10 as below, and any other value treats the input as a
     * protocol frame.
     */
    public final int kind;
    public final UsbFacade facade;

    public FrameHandler(UsbFacade facade, int kind) {
        // Passes arity 1 to Lambda to match Function1.
        super(1);
        this.kind = kind;
        this.facade = facade;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        UsbFacade usbFacade = this.facade;
        switch (this.kind) {
            case 0:
                // Kind 0 hands the byte array straight to the facade's writer, with no check here.
                usbFacade.writeBytes((byte[]) value);
                return Unit.INSTANCE;
            case 1:
                Telemetry telemetry = (Telemetry) value;
                // Kind 1 stores the latest telemetry before emitting; tryEmit never suspends and
                // its false result on a full buffer is ignored, so an event may be dropped while
                // the stored value stays current.
                usbFacade.telemetry.setValue(telemetry);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(new FcOsdMessage(telemetry));
                ActivationEngine activationEngine = usbFacade.activationEngine;
                // The flag is set once, so the log line appears only for the first telemetry.
                if (!activationEngine.telemetryReceived) {
                    activationEngine.telemetryReceived = true;
                    usbFacade.logger.info("ActivationEngine", "First telemetry received");
                }
                return Unit.INSTANCE;
            case 2:
                HomeLocation homeLocation = (HomeLocation) value;
                usbFacade.homeLocation.setValue(homeLocation);
                HomeMessage homeMessage = new HomeMessage(homeLocation);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(homeMessage);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 4 write the same battery holder, so whichever arrives last wins.
                BatteryStatus batteryStatus = (BatteryStatus) value;
                usbFacade.battery.setValue(batteryStatus);
                BatteryMessage batteryMessage = new BatteryMessage(batteryStatus);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(batteryMessage);
                return Unit.INSTANCE;
            case 4:
                BatteryStatus smartBattery = (BatteryStatus) value;
                usbFacade.battery.setValue(smartBattery);
                BatteryMessage smartBatteryMessage = new BatteryMessage(smartBattery);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(smartBatteryMessage);
                return Unit.INSTANCE;
            case 5:
                AttitudeData attitudeData = (AttitudeData) value;
                usbFacade.gimbalState.setValue(attitudeData);
                GimbalMessage gimbalMessage = new GimbalMessage(attitudeData);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(gimbalMessage);
                return Unit.INSTANCE;
            case 6:
                BatteryData batteryData = (BatteryData) value;
                usbFacade.linkState.setValue(batteryData);
                LinkMessage linkMessage = new LinkMessage(batteryData);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(linkMessage);
                return Unit.INSTANCE;
            case 7:
                FlightAssistData flightAssistData = (FlightAssistData) value;
                usbFacade.obstacleAvoidance.setValue(flightAssistData);
                FlightAssistMessage flightAssistMessage = new FlightAssistMessage(flightAssistData);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(flightAssistMessage);
                return Unit.INSTANCE;
            case 8:
                FlightModeState flightModeState = (FlightModeState) value;
                usbFacade.remoteController.setValue(flightModeState);
                RcMessage rcMessage = new RcMessage(flightModeState);
                ((MutableSharedFlow) usbFacade.eventRelay.first).tryEmit(rcMessage);
                return Unit.INSTANCE;
            case 9:
                byte[] nalUnit = (byte[]) value;
                // Kind 9 passes each NAL unit to up to three consumers in turn, the active decode
                // pipeline, the second RTSP server and the transport-stream server, skipping each
                // one that is absent.
                VideoPipeline videoPipeline = (VideoPipeline) usbFacade.activePipeline.get();
                if (videoPipeline != null) {
                    videoPipeline.enqueueNal(nalUnit);
                }
                app.rtsp2.RtspServer streamRelay = usbFacade.rtspServerRef.get();
                if (streamRelay != null) {
                    streamRelay.onNalUnit(nalUnit);
                }
                app.rtsp.RtspServer rtspServer = usbFacade.klvServerRef.get();
                // The whole TS and RTP build is skipped when no client session exists, so nothing
                // is packetized with no one to send it to.
                if (rtspServer != null && !rtspServer.sessions.isEmpty()) {
                    // One nanoTime reading drives both repeat checks; comparing differences rather
                    // than absolute values keeps the test correct even if nanoTime wraps.
                    long nanoTime = System.nanoTime();
                    // Collects 188-byte TS packets in send order: tables first, then metadata,
                    // then video.
                    ArrayList tsPackets = new ArrayList();
                    // Program tables (PID 0 and PID 0x1000) are repeated every 500 ms
                    if (nanoTime - rtspServer.lastTablesNanos > 500000000) {
                        TsPacketizer tsPacketizer = rtspServer.packetizer;
                        byte[] patPacket = new byte[188];
                        // 0x47 sync byte, then a second byte with the payload-unit-start bit set.
                        patPacket[0] = 71;
                        patPacket[1] = 64;
                        patPacket[2] = 0;
                        int patCounter = tsPacketizer.continuityCounterPat;
                        // Continuity counter in the low 4 bits with the payload-only flag 0x10;
                        // the stored counter wraps at 16, e.g. 15 becomes 0.
                        patPacket[3] = (byte) (patCounter & 15 | 16);
                        tsPacketizer.continuityCounterPat = (patCounter + 1) & 15;
                        // Pointer field of zero, so the section starts at byte 5.
                        patPacket[4] = 0;
                        System.arraycopy(new byte[]{0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00}, 0, patPacket, 5, 12);
                        // CRC from the packetizer over the 12-byte section, written big-endian
                        // right after it.
                        int patCrc = tsPacketizer.crc32(12, patPacket);
                        patPacket[17] = (byte) ((patCrc >>> 24) & 255);
                        patPacket[18] = (byte) ((patCrc >>> 16) & 255);
                        patPacket[19] = (byte) ((patCrc >>> 8) & 255);
                        patPacket[20] = (byte) (patCrc & 255);
                        // Remaining bytes are 0xFF stuffing, because every TS packet is exactly
                        // 188 bytes.
                        for (int index = 21; index < 188; index++) {
                            patPacket[index] = -1;
                        }
                        tsPackets.add(patPacket);
                        byte[] pmtPacket = new byte[188];
                        pmtPacket[0] = 71;
                        pmtPacket[1] = 80;
                        pmtPacket[2] = 0;
                        // The PMT keeps its own counter, separate from the PAT's, because
                        // continuity is counted per PID.
                        int pmtCounter = tsPacketizer.continuityCounterPmt;
                        pmtPacket[3] = (byte) (pmtCounter & 15 | 16);
                        tsPacketizer.continuityCounterPmt = (pmtCounter + 1) & 15;
                        pmtPacket[4] = 0;
                        System.arraycopy(new byte[]{0x02, (byte) 0xB0, 0x17, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00, 0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00, 0x06, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00}, 0, pmtPacket, 5, 22);
                        // Same as the PAT, with a 22-byte section and the CRC at bytes 27 to 30.
                        int pmtCrc = tsPacketizer.crc32(22, pmtPacket);
                        pmtPacket[27] = (byte) ((pmtCrc >>> 24) & 255);
                        pmtPacket[28] = (byte) ((pmtCrc >>> 16) & 255);
                        pmtPacket[29] = (byte) ((pmtCrc >>> 8) & 255);
                        pmtPacket[30] = (byte) (pmtCrc & 255);
                        for (int index = 31; index < 188; index++) {
                            pmtPacket[index] = -1;
                        }
                        tsPackets.add(pmtPacket);
                        // The time is recorded only after both tables are built, so each send
                        // restarts the 500 ms wait.
                        rtspServer.lastTablesNanos = nanoTime;
                    }
                    // KLV metadata packet, built at most once per second
                    if (nanoTime - rtspServer.lastKlvNanos > 1000000000) {
                        // Telemetry, profile and gimbal data come from supplier functions on the
                        // server, not from this call's input; with no telemetry no metadata is
                        // sent, but the timer below still advances, so the next attempt comes a
                        // second later.
                        Telemetry klvTelemetry = (Telemetry) rtspServer.telemetrySource.invoke();
                        if (klvTelemetry != null) {
                            DroneProfile profile = (DroneProfile) rtspServer.profileSource.invoke();
                            long currentTimeMillis = System.currentTimeMillis();
                            AttitudeData gimbal = (AttitudeData) rtspServer.attitudeSource.invoke();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(128);
                            // Timestamp as microseconds since the epoch, written as 8 big-endian
                            // bytes.
                            long micros = currentTimeMillis * 1000L;
                            byte[] timeBytes = new byte[8];
                            for (int i = 0; i < 8; i++) {
                                timeBytes[i] = (byte) (int) (micros >>> 56 - i * 8 & 0xffL);
                            }
                            BinaryEncoder.writeTlv(stream, 2, timeBytes);
                            // Heading maps 0..360 degrees onto 0..65535; adding 360 first keeps a
                            // negative yaw positive, e.g. yaw -90 gives 270/360*65535 = 49151.
                            double heading = klvTelemetry.yaw;
                            double uint16Scale = 65535;
                            BinaryEncoder.writeTlv(stream, 5,
                                    BinaryEncoder.shortToBytes(RangesKt.coerceIn((int) ((heading + 360.0) % 360.0 / 360.0 * uint16Scale), 0, 65535)));
                            // Pitch is clamped to plus or minus 20 degrees, spread over 0..65535,
                            // then shifted by 32768 into a signed 16-bit value kept as its low 16
                            // bits; pitch 0 gives 32767.5 - 32768 = -0.5, which truncates to 0.
                            double scaledPitch = (RangesKt.coerceIn(klvTelemetry.pitch, -20.0, 20.0) - -20.0) / 40.0 * uint16Scale;
                            double int16Offset = 32768;
                            BinaryEncoder.writeTlv(stream, 6,
                                    BinaryEncoder.shortToBytes(RangesKt.coerceIn((int) (scaledPitch - int16Offset), -32768, 32767) & 0xffff));
                            // Roll uses the same scheme over plus or minus 50 degrees.
                            BinaryEncoder.writeTlv(stream, 7,
                                    BinaryEncoder.shortToBytes(RangesKt.coerceIn((int) ((RangesKt.coerceIn(klvTelemetry.roll, -50.0, 50.0) - -50.0) / 100.0 * uint16Scale
                                    - int16Offset), -32768, 32767) & 0xffff));
                            double latitude = klvTelemetry.latitude;
                            // Latitude and longitude are clamped and scaled so the end of the
                            // range maps to Integer.MAX_VALUE, e.g. latitude 45 gives about
                            // 1073741823.
                            double normalizedLatitude = RangesKt.coerceIn(latitude, -90.0, 90.0) / 90.0;
                            double int32Scale = Integer.MAX_VALUE;
                            BinaryEncoder.writeTlv(stream, 13, BinaryEncoder.intToBytes((int) (normalizedLatitude * int32Scale)));
                            double longitude = klvTelemetry.longitude;
                            BinaryEncoder.writeTlv(stream, 14,
                                    BinaryEncoder.intToBytes((int) (RangesKt.coerceIn(longitude, -180.0, 180.0) / 180.0 * int32Scale)));
                            // Altitude covers -900..19000 over 0..65535; 100 gives
                            // 1000/19900*65535 = 3293.
                            BinaryEncoder.writeTlv(stream, 15,
                                    BinaryEncoder.shortToBytes(RangesKt.coerceIn((int) ((RangesKt.coerceIn(klvTelemetry.altitude, -900.0, 19000.0) + 900.0) / 19900.0
                                    * uint16Scale), 0, 65535)));
                            double horizontalFov = profile.sensorFov;
                            // The negated test sends NaN as well as zero or negative values to the
                            // 84-degree fallback, which encodes as 84/180*65535 = 30583.
                            if (!(horizontalFov > 0.0)) {
                                horizontalFov = 84.0;
                            }
                            BinaryEncoder.writeTlv(stream, 16,
                                    BinaryEncoder.shortToBytes(RangesKt.coerceIn((int) (horizontalFov / 180.0 * uint16Scale), 0, 65535)));
                            double verticalFov = profile.sensorVfov;
                            // Vertical FOV falls back to three quarters of the horizontal value,
                            // e.g. 63 degrees from 84.
                            BinaryEncoder.writeTlv(stream, 17,
                                    BinaryEncoder.shortToBytes(RangesKt.coerceIn((int) ((!(verticalFov > 0.0) ? 0.75 * horizontalFov : verticalFov) / 180.0
                                    * uint16Scale), 0, 65535)));
                            // Gimbal tags are written only when gimbal data exists; tag 18 is the
                            // gimbal yaw minus the heading, wrapped into 0..360 and scaled to
                            // unsigned 32 bits.
                            if (gimbal != null) {
                                BinaryEncoder.writeTlv(stream, 18,
                                        BinaryEncoder.uint32ToBytes(RangesKt.coerceIn((long) ((gimbal.yaw - heading + 360.0) % 360.0 / 360.0
                                        * 4.294967295E09), 0L, 4294967295L)));
                                BinaryEncoder.writeTlv(stream, 19,
                                        BinaryEncoder.intToBytes((int) (RangesKt.coerceIn(gimbal.pitch, -180.0, 180.0) / 180.0 * int32Scale)));
                                BinaryEncoder.writeTlv(stream, 20,
                                        BinaryEncoder.uint32ToBytes(RangesKt.coerceIn((long) ((gimbal.roll + 360.0) % 360.0 / 360.0
                                        * 4.294967295E09), 0L, 4294967295L)));
                            }
                            // Ground point the camera looks at, when pointing down by more than 5 degrees
                            if (gimbal != null) {
                                // Treats altitude as height above the ground point, so distance =
                                // altitude / tan(|pitch|), e.g. altitude 100 and pitch -45 give
                                // 100.
                                double altitude = klvTelemetry.altitude;
                                if (altitude > 0.0) {
                                    double gimbalPitch = gimbal.pitch;
                                    if (gimbalPitch < -5.0) {
                                        double groundDistance = altitude / Math.tan(Math.toRadians(Math.abs(gimbalPitch)));
                                        double maxDistance = altitude * 20.0;
                                        if (groundDistance > maxDistance) {
                                            groundDistance = maxDistance;
                                        }
                                        double yawRadians = Math.toRadians(gimbal.yaw);
                                        // North and east offsets in meters become degrees at
                                        // 111320 m per degree, with the longitude offset also
                                        // divided by cos(latitude) because meridians converge.
                                        double northOffset = Math.cos(yawRadians) * groundDistance;
                                        double targetLongitude = Math.sin(yawRadians) * groundDistance
                                                / (Math.cos(Math.toRadians(latitude)) * 111320.0) + longitude;
                                        BinaryEncoder.writeTlv(stream, 40,
                                                BinaryEncoder.intToBytes((int) (RangesKt.coerceIn(northOffset / 111320.0 + latitude, -90.0, 90.0) / 90.0
                                                * int32Scale)));
                                        BinaryEncoder.writeTlv(stream, 41,
                                                BinaryEncoder.intToBytes((int) (RangesKt.coerceIn(targetLongitude, -180.0, 180.0) / 180.0 * int32Scale)));
                                    }
                                }
                            }
                            // Ground speed is the magnitude of xSpeed and ySpeed divided by 100
                            // and clamped to one byte, e.g. 300 and 400 give 5.
                            int velocityX = klvTelemetry.xSpeed;
                            int velocityY = klvTelemetry.ySpeed;
                            BinaryEncoder.writeTlv(stream, 38,
                                    new byte[]{(byte) RangesKt.coerceIn((int) (Math.sqrt(velocityY * velocityY + velocityX * velocityX) / 100.0), 0, 255)});
                            String name = profile.callsign;
                            // A blank callsign is sent as an empty value.
                            byte[] nameBytes = (StringsKt.isBlank(name) ? "" : name).getBytes(Charsets.UTF_8);
                            BinaryEncoder.writeTlv(stream, 47, nameBytes);
                            BinaryEncoder.writeTlv(stream, 56, BinaryEncoder.shortToBytes(RangesKt.coerceIn(-40, 0, 4095)));
                            BinaryEncoder.writeTlv(stream, 65, new byte[]{15});
                            byte[] body = stream.toByteArray();
                            int length = body.length;
                            ByteArrayOutputStream packet = new ByteArrayOutputStream(length + 24);
                            // Universal key first, then a BER length of the body plus 4 for the
                            // checksum item (tag, length and two bytes) appended below.
                            packet.write(BinaryEncoder.KLV_UL, 0, BinaryEncoder.KLV_UL.length);
                            BinaryEncoder.writeLength(packet, length + 4);
                            packet.write(body, 0, body.length);
                            // The ST 0601 checksum: the 16-bit sum of the packet read as big-endian words, up to and
                            // including its own tag and length
                            packet.write(1);
                            packet.write(2);
                            byte[] checksummed = packet.toByteArray();
                            int checksum = 0;
                            for (int i = 0; i < checksummed.length; i++) {
                                // Even indexes count as high bytes and odd indexes as low bytes,
                                // e.g. bytes 0x06 0x0E add 0x060E; the sum wraps at 16 bits.
                                checksum = (checksum + ((checksummed[i] & 0xff) << 8 * ((i + 1) % 2))) & 0xffff;
                            }
                            packet.write(checksum >>> 8 & 0xff);
                            packet.write(checksum & 0xff);
                            byte[] metadata = packet.toByteArray();
                            // Metadata goes out on its own PID and stream id, separate from the
                            // video packetized below.
                            tsPackets.addAll(rtspServer.packetizer.packetize(metadata, 257, 189, false));
                        }
                        rtspServer.lastKlvNanos = nanoTime;
                    }
                    // Video is packetized on every call after any tables and metadata, so those
                    // come before the frame they accompany.
                    tsPackets.addAll(rtspServer.packetizer.packetize(nalUnit, 256, 224, true));
                    // Up to 7 TS packets go into each RTP packet
                    if (!tsPackets.isEmpty()) {
                        int offset = 0;
                        while (offset < tsPackets.size()) {
                            // 7 × 188 = 1316 bytes plus the 12-byte RTP header; for example, 10 TS
                            // packets make chunks of 7 and 3.
                            int count = Math.min(7, tsPackets.size() - offset);
                            byte[] tsChunk = new byte[count * 188];
                            for (int index = 0; index < count; index++) {
                                System.arraycopy(tsPackets.get(offset + index), 0, tsChunk, index * 188, 188);
                            }
                            offset += count;
                            // The RTP marker bit is set only on the chunk that ends this NAL
                            // unit's packets.
                            boolean lastChunk = offset >= tsPackets.size();
                            // Sequence numbers come from a shared atomic counter, cut to 16 bits
                            // so they wrap from 65535 to 0.
                            int sequence = rtspServer.packetCounter.getAndIncrement() & 65535;
                            // A 90 kHz clock at one tick per 11111 ns, so one second after start
                            // is about 90000; the int cast keeps the low 32 bits, which is where
                            // RTP timestamps wrap anyway.
                            int rtpTimestamp = (int) ((System.nanoTime() - rtspServer.startNanos) / 11111);
                            byte[] rtpPacket = new byte[tsChunk.length + 12];
                            // Version 2 with no padding, extension or CSRCs; byte 1 carries
                            // payload type 33, MPEG-2 transport stream.
                            rtpPacket[0] = Byte.MIN_VALUE;
                            rtpPacket[1] = (byte) ((lastChunk ? 128 : 0) | 33);
                            rtpPacket[2] = (byte) ((sequence >>> 8) & 255);
                            rtpPacket[3] = (byte) (sequence & 255);
                            rtpPacket[4] = (byte) ((rtpTimestamp >>> 24) & 255);
                            rtpPacket[5] = (byte) ((rtpTimestamp >>> 16) & 255);
                            rtpPacket[6] = (byte) ((rtpTimestamp >>> 8) & 255);
                            rtpPacket[7] = (byte) (rtpTimestamp & 255);
                            int ssrc = rtspServer.ssrc;
                            rtpPacket[8] = (byte) ((ssrc >>> 24) & 255);
                            rtpPacket[9] = (byte) ((ssrc >>> 16) & 255);
                            rtpPacket[10] = (byte) ((ssrc >>> 8) & 255);
                            rtpPacket[11] = (byte) (ssrc & 255);
                            System.arraycopy(tsChunk, 0, rtpPacket, 12, tsChunk.length);
                            // The same packet goes to every session that is playing; a failed send
                            // is ignored so it does not stop delivery to the rest.
                            for (UdpSender udpSender : (Collection<UdpSender>) rtspServer.sessions.values()) {
                                if (udpSender.playing) {
                                    try {
                                        udpSender.send(rtpPacket);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
                // The first-video flag is set even when no consumer took the frame.
                ActivationEngine activation = usbFacade.activationEngine;
                if (!activation.videoReceived) {
                    activation.videoReceived = true;
                    usbFacade.logger.info("ActivationEngine", "First video frame received");
                }
                return Unit.INSTANCE;
            case 10:
                byte[] rawBytes = (byte[]) value;
                // Kind 10 forwards raw bytes only while the capture is connected and its channel
                // exists; offer does not wait, and its result is ignored.
                UsbConnectionState rawCapture = usbFacade.rawCapture;
                if (rawCapture.connected) {
                    kotlinx.coroutines.channels.Channel captureChannel = rawCapture.captureChannel;
                    if (captureChannel != null) {
                        captureChannel.offer(rawBytes);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other kind: the frame's channel is the key into the relay's map of
                // dispatchers.
                DjiFrame djiFrame = (DjiFrame) value;
                Relay packetRelay = usbFacade.packetRelay;
                FrameDispatcher frameDispatcher = (FrameDispatcher) ((LinkedHashMap) packetRelay.second).get(djiFrame.channel);
                if (frameDispatcher != null) {
                    frameDispatcher.handleFrame(djiFrame);
                } else {
                    Channel channel = djiFrame.channel;
                    // With no dispatcher a warning is logged: for UNKNOWN channels it shows the
                    // first 16 raw bytes as hex, and for others the channel, its two ids and the
                    // frame length in bytes.
                    if (channel == Channel.UNKNOWN) {
                        Object[] args = {channel.major, channel.minor, CollectionsKt.joinToString(ArraysKt.take(djiFrame.raw, 16), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE)};
                        ((Logger) packetRelay.first).warn("DumlChannelRegistry", String.format("Unknown channel 0x%02X 0x%02X \u2014 raw: %s...", Arrays.copyOf(args, 3)));
                    } else {
                        Object[] args = {Byte.valueOf(channel.major), Byte.valueOf(channel.minor), Integer.valueOf(djiFrame.raw.length)};
                        ((Logger) packetRelay.first).warn("DumlChannelRegistry", "No handler for channel " + channel + " " + String.format("(0x%02X 0x%02X), frame %dB", Arrays.copyOf(args, 3)));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
