/*
 * A versioned privacy notice; equality compares both version and url.
 */
package model

data class PrivacyNotice(val version: String, val url: String)
