package ab

/** Builds messages that start with a class name. */
object TypeNames {
    /** Appends the name of [type] and then [suffix] to [builder], and returns its text. */
    @JvmStatic
    fun classNameWith(type: Class<*>, builder: StringBuilder, suffix: String): String =
        builder.append(type.name).append(suffix).toString()
}
