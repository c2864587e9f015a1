package app.usb

import android.hardware.usb.UsbAccessory
import android.view.Surface
import core.AndroidLogger
import core.StateStore
import decoders.FallbackDecoder
import decoders.FieldMapDecoder
import decoders.PayloadDecoder
import decoders.PropertyDecoder
import decoding.EncryptedAssets
import decoding.ResponseDecoder
import di.UsbDependencies
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import media.HardwareDecoder
import org.json.JSONObject
import preview.PreviewMode
import protocol.DeviceType
import app.activation.DumlFrameBuilder
import app.activation.DumlPacket
import protocol.FrameAssembler
import app.activation.LinkMode
import protocol.PacketChannel
import protocol.ReplyPacket
import protocol.ResponseDispatcher
import app.activation.TemplateTable
import registry.DecoderRegistry
import util.parseCommandMaps
import util.parseFieldMaps
import video.SoftwareDecoder
import video.decode.VideoPipeline
import java.util.concurrent.atomic.AtomicReference

/**
 * Wiring root for the USB connection, the command/reply transport,
 * the response decoders and the two video preview pipelines.
 */
class UsbFacade(private val args: UsbDependencies) {

    // ── Core connection ──────────────────────────────────────────────
    var connection: UsbPipes? = null
    var streamJob: Job? = null

    // ── Injected singletons ──────────────────────────────────────────
    val logger: Logger = args.logger
    val scope: CoroutineScope = args.scope
    val accessoryRepository: UsbAccessoryRepository = args.accessoryRepository
    val config: AndroidLogger = args.config
    val storage: AndroidLogger = args.storage
    val dataStore: StateStore = args.dataStore
    val transport: UsbConnectionState = args.transport
    val accessories = accessoryRepository.accessories
    val permissionState: StateFlow<UsbAccessory?> = accessoryRepository.activeAccessory
    val cacheStore: StateStore = args.cacheStore
    /**
     * Filled by reply handling and drained by the timeout in sendAndAwaitReply, keyed by sequence.
     */
    val requestTracker: C2.f_2 = args.requestTracker

    // ── Response dispatch ────────────────────────────────────────────
    val lastResponse: MutableStateFlow<DumlPacket?> = MutableStateFlow(null)
    val lastResponseFlow: StateFlow<DumlPacket?> = lastResponse.asStateFlow()
    val transportClient: ResponseDispatcher = ResponseDispatcher(logger, scope, ::sendCommand)
    val responseFlow: StateFlow<Response?> = transportClient.responses
    @Volatile
    var active: Boolean = true
    @Volatile
    var linkMode: LinkMode = LinkMode.STANDARD

    // ── Reactive state flows ─────────────────────────────────────────
    val firmwareVersion = MutableStateFlow<String?>(null)
    val serialNumber = MutableStateFlow<String?>(null)
    val modelName = MutableStateFlow<String?>(null)
    val gimbalState = MutableStateFlow<String?>(null)
    val linkState = MutableStateFlow<String?>(null)
    val recordingState = MutableStateFlow<String?>(null)
    val temperature = MutableStateFlow<String?>(null)
    val signalStrength = MutableStateFlow<String?>(null)

    val firmwareVersionFlow = firmwareVersion.asStateFlow()
    val serialNumberFlow = serialNumber.asStateFlow()
    val modelNameFlow = modelName.asStateFlow()
    val gimbalStateFlow = gimbalState.asStateFlow()
    val linkStateFlow = linkState.asStateFlow()
    val recordingStateFlow = recordingState.asStateFlow()
    val temperatureFlow = temperature.asStateFlow()
    val signalStrengthFlow = signalStrength.asStateFlow()

    // ── Preview / deferred start ─────────────────────────────────────
    val pendingSurface = AtomicReference<Surface?>(null)
    val pendingMode = AtomicReference<PreviewMode?>(null)

    // ── Frame assembler ──────────────────────────────────────────────
    val frameAssembler = FrameAssembler(
        sendCommand = { cmdId, payload -> sendCommand(cmdId, payload) },
        sendPacket = { data -> writeBytes(data) },
    )

    // ── Misc ─────────────────────────────────────────────────────────
    val store: StateStore = args.store

    // ── Response decoding ────────────────────────────────────────────
    val responseDecoder: ResponseDecoder

