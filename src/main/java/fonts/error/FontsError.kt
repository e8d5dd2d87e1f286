/*
 * Describes an error by severity, category, integer domain, optional message and throwable; the
 * secondary constructors either supply the throwable or build every field from a caught one.
 */
package fonts.error

data class FontsError(
    val severity: Severity,
    val category: Category,
    val domain: Int,
    val message: String?,
    val throwable: Throwable,
) {
    /**
     * Without a cause, a fresh Throwable is made here, so throwable is never null and its stack
     * trace starts where this error was built.
     */
    constructor(
        severity: Severity,
        category: Category,
        domain: Int,
        message: String?
    ) : this(severity = severity, category = category, domain = domain, message = message, throwable = Throwable())

    /**
     * Wraps a caught throwable as a CRITICAL error with the unknown code 1 and its message.
     */
    constructor(category: Category, throwable: Throwable) :
        this(Severity.CRITICAL, category, 1, throwable.message, throwable)

    /**
     * Each category has a lowercase string code; SETUP's code is app_setup, not its own name.
     */
    enum class Category(val code: String) {
        CONCIERGE("concierge"),
        FONT("font"),
        FONT_SERVICE("font_service"),
        KEYSTROKES("keystrokes"),
        LANGUAGE("language"),
        LEGAL("legal"),
        LOCAL_FEATURE_FLAGS("local_feature_flags"),
        LOGGING("logging"),
        NOTIFICATION_BANNER("notification_banner"),
        REWARDED_AD("rewarded_ad"),
        SETTINGS("settings"),
        SETUP("app_setup"),
        SUBSCRIPTIONS("subscriptions"),
        SURVEYS("surveys"),
        UNKNOWN("unknown"),
    }

    /**
     * Each severity's code equals its constant name.
     */
    enum class Severity(val code: String) {
        NOTICE("NOTICE"),
        WARNING("WARNING"),
        CRITICAL("CRITICAL")
    }
}
