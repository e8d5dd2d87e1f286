package app.pico

import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoAdditionalInfoData
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import com.dormevan.pico.domain.internal.PicoBaseInfo
import com.dormevan.pico.domain.entities.PicoEvent as EventData

/**
 * A tracked [event] as Pico keeps it until it is uploaded: when it happened and in which session
 * ([info]), what Pico knew of the app, device and user at that time, and the user's types.
 */
class PicoEvent internal constructor(
    val event: EventData,
    val info: PicoBaseInfo,
    internal val additionalInfoData: PicoAdditionalInfoData,
    val additionalUserTypes: Map<String, Any>,
) {
    val additionalInfo: PicoAdditionalInfo get() = additionalInfoData.toDomain()
}
