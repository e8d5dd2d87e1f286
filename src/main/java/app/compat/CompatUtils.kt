package app.compat

import color.PackedColor
import colormath.ColorMath
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.LinkedList
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import lifecycle.LifecycleClient
import lifecycle.LifecycleHost
import org.mockito.exceptions.base.MockitoException
import runtime.GroupComposer
import theme.ColorSchemeHolder
import theme.ContentColorHolder
import theme.ControlColors
import theme.DefaultControlColors
import theme.ThemeColors

/** Android compatibility helpers. */
class CompatUtils : LifecycleHost {
    /** Calls [LifecycleClient.onStart] on [owner] right away. */
    override fun onStart(owner: LifecycleClient) {
        // Forwards at once; onStop does nothing, so no matching stop call is made.
        owner.onStart()
    }

    /** Does nothing. */
    override fun onStop(owner: LifecycleClient) {
    }

    /**
     * Reads every line of [inputStream] and returns the first one that is not blank once a
     * `#` comment has been cut off.
     *
     * @param inputStream stream to read the lines from.
     * @return the first such line, or null if there is none; throws [MockitoException] if the
     * stream cannot be read.
     */
    fun readFirstDataLine(inputStream: InputStream): String? {
        // All lines are read before any is checked, so the whole stream is consumed even when the
        // first line matches.
        val linesCopy = LinkedList<String?>()
        // Decodes with the default charset; this method never closes the reader or the stream.
        val reader = BufferedReader(
            InputStreamReader(inputStream),
        )

        try {
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                linesCopy.add(line)
            }
        } catch (e: IOException) {
            // A read error aborts the whole call, and lines already read are discarded.
            throw MockitoException("Problems reading from: " + inputStream, e)
        }

