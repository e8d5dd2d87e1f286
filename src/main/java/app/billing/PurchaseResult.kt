/*
 * Lists the outcomes a purchase attempt reports through PurchaseManager.
 */
package app.billing

enum class PurchaseResult {
    PURCHASED,
    USER_CANCELLED,
    ERROR,
    UNDEFINED
}
