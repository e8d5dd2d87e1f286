package app.pico

import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkBaseUserInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkDeviceInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.entities.network.PicoNetworkTimezoneInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import pico.PicoEventMapper

internal class PicoEventMapperImpl : PicoEventMapper {

    /**
     * Maps a recorded Pico event, with its base and additional info, to the payload sent over the network.
     */
    override fun toNetworkEvent(
        picoEvent: PicoEvent,
        creationTimestampMillis: Double
    ): PicoNetworkEvent {
        // For userIds and userTypes, the entries on the right of + win on a shared key.
        // backup_persistent_id therefore overrides the same key in additionalIds, and
        // additionalUserTypes can override is_premium_user. The four session entries likewise
        // replace any same-named keys in event.data. Exactly one of session_id and
        // last_foreground_session_id is non-null, depending on containsEvent. language
        // and appLanguage both take the device language. isBaseline is null when there is no
        // experiment, and true only for Baseline. platform is trimmed so an empty manufacturer or
        // model leaves no stray space. experiment is an empty map unless the experiment is
        // Segmented.
        return PicoNetworkEvent(
            id = picoEvent.event.id,
            requestTimestamp = creationTimestampMillis,
            timestamp = picoEvent.info.timestamp,
            app = picoEvent.additionalInfo.app.bspId,
            user = PicoNetworkUser(
                ids = picoEvent.additionalInfo.userIds.additionalIds + mapOf("backup_persistent_id" to picoEvent.additionalInfo.userIds.backupPersistentId),
                info = PicoNetworkBaseUserInfo(
                    country = picoEvent.additionalInfo.device.software.country,
                    language = picoEvent.additionalInfo.device.software.language,
                    appLanguage = picoEvent.additionalInfo.device.software.language,
                    locale = picoEvent.additionalInfo.device.software.locale,
                    appVersion = picoEvent.additionalInfo.app.version,
                    bundleVersion = picoEvent.additionalInfo.app.bundleVersion,
                    installedBeforePico = picoEvent.additionalInfo.install.occurredBeforePico,
                    isBaseline = picoEvent.additionalInfo.experiment?.let { it is PicoAdditionalInfo.Experiment.Baseline },
                    isFree = picoEvent.additionalInfo.monetization.everythingIsFree,
                    timezone = PicoNetworkTimezoneInfo(
                        seconds = picoEvent.additionalInfo.device.software.timezone.gmtOffsetSeconds,
                        name = picoEvent.additionalInfo.device.software.timezone.name,
                        daylightSaving = picoEvent.additionalInfo.device.software.timezone.isDaylightSaving
                    ),
                    device = PicoNetworkDeviceInfo(
                        androidVersion = picoEvent.additionalInfo.device.software.androidVersion,
                        screenSize = picoEvent.additionalInfo.device.hardware.screenSizeInches,
                        platform = picoEvent.additionalInfo.device.hardware.run { "${manufacturer} ${model}" }.trim()
                    ),
                    experiment = (picoEvent.additionalInfo.experiment as? PicoAdditionalInfo.Experiment.Segmented)?.segments
                        ?: mapOf()

                ),
                additionalInfo = mapOf("is_premium_user" to picoEvent.additionalInfo.monetization.isPremium) + picoEvent.additionalUserTypes
            ),
            type = picoEvent.event.type,
            data = picoEvent.event.data + mapOf(
                "session_id" to picoEvent.info.session.id.takeIf { picoEvent.info.session.containsEvent },
                "last_foreground_session_id" to picoEvent.info.session.id.takeIf { !picoEvent.info.session.containsEvent },
                "seconds_from_session_start" to picoEvent.info.session.durationInSeconds,
                "is_background_event" to !picoEvent.info.session.containsEvent
            )
        )
    }
}
