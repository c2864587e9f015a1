/*
 * Handles a newly attached USB accessory: it unbinds any earlier connection, resets the video
 * assembler, works out a DeviceProfile from the accessory's model and manufacturer strings,
 * publishes it and picks a link mode. It then opens the accessory through UsbManager and wraps the
 * descriptor in UsbPipes. It registers dispatchers for the two command channels and the video
 * channel, and launches the stream reader. Activation starts only when the facade is already
 * active. If the open fails, only an error is logged, but the profile and link mode set earlier
 * stay in place.
 */
package app.usb;

import app.components.Relay;
import app.components.Stage;

import app.activation.Channel;
import app.activation.DeviceProfile;
import app.activation.LinkMode;
import app.activation.PacketStreamWriter;
import app.activation.ProductCatalog;
import app.activation.ProductFamily;
import app.activation.ProductInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AccessoryAttachHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbFacade facade;
    public final UsbAccessory accessory;

    public AccessoryAttachHandler(UsbFacade facade, UsbAccessory accessory, Continuation completion) {
        super(2, completion);
        this.facade = facade;
        this.accessory = accessory;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AccessoryAttachHandler(this.facade, this.accessory, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AccessoryAttachHandler accessoryAttachHandler = (AccessoryAttachHandler) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        accessoryAttachHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The old binding is released before any field below is reset or replaced for the new
        // accessory.
        UsbFacade.unbind(this.facade);
        UsbFacade usbFacade = this.facade;
        UsbAccessory usbAccessory = this.accessory;
        // Clears the stored bytes, the pending zero count and the buffer, so nothing left over
        // from the previous stream is put in front of the new one's first unit.
        usbFacade.frameStage.bytes = new byte[0];
        PacketStreamWriter packetStreamWriter = usbFacade.frameAssembler;
        packetStreamWriter.count = 0;
        packetStreamWriter.buffer.reset();
        Intrinsics.checkNotNullParameter(usbAccessory, "accessory");
        String model = usbAccessory.getModel();
        DeviceProfile profile;

        // A null model becomes empty, which matches none of the tests below and falls through to
        // the unknown branch.
        String modelStr = model == null ? "" : StringsKt.trim(model).toString();
        String manufacturer = usbAccessory.getManufacturer();
        // trim never returns null, so the empty branch keeps the trimmed value and only a null
        // manufacturer becomes empty.
        if (manufacturer != null && (manufacturer = StringsKt.trim(manufacturer).toString()) != null) {
        } else {
            manufacturer = "";
        }
        // Order matters because "logiclink" also contains "link"; all tests ignore case. Example:
        // "LogicLink" gives the goggles profile on COMMAND, "Link 2" the air unit on COMMAND_V2.
        if (StringsKt.contains(modelStr, "logiclink", true)) {
            profile = ProductCatalog.fromUsbModel("DJI Goggles", "goggles-usb", modelStr, ProductFamily.GOGGLES, Channel.COMMAND);
        } else if (StringsKt.contains(modelStr, "link", true) && !StringsKt.contains(modelStr, "logiclink", true)) {
            profile = ProductCatalog.fromUsbModel("DJI Air Unit", "airunit-usb", modelStr, ProductFamily.AIR_UNIT, Channel.COMMAND_V2);
        } else if (StringsKt.startsWith(modelStr, "WM", true)) {
            ProductInfo findByCode = ProductCatalog.findByCode(modelStr);
            ProductFamily productFamily = ProductFamily.DRONE_DIRECT;
            if (findByCode != null) {
                String lowerCase = modelStr.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                profile = ProductCatalog.fromUsbModel(findByCode.name, "drone-".concat(lowerCase), modelStr, productFamily, Channel.COMMAND);
            } else {
                profile = ProductCatalog.fromUsbModel("DJI Drone (" + modelStr + ")", "drone-usb", modelStr, productFamily, Channel.COMMAND);
            }
        } else if (StringsKt.startsWith(modelStr, "T", true) && modelStr.length() <= 5) {
            ProductInfo findByCode2 = ProductCatalog.findByCode(modelStr);
            String rcName;
            if (findByCode2 == null || (rcName = findByCode2.name) == null) {
                rcName = "DJI RC (" + modelStr + ")";
            }
            profile = ProductCatalog.fromUsbModel(rcName, "rc-usb", modelStr, ProductFamily.REMOTE_CONTROLLER, Channel.COMMAND);
        } else {
            // The manufacturer, compared ignoring case, only chooses between two unknown ids; the
            // family is UNKNOWN either way.
            profile = manufacturer.equalsIgnoreCase("DJI") ? ProductCatalog.fromUsbModel("DJI Device (" + modelStr + ")", "unknown-usb", modelStr, ProductFamily.UNKNOWN, Channel.COMMAND) : ProductCatalog.fromUsbModel("Unknown Device (" + modelStr + ")", "unknown", modelStr, ProductFamily.UNKNOWN, Channel.COMMAND);
        }
        MutableStateFlow profileFlow = usbFacade.profile;
        profileFlow.getClass();
        profileFlow.setValue(profile);
        usbFacade.logger.info("Fpv-UsbFacade", "Auto-detected: " + profile.displayName + " (" + profile.id + ", family=" + profile.family + ")");
        LinkMode linkMode;
        // Only GOGGLES maps to INTEGRA; every other family, UNKNOWN included, gets GOGGLES_3.
        switch (profile.family) {
            case GOGGLES:
                linkMode = LinkMode.INTEGRA;
                break;
            case AIR_UNIT:
            case DRONE_DIRECT:
            case REMOTE_CONTROLLER:
            default:
                linkMode = LinkMode.GOGGLES_3;
                break;
        }
        usbFacade.linkMode = linkMode;
        Stage usbStage = usbFacade.usbStage;
        usbStage.getClass();
        UsbPipes usbPipes;
        ParcelFileDescriptor openAccessory;
        try {
            // Permission and argument errors are turned into null, so they take the same failure
            // path as a null descriptor.
            openAccessory = ((UsbManager) usbStage.systemService).openAccessory(usbAccessory);
        } catch (SecurityException | IllegalArgumentException unused) {
            openAccessory = null;
        }
        if (openAccessory == null) {
            usbPipes = null;
        } else {
            usbPipes = new UsbPipes(openAccessory, new FileInputStream(openAccessory.getFileDescriptor()), new FileOutputStream(openAccessory.getFileDescriptor()));
        }
        if (usbPipes == null) {
            usbFacade.logger.error("Fpv-UsbFacade", "Failed to open accessory " + usbAccessory.getModel(), null);
        } else {
            usbFacade.connection = usbPipes;
            usbFacade.accessoryRepository._activeAccessory.setValue(usbAccessory);
            // A single kind-1 instance serves both command channels, while video goes to a kind-0
            // instance that assembles stream units.
            FrameDispatcher frameDispatcher = new FrameDispatcher(usbFacade, 1);
            Relay handlerRegistry = usbFacade.packetRelay;
            handlerRegistry.register(Channel.COMMAND, frameDispatcher);
            handlerRegistry.register(Channel.COMMAND_V2, frameDispatcher);
            handlerRegistry.register(Channel.VIDEO, new FrameDispatcher(usbFacade, 0));
            Relay frameRelay = usbFacade.frameRelay;
            CoroutineScope scope = usbFacade.scope;
            FileInputStream input = usbPipes.input;
            FrameHandler rawTap = new FrameHandler(usbFacade, 10);
            FrameHandler frameSink = new FrameHandler(usbFacade, 11);
            // Reads the accessory input stream on the IO dispatcher.
            usbFacade.streamJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamReadCoroutine(input, rawTap, frameRelay, frameSink, null));
            usbFacade.logger.info("Fpv-UsbFacade", "Bound: " + usbAccessory.getModel());
            // Uses the profile detected above and the facade's current tier.
            if (usbFacade.active) {
                usbFacade.activationEngine.activate(profile, usbFacade.tier);
            }
        }
        return Unit.INSTANCE;
    }
}
