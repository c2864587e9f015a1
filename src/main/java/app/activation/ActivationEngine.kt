package app.activation

import logging.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import util.buildDeviceCommands

/**
 * Activation engine — the core connect-and-make-video-work brain.
 *
 * Handles:
 *   - Legacy activation packets
 *   - Discovery queries (device strings and key status)
 *   - Tier escalation while no video arrives
 *   - Periodic keepalive / re-subscribe
 *   - Video and telemetry state
 *   - Chain device discovery
 */
class ActivationEngine(
    private val logger: Logger,
    private val scope: CoroutineScope,
    private val usbOut: UsbOut,
) {
    private val _state = MutableStateFlow(ConnectionStatus())
    val state: StateFlow<ConnectionStatus> = _state.asStateFlow()

    private var activationJob: Job? = null
    private var keepAliveJob: Job? = null

    // Track what we've received
    @Volatile @JvmField var videoReceived = false
    @Volatile @JvmField var telemetryReceived = false

    /**
     * Start the activation process for the given profile and tier.
     */
    fun activate(profile: DeviceProfile, tier: Tier) {
        // Cancels any running activation and keepalive first, so two loops never send frames at
        // once.
        deactivate()

        videoReceived = false
        telemetryReceived = false

        // This replaces the whole status, so chain devices merged before this call are dropped.
        _state.value = ConnectionStatus(
            state = ConnectionState.DETECTING,
            profile = profile,
            tier = tier,
        )

        logger.info(TAG, "Activating ${profile.displayName} (${profile.id}) tier=$tier")

        activationJob = scope.launch(Dispatchers.Default) {
            try {
                runActivation(profile, tier)
            } catch (e: CancellationException) {
                // CancellationException is rethrown so that deactivate() or a new activate()
                // cancelling this job does not put the state into ERROR.
                throw e
            } catch (e: Exception) {
                logger.error(TAG, "Activation failed: ${e.message}")
                _state.update {
                    it.copy(
                        state = ConnectionState.ERROR,
                        errorMessage = e.message,
                    )
                }
            }
        }
    }

    /**
     * Stop activation and reset state.
     */
    fun deactivate() {
        activationJob?.cancel()
        keepAliveJob?.cancel()
        activationJob = null
        keepAliveJob = null
        _state.value = ConnectionStatus()
    }

    /**
     * Called when a chain device is discovered from parsed frames.
     */
    fun mergeDevice(device: ChainDevice) {
        // update retries its lambda if another thread changes the state meanwhile, so concurrent
        // merges do not lose entries.
        _state.update { current ->
            val existing = current.chainDevices.toMutableList()
            // There is at most one entry per deviceType. A later frame of the same type updates
            // that entry instead of adding a second one.
            val idx = existing.indexOfFirst { it.deviceType == device.deviceType }
            if (idx >= 0) {
                val prev = existing[idx]
                // Fields from the new frame win unless they are zero or blank. For example, a
                // frame carrying only a serial keeps the model string seen earlier.
                existing[idx] = ChainDevice(
                    deviceType = device.deviceType,
                    deviceId = if (device.deviceId != 0) device.deviceId else prev.deviceId,
                    modelString = device.modelString.ifBlank { prev.modelString },
                    serialNumber = device.serialNumber.ifBlank { prev.serialNumber },
                    firmwareVersion = device.firmwareVersion.ifBlank { prev.firmwareVersion },
                    productCode = device.productCode.ifBlank { prev.productCode },
                )
            } else {
                existing.add(device)
            }
            current.copy(chainDevices = existing)
        }
        logger.info(TAG, "Chain device: type=${device.deviceType} model='${device.modelString}' " +
            "serial='${device.serialNumber}' fw='${device.firmwareVersion}'")
    }

    // ── Activation flow ────────────────────────────────────────────────────── //

    private suspend fun runActivation(profile: DeviceProfile, tier: Tier) {
        var currentTier = tier
        var retries = 0

        val linkMode = linkModeOf(profile)

        val maxEscalations = 2

        // 1. Activate, escalating the tier while no video arrives
        while (retries <= maxEscalations) {
            _state.update {
                it.copy(
                    state = ConnectionState.ACTIVATING,
                    tier = currentTier,
                    errorMessage = null,
                    activationAttempt = retries,
                )
            }
            sendLegacyActivation(linkMode)

            // 2. Full tier also sends the discovery queries
            if (currentTier == Tier.FULL) {
                delay(200)
                sendDiscoveryQueries(profile)
            }

            // Non-video device
            if (!profile.supportsVideo) {
                // Devices without video never escalate. They go ACTIVE after one send.
                delay(1500)
                break
            }

            delay(4000) // Give it time to see video

            // videoReceived is set from outside and is only checked after the 4 s wait.
            if (videoReceived) break

            retries++
            if (retries > maxEscalations) break

            // Escalate tier
            currentTier = when (currentTier) {
                Tier.MINIMAL -> Tier.STANDARD
                Tier.STANDARD -> Tier.FULL
                // An activation started at FULL retries at FULL all three times.
                Tier.FULL -> Tier.FULL // Already at max
            }

            logger.warn(TAG, "No video — escalating to $currentTier (attempt $retries)")

            // Re-send activation at new tier level
            delay(1500)
        }

        // A video device with no video still ends ACTIVE, not ERROR, and the keepalive keeps
        // re-sending.
        if (profile.supportsVideo && !videoReceived) {
            // For video devices, keep trying in background — don't set ERROR
            _state.update {
                it.copy(
                    state = ConnectionState.ACTIVE,
                    errorMessage = "No video detected yet — re-subscribing...",
                )
            }
            logger.warn(TAG, "No video after retries — entering ACTIVE with re-subscribe loop")
        } else {
            _state.update { it.copy(state = ConnectionState.ACTIVE) }
            logger.info(TAG, "Activation ACTIVE — video=$videoReceived telemetry=$telemetryReceived")
        }

        // 3. Start keepalive loop — re-sends the device commands every 5s
        keepAliveJob?.cancel()
        // A child of the activation job, so cancelling that job stops it even if it is stored late
        keepAliveJob = scope.launch(Dispatchers.Default + coroutineContext.job) {
            // The first keepalive comes 5 s after ACTIVE, because the activation packets were just
            // sent.
            delay(5000)
            while (isActive) {
                sendKeepAlive(linkMode)

                // Check if video resumed or telemetry arrived since last check
                if (videoReceived && !_state.value.videoReceived) {
                    _state.update { it.copy(videoReceived = true) }
                }
                // Any telemetry clears the "No video detected yet" message, even if video has not
                // arrived.
                if (telemetryReceived && _state.value.errorMessage != null) {
                    _state.update { it.copy(errorMessage = null) }
                }
                delay(5000)
            }
        }

        // 4. Additional discovery queries after a short delay
        scope.launch(Dispatchers.Default + coroutineContext.job) {
            delay(500)
            sendDiscoveryQueries(profile)
        }
    }

    /**
     * Send one keepalive round now, as the loop does, for the activated profile.
     */
    fun sendPing() {
        val profile = _state.value.profile ?: return
        scope.launch(Dispatchers.Default) { sendKeepAlive(linkModeOf(profile)) }
    }

    private fun linkModeOf(profile: DeviceProfile) = if (profile.family == ProductFamily.GOGGLES) {
        LinkMode.INTEGRA
    } else {
        LinkMode.GOGGLES_3
    }

    /**
     * One keepalive round: the device commands for the link mode, 40 ms apart, then the ping time.
     */
    private suspend fun sendKeepAlive(linkMode: LinkMode) {
        for (frame in buildDeviceCommands(linkMode)) {
            usbOut(frame); delay(40)
        }
        _state.update { it.copy(lastPingMs = System.currentTimeMillis()) }
    }

    /**
     * Send the legacy activation packets for the given link mode.
     */
    private suspend fun sendLegacyActivation(linkMode: LinkMode) {
        val frames = buildDeviceCommands(linkMode)
        logger.info(TAG, "Sending ${frames.size} legacy activation packets (device=$linkMode)")
        for (frame in frames) {
            usbOut(frame)
            delay(40)
        }
    }

    /**
     * Send discovery queries: query_device_str to each known target,
     * then query_key_status.
     */
    private suspend fun sendDiscoveryQueries(profile: DeviceProfile) {
        // Every discovery frame travels on the profile's commandChannel.
        val channel = profile.commandChannel

        // query_device_str to resolve device names
        val discoveryTargets = listOf(
            0x0E to "Sys:14",
            0x88 to "Goggle:8",
            0xA8 to "RC:8",
            0xA5 to "RC:5",
            0x48 to "FC:8",
            0x28 to "Camera:8",
            0x68 to "Gimbal:8",
            0x2D to "Battery:13",
        )

        // Each of the 8 targets gets cmd 0x82 then 0x81, 40 ms apart. That is 16 frames, about 640
        // ms in total.
        for ((dst, name) in discoveryTargets) {
            // cmd 0x82 first, then cmd 0x81
            val query82 = DumlFrameBuilder.build(
                senderDev = 0x80,
                senderIdx = 0x00,
                cmd = 0x82,
                payload = byteArrayOf(0x00),
                template = PacketTemplate(
                    packetType = 0x02,
                    receiverDev = dst,
                    receiverIdx = 0x01,
                    channel = channel,
                ),
            )
            usbOut(query82)
            delay(40)

            val query81 = DumlFrameBuilder.build(
                senderDev = 0x80,
                senderIdx = 0x00,
                cmd = 0x81,
                payload = byteArrayOf(0x00),
                template = PacketTemplate(
                    packetType = 0x02,
                    receiverDev = dst,
                    receiverIdx = 0x01,
                    channel = channel,
                ),
            )
            usbOut(query81)
            logger.info(TAG, String.format("Discovery: query_device_str → $name (dst=0x%02X)", dst))
            delay(40)
        }

        // query_key_status
        for (dst in listOf(0x0E, 0x48, 0xA8)) {
            // Key status is queried on three targets only, each with an 18-byte payload.
            val keyQuery = DumlFrameBuilder.build(
                senderDev = 0x40,
                senderIdx = 0x00,
                cmd = 0x01,
                payload = ByteArray(18),
                template = PacketTemplate(
                    packetType = 0x02,
                    receiverDev = dst,
                    receiverIdx = 0x01,
                    channel = channel,
                ),
            )
            usbOut(keyQuery)
            delay(40)
        }
    }

    companion object {
        private const val TAG = "ActivationEngine"
    }
}
