/*
 * Binds a USB accessory, frames commands and writes them to the connection, and matches replies to
 * requests by sequence number. It also builds the ordered list of response decoders that feed
 * CommandStore, runs one of two video pipelines for preview, and exposes the decoded device state
 * as flows. observeAccessories drives the lifecycle: an attached accessory is bound through
 * UsbPermissionCallback, and a missing one triggers unbind. unbind stops the engine, the stream
 * and the pipelines, closes the connection and clears every state flow, so observers fall back to
 * null.
 */
package app.usb

import android.hardware.usb.UsbAccessory
import android.view.Surface
import app.activation.ActivationEngine
import app.activation.Channel
import app.activation.DeviceProfile
import app.activation.PacketStreamWriter
import app.activation.Tier
import app.command.CommandParser
import app.command.CommandStore
import app.command.EncryptedAssetLoader
import app.components.Relay
import app.components.Stage
import app.di.DiContainer
import app.telemetry.UsbPermissionCallback
import codec.BatteryDecoder
import codec.FieldDecoder
import codec.FieldSpec
import codec.TelemetryParser
import decoders.FallbackDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import preview.PreviewMode
import app.activation.DumlFrameBuilder
import app.activation.DumlPacket
import app.activation.LinkMode
import app.activation.TemplateTable
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import util.parseCommandMaps
import util.parseFieldMaps
import video.SoftwareDecoder
import video.decode.SurfaceSink
import video.decode.VideoPipeline
import java.util.concurrent.atomic.AtomicReference

/**
 * Wiring root for the USB connection, the command/reply transport,
 * the response decoders and the two video preview pipelines.
 */
class UsbFacade(@JvmField val container: DiContainer) {
    // ── Core connection ──────────────────────────────────────────────
    @JvmField var connection: UsbPipes? = null
    /**
     * Cancelled and cleared by unbind together with the connection.
     */
    @JvmField var streamJob: Job? = null

    // ── Injected singletons ──────────────────────────────────────────
    @JvmField val logger: Logger = container.logger
    @JvmField val scope: CoroutineScope = container.scope
    @JvmField val accessoryRepository: UsbAccessoryRepository = container.usbRepository
    @JvmField val usbStage: Stage = container.usbStage
    @JvmField val frameStage: Stage = container.frameStage
    @JvmField val frameRelay: Relay = container.frameRelay
    @JvmField val rawCapture: UsbConnectionState = container.rawCapture
    val accessories = accessoryRepository.accessories
    val activeAccessory: StateFlow<UsbAccessory?> = accessoryRepository.activeAccessory
    @JvmField val packetRelay: Relay = container.packetRelay
    @JvmField val requestTracker: RequestTracker = container.requestTracker

    // ── Response dispatch ────────────────────────────────────────────
    /** The profile of the bound device, null while none is bound. */
    @JvmField val profile: MutableStateFlow<DeviceProfile?> = MutableStateFlow(null)
    val profileFlow: StateFlow<DeviceProfile?> = profile.asStateFlow()
    /**
     * The engine gets writeBytes, so its packets use the same connection and are dropped in the
     * same way when no connection exists.
     */
    @JvmField val activationEngine: ActivationEngine = ActivationEngine(logger, scope, ::writeBytes)
    @Volatile
    @JvmField var active: Boolean = true
    @Volatile
    @JvmField var tier: Tier = Tier.STANDARD

    // ── Reactive state flows ─────────────────────────────────────────
    @JvmField val telemetry = MutableStateFlow<Any?>(null)
    @JvmField val homeLocation = MutableStateFlow<Any?>(null)
    @JvmField val battery = MutableStateFlow<Any?>(null)
    @JvmField val gimbalState = MutableStateFlow<Any?>(null)
    @JvmField val linkState = MutableStateFlow<Any?>(null)
    @JvmField val recordingState = MutableStateFlow<Any?>(null)
    @JvmField val obstacleAvoidance = MutableStateFlow<Any?>(null)
    @JvmField val remoteController = MutableStateFlow<Any?>(null)

    /**
     * Read-only views of the flows above; only the mutable fields can be written.
     */
    val telemetryFlow = telemetry.asStateFlow()
    val homeLocationFlow = homeLocation.asStateFlow()
    val batteryFlow = battery.asStateFlow()
    val gimbalStateFlow = gimbalState.asStateFlow()
    val linkStateFlow = linkState.asStateFlow()
    val recordingStateFlow = recordingState.asStateFlow()
    val obstacleAvoidanceFlow = obstacleAvoidance.asStateFlow()
    val remoteControllerFlow = remoteController.asStateFlow()