    /**
     * Decoders are listed in this order, with FallbackDecoder always last.
     */
    init {
        val decoders = buildList {
            add(PayloadDecoder(2) { firmwareVersion.value = it })
            add(PayloadDecoder(0) { serialNumber.value = it })
            add(PayloadDecoder(1) { modelName.value = it })
            add(PropertyDecoder { gimbalState.value = it })
            add(PayloadDecoder(4) { linkState.value = it })
            add(PayloadDecoder(5) { recordingState.value = it })
            add(PayloadDecoder(3) { temperature.value = it })
            add(PayloadDecoder(6) { signalStrength.value = it })

            // Field maps from the plain asset
            val context = args.context
            // A missing or unreadable field-map asset is ignored, and fieldMaps keeps its previous
            // value.
            try {
                val reader = context.assets.open("duss_field_maps.json").reader(Charsets.UTF_8)
                val map = parseFieldMaps(reader.buffered().readText())
                FieldMapDecoder.fieldMaps = map
                if (map.isNotEmpty()) {
                    FieldMapDecoder(map)
                }
            } catch (e: Exception) {
            }

            // Command maps from the encrypted asset, merged with the field maps
            val commandsDecoder: FieldMapDecoder? = try {
                // The parsed command JSON is cached on EncryptedAssets and shared by every
                // instance. A null read is not cached, so it is tried again next time.
                var json = EncryptedAssets.cachedCommands
                if (json == null) {
                    val text = EncryptedAssets.read(context, "duss_commands_v2.enc")
                    if (text == null) {
                        json = null
                    } else {
                        json = JSONObject(text)
                        EncryptedAssets.cachedCommands = json
                    }
                }
                val array = json?.optJSONArray("commands")
                if (array != null) {
                    val commands = parseCommandMaps(array)
                    val existing = FieldMapDecoder.fieldMaps ?: emptyMap()
                    // Commands are inserted first and field maps second, so on a shared key the
                    // plain-asset entry wins.
                    val merged = LinkedHashMap<String, Any>()
                    merged.putAll(commands)
                    merged.putAll(existing)
                    FieldMapDecoder.fieldMaps = merged
                    if (merged.isNotEmpty()) FieldMapDecoder(merged) else null
                } else null
            } catch (e: Exception) {
                null
            }

            // Without command maps, the field maps alone are used if they are non-empty.
            @Suppress("UNCHECKED_CAST")
            val fieldMapDecoder = commandsDecoder ?: FieldMapDecoder.fieldMaps
                ?.takeIf { it.isNotEmpty() }
                ?.let { FieldMapDecoder(it as LinkedHashMap<String, Any>) }
            if (fieldMapDecoder != null) {
                add(fieldMapDecoder)
            }

            // Keys are taken after the merge, so PayloadDecoder(7) gets every known field name in
            // insertion order.
            val keys = LinkedHashSet<String>()
            FieldMapDecoder.fieldMaps?.let { keys.addAll(it.keys) }
            add(PayloadDecoder(7, keys))
            add(FallbackDecoder())
        }
        responseDecoder = ResponseDecoder(DecoderRegistry(decoders), logger, scope)
    }

    // ── Video pipelines ──────────────────────────────────────────────
    internal val primaryPipeline = VideoPipeline(
        decoder = HardwareDecoder(), logger = logger, scope = scope,
        resyncOnOverflow = true,
    )
    /**
     * Instead of resyncing on overflow, this pipeline asks the device for an immediate I-frame
     * (0x25), the same request requestIdr makes.
     */
    internal val secondaryPipeline = VideoPipeline(
        decoder = SoftwareDecoder(), logger = logger, scope = scope,
        resyncOnOverflow = false,
        onOverflow = { sendCommand(0x25, byteArrayOf(0x01)) },
    )
    /**
     * Null while no preview runs. collectResponses compares it by identity against the two
     * pipelines.
     */
    internal val activePipeline = AtomicReference<VideoPipeline?>(null)
    var linkModeType: DeviceType = DeviceType.GOGGLES_3

    // ── Preview lifecycle ────────────────────────────────────────────

