package app.activation

/** A device found in the link's chain, from its product-code, serial and version replies. */
data class ChainDevice(
    val deviceType: Int,
    val deviceId: Int,
    @JvmField val modelString: String = "",
    val serialNumber: String = "",
    val firmwareVersion: String = "",
    val productCode: String = "",
) {
    /** Bits of [mask] leave a value at its default: 2 modelString, 3 serialNumber, 4 firmwareVersion, 5 productCode. */
    constructor(
        deviceType: Int, deviceId: Int, modelString: String?, serialNumber: String?,
        firmwareVersion: String?, productCode: String?, mask: Int,
    ) : this(
        deviceType, deviceId,
        if (mask and 4 != 0) "" else modelString.orEmpty(),
        if (mask and 8 != 0) "" else serialNumber.orEmpty(),
        if (mask and 16 != 0) "" else firmwareVersion.orEmpty(),
        if (mask and 32 != 0) "" else productCode.orEmpty(),
    )
}

/** The link activation's state, with the chain devices found so far. */
data class ConnectionStatus(
    val state: ConnectionState = ConnectionState.DETECTING,
    val profile: DeviceProfile? = null,
    val tier: Tier = Tier.MINIMAL,
    val errorMessage: String? = null,
    val activationAttempt: Int = 0,
    val chainDevices: List<ChainDevice> = emptyList(),
    val lastPingMs: Long = 0L,
    val videoReceived: Boolean = false,
)

/** Where the activation engine writes whole frames: the accessory's output. */
typealias UsbOut = (ByteArray) -> Unit
