/*
 * Builds the bridge's runtime when the activity is created and tears it down when it is destroyed.
 * onCreate installs a crash handler and a multicast lock that are kept in process-wide AppGlobals,
 * so each is set up once per process. It then fills a DiContainer with a shared IO coroutine
 * scope, relays and the USB repository, and registers the USB accessory receiver. Next it loads
 * enum names and two command catalogs into the registries and turns every listed command into
 * subsystems, then creates the view models and starts the UasToolTak service. onDestroy reads usb,
 * which is only assigned late in onCreate.
 */
package com.galdetix.android.fpv.bridge.app

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.command.CommandDef
import app.command.CommandRegistry
import app.command.EncryptedAssetLoader
import app.command.EnumRegistry
import app.command.Subsystem
import app.components.Relay
import app.components.Stage
import app.core.AppGlobals
import app.di.DiContainer
import app.diagnostics.CrashHandler
import app.diagnostics.DiagnosticsReporter
import app.drone.DroneProfile
import app.drone.ProfileStore
import app.intents.IntentBridge
import app.protocol.CommandPattern
import app.api.ApiService
import app.support.AppHelper
import app.usb.RequestTracker
import app.usb.UsbAccessoryRepository
import app.usb.UsbConnectionState
import app.usb.UsbFacade
import applog.LogSink
import bridge.BridgeActionFunction
import bridge.BridgeContentLambda
import bridge.DebugReceiver
import com.galdetix.android.fpv.bridge.tak.UasToolTak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import telemetry.vm.TelemetryViewModel

class MainActivity : ComponentActivity() {
    /**
     * Assigned from the finished container before the view models are created; commandVm reads its
     * eventRelay.
     */
    private lateinit var container: DiContainer
    lateinit var usb: UsbFacade
    lateinit var profileStore: ProfileStore
    /**
     * These four view models stay null until the end of onCreate.
     */
    @JvmField var deviceVm: DeviceViewModel? = null
    @JvmField var commandVm: ApiService? = null
    @JvmField var telemetryVm: TelemetryViewModel? = null
    @JvmField var videoVm: ApiService? = null
    @JvmField val logs = mutableStateOf("Logs:\n")
    @JvmField val pendingCommands = mutableStateListOf<CommandEnvelope>()
    @JvmField val responses = mutableStateListOf<ResponseEnvelope>()
    @JvmField val cotEnabled = mutableStateOf(false)
    @JvmField val usbRawLogging = mutableStateOf(false)
    @JvmField val takBridgeEnabled = mutableStateOf(false)
    @JvmField val profile = mutableStateOf<DroneProfile>(DroneProfile())
    /** The registered commands by command set, as the command list shows them. */
    @JvmField val subsystems = ArrayList<Subsystem>()
    private val debugReceiver = DebugReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each install wraps whatever the current default handler is, so recreating the activity
        // without this flag would stack one CrashHandler on another.
        if (!AppGlobals.crashHandlerInstalled) {
            AppGlobals.crashHandlerInstalled = true
            // Crash handler
            val reporter = DiagnosticsReporter(this)
            // The previous default handler is handed to CrashHandler rather than discarded.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler, reporter))
        }

        // Acquire multicast lock
        if (AppGlobals.multicastLock?.isHeld != true) {
            // The lock lives in AppGlobals, so a recreated activity reuses a lock that is still
            // held. Because it is reference counted, each acquire needs one release, and onDestroy
            // releases it once.
            val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            AppGlobals.multicastLock = wm.createMulticastLock("fpv-multicast").apply {
                setReferenceCounted(true); acquire()
            }
        }
        val log = AppHelper(20, false)

        val sink = LogSink()
        // A callable bound to this activity's addLog(String) method; the sink's callback forwards
        // each message it receives to it.
        val addLog = BridgeActionFunction(1, this, MainActivity::class.java, "addLog", "addLog(Ljava/lang/String;)V", 0, 4)
        sink.callback = { addLog.invoke(it) }
        // The Stage built from log and sink is the logger handed to the container, the
        // repositories and the catalog error paths.
        val logger = Stage(17, arrayOf<Logger>(log, sink))

        // Build the dependency container
        val di = DiContainer(0)
        di.context = this
        di.logger = logger
        // SupervisorJob keeps one failed child from cancelling the others. onDestroy cancels this
        // scope through di.scope, which also cancels controlLoop.run().
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        di.scope = scope
        val usbRepository = UsbAccessoryRepository(this, logger)
        di.usbRepository = usbRepository
        di.usbStage = Stage(usbRepository.usbManager)
        val frameStage = Stage('\u0000', 11)
        frameStage.bytes = ByteArray(0)
        di.frameStage = frameStage
        di.frameRelay = Relay(14, logger, frameStage)
        di.packetRelay = Relay(logger)
        di.requestTracker = RequestTracker(logger, scope)
        di.rawCapture = UsbConnectionState(this, logger, scope)
        val controlRelay = Relay(10)
        di.controlRelay = controlRelay
        val controlLoop = DeviceViewModel(controlRelay, scope)
        scope.launch { controlLoop.run() }
        di.eventRelay = Relay(8)
        // The container must be complete here, since UsbFacade and commandVm read it next.
        container = di

