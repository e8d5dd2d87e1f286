/*
 * Gives the terms-of-service effective date from stored settings as a LocalDateTime, or the
 * current UTC wall-clock time when the string cannot be parsed.
 */
package legal.oracle

import app.oracle.OracleClient
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class EffectiveDateReader(
    private val store: OracleClient
): () -> LocalDateTime {
    override fun invoke(): LocalDateTime =
        store.setup.value.settings.tosEffectiveDate.let { isoDate ->
            try {
                // The offset must be present to match, yet the result keeps the written clock
                // fields and drops the offset.
                LocalDateTime.parse(isoDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
            } catch(exception: DateTimeParseException) {
                // Unparsable date: fall back to the current time expressed in UTC
                LocalDateTime.now()
                    .atZone(ZoneId.systemDefault())
                    .withZoneSameInstant(ZoneOffset.UTC)
                    .toLocalDateTime()
            }
        }

}
