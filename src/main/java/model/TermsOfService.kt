/*
 * Versioned terms of service; the effective date is a zone-less LocalDateTime.
 */
package model

import java.time.LocalDateTime

data class TermsOfService(val version: String, val url: String, val effectiveDateUTC: LocalDateTime)