    // ── Preview / deferred start ─────────────────────────────────────
    @JvmField val rtspServerRef = AtomicReference<app.rtsp2.RtspServer?>(null)
    @JvmField val klvServerRef = AtomicReference<app.rtsp.RtspServer?>(null)

    // ── Frame assembler ──────────────────────────────────────────────
    @JvmField val frameAssembler = PacketStreamWriter(FrameHandler(this, 9))

    // ── Misc ─────────────────────────────────────────────────────────
    @JvmField val eventRelay: Relay = container.eventRelay

    // ── Response decoding ────────────────────────────────────────────
    @JvmField val commandStore: CommandStore

    init {
        // The decoders go into the list in this fixed order; the optional field-map decoder comes
        // after the fixed parsers, and FallbackDecoder is always last.
        val decoders = buildList<CommandParser> {
            add(TelemetryParser(2, FrameHandler(this@UsbFacade, 1)))
            add(TelemetryParser(0, FrameHandler(this@UsbFacade, 2)))
            add(TelemetryParser(1, FrameHandler(this@UsbFacade, 3)))
            add(BatteryDecoder(FrameHandler(this@UsbFacade, 4)))
            add(TelemetryParser(4, FrameHandler(this@UsbFacade, 5)))
            add(TelemetryParser(5, FrameHandler(this@UsbFacade, 6)))
            add(TelemetryParser(3, FrameHandler(this@UsbFacade, 7)))
            add(TelemetryParser(6, FrameHandler(this@UsbFacade, 8)))

            // Field maps from the plain asset
            val context = container.context
            try {
                // Field maps come from the plain asset; any failure here leaves FieldDecoder.cache
                // as it was and moves on.
                val reader = context.assets.open("duss_field_maps.json").reader(Charsets.UTF_8)
                val map = parseFieldMaps(reader.buffered().use { it.readText() })
                // The cache is set even when the parsed map is empty.
                FieldDecoder.cache = map
                if (map.isNotEmpty()) {
                    FieldDecoder(map)
                }
            } catch (e: Exception) {
            }

            // Command maps from the encrypted asset, merged with the field maps
            val commandsDecoder: FieldDecoder? = try {
                // The parsed command JSON is kept in EncryptedAssetLoader.commandsCache, so later
                // instances skip loading and decrypting the asset again.
                var json = EncryptedAssetLoader.commandsCache
                if (json == null) {
                    val text = EncryptedAssetLoader.loadAsset(context, "duss_commands_v2.enc")
                    if (text == null) {
                        json = null
                    } else {
                        json = JSONObject(text)
                        EncryptedAssetLoader.commandsCache = json
                    }
                }
                val array = json?.optJSONArray("commands")
                if (array != null) {
                    val commands = parseCommandMaps(array)
                    @Suppress("UNCHECKED_CAST")
                    val existing = (FieldDecoder.cache ?: emptyMap<Pair<Int, Int>, FieldSpec>()) as Map<Pair<Int, Int>, FieldSpec>
                    // Commands are inserted first and the field maps second. For a key in both,
                    // say (1, 2), the field-map spec wins, but the key keeps the position it got
                    // from the commands.
                    val merged = LinkedHashMap<Pair<Int, Int>, FieldSpec>()
                    merged.putAll(commands)
                    merged.putAll(existing)
                    FieldDecoder.cache = merged
                    // An empty merged map gives no decoder, which leads to the fallback below.
                    if (merged.isNotEmpty()) FieldDecoder(merged) else null
                } else null
            } catch (e: Exception) {
                // Any failure while loading or parsing the commands yields null, so the
                // field-map-only decoder below is used instead.
                null
            }

            // This decoder is built from the cache only when the command path produced none and
            // the cache holds entries; when both are missing, no field-map decoder is added.
            @Suppress("UNCHECKED_CAST")
            val fieldMapDecoder = commandsDecoder ?: FieldDecoder.cache
                ?.takeIf { it.isNotEmpty() }
                ?.let { FieldDecoder(it as LinkedHashMap<Pair<Int, Int>, FieldSpec>) }
            if (fieldMapDecoder != null) {
                add(fieldMapDecoder)
            }

            // The keys come from the final cache, in insertion order, and are handed to
            // TelemetryParser(7); the set stays empty when no cache exists.
            val keys = LinkedHashSet<Any?>()
            FieldDecoder.cache?.let { keys.addAll(it.keys) }
            add(TelemetryParser(7, keys))
            add(FallbackDecoder())
        }
        // One frame at a time, in the order they arrive: a decoder may depend on the frame before.
        commandStore = CommandStore(decoders, CoroutineScope(scope.coroutineContext + Dispatchers.IO.limitedParallelism(1)))
    }

