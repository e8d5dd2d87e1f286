package app.debugdata

/**
 * What the debug-event pipeline adds to a debug event: its id ([source]), time in epoch seconds,
 * the device and the attributes of the registered info providers.
 */
data class DebugEventData(
    val source: String,
    val timestamp: Double,
    val deviceInfo: DeviceInfo,
    val data: Map<String, Any>,
) {
    data class DeviceInfo(
        val deviceName: String,
        val deviceOS: String,
        val language: String,
        val currency: String,
        val system: String,
        val sourceSurface: String,
    )
}
