package com.gardazo.fonts.font

class SquareDashed : Font {
    override val displayName: String
        get() = "\uD83C\uDDF8\u200A\uD83C\uDDF5\u200A\uD83C\uDDEA\u200A\uD83C\uDDE8\u200A\uD83C\uDDEE\u200A\uD83C\uDDE6\u200A\uD83C\uDDF1"

    override val lowercase: Array<CharSequence>
        get() {
            return arrayOf(
                "\uD83C\uDDE6\u200A",
                "\uD83C\uDDE7\u200A",
                "\uD83C\uDDE8\u200A",
                "\uD83C\uDDE9\u200A",
                "\uD83C\uDDEA\u200A",
                "\uD83C\uDDEB\u200A",
                "\uD83C\uDDEC\u200A",
                "\uD83C\uDDED\u200A",
                "\uD83C\uDDEE\u200A",
                "\uD83C\uDDEF\u200A",
                "\uD83C\uDDF0\u200A",
                "\uD83C\uDDF1\u200A",
                "\uD83C\uDDF2\u200A",
                "\uD83C\uDDF3\u200A",
                "\uD83C\uDDF4\u200A",
                "\uD83C\uDDF5\u200A",
                "\uD83C\uDDF6\u200A",
                "\uD83C\uDDF7\u200A",
                "\uD83C\uDDF8\u200A",
                "\uD83C\uDDF9\u200A",
                "\uD83C\uDDFA\u200A",
                "\uD83C\uDDFB\u200A",
                "\uD83C\uDDFC\u200A",
                "\uD83C\uDDFD\u200A",
                "\uD83C\uDDFE\u200A",
                "\uD83C\uDDFF\u200A",
            )
        }

    override val uppercase: Array<CharSequence>
        get() {
            return arrayOf(
                "\uD83C\uDDE6\u200A",
                "\uD83C\uDDE7\u200A",
                "\uD83C\uDDE8\u200A",
                "\uD83C\uDDE9\u200A",
                "\uD83C\uDDEA\u200A",
                "\uD83C\uDDEB\u200A",
                "\uD83C\uDDEC\u200A",
                "\uD83C\uDDED\u200A",
                "\uD83C\uDDEE\u200A",
                "\uD83C\uDDEF\u200A",
                "\uD83C\uDDF0\u200A",
                "\uD83C\uDDF1\u200A",
                "\uD83C\uDDF2\u200A",
                "\uD83C\uDDF3\u200A",
                "\uD83C\uDDF4\u200A",
                "\uD83C\uDDF5\u200A",
                "\uD83C\uDDF6\u200A",
                "\uD83C\uDDF7\u200A",
                "\uD83C\uDDF8\u200A",
                "\uD83C\uDDF9\u200A",
                "\uD83C\uDDFA\u200A",
                "\uD83C\uDDFB\u200A",
                "\uD83C\uDDFC\u200A",
                "\uD83C\uDDFD\u200A",
                "\uD83C\uDDFE\u200A",
                "\uD83C\uDDFF\u200A",
            )
        }

    /**
     * Set to false here, overriding whatever Font supplies. As a plain initialized property, it
     * returns the same value on every read.
     */
    override val supportPopup = false
}
