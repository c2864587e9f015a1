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
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Handles incoming frames. Kind 0 splits the video payload stream into units. Any other kind
 * matches command replies and records chain device details.
 */
public final class FrameDispatcher {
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
                // Zero bytes are counted, not written, until the next non-zero byte shows whether
                // they belong to a start code. The count and buffer live on the writer, so a start
                // code split across two frames is still found.
                for (byte b : bytes) {
                    int i2 = b & 255;
                    if (i2 == 0) {
                        packetStreamWriter.count++;
                    } else {
                        ByteArrayOutputStream byteArrayOutputStream = packetStreamWriter.buffer;
                        // A 1 after two or more zeros starts a new unit. The buffered bytes, plus
                        // the pending zeros, go to the sink, and the buffer restarts with
                        // START_CODE. Any other byte just flushes the zeros and is appended.
                        if (i2 != 1 || packetStreamWriter.count < 2) {
                            int i3 = packetStreamWriter.count;
                            for (int i4 = 0; i4 < i3; i4++) {
                                byteArrayOutputStream.write(0);
                            }
                            packetStreamWriter.count = 0;
                            byteArrayOutputStream.write(i2);
                        } else {
                            int i5 = packetStreamWriter.count;
                            for (int i6 = 0; i6 < i5; i6++) {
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
                byte[] bArr = frame.raw;
                DumlPacket parse = PacketParser.parsePacket(bArr);
                if (parse != null) {
                    DumlHeader dumlHeader = parse.header;
                    int i7 = dumlHeader.seq;
                    CompletableDeferred responseCallback = tracker.pending.remove(Integer.valueOf(i7));
                    if (responseCallback != null) {
                        responseCallback.complete(parse);
                        String format = String.format("Response matched seq=0x%04X cmdSet=0x%02X cmdId=0x%02X", Arrays.copyOf(new Object[]{Integer.valueOf(i7), Integer.valueOf(dumlHeader.cmdSet), Integer.valueOf(dumlHeader.cmdId)}, 3));
                        tracker.logger.info("CmdRouter", format);
                    }
                }
                CommandStore commandStore = usbFacade.commandStore;
                commandStore.getClass();
                // Every frame reaches the command store, whether or not it matched a pending
                // request.
                BuildersKt.launch(commandStore.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandDecodeContinuation(commandStore, frame, null));
                DumlPacket parse2 = PacketParser.parsePacket(bArr);
                if (parse2 != null) {
                    final DumlHeader dumlHeader2 = parse2.header;
                    int i9 = dumlHeader2.src.value;
                    // The upper three bits and the lower five bits of the source byte are logged
                    // as a:b. Example: 0x2A gives 1:10.
                    int i10 = (i9 >>> 5) & 7;
                    int i11 = i9 & 31;
                    final ActivationEngine activationEngine = usbFacade.activationEngine;
                    Logger logger = usbFacade.logger;
                    byte[] bArr2 = parse2.payload;
                    int i12 = dumlHeader2.cmdId;
                    // In command set 0, ids 129 and 130 carry a product code string. Empty
                    // payloads skip this branch.
                    if (dumlHeader2.cmdSet == 0 && ((i12 == 129 || i12 == 130) && bArr2.length != 0)) {
                        String str = "CHAIN query_device_str src=" + i10 + ":" + i11 + " payload[" + bArr2.length + "]: " + CollectionsKt.joinToString(ArraysKt.take(bArr2, 20), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE_ALT);
                        logger.info("Fpv-UsbFacade", str);
                        // Try a valid code at offsets 0, 1 and 2, then search the whole payload for a known pattern.
                        String str2;
                        if (bArr2.length == 0) {
                            str2 = null;
                        } else {
                            str2 = UsbFacade.readAsciiString(0, bArr2);
                            if (str2 == null || !UsbFacade.isValidCode(str2)) {
                                String atOffset1 = bArr2.length >= 2 ? UsbFacade.readAsciiString(1, bArr2) : null;
                                if (atOffset1 == null || !UsbFacade.isValidCode(atOffset1)) {
                                    String atOffset2 = bArr2.length >= 3 ? UsbFacade.readAsciiString(2, bArr2) : null;
                                    if (atOffset2 == null || !UsbFacade.isValidCode(atOffset2)) {
                                        String payloadText = new String(bArr2, Charsets.UTF_8);
                                        // Fallback when no fixed offset yields a valid code: the
                                        // first code-shaped match anywhere in the payload, such as
                                        // "WM260" or "RC331".
                                        matching.RegexMatch find = Regex.find(new Regex("(WM\\d{2,4}[A-Z0-9]*|ZV\\d{3}|GL\\d{3}|LT\\d{3}|RC\\d{3}|RM\\d{3}|WA\\d{3}|T\\d{3})"), payloadText);
                                        if (find != null) {
                                            str2 = ((Matcher) find.nativeMatcher).group();
                                            Intrinsics.checkNotNullExpressionValue(str2, "matchResult.group()");
                                        } else if (str2 == null) {
                                            str2 = atOffset1 != null ? atOffset1 : atOffset2;
                                        }
                                    } else {
                                        str2 = atOffset2;
                                    }
                                } else {
                                    str2 = atOffset1;
                                }
                            }
                        }
                        if (str2 == null) {
                            logger.info("Fpv-UsbFacade", "CHAIN: could not parse product code from payload");
                        } else {
                            final String productCode2 = str2;
                            logger.info("Fpv-UsbFacade", "CHAIN: product code='" + str2 + "' from src=" + i10 + ":" + i11);
                            final ProductInfo findByCode = ProductCatalog.findByCode(str2);
                            String str3;
                            if (findByCode == null || (str3 = findByCode.name) == null) {
                                str3 = productCode2;
                            }
                            int i13 = -1;
                            ProductFamily productFamily = findByCode != null ? findByCode.family : null;
                            if (productFamily != null) {
                                switch (productFamily) {
                                    case GOGGLES:
                                        i13 = 1;
                                        break;
                                    case AIR_UNIT:
                                        i13 = 2;
                                        break;
                                    case DRONE_DIRECT:
                                        i13 = 3;
                                        break;
                                    case REMOTE_CONTROLLER:
                                        i13 = 4;
                                        break;
                                    case UNKNOWN:
                                        i13 = 0;
                                        break;
                                }
                            }
                            // Goggles and air units map to 4, drones to 5 and remote controllers
                            // to 2. Unknown or uncatalogued codes keep the upper bits of the
                            // source byte.
                            final int i14 = i13 != 1 && i13 != 2 ? i13 != 3 ? i13 != 4 ? i10 : 2 : 5 : 4;
                            final int i15 = i11;
                            activationEngine.mergeDevice(new ChainDevice(i14, i15, str3, null, null, productCode2, 24));
                            MutableStateFlow stateFlow = usbFacade.profile;
                            final DeviceProfile deviceProfile = (DeviceProfile) stateFlow.getValue();
                            // Refinement happens only while the current profile has a blank
                            // product code. Setting the code below keeps later frames from
                            // refining it again.
                            if (deviceProfile != null && findByCode != null && (findByCode.family == ProductFamily.GOGGLES || findByCode.family == ProductFamily.AIR_UNIT) && StringsKt.isBlank(deviceProfile.productCode)) {
                                final ProductInfo findByCode2 = ProductCatalog.findByCode(str2);
                                DeviceProfile refinedProfile;
                                if (findByCode2 == null) {
                                    refinedProfile = DeviceProfile.copy(deviceProfile, null, null, null, 0, false, productCode2, "Product code: " + productCode2 + " (not in registry)", 31);
                                } else {
                                    ProductFamily productFamily2 = findByCode2.family;
                                    ProductFamily productFamily3 = ProductFamily.AIR_UNIT;
                                    // Air units switch to COMMAND_V2 and link mode 3. Goggles keep
                                    // the channel and link mode they already had.
                                    Channel channel = productFamily2 == productFamily3 ? Channel.COMMAND_V2 : deviceProfile.commandChannel;
                                    int i16 = productFamily2 == productFamily3 ? 3 : deviceProfile.wlmLinkMode;
                                    boolean z3 = productFamily2 != ProductFamily.GOGGLES;
                                    String str4 = findByCode2.category + ": " + findByCode2.name;
                                    String str5 = findByCode2.name;
                                    refinedProfile = DeviceProfile.copy(deviceProfile, str5, productFamily2, channel, i16, z3, productCode2, str4, 0);
                                }
                                stateFlow.setValue(refinedProfile);
                                logger.info("Fpv-UsbFacade", "Profile refined: " + deviceProfile.displayName + " → " + refinedProfile.displayName + " (code=" + productCode2 + ")");
                            }
                        }
                    } else if (dumlHeader2.cmdSet == 0 && i12 == 229 && bArr2.length >= 2) {
                        List products = ProductCatalog.products;
                        String str;
                        // The serial needs byte 0 to be zero. It runs from byte 1 to the first
                        // NUL, or to the end, and is trimmed. Example: 00 41 42 00 gives "AB". A
                        // blank result is dropped.
                        if (bArr2.length < 2 || (bArr2[0] & 255) != 0) {
                            str = null;
                        } else {
                            byte[] copyOfRange = ArraysKt.copyOfRange(bArr2, 1, bArr2.length);
                            int length = copyOfRange.length;
                            int i17 = 0;
                            while (true) {
                                if (i17 >= length) {
                                    i17 = -1;
                                    break;
                                } else if (copyOfRange[i17] == 0) {
                                    break;
                                } else {
                                    i17++;
                                }
                            }
                            int length2 = i17 < 0 ? copyOfRange.length : i17;
                            Charset charset = Charsets.UTF_8;
                            String trim = StringsKt.trim(new String(copyOfRange, 0, length2, charset)).toString();
                            str = StringsKt.isBlank(trim) ? null : trim;
                        }
                        if (str != null) {
                            logger.info("Fpv-UsbFacade", "CHAIN serial src=" + i10 + ":" + i11 + " = " + str);
                            activationEngine.mergeDevice(new ChainDevice(i10, i11, null, str, null, null, 52));
                        }
                    } else if (dumlHeader2.cmdSet == 0 && i12 == 1 && bArr2.length >= 4) {
                        // Byte 0 is skipped, and bytes 1 to 3 form the version. Example: 00 01 02
                        // 03 gives "1.2.3".
                        int i18 = bArr2[1] & 255;
                        int i19 = bArr2[2] & 255;
                        int i20 = bArr2[3] & 255;
                        logger.info("Fpv-UsbFacade", "CHAIN version src=" + i10 + ":" + i11 + " = " + i18 + "." + i19 + "." + i20);
                        activationEngine.mergeDevice(new ChainDevice(i10, i11, null, null, i18 + "." + i19 + "." + i20, null, 44));
                    }
                }
                return;
        }
    }
}
