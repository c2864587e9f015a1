/*
 * Handles frames delivered by the packet relay, with the behaviour picked by kind. Kind 0 feeds
 * video payload bytes through the facade's shared PacketStreamWriter, which cuts the stream at
 * each run of zeros followed by a 1 and hands each finished unit to its sink. Any other kind
 * treats the frame as a command packet. It completes the request waiting on the same sequence
 * number, queues the frame for decoding in the command store, and turns three query replies into
 * product code, serial or version entries merged into the activation engine. It may also refine
 * the published profile.
 */
package app.usb;

import app.activation.ActivationEngine;
import app.activation.ChainDevice;
import app.activation.Channel;
import app.activation.DeviceProfile;
import app.activation.DjiFrame;
import app.activation.DumlHeader;
import app.activation.DumlPacket;
import app.activation.PacketStreamWriter;
import app.activation.ProductCatalog;
import app.activation.ProductFamily;
import app.activation.ProductInfo;

import app.command.CommandDecodeContinuation;
import app.command.CommandStore;

import duml.PacketParser;

import logging.Logger;


import kotlinx.coroutines.CompletableDeferred;

import telemetry.ui.CoroutineUtils;

import kotlin.text.Charsets;
import text.regex.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class FrameDispatcher {
    /**
     * 0 selects the video assembler; any other value selects the command path.
     */
    public final int kind;
    public final UsbFacade facade;

    public FrameDispatcher(UsbFacade facade, int kind) {
        this.kind = kind;
        this.facade = facade;
    }

    public final void handleFrame(final DjiFrame frame) {
        final UsbFacade usbFacade = this.facade;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(frame, "frame");
                PacketStreamWriter packetStreamWriter = usbFacade.frameAssembler;
                byte[] bytes = frame.payload;
                packetStreamWriter.getClass();
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                // Zeros are counted rather than written, because they may begin a start code. A 1
                // after two or more zeros writes the counted zeros back, emits the buffer and
                // restarts it with START_CODE. Example: AA 00 00 01 BB emits AA 00 00, then the
                // buffer holds START_CODE followed by BB. The count and buffer persist across
                // frames, so a start code split over two payloads is still found, and the last
                // unit waits for the next start code.
                for (byte b : bytes) {
                    // Masking gives 0..255, so bytes above 0x7F are not negative.
                    int value = b & 255;
                    if (value == 0) {
                        packetStreamWriter.count++;
                    } else {
                        ByteArrayOutputStream byteArrayOutputStream = packetStreamWriter.buffer;
                        // A 1 after fewer than two zeros is ordinary data, written after the
                        // pending zeros.
                        if (value != 1 || packetStreamWriter.count < 2) {
                            int zeros = packetStreamWriter.count;
                            for (int i = 0; i < zeros; i++) {
                                byteArrayOutputStream.write(0);
                            }
                            packetStreamWriter.count = 0;
                            byteArrayOutputStream.write(value);
                        } else {
                            int zeros = packetStreamWriter.count;
                            for (int i = 0; i < zeros; i++) {
                                byteArrayOutputStream.write(0);
                            }
                            packetStreamWriter.count = 0;
                            if (byteArrayOutputStream.size() > 0) {
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                                packetStreamWriter.sink.invoke(byteArray);
                                byteArrayOutputStream.reset();
                            }
                            byteArrayOutputStream.write(PacketStreamWriter.START_CODE, 0, PacketStreamWriter.START_CODE.length);
                            packetStreamWriter.count = 0;
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(frame, "frame");
                // The tracker maps sequence numbers to waiting replies. Removing the entry lets
                // each reply complete at most one waiter, so a repeated sequence number later
                // finds nothing.
                final RequestTracker tracker = usbFacade.requestTracker;
                tracker.getClass();
                byte[] raw = frame.raw;
                // A frame that does not parse skips reply matching but still goes to the command
                // store below.
                DumlPacket reply = PacketParser.parsePacket(raw);
                if (reply != null) {
                    DumlHeader header = reply.header;
                    int seq = header.seq;
                    CompletableDeferred responseCallback = tracker.pending.remove(Integer.valueOf(seq));
                    if (responseCallback != null) {
                        responseCallback.complete(reply);
                        String format = String.format("Response matched seq=0x%04X cmdSet=0x%02X cmdId=0x%02X", Arrays.copyOf(new Object[]{Integer.valueOf(seq), Integer.valueOf(header.cmdSet), Integer.valueOf(header.cmdId)}, 3));
                        tracker.logger.info("CmdRouter", format);
                    }
                }
                CommandStore commandStore = usbFacade.commandStore;
                commandStore.getClass();
                // Decoding runs in its own coroutine on the store's scope, so this handler does
                // not wait for it.
                BuildersKt.launch(commandStore.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandDecodeContinuation(commandStore, frame, null));
                DumlPacket packet = PacketParser.parsePacket(raw);
                if (packet != null) {
                    final DumlHeader header = packet.header;
                    int src = header.src.value;
                    // The source value packs a 3-bit high part and a 5-bit low part: src 0x2A (42)
                    // gives high 1 and low 10, logged as 1:10.
                    int srcHigh = (src >>> 5) & 7;
                    int srcLow = src & 31;
                    final ActivationEngine activationEngine = usbFacade.activationEngine;
                    Logger logger = usbFacade.logger;
                    byte[] payload = packet.payload;
                    int cmdId = header.cmdId;
                    // Only three replies in command set 0 are read here: cmdId 129 or 130 carry a
                    // product code, 229 a serial and 1 a version, each with its own minimum
                    // payload length.
                    if (header.cmdSet == 0 && ((cmdId == 129 || cmdId == 130) && payload.length != 0)) {
                        // Logs at most the first 20 payload bytes as space-separated hex pairs.
                        String str = "CHAIN query_device_str src=" + srcHigh + ":" + srcLow + " payload[" + payload.length + "]: " + CollectionsKt.joinToString(ArraysKt.take(payload, 20), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE_ALT);
                        logger.info("Fpv-UsbFacade", str);
                        // Try a valid code at offsets 0, 1 and 2, then search the whole payload for a known pattern.
                        String code;
                        if (payload.length == 0) {
                            code = null;
                        } else {
                            code = UsbFacade.readAsciiString(0, payload);
                            if (code == null || !UsbFacade.isValidCode(code)) {
                                String atOffset1 = payload.length >= 2 ? UsbFacade.readAsciiString(1, payload) : null;
                                if (atOffset1 == null || !UsbFacade.isValidCode(atOffset1)) {
                                    String atOffset2 = payload.length >= 3 ? UsbFacade.readAsciiString(2, payload) : null;
                                    if (atOffset2 == null || !UsbFacade.isValidCode(atOffset2)) {
                                        String payloadText = new String(payload, Charsets.UTF_8);
                                        // The payload is decoded as UTF-8 and the first code-like
                                        // token is taken; for example, "ab WM260 cd" yields
                                        // "WM260".
                                        matching.RegexMatch find = Regex.find(new Regex("(WM\\d{2,4}[A-Z0-9]*|ZV\\d{3}|GL\\d{3}|LT\\d{3}|RC\\d{3}|RM\\d{3}|WA\\d{3}|T\\d{3})"), payloadText);
                                        if (find != null) {
                                            code = ((Matcher) find.nativeMatcher).group();
                                            Intrinsics.checkNotNullExpressionValue(code, "matchResult.group()");
                                        } else if (code == null) {
                                            code = atOffset1 != null ? atOffset1 : atOffset2;
                                        }
                                    } else {
                                        code = atOffset2;
                                    }
                                } else {
                                    code = atOffset1;
                                }
                            }
                        }
                        if (code == null) {
                            logger.info("Fpv-UsbFacade", "CHAIN: could not parse product code from payload");
                        } else {
                            final String productCode = code;
                            logger.info("Fpv-UsbFacade", "CHAIN: product code='" + code + "' from src=" + srcHigh + ":" + srcLow);
                            final ProductInfo info = ProductCatalog.findByCode(code);
                            String name;
                            if (info == null || (name = info.name) == null) {
                                name = productCode;
                            }
                            // -1 marks a code missing from the catalog; the number is only used to
                            // choose deviceType below.
                            int family = -1;
                            ProductFamily productFamily = info != null ? info.family : null;
                            if (productFamily != null) {
                                switch (productFamily) {
                                    case GOGGLES:
                                        family = 1;
                                        break;
                                    case AIR_UNIT:
                                        family = 2;
                                        break;
                                    case DRONE_DIRECT:
                                        family = 3;
                                        break;
                                    case REMOTE_CONTROLLER:
                                        family = 4;
                                        break;
                                    case UNKNOWN:
                                        family = 0;
                                        break;
                                }
                            }
                            // Goggles and air units map to type 4, drones to 5 and remote
                            // controllers to 2; UNKNOWN entries and codes missing from the catalog
                            // fall back to the high source part. Example: an AIR_UNIT hit gives
                            // family 2, so deviceType is 4.
                            final int deviceType = family != 1 && family != 2 ? family != 3 ? family != 4 ? srcHigh : 2 : 5 : 4;
                            final int deviceId = srcLow;
                            activationEngine.mergeDevice(new ChainDevice(deviceType, deviceId, name, null, null, productCode, 24));
                            MutableStateFlow stateFlow = usbFacade.profile;
                            final DeviceProfile deviceProfile = (DeviceProfile) stateFlow.getValue();
                            // Refines only when a profile is published, the code names a goggles
                            // or air-unit product and no product code is stored yet; the copy then
                            // stores productCode.
                            if (deviceProfile != null && info != null && (info.family == ProductFamily.GOGGLES || info.family == ProductFamily.AIR_UNIT) && StringsKt.isBlank(deviceProfile.productCode)) {
                                final ProductInfo refinedInfo = ProductCatalog.findByCode(code);
                                DeviceProfile refinedProfile;
                                if (refinedInfo == null) {
                                    refinedProfile = DeviceProfile.copy(deviceProfile, null, null, null, 0, false, productCode, "Product code: " + productCode + " (not in registry)", 31);
                                } else {
                                    ProductFamily refinedFamily = refinedInfo.family;
                                    ProductFamily airUnit = ProductFamily.AIR_UNIT;
                                    // An air unit switches to COMMAND_V2 and link mode 3; other
                                    // families keep the profile's channel and link mode, and
                                    // supportsVideo is false only for goggles.
                                    Channel channel = refinedFamily == airUnit ? Channel.COMMAND_V2 : deviceProfile.commandChannel;
                                    int linkMode = refinedFamily == airUnit ? 3 : deviceProfile.wlmLinkMode;
                                    boolean supportsVideo = refinedFamily != ProductFamily.GOGGLES;
                                    String description = refinedInfo.category + ": " + refinedInfo.name;
                                    String displayName = refinedInfo.name;
                                    refinedProfile = DeviceProfile.copy(deviceProfile, displayName, refinedFamily, channel, linkMode, supportsVideo, productCode, description, 0);
                                }
                                stateFlow.setValue(refinedProfile);
                                logger.info("Fpv-UsbFacade", "Profile refined: " + deviceProfile.displayName + " → " + refinedProfile.displayName + " (code=" + productCode + ")");
                            }
                        }
                    } else if (header.cmdSet == 0 && cmdId == 229 && payload.length >= 2) {
                        String str;
                        // The payload must start with a zero byte. The serial is the bytes after
                        // it up to the first NUL, decoded as UTF-8 and trimmed, and a blank result
                        // is dropped. Example: 00 41 42 00 43 gives "AB".
                        if (payload.length < 2 || (payload[0] & 255) != 0) {
                            str = null;
                        } else {
                            byte[] serialBytes = ArraysKt.copyOfRange(payload, 1, payload.length);
                            int length = serialBytes.length;
                            int nul = 0;
                            while (true) {
                                if (nul >= length) {
                                    nul = -1;
                                    break;
                                } else if (serialBytes[nul] == 0) {
                                    break;
                                } else {
                                    nul++;
                                }
                            }
                            int end = nul < 0 ? serialBytes.length : nul;
                            Charset charset = Charsets.UTF_8;
                            String text = StringsKt.trim(new String(serialBytes, 0, end, charset)).toString();
                            str = StringsKt.isBlank(text) ? null : text;
                        }
                        if (str != null) {
                            logger.info("Fpv-UsbFacade", "CHAIN serial src=" + srcHigh + ":" + srcLow + " = " + str);
                            // Unlike the product-code path, the serial and version entries use the
                            // raw high source part as the device type.
                            activationEngine.mergeDevice(new ChainDevice(srcHigh, srcLow, null, str, null, null, 52));
                        }
                    } else if (header.cmdSet == 0 && cmdId == 1 && payload.length >= 4) {
                        // Byte 0 is skipped, so payload 00 01 02 03 gives version 1.2.3.
                        int major = payload[1] & 255;
                        int minor = payload[2] & 255;
                        int patch = payload[3] & 255;
                        logger.info("Fpv-UsbFacade", "CHAIN version src=" + srcHigh + ":" + srcLow + " = " + major + "." + minor + "." + patch);
                        activationEngine.mergeDevice(new ChainDevice(srcHigh, srcLow, null, null, major + "." + minor + "." + patch, null, 44));
                    }
                }
                return;
        }
    }
}