        val usbFacade = UsbFacade(di)
        // Listen for USB accessory attach / detach
        val accessoryRepository = usbFacade.accessoryRepository
        // The flag stops a second registration; onDestroy unregisters the receiver and clears the
        // flag.
        if (!accessoryRepository.receiverRegistered) {
            val filter = IntentFilter()
            filter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED")
            filter.addAction("android.hardware.usb.action.USB_ACCESSORY_DETACHED")
            // The registerReceiver overload that takes a flags argument exists from API 33; older
            // releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                accessoryRepository.context.registerReceiver(accessoryRepository.accessoryReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                accessoryRepository.context.registerReceiver(accessoryRepository.accessoryReceiver, filter)
            }
            accessoryRepository.receiverRegistered = true
            accessoryRepository.refreshAccessories()
            accessoryRepository.logger.logDebug("UsbAccessoryRepository", "Started")
        }

        // Load enum names from the encrypted asset once
        if (EnumRegistry.enums.isEmpty()) {
            var enums: Map<String, Map<Int, String>>? = EncryptedAssetLoader.enumsCache
            if (enums == null) {
                val json = EncryptedAssetLoader.loadAsset(this, "duss_enums.enc")
                enums = emptyMap()
                if (json != null) {
                    val enumsObject = JSONObject(json).optJSONObject("enums")
                    if (enumsObject != null) {
                        val parsed = LinkedHashMap<String, Map<Int, String>>()
                        enums = parsed
                        for (enumName in enumsObject.keys()) {
                            val valuesObject = enumsObject.getJSONObject(enumName)
                            val values = LinkedHashMap<Int, String>()
                            for (code in valuesObject.keys()) {
                                // Only integer keys are kept. For example, {"3":"On","x":"?"}
                                // keeps 3 -> On. An enum left with no values is not added.
                                val id = code.toIntOrNull()
                                if (id != null) {
                                    values[id] = valuesObject.getString(code)
                                }
                            }
                            if (values.isNotEmpty()) {
                                parsed[enumName] = values
                            }
                        }
                        EncryptedAssetLoader.enumsCache = parsed
                    }
                }
            }
            EnumRegistry.enums = enums
        }

        // Register field-map commands not yet known; the command list shows every listed command
        val listed = LinkedHashMap<Int, MutableList<CommandDef>>()
        try {
            val text = di.context.assets.open("duss_field_maps.json").bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            val grouped = LinkedHashMap<Int, MutableList<CommandDef>>()
            for (i in 0 until array.length()) {
                val entry = array.getJSONObject(i)
                val cmdSet = entry.getInt("cmdSet")
                val cmdId = entry.getInt("cmdId")
                val name = entry.getString("name")
                val description = entry.optString("description", "")
                // Registration happens only after the loop, so a pair repeated in the file passes
                // this check each time and is added twice.
                if (CommandRegistry.find(cmdSet, cmdId) == null) {
                    grouped.getOrPut(cmdSet) { ArrayList() }
                        .add(CommandDef(name, cmdId, 64, description, messageType = "request"))
                }
                // An already registered pair shows its registry definition; otherwise it shows the
                // definition just appended to grouped for that set.
                listed.getOrPut(cmdSet) { ArrayList() }.add(CommandRegistry.find(cmdSet, cmdId) ?: grouped.getValue(cmdSet).last())
            }
            // After this call the v2 loop finds these pairs as known. A pair present in both
            // catalogs therefore keeps the field-map definition, which has messageType "request"
            // and no pattern, and appears twice in listed.
            CommandRegistry.register(grouped)
        } catch (e: Exception) {
            // An exception mid-file skips register. The entries already added to listed still
            // appear as subsystems.
            logger.error("MainActivity", "Field-map commands not registered: ${e.message}", e)
        }

        // Register commands from the encrypted v2 command list
        try {
            // The parsed JSON is cached only when the asset text is non-null, so a failed load is
            // retried on the next onCreate.
            var commandsJson = EncryptedAssetLoader.commandsCache
            if (commandsJson == null) {
                val text = EncryptedAssetLoader.loadAsset(di.context, "duss_commands_v2.enc")
                if (text == null) {
                    commandsJson = null
                } else {
                    commandsJson = JSONObject(text)
                    EncryptedAssetLoader.commandsCache = commandsJson
                }
            }
            if (commandsJson != null) {
                val array = commandsJson.optJSONArray("commands")
                if (array != null) {
                    val grouped = LinkedHashMap<Int, MutableList<CommandDef>>()
                    for (i in 0 until array.length()) {
                        val entry = array.getJSONObject(i)
                        val cs = entry.getInt("cs")
                        val ci = entry.getInt("ci")
                        val name = entry.optString("name", "")
                        val pattern = entry.optString("pattern", "GET")
                        val desc = entry.optString("desc", "")
                        if (CommandRegistry.find(cs, ci) == null) {
                            val commandPattern = CommandPattern.fromString(pattern)
                            // Pattern ordinals 0, 1 and 3 map to "request" and 2 to "push". Any
                            // other ordinal throws, which abandons the rest of the v2 list through
                            // the catch below.
                            val messageType = when (commandPattern.ordinal) {
                                0, 1 -> "request"
                                2 -> "push"
                                3 -> "request"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val productsArray = entry.optJSONArray("products")
                            val products = if (productsArray != null) {
                                (0 until productsArray.length()).map { productsArray.getString(it) }
                            } else {
                                emptyList()
                            }
                            grouped.getOrPut(cs) { ArrayList() }
                                .add(CommandDef(name, ci, 64, desc, messageType = messageType,
                                    pattern = commandPattern, products = products))
                        }
                        // As in the field-map loop, a known pair shows its registered definition
                        // and a new pair shows the one just grouped.
                        listed.getOrPut(cs) { ArrayList() }.add(CommandRegistry.find(cs, ci) ?: grouped.getValue(cs).last())
                    }
                    CommandRegistry.register(grouped)
                }
            }
        } catch (e: Exception) {
            logger.error("MainActivity", "v2 command list not registered: ${e.message}", e)
        }

        // Each command set becomes one Subsystem titled from its number, so set 3 becomes "Set 3".
        // Its commands keep catalog order, and both catalogs' entries are combined.
        listed.forEach { (cs, defs) -> subsystems.add(Subsystem(cs, "Set $cs", defs, 0xFF4FC3F7)) }
        usbFacade.scope.launch { usbFacade.observeAccessories() }
        usb = usbFacade
        deviceVm = DeviceViewModel(usbFacade)
        commandVm = ApiService(usbFacade, container.eventRelay)
        telemetryVm = TelemetryViewModel(usb)
        videoVm = ApiService(usb)
        // Set before startForegroundService so the service finds the facade and the profile store
        // once it runs; onDestroy clears the facade reference.
        UasToolTak.usbFacadeRef.set(usb)
        // Expose device chain for crash/error reports
        DiagnosticsReporter.deviceChainProvider = { usb.activationEngine.state.value.chainDevices.joinToString("\n").ifEmpty { null } }
        // Init profileStore
        profileStore = ProfileStore(this)
        UasToolTak.persistedProfileRef.set(profileStore)
        // Load saved profile
        profile.value = profileStore.load()
        // debugReceiver listens for these three stream actions and is unregistered in onDestroy.
        val streamFilter = IntentFilter().apply {
            addAction("com.galdetix.android.uastool.plugin.STREAM_STARTED")
            addAction("com.galdetix.android.uastool.plugin.STREAM_STOPPED")
            addAction("com.galdetix.android.uastool.plugin.MEDIA_SIZE_CHANGED")
        }
        registerReceiver(debugReceiver, streamFilter, Context.RECEIVER_NOT_EXPORTED)
        // Start UasTool service
        startForegroundService(Intent(this, UasToolTak::class.java))
        setContent { BridgeContentLambda(this, 1).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        // Cleared first, so the service and crash reports stop reaching this facade before it
        // disconnects.
        UasToolTak.usbFacadeRef.set(null)
        DiagnosticsReporter.deviceChainProvider = null
        unregisterReceiver(debugReceiver)
        val usbFacade = usb
        usbFacade.scope.launch(Dispatchers.IO) { usbFacade.disconnect() }
        val di = usbFacade.container
        val accessoryRepository = di.usbRepository
        // Mirrors the registration in onCreate. runCatching absorbs the exception
        // unregisterReceiver throws for a receiver that is not registered.
        if (accessoryRepository.receiverRegistered) {
            runCatching { accessoryRepository.context.unregisterReceiver(accessoryRepository.accessoryReceiver) }
            accessoryRepository.receiverRegistered = false
            accessoryRepository.logger.logDebug("UsbAccessoryRepository", "Stopped")
        }
        di.scope.cancel()
        // Release multicast lock
        val lock = AppGlobals.multicastLock
        // Released only while held. The reference count was raised by one acquire in onCreate.
        if (lock != null && lock.isHeld) {
            lock.release()
        }
        // Nulled so the next onCreate creates and acquires a new lock.
        AppGlobals.multicastLock = null
        val appContext = applicationContext
        // Resets IntentBridge's static state so nothing keeps the facade or the callback after
        // this activity is gone.
        if (IntentBridge.registered) {
            runCatching { appContext.unregisterReceiver(IntentBridge.receiver) }
        }
        IntentBridge.receiver = null
        IntentBridge.registered = false
        IntentBridge.facade = null
        IntentBridge.statusCallback = null
        Log.d("UASToolIntentBridge", "Disabled")
        super.onDestroy()
    }

}