    fun startPreview(surface: Surface, mode: PreviewMode, width: Int, height: Int) {
        // Stops both pipelines and clears activePipeline first, so at most one pipeline is live
        // after the switch.
        stopPipelines()

        val pipeline = when (mode) {
            PreviewModes.PRIMARY -> primaryPipeline
            PreviewModes.SECONDARY -> secondaryPipeline
            else -> throw NoWhenBranchMatchedException()
        }

        // Idempotent: a pipeline whose job is still active is left running
        pipeline.start(surface, width, height)

        activePipeline.set(pipeline)
        logger.log("Fpv-UsbFacade", "Preview started mode=$mode ${width}×${height}")

        // Not awaited. The IDR requests go out after a 200 ms delay, after startPreview has
        // returned.
        scope.launch { requestIdr() }
    }

    fun stopPipelines() {
        primaryPipeline.stop()
        secondaryPipeline.stop()
        activePipeline.set(null)
    }

    // ── Transport helpers ────────────────────────────────────────────

    fun writeBytes(data: ByteArray) {
        // With no connection the data is dropped. Each write runs in its own coroutine, and write
        // errors are discarded.
        val os = connection?.output ?: return
        scope.launch { runCatching { os.write(data) } }
    }

    fun sendCommand(cmdId: Int, payload: ByteArray) {
        // Uses the channel of the last reply, or COMMAND before any reply has arrived.
        val channel = lastResponse.value?.channel ?: PacketChannel.COMMAND
        // sendCommand always uses command set 0x0007 and compType 0.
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
        val channel = lastResponse.value?.channel ?: PacketChannel.COMMAND
        val template = TemplateTable.templateFor(commandSet, channel)
        // The sequence is masked to 16 bits. The deferred is registered before the frame is
        // written, so a fast reply can find it.
        val seq = DumlFrameBuilder.sequence.get() and 0xFFFF
        val deferred = CompletableDeferred<ReplyPacket?>()
        requestTracker.d[seq] = deferred
        // Completes the pending request with null once the timeout passes
        requestTracker.c.launch {
            delay(timeoutMs)
            // remove returns null when the entry is already gone, so the deferred is never
            // completed twice.
            requestTracker.d.remove(seq)?.complete(null)
        }

        val bytes = DumlFrameBuilder.build(
            compType = compType, commandSet = commandSet,
            commandId = commandId, payload = payload, template = template,
        )
        writeBytes(bytes)
        // Every outcome becomes a string. For example, payload 0x0A, 0xFF yields "OK [2B]: 0A FF",
        // a timeout yields "Timeout (…ms)", and an exception yields "Error: …".
        return try {
            val r = deferred.await()
            if (r != null) {
                val data = r.payload
                val hex = data.joinToString(" ") { "%02X".format(it) }
                "OK [${data.size}B]: $hex"
            } else "Timeout (${timeoutMs}ms)"
        } catch (ex: Exception) { "Error: ${ex.message}" }
    }

    companion object {
        /**
         * The stream job, pipelines and assembler are stopped before the connection is closed and
         * nulled, after which writeBytes drops all data. Device state flows are reset to null
         * last.
         */
        fun unbind(facade: UsbFacade) {
            facade.transportClient.clear()
            facade.streamJob?.cancel()
            facade.streamJob = null
            facade.stopPipelines()
            facade.frameAssembler.reset()
            facade.connection?.close()
            facade.connection = null
            facade.accessoryRepository._activeAccessory.value = null
            facade.lastResponse.value = null
            facade.args.fieldStore.state.value = emptySet()
            facade.logger.log("Fpv-UsbFacade", "Unbound")
            facade.firmwareVersion.value = null
            facade.serialNumber.value = null
            facade.modelName.value = null
            facade.gimbalState.value = null
            facade.linkState.value = null
            facade.recordingState.value = null
            facade.temperature.value = null
            facade.signalStrength.value = null
        }

        /**
         * Reads printable ASCII (0x20..0x7E) from start up to a NUL, a non-printable byte or the
         * end. Returns null if start is past the end, nothing was read, or the trimmed text is
         * blank. Bytes 'A','B',0 from 0 give "AB".
         */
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

        /**
         * Accepts 3 to 10 uppercase letters or digits: "AB1" passes, while "ab1" and "AB" fail.
         */
        fun isValidCode(value: String): Boolean {
            return value.length in 3..10 && value.matches(Regex("[A-Z0-9]+"))
        }
    }
}
