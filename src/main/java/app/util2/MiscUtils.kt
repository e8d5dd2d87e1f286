/*
 * Collects small standalone helpers: index and argument checks that throw with Guava
 * Strings.lenientFormat messages, a night-mode context wrapper, an adaptive banner size, string
 * and hash helpers, animator timing, primitive-to-wrapper mapping and split-APK naming.
 * positionIndexMessage supplies the message texts for requirePositionIndex and
 * requirePositionIndexes.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import com.google.common.base.Strings
import com.google.android.gms.ads.AdSize
import keyboard.settings.Theme
import layout.KeyboardLayout
import screen.WindowSizing
import ime.ImeSubtype
import java.io.File

/**
 * Builds the message for an index that lies outside `0..size`.
 */
fun positionIndexMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * An index is valid when 0 <= index < size. A non-negative index with a negative size throws
 * IllegalArgumentException instead. For example, index 5 with size 5 fails with "index (5) must be
 * less than size (5)".
 */
fun requireElementIndex(index: Int, size: Int): Int {
    if (index >= 0 && index < size) {
        return index
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * The message names the first bad part it finds: a start outside 0..size, then an end outside
 * 0..size, then an end below start. For example, start 3, end 2 and size 5 give "end index (2)
 * must not be less than start index (3)".
 */
fun requirePositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
        )
    }
}

/**
 * Returns a context whose night mode matches [appTheme], or this context when it already does.
 */
fun Context.withAppTheme(appTheme: Theme): Context {
    if (appTheme == Theme.SYSTEM) {
        return this
    }
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    if (appTheme == Theme.LIGHT && currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
        return this
    }
    if (appTheme == Theme.DARK && currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
        return this
    }
    val nightMode = if (appTheme == Theme.DARK) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    // Works on a copy of the configuration and replaces only the night bits of uiMode, keeping the
    // other mode flags.
    val config = Configuration(resources.configuration)
    config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or nightMode
    return createConfigurationContext(config)
}

/**
 * Anchored adaptive banner size for the width of [group], falling back to the window width
 * while the group has not been laid out yet.
 */
fun anchoredBannerAdSize(group: ViewGroup): AdSize {
    var width = group.width
    if (width == 0) {
        width = WindowSizing.sizeProvider.windowSize(group.context).width
    }
    // Converts pixels to dp and truncates the result; for example, 1080 px at density 2.625 gives
    // 411.
    val adWidth = (width / group.resources.displayMetrics.density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(group.context, adWidth)
}

/**
 * Sums the hash codes with Int wraparound, counting null as 0, so the result does not depend on
 * iteration order. The double inv() leaves the sum unchanged.
 */
fun setHashCode(set: Set<*>): Int {
    var hash = 0
    for (element in set) {
        hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
    }
    return hash
}

/**
 * Alternates the characters of [first] and [second]; [first] must be as long as [second] or one longer.
 */
fun interleave(first: String, second: String): String {
    // For example, "ace" and "bd" give "abcde", while "ab" with "abc" throws.
    val lengthDifference = first.length - second.length
    if (lengthDifference < 0 || lengthDifference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * Prepends an empty animator that lasts as long as the longest animator (start delay included)
 * and plays all of them together.
 */
fun playTogetherWithTotalDuration(animatorSet: AnimatorSet, animators: MutableList<Animator>) {
    var totalDuration = 0L
    for (i in 0 until animators.size) {
        val animator = animators[i]
        // For example, animators with (delay 100, duration 300) and (delay 0, duration 350) give a
        // 400 ms spacer.
        totalDuration = Math.max(totalDuration, animator.startDelay + animator.duration)
    }
    // Animates from 0 to 0, so it changes nothing and only occupies totalDuration.
    val spacer: Animator = ValueAnimator.ofInt(0, 0)
    spacer.duration = totalDuration
    animators.add(0, spacer)
    animatorSet.playTogether(animators)
}

/**
 * azerty maps to 3, qwertz to 2, and qwerty or any other name to 1; id and name pass through
 * unchanged.
 */
fun ImeSubtype.toKeyboardLayout(): KeyboardLayout {
    val layoutType = when (layout) {
        "azerty" -> 3
        "qwertz" -> 2
        "qwerty" -> 1
        else -> 1
    }
    return KeyboardLayout(id, name, layoutType)
}

/**
 * Returns the same string when it has no A-Z. From the first capital on, it works on a char array
 * and flips bit 0x20 of each A-Z, so 'Q' (0x51) becomes 'q' (0x71); all other characters stay as
 * they are.
 */
fun toLowerCaseAscii(string: String): String {
    val length = string.length
    var i = 0
    while (i < length) {
        if (string[i] in 'A'..'Z') {
            val chars = string.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c in 'A'..'Z') {
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return string
}

/**
 * Maps a primitive type to its wrapper class; other classes are returned unchanged.
 */
fun wrapperType(type: Class<*>): Class<*> {
    if (type == Int::class.javaPrimitiveType) {
        return Int::class.javaObjectType
    }
    if (type == Float::class.javaPrimitiveType) {
        return Float::class.javaObjectType
    }
    if (type == Byte::class.javaPrimitiveType) {
        return Byte::class.javaObjectType
    }
    if (type == Double::class.javaPrimitiveType) {
        return Double::class.javaObjectType
    }
    if (type == Long::class.javaPrimitiveType) {
        return Long::class.javaObjectType
    }
    if (type == Char::class.javaPrimitiveType) {
        return Char::class.javaObjectType
    }
    if (type == Boolean::class.javaPrimitiveType) {
        return Boolean::class.javaObjectType
    }
    if (type == Short::class.javaPrimitiveType) {
        return Short::class.javaObjectType
    }
    return if (type == Void.TYPE) Void::class.java else type
}

/**
 * Derives the split name from an APK file in the splits directory; base APKs give an empty name.
 */
fun splitName(apkFile: File): String {
    if (!apkFile.name.endsWith(".apk")) {
        throw IllegalArgumentException("Non-apk found in splits directory.")
    }
    // Strips .apk and an optional _digits suffix before it; for example, "base-hdpi_2.apk" becomes
    // "base-hdpi".
    val name = apkFile.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
    if (name != "base-master" && name != "base-main") {
        // For example, "base-hdpi" becomes "config.hdpi".
        if (name.startsWith("base-")) {
            return name.replace("base-", "config.")
        }
        // For example, "feature-master" gives "feature", and "feature-hdpi" gives
        // "feature.config.hdpi".
        return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
    }
    return ""
}

fun requireArgument(condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException()
    }
}

fun requireEntryValueNotNull(key: Any?, value: Any?) {
    if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

fun requireNonNegative(value: Int, name: String): Int {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
    return value
}

/**
 * Unlike requireElementIndex, index may equal size, so index 5 with size 5 passes.
 */
fun requirePositionIndex(index: Int, size: Int): Int {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
    }
    return index
}

/**
 * Math.hypot computes in double without intermediate overflow.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

/**
 * fraction is not clamped; for example, start 0, stop 10 and fraction 1.5 give 15.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1.0f - fraction) * start
}

/**
 * Scrambles the bits of a hash code.
 */
fun smearHash(hashCode: Int): Int {
    // Both products are computed in Long and truncated to Int, which matches Int multiplication
    // with wraparound.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}

fun dismissibleLabel(isDismissible: Boolean): String {
    return when (isDismissible) {
        true -> "dismissible"
        false -> "not_dismissible"
    }
}