    // ── Video pipelines ──────────────────────────────────────────────
    internal val primaryPipeline = VideoPipeline(
        decoder = SurfaceSink(), logger = logger, scope = scope,
        dropWhenFull = true,
    )
    /**
     * Unlike the primary pipeline, this one does not drop input when full, and when it asks for a
     * key frame it sends the same command as the immediate request in requestIdr.
     */
    internal val secondaryPipeline = VideoPipeline(
        decoder = SoftwareDecoder(), logger = logger, scope = scope,
        dropWhenFull = false,
        keyFrameRequester = { sendCommand(0x25, byteArrayOf(0x01)) },
    )
    /**
     * collectResponses compares this by identity with the two pipelines, and it is null whenever
     * no preview is running.
     */
    @JvmField val activePipeline = AtomicReference<VideoPipeline?>(null)
    /**
     * keepAliveLoop reads this again before each send, so a change applies from the next round.
     */
    @JvmField var linkMode: LinkMode = LinkMode.GOGGLES_3

    // ── Preview lifecycle ────────────────────────────────────────────

    fun startPreview(surface: Surface, mode: PreviewMode, width: Int, height: Int) {
        // Both pipelines are stopped first, so at most one runs after the switch, and
        // activePipeline is null until the new one is set.
        stopPipelines()

        val pipeline = when (mode) {
            PreviewMode.PRIMARY -> primaryPipeline
            PreviewMode.SECONDARY -> secondaryPipeline
            else -> throw NoWhenBranchMatchedException()
        }

        // Idempotent: a pipeline whose job is still active is left running
        pipeline.start(surface, width, height)

        // This is set only after start, so readers never see a pipeline that has not been started.
        activePipeline.set(pipeline)
        logger.log("Fpv-UsbFacade", "Preview started mode=$mode ${width}×${height}")

        // requestIdr waits 200 ms and then 500 ms more; it runs in its own coroutine so
        // startPreview returns at once.
        scope.launch { requestIdr() }
    }

    fun stopPipelines() {
        primaryPipeline.stop()
        secondaryPipeline.stop()
        activePipeline.set(null)
    }

    // ── Transport helpers ────────────────────────────────────────────

    fun writeBytes(data: ByteArray) {
        // With no connection the data is silently dropped.
        val os = connection?.output ?: return
        // Each write runs in its own launched coroutine so the caller never waits; a write that
        // throws is caught and discarded.
        scope.launch { runCatching { os.write(data) } }
    }

    fun sendCommand(cmdId: Int, payload: ByteArray) {
        // Without a bound profile, the default COMMAND channel is used. Commands from here always
        // use command set 0x0007 and component type 0.
        val channel = profile.value?.commandChannel ?: Channel.COMMAND
        val template = TemplateTable.templateFor(0x0007, channel)
        val bytes = DumlFrameBuilder.build(
            compType = 0, commandSet = 0x0007,
            commandId = cmdId, payload = payload, template = template,
        )
        writeBytes(bytes)
    }

    suspend fun sendAndAwaitReply(
        compType: Int, commandSet: Int, commandId: Int,
        payload: ByteArray, timeoutMs: Long,
    ): String {
        val channel = profile.value?.commandChannel ?: Channel.COMMAND
        val template = TemplateTable.templateFor(commandSet, channel)
        val bytes = DumlFrameBuilder.build(
            compType = compType, commandSet = commandSet,
            commandId = commandId, payload = payload, template = template,
        )
        // The sequence the frame carries (other senders share the counter). The deferred is
        // registered before the frame is written, so a fast reply can find it.
        val seq = (bytes[8].toInt() and 0xFF) or (bytes[9].toInt() and 0xFF shl 8)
        // The sequence above is read little-endian from bytes 8 and 9, so 0x34 followed by 0x12
        // gives 0x1234. The deferred is stored under that key in the tracker's shared pending map.
        val deferred = CompletableDeferred<DumlPacket?>()
        requestTracker.pending[seq] = deferred
        // Completes the pending request with null once the timeout passes
        requestTracker.scope.launch {
            delay(timeoutMs)
            // remove returns null when the entry is already gone, so only a request still pending
            // is completed with null, which becomes the Timeout string below.
            requestTracker.pending.remove(seq)?.complete(null)
        }

        writeBytes(bytes)
        // Every outcome but cancellation becomes a string. For example, payload 0x0A, 0xFF yields
        // "OK [2B]: 0A FF", a timeout yields "Timeout (…ms)", and an exception yields "Error: …".
        return try {
            val r = deferred.await()
            if (r != null) {
                val data = r.payload
                val hex = data.joinToString(" ") { "%02X".format(it) }
                "OK [${data.size}B]: $hex"
            } else "Timeout (${timeoutMs}ms)"
        } catch (ex: CancellationException) { throw ex } catch (ex: Exception) { "Error: ${ex.message}" }
    }