        for (lin in linesCopy) {
            var line: String? = lin
            // Only non-null lines from readLine were added, so this never throws.
            val hashIndex = line!!.indexOf('#')
            // Everything from the first '#' on is dropped, e.g. "foo # bar" becomes "foo ".
            if (hashIndex != -1) {
                line = line.substring(0, hashIndex)
            }
            // Trims spaces and control characters at both ends, e.g. " \tfoo " becomes "foo".
            line = line.trim { it <= ' ' }
            // Lines that are empty or hold only a comment are skipped.
            if (line.length > 0) {
                return line
            }
        }
        // Also the result for an empty stream.
        return null
    }

    companion object {
        /**
         * Resolves the eight colors of a [DefaultControlColors].
         *
         * Bits of [defaultMask] select defaults: 0x1, 0x8 and 0x10 read the theme colors, 0x2
         * reuses the container color, 0x4 and 0x20 enable the 0.54 and 0.38 alphas (else 0), and
         * 0x40 to 0x200 compute the faded colors, each at 0.38 alpha composited over
         * [ThemeColors.onSurface] (else 0).
         *
         * @param containerColor enabled container color
         * @param contentColor enabled content color
         * @param disabledContainerColor disabled container color
         * @param disabledContentColor disabled content color
         * @param composer composer the theme values are read from
         * @param defaultMask bits of the arguments to replace with defaults
         * @return [DefaultControlColors] holding the resolved colors
         */
        fun buildColors(
            containerColor: Long,
            contentColor: Long,
            disabledContainerColor: Long,
            disabledContentColor: Long,
            composer: GroupComposer,
            defaultMask: Int,
        ): ControlColors {
            // Each beginGroup below has a matching endGroup; this outer group closes just before
            // return.
            composer.beginGroup(-1032127534)
            var container = containerColor
            if (defaultMask and 1 != 0) {
                container = (composer.read(ColorSchemeHolder.localColorScheme) as ThemeColors).primary
            }
            var content = contentColor
            if (defaultMask and 2 != 0) {
                // Applied after bit 0x1, so with mask 0x3 content also becomes the theme primary.
                content = container
            }
            // This alpha goes to withAlpha for content and fadedContent; containers keep their own
            // alpha.
            val enabledAlpha = if (defaultMask and 4 != 0) 0.54f else 0.0f
            var disabledContainer = disabledContainerColor
            if (defaultMask and 8 != 0) {
                disabledContainer = (composer.read(ColorSchemeHolder.localColorScheme) as ThemeColors).onSurface
            }
            var disabledContent = disabledContentColor
            if (defaultMask and 0x10 != 0) {
                disabledContent = (composer.read(ColorSchemeHolder.localColorScheme) as ThemeColors).outline
            }
            // This alpha goes to withAlpha for disabledContent and fadedDisabledContent.
            val disabledAlpha = if (defaultMask and 0x20 != 0) 0.38f else 0.0f

            val fadedContainer: Long
            if (defaultMask and 0x40 != 0) {
                // The two nested groups cover only the content-color and scheme reads; the blend
                // runs after they close.
                composer.beginGroup(621183615)
                composer.beginGroup(-1528360391)
                val currentContent = (composer.read(ContentColorHolder.localContentColor) as PackedColor).value
                val colorScheme = ColorSchemeHolder.localColorScheme
                // Both branches make the same call and the result is not used.
                if ((composer.read(colorScheme) as ThemeColors).isLight) {
                    ColorMath.luminance(currentContent)
                } else {
                    ColorMath.luminance(currentContent)
                }
                composer.endGroup()
                composer.endGroup()
                // Example: container at 0.38 alpha composited over onSurface; uses container after
                // bit 0x1.
                fadedContainer = ColorMath.blend(
                    PackedColor.withAlpha(container, 0.38f),
                    (composer.read(colorScheme) as ThemeColors).onSurface,
                )
            } else {
                // No argument feeds this slot, so it stays 0 without bit 0x40.
                fadedContainer = 0L
            }

            val fadedContent: Long
            if (defaultMask and 0x80 != 0) {
                composer.beginGroup(621183615)
                composer.beginGroup(-1528360391)
                val currentContent = (composer.read(ContentColorHolder.localContentColor) as PackedColor).value
                val colorScheme = ColorSchemeHolder.localColorScheme
                if ((composer.read(colorScheme) as ThemeColors).isLight) {
                    ColorMath.luminance(currentContent)
                } else {
                    ColorMath.luminance(currentContent)
                }
                composer.endGroup()
                composer.endGroup()
                // Uses content after bit 0x2, so with mask 0x82 it fades the container color.
                fadedContent = ColorMath.blend(
                    PackedColor.withAlpha(content, 0.38f),
                    (composer.read(colorScheme) as ThemeColors).onSurface,
                )
            } else {
                fadedContent = 0L
            }

            val fadedDisabledContainer: Long
            if (defaultMask and 0x100 != 0) {
                composer.beginGroup(621183615)
                composer.beginGroup(-1528360391)
                val currentContent = (composer.read(ContentColorHolder.localContentColor) as PackedColor).value
                val colorScheme = ColorSchemeHolder.localColorScheme
                if ((composer.read(colorScheme) as ThemeColors).isLight) {
                    ColorMath.luminance(currentContent)
                } else {
                    ColorMath.luminance(currentContent)
                }
                composer.endGroup()
                composer.endGroup()
                // Uses disabledContainer after bit 0x8 has been applied.
                fadedDisabledContainer = ColorMath.blend(
                    PackedColor.withAlpha(disabledContainer, 0.38f),
                    (composer.read(colorScheme) as ThemeColors).onSurface,
                )
            } else {
                fadedDisabledContainer = 0L
            }

            var fadedDisabledContent = 0L
            if (defaultMask and 0x200 != 0) {
                composer.beginGroup(621183615)
                composer.beginGroup(-1528360391)
                val currentContent = (composer.read(ContentColorHolder.localContentColor) as PackedColor).value
                val colorScheme = ColorSchemeHolder.localColorScheme
                if ((composer.read(colorScheme) as ThemeColors).isLight) {
                    ColorMath.luminance(currentContent)
                } else {
                    ColorMath.luminance(currentContent)
                }
                composer.endGroup()
                composer.endGroup()
                // Uses disabledContent after bit 0x10 has been applied.
                fadedDisabledContent = ColorMath.blend(
                    PackedColor.withAlpha(disabledContent, 0.38f),
                    (composer.read(colorScheme) as ThemeColors).onSurface,
                )
            }

            // Order: container, content, disabled container, disabled content, then the four faded
            // colors in the same order; only content slots get an alpha.
            val colors =
                DefaultControlColors(
                    container,
                    PackedColor.withAlpha(content, enabledAlpha),
                    disabledContainer,
                    PackedColor.withAlpha(disabledContent, disabledAlpha),
                    fadedContainer,
                    PackedColor.withAlpha(fadedContent, enabledAlpha),
                    fadedDisabledContainer,
                    PackedColor.withAlpha(fadedDisabledContent, disabledAlpha),
                )

            // Closes the group opened at entry; must stay before return.
            composer.endGroup()
            return colors
        }

        /** Returns the [KClass] of the annotation type of [annotation]. */
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun toKClass(annotation: Annotation): KClass<out Annotation> {
            // annotationType() gives the declared annotation interface, not the runtime proxy
            // class an annotation instance has.
            return Reflection.getOrCreateKotlinClass(
                (annotation as java.lang.annotation.Annotation).annotationType(),
            ) as KClass<out Annotation>
        }

        /** Returns the underlying [Class] for the given [KClass]. */
        fun toJavaClass(value: KClass<*>): Class<*> {
            // The cast throws ClassCastException for a KClass that is not class-based.
            return (value as ClassBasedDeclarationContainer).jClass
        }

        /** Converts a primitive [KClass] to its boxed wrapper [Class]. */
        fun toWrapperClass(value: KClass<*>): Class<*> {
            val clazz = (value as ClassBasedDeclarationContainer).jClass
            // Reference types, arrays included, are returned unchanged.
            if (!clazz.isPrimitive) {
                return clazz
            }

            // Matches primitive names as Class.getName reports them, e.g. "int" gives
            // java.lang.Integer and "void" gives java.lang.Void.
            when (clazz.name) {
                "double" -> return Double::class.javaObjectType
                "int" -> return Int::class.javaObjectType
                "byte" -> return Byte::class.javaObjectType
                "char" -> return Char::class.javaObjectType
                "long" -> return Long::class.javaObjectType
                "void" -> return Void::class.java
                "boolean" -> return Boolean::class.javaObjectType
                "float" -> return Float::class.javaObjectType
                "short" -> return Short::class.javaObjectType
                else -> return clazz
            }
        }

        /**
         * Returns the primitive [Class] for a boxed [value], the class itself when it is already
         * primitive, or null when it has no primitive form.
         */
        fun toPrimitiveClass(value: KClass<*>): Class<*>? {
            val clazz = (value as ClassBasedDeclarationContainer).jClass
            // Already primitive classes come back unchanged, e.g. int stays int.
            if (clazz.isPrimitive) {
                return clazz
            }

            // Matches fully qualified wrapper names; java.lang.Void gives void, and any other
            // class, such as String, gives null.
            when (clazz.name) {
                "java.lang.Integer" -> return Int::class.javaPrimitiveType
                "java.lang.Float" -> return Float::class.javaPrimitiveType
                "java.lang.Short" -> return Short::class.javaPrimitiveType
                "java.lang.Character" -> return Char::class.javaPrimitiveType
                "java.lang.Boolean" -> return Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> return Byte::class.javaPrimitiveType
                "java.lang.Long" -> return Long::class.javaPrimitiveType
                "java.lang.Void" -> return Void.TYPE
                "java.lang.Double" -> return Double::class.javaPrimitiveType
                else -> return null
            }
        }

        /** Shared instance; null until assigned. */
        var instance: CompatUtils? = null
    }
}
