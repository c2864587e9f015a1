/*
 * Collects every response from responseFlow and only logs: the firmware version, incoming video
 * properties, and a video session mode that differs from the pipeline currently in activePipeline.
 * Nothing is changed.
 */
package app.usb

/** Collect Responses */
internal suspend fun UsbFacade.collectResponses() {
    responseFlow.collect { response ->
        if (response is Response.SenderVersion) {
            val firmwareIdStr = response.firmwareId
            // Splits the id string into pairs and joins them with dots, so "010203" logs as
            // "01.02.03", and "12345" logs as "12.34.5".
            val formatted = firmwareIdStr.chunked(2).joinToString(".")
            logger.log("Fpv-UsbFacade", "Firmware version: $formatted")
        }
        if (response is Response.GetDronePropertyVideo) {
            val p = response.properties
            logger.log("Fpv-UsbFacade", "Drone→App: video props → ${p.width}×${p.height}, fps=${p.fps}")
        }
        if (response is Response.VideoStreamSession) {
            val mode = response.mode.name
            val livePipeline = activePipeline.get()

            if (mode == "SECONDARY" && livePipeline === primaryPipeline) {
                logger.log("Fpv-UsbFacade",
                    "Mode=SECONDARY but primary is active → logging only, no surface teardown")
            }
            if (mode == "PRIMARY" && livePipeline === secondaryPipeline) {
                logger.log("Fpv-UsbFacade",
                    "Mode=PRIMARY but secondary is active — will auto-upgrade on resync")
            }
        }
    }
}