    // ── Accessory lifecycle ──────────────────────────────────────────

    /**
     * Binds the accessory that is attached (asking the user for permission first where it is
     * missing) and unbinds when it goes. Runs until the scope is cancelled.
     */
    suspend fun observeAccessories() {
        // The list is refreshed before collecting, so the first value seen reflects the
        // accessories attached right now.
        accessoryRepository.refreshAccessories()
        // Collecting a StateFlow never ends by itself, so this call suspends until its coroutine
        // is cancelled.
        accessories.collect { list ->
            val accessory = list.firstOrNull()
            // Only the first listed accessory counts. When none is attached, unbind runs only if a
            // connection exists.
            if (accessory == null) {
                if (connection != null) unbind(this)
            } else if (accessory != accessoryRepository.activeAccessory.value) {
                // With permission already granted, the callback is invoked directly with true;
                // otherwise the user is asked, and the registered receiver handles the answer.
                if (accessoryRepository.hasPermission(accessory)) {
                    UsbPermissionCallback(this, accessory).invoke(true)
                } else {
                    requestPermission(accessory)
                }
            }
        }
    }

    /**
     * A new receiver is registered for the permission broadcast, and then the system dialog is
     * requested with a PendingIntent that fires that broadcast.
     */
    private fun requestPermission(accessory: UsbAccessory) {
        val context = accessoryRepository.context
        val receiver = UsbAccessoryReceiver(accessoryRepository, accessory, UsbPermissionCallback(this, accessory))
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        // From API 33 on, the receiver is registered as not exported, so only broadcasts from this
        // app or the system reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        // setPackage makes the broadcast explicit to this app. FLAG_MUTABLE lets UsbManager add
        // the accessory and grant extras to the intent.
        val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
        accessoryRepository.usbManager.requestPermission(
            accessory, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE))
    }

    /**
     * Same teardown as when the accessory disappears.
     */
    fun disconnect() = unbind(this)

    companion object {
        const val ACTION_USB_PERMISSION = "com.galdetix.android.fpv.bridge.USB_PERMISSION"

        @JvmStatic
        fun unbind(facade: UsbFacade) {
            facade.activationEngine.deactivate()
            facade.streamJob?.cancel()
            facade.streamJob = null
            facade.stopPipelines()
            facade.frameAssembler.reset()
            facade.connection?.close()
            facade.connection = null
            facade.accessoryRepository._activeAccessory.value = null
            facade.profile.value = null
            facade.container.controlRelay.state.value = emptySet()
            facade.logger.log("Fpv-UsbFacade", "Unbound")
            facade.telemetry.value = null
            facade.homeLocation.value = null
            facade.battery.value = null
            facade.gimbalState.value = null
            facade.linkState.value = null
            facade.recordingState.value = null
            facade.obstacleAvoidance.value = null
            facade.remoteController.value = null
        }

        @JvmStatic
        fun readAsciiString(start: Int, data: ByteArray): String? {
            var end = start
            if (end >= data.size) return null
            while (end < data.size && data[end] != 0.toByte()) {
                if (data[end].toInt() and 0xFF !in 0x20..0x7E) break
                end++
            }
            if (end == start) return null
            return String(data, start, end - start, Charsets.US_ASCII).trim().takeIf { it.isNotBlank() }
        }

        @JvmStatic
        fun isValidCode(value: String): Boolean {
            // The code must be 3 to 10 characters, all uppercase letters or digits: "AB12" passes,
            // while "ab1" and "AB" fail.
            return value.length in 3..10 && value.matches(Regex("[A-Z0-9]+"))
        }
    }
}
