/*
 * Lists the outcomes restorePurchases reports, including a connection failure.
 */
package app.billing

enum class RestoreResult {
    CONNECTION_ERROR,
    RESTORED,
    NOTHING_TO_RESTORE
}
