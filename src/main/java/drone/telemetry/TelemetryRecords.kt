package drone.telemetry

/** What the telemetry decoders put on the message stream, each record with its arrival time. */
abstract class TelemetryMessage

/** The home point: degrees, metres and whether go-home is set. */
data class HomeLocation(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val height: Double,
    @JvmField val goHomeSet: Boolean,
)

/** The flight battery: percent, mV, mAh, mA, temperature and the cell voltages in mV. */
data class BatteryStatus(
    @JvmField val percent: Int,
    @JvmField val voltage: Int,
    @JvmField val remaining: Int,
    @JvmField val fullCapacity: Int,
    @JvmField val health: Int,
    @JvmField val cycles: Int,
    @JvmField val current: Int,
    @JvmField val temperature: Int,
    @JvmField val cells: List<Int>,
)

/** The gimbal's attitude in degrees and its angular speeds. */
data class AttitudeData(
    @JvmField val pitch: Double,
    @JvmField val roll: Double,
    @JvmField val yaw: Double,
    @JvmField val pitchSpeed: Double,
    @JvmField val rollSpeed: Double,
    @JvmField val yawSpeed: Double,
    @JvmField val mode: Int,
    @JvmField val mechanicalLimit: Boolean,
)

/** The OFDM radio link: signal in dBm, rates in kbps, SNR and quality. */
data class BatteryData(
    @JvmField val downlink: Int,
    @JvmField val uplink: Int,
    @JvmField val byte2: Int,
    @JvmField val byte3: Int,
    @JvmField val downlinkRate: Int,
    @JvmField val uplinkRate: Int,
    @JvmField val snr: Int,
    @JvmField val quality: Int,
)

/** Obstacle distances in cm and the vision and landing-protection flags. */
data class FlightAssistData(
    @JvmField val front: Int,
    @JvmField val back: Int,
    @JvmField val left: Int,
    @JvmField val right: Int,
    @JvmField val up: Int,
    @JvmField val down: Int,
    @JvmField val visionEnabled: Boolean,
    @JvmField val landingProtection: Boolean,
)

/** The remote controller: sticks, gimbal wheel, switch flags, flight mode and link. */
data class FlightModeState(
    @JvmField val aileron: Int,
    @JvmField val elevator: Int,
    @JvmField val throttle: Int,
    @JvmField val rudder: Int,
    @JvmField val gimbalWheel: Int,
    @JvmField val flag0: Boolean,
    @JvmField val flag1: Boolean,
    @JvmField val flag2: Boolean,
    @JvmField val flightMode: Int,
    @JvmField val connected: Boolean,
)
