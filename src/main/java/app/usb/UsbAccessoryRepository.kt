package app.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/**
 * Repository for USB accessory discovery and permission checks.
 *
 * Holds a reactive [StateFlow] of all [UsbAccessory] currently visible,
 * and a [MutableStateFlow] that holds the active accessory.
 */
class UsbAccessoryRepository(
    @JvmField val context: Context,
    logger: Logger,
) {

    @JvmField val logger: Logger = logger

    /** System USB manager. */
    @JvmField val usbManager: UsbManager =
        context.getSystemService(Context.USB_SERVICE) as UsbManager

    private val _accessories = MutableStateFlow<List<UsbAccessory>>(emptyList())

    /**
     * Live list of all USB accessories currently visible to the OS.
     * Refreshed by [refreshAccessories].
     */
    val accessories: StateFlow<List<UsbAccessory>> = _accessories

    /**
     * Internal so that unbind can reset it to null directly.
     */
    @JvmField val _activeAccessory = MutableStateFlow<UsbAccessory?>(null)

    /** The accessory currently in use, or `null`. */
    val activeAccessory: StateFlow<UsbAccessory?> = _activeAccessory

    var receiverRegistered: Boolean = false

    // ── Broadcast receiver ────────────────────────────────────────────────────

    val accessoryReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                UsbManager.ACTION_USB_ACCESSORY_ATTACHED -> {
                    @Suppress("DEPRECATION")
                    val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                    logger.log(TAG, "📎 Attached: $accessory")
                    // Attach and detach both re-read the full list from UsbManager. The intent
                    // extra is only logged and may be null.
                    refreshAccessories()
                }

                UsbManager.ACTION_USB_ACCESSORY_DETACHED -> {
                    @Suppress("DEPRECATION")
                    val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                    logger.log(TAG, "🔌 Detached: $accessory")
                    refreshAccessories()
                }
            }
        }
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /** Checks whether permission is granted for the given [accessory]. */
    fun hasPermission(accessory: UsbAccessory): Boolean =
        runCatching { usbManager.hasPermission(accessory) }.getOrDefault(false)

    /**
     * Re-fetches the list of connected USB accessories from [UsbManager].
     */
    fun refreshAccessories() {
        // accessoryList is null when nothing is attached, so orEmpty keeps the flow at an empty
        // list and never null.
        val found = usbManager.accessoryList?.toList().orEmpty()
        _accessories.value = found
        // This reports the size of the value just stored, so it matches what collectors of
        // accessories see.
        logger.log(TAG, "Refresh → ${_accessories.value.size} accessory/ies")
    }

    companion object {
        private const val TAG = "UsbAccessoryRepository"
    }

}
