/*
 * Session record where only the subtype is required and other fields may be null.
 */
package session

data class PicoSessionData(
    val sessionSubtype: String,
    val sessionStartEventId: String?,
    val crashed: Boolean?,
    val durationInSeconds: Double?,
)
