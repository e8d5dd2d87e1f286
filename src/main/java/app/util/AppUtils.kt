/*
 * Static helpers kept in one companion object, grouped loosely around collections, binary
 * searches, JSON lookups, localized category names, coroutine continuations, date formatting,
 * message formatting and protobuf extension access. The JSON getters call hasKey first and only
 * dereference the element once it has confirmed an object with a non-null child, so they never see
 * a missing or null value. compactReadOnly and listOfNonNull build their one-element results
 * through singletonListOf. The only state any helper writes lives outside this class: the cached
 * intercepted continuation, a drawable's parent elevation and a list builder's read-only flag.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.ViewParent
import annotations.AnnotationNames
import app.analytics4.AnalyticsEvent
import app.pico.PicoEventWithInfo
import builders.BuildingList
import bytestring.SegmentedBytes
import callables.CallableSignature
import clipboard.ClipboardCategory
import collections.ArrayCollection
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.dormevan.pico.domain.entities.additionalInfo.pico.PicoAdditionalInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkBaseUserInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkDeviceInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.entities.network.PicoNetworkTimezoneInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import com.gardazo.fonts.R
import com.google.android.gms.ads.AdValue
import compat.ViewSupport
import continuations.BaseContinuation
import continuations.InterceptableContinuation
import coroutines.ContextContinuation
import coroutines.EmptyContextContinuation
import json.JsonNullValue
import json.JsonObjectValue
import json.JsonValue
import messages.ProtoMessage
import names.Name
import names.QualifiedName
import names.UnsafeQualifiedName
import pico.PicoEventMapper
import platform.PlatformSupport
import shape.AlternateCornerStyle
import shape.CornerStyle
import shape.DefaultCornerStyle
import shape.ElevatedShapeDrawable
import storage.LazyValue
import talletor.TextArtCategory
import types.TypeRef
import typesystem.TypeContext
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

class AppUtils {

    companion object {

        /**
         * Transforms a map by applying transform functions to keys and values
         *
         * @param map Map to transform
         *
         * @param keyTransform Will be applied against every key in key/value pairs in the supplied [map]
         *
         * @param valueTransform will be applied against every value in key/value pairs in the supplied [map]
         */
        @JvmStatic
        fun transformMap(
            map: Map<*, *>,
            keyTransform: (key: Any?) -> Any?,
            valueTransform: (value: Any?) -> Any?
        ): Map<Any?, Any?> {
            // mapKeys keeps the last entry when two keys transform to the same new key, and
            // valueTransform then runs only on the entries that survive.
            return map.mapKeys { keyTransform(it.key) }
                .mapValues { valueTransform(it.value) }
        }

        /**
         * Returns a shared empty list for no elements, a singleton list for one element, and the list itself otherwise.
         */
        @JvmStatic
        fun <T> compactReadOnly(list: List<T>): List<T> = when (list.size) {
            // With no elements the list passed in is dropped, and a shared empty list is returned
            // in its place.
            0 -> emptyList()
            1 -> singletonListOf(list[0])
            else -> list
        }

        /**
         * Binary search for `pos + 1` in the first `segments.size` entries of the directory;
         * returns the matching index or the insertion point.
         */
        @JvmStatic
        fun SegmentedBytes.segmentIndex(pos: Int): Int {
            // Only the first segments.size entries of directory are searched, whatever the
            // directory's full length.
            val directoryValues = directory
            val key = pos + 1
            var low = 0
            var high = segments.size - 1
            var found = -1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val value = directoryValues[mid]
                if (value < key) {
                    low = mid + 1
                } else if (value > key) {
                    high = mid - 1
                } else {
                    found = mid
                    break
                }
            }
            // A miss gives -(low + 1), and inv() turns it back into low, so the caller gets a
            // non-negative insertion point and cannot tell a miss from a hit. Example: directory
            // [3, 7, 10] with pos 4 searches for key 5, ends with low 1, and returns 1.
            val result = if (found >= 0) found else -low - 1
            return if (result < 0) result.inv() else result
        }

        /**
         * Picks a single value out of [values], taking [current] into account.
         */
        @JvmStatic
        fun <T> selectValue(values: Set<T>, first: T, second: T, current: T?, preferContained: Boolean): T? {
            // In this mode, first wins over second when both are in values. A current value of
            // second that conflicts with a contained first yields null. Otherwise current takes
            // priority, and contained is the fallback.
            if (preferContained) {
                val contained = if (values.contains(first)) {
                    first
                } else if (values.contains(second)) {
                    second
                } else {
                    null
                }
                // Example: values {A}, first A, second B. With current B the result is null. With
                // current null it is A. With current C it is C.
                return if (contained == first && current == second) {
                    null
                } else {
                    current ?: contained
                }
            }
            // Adding current and asking for a single element means the result is non-null only
            // when exactly one distinct value remains. Example: values {A} with current A gives A,
            // but with current B gives null.
            return (if (current != null) (values + current).toSet() else values).singleOrNull()
        }

        /**
         * Sums the elevation of all parent views and hands it to the drawable when its elevation overlay is enabled.
         */
        @JvmStatic
        fun setParentElevation(view: View, drawable: ElevatedShapeDrawable) {
            val overlay = drawable.state.elevationOverlay
            if (overlay != null && overlay.enabled) {
                // The walk climbs while the parent is a View and stops at the first non-View
                // parent. Example: ancestors with elevations 2 and 4 give 6.
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewSupport.Api21.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                // updateElevation runs only when the summed value has changed, so repeated calls
                // with an unchanged hierarchy do no drawable work.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        @JvmStatic
        fun Throwable.stackTraceString(): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            // The trace is printed into an in-memory writer. Flushing before toString ensures all
            // printed text has reached the StringWriter.
            printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        /**
         * Binary search over the whole [list]; returns the index of [element] or `-(insertion point + 1)`.
         */
        @JvmStatic
        fun <T : Comparable<T>> binarySearchOf(list: List<T?>, element: T?): Int {
            // The search always covers the whole list, so the range is 0 to size.
            val toIndex = list.size
            val size = list.size
            if (0 > toIndex) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            var low = 0
            var high = toIndex - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                // compareValues orders null before every non-null value, so the list must be
                // sorted ascending with any nulls first.
                val comparison = compareValues(list[mid], element)
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // Example: searching [1, 3, 5] for 4 ends with low 2 and returns -3. A caller recovers
            // the insertion point as -(result + 1).
            return -(low + 1)
        }

        /**
         * Given a list under construction, mark it as read-only and return it.
         */
        @JvmStatic
        fun <E> sealList(list: List<E>): List<E> {
            // The argument must really be a BuildingList, or the cast fails with
            // ClassCastException.
            val builder = list as BuildingList<E>
            // A list with a parent is rejected, so only a root list can be sealed.
            if (builder.parent != null) {
                throw IllegalStateException()
            }
            // ensureMutable runs before the flag flips, while the list is still writable.
            builder.ensureMutable()
            builder.readOnly = true
            return builder
        }

        @JvmStatic
        fun createCornerStyle(type: Int): CornerStyle {
            // Only type 1 selects AlternateCornerStyle. Type 0 and every other value fall back to
            // DefaultCornerStyle.
            if (type != 0) {
                if (type != 1) {
                    return DefaultCornerStyle()
                }
                return AlternateCornerStyle()
            }
            return DefaultCornerStyle()
        }

        @JvmStatic
        fun ((Any?, Continuation<Any?>) -> Any?).createContinuation(
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<*> {
            // A lambda that is already a BaseContinuation builds its own continuation via create.
            // Any other function is wrapped together with the receiver and completion.
            return if (this is BaseContinuation) {
                create(receiver, completion)
            } else {
                val context = completion.context
                // The check is by identity, so only the EmptyCoroutineContext singleton takes the
                // lighter wrapper. Every other context is passed into ContextContinuation.
                if (context === EmptyCoroutineContext) {
                    EmptyContextContinuation(completion, this, receiver)
                } else {
                    ContextContinuation(completion, context, this, receiver)
                }
            }
        }

        @JvmStatic
        fun getBoolean(element: JsonValue?, key: String?, defaultValue: Boolean): Boolean {
            // Because hasKey has confirmed a non-null object with a non-null child, the !! below
            // cannot fail. A missing key, or a key holding null, yields defaultValue.
            if (hasKey(element, key)) {
                return element!!.asObject().get(key).asBoolean()
            }
            return defaultValue
        }

        @JvmStatic
        fun getObject(element: JsonValue?, key: String?): JsonObjectValue? {
            // A missing, null or non-object element gives null rather than an exception.
            if (hasKey(element, key)) {
                return element!!.asObject().get(key).asObject()
            }
            return null
        }

        @JvmStatic
        fun getString(element: JsonValue?, key: String?, defaultValue: String?): String? {
            // Same guard as getBoolean: defaultValue is returned whenever hasKey is false.
            if (hasKey(element, key)) {
                return element!!.asObject().get(key).asString()
            }
            return defaultValue
        }

        /**
         * Returns the localized name of this [ClipboardCategory].
         *
         * @param context to retrieve the string resources
         */
        @JvmStatic
        fun ClipboardCategory.getClipboardCategoryName(context: Context): String = when (this) {
            is ClipboardCategory.Captions -> context.getString(R.string.clipboard_category_captions)
            // Captions is matched with is while the rest are compared by equality. The when has no
            // else branch, so a category added without a branch here stops compilation.
            ClipboardCategory.Comments -> context.getString(R.string.clipboard_category_comments)
            ClipboardCategory.Greetings -> context.getString(R.string.clipboard_category_greetings)
            ClipboardCategory.Hashtags -> context.getString(R.string.clipboard_category_hashtags)
            ClipboardCategory.IceBreakers -> context.getString(R.string.clipboard_category_ice_breakers)
            ClipboardCategory.Personal -> context.getString(R.string.clipboard_category_personal)
            ClipboardCategory.QuickMessages -> context.getString(R.string.clipboard_category_quick_messages)
            ClipboardCategory.Reactions -> context.getString(R.string.clipboard_category_reactions)
            ClipboardCategory.Trending -> context.getString(R.string.clipboard_category_trending)
            ClipboardCategory.Wishes -> context.getString(R.string.clipboard_category_wishes)
            ClipboardCategory.FamousQuotes -> context.getString(R.string.clipboard_category_famous_quotes)
        }

        @JvmStatic
        fun TextArtCategory.getTextArtCategoryName(context: Context): String = when (this) {
            // Like the clipboard names, this when is exhaustive without else, so every
            // TextArtCategory needs its own string resource branch.
            TextArtCategory.Animals -> context.getString(R.string.text_art_category_animals)
            TextArtCategory.Characters -> context.getString(R.string.text_art_category_characters)
            TextArtCategory.Fun -> context.getString(R.string.text_art_category_fun)
            TextArtCategory.GesturesAndFaces -> context.getString(R.string.text_art_category_gestures_and_faces)
            TextArtCategory.LoveAndWishes -> context.getString(R.string.text_art_category_love_and_wishes)
            TextArtCategory.Nature -> context.getString(R.string.text_art_category_nature)
            TextArtCategory.Objects -> context.getString(R.string.text_art_category_objects)
            TextArtCategory.Reactions -> context.getString(R.string.text_art_category_reactions)
            TextArtCategory.Scary -> context.getString(R.string.text_art_category_scary)
            TextArtCategory.Templates -> context.getString(R.string.text_art_category_templates)
        }

        /**
         * Returns the element at [index] of a repeated extension, or null when the index is out of range.
         */
        @JvmStatic
        fun ProtoMessage.Extendable.getRepeatedExtensionOrNull(extension: ProtoMessage.Extension, index: Int): Any? {
            // A non-repeated extension is rejected with IllegalArgumentException before any size
            // check.
            verifyExtension(extension)
            val fields = extensions
            val descriptor = extension.descriptor
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val values = fields.getField(descriptor)
            // An absent field counts as size 0, so any index from the current size upward returns
            // null instead of throwing.
            return if (index < (if (values == null) 0 else (values as List<*>).size)) {
                verifyExtension(extension)
                val currentFields = extensions
                val currentDescriptor = extension.descriptor
                if (!currentDescriptor.isRepeated) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                // The extension is verified and read a second time before the element is taken. A
                // field that is missing at this point throws IndexOutOfBoundsException.
                val currentValues = currentFields.getField(currentDescriptor) ?: throw IndexOutOfBoundsException()
                // fromStored converts the stored element into the form the extension exposes.
                extension.fromStored((currentValues as List<*>)[index])
            } else {
                null
            }
        }

        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
            val builder = StringBuilder()
            // The style numbers follow java.text.DateFormat: FULL 0, LONG 1, MEDIUM 2, SHORT 3.
            // Anything outside 0 to 3 throws.
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // FULL and LONG share one time pattern that includes the zone, and only these two
                // styles show it.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = builder.append(timePattern).toString()
            // The locale is fixed to US, so month and day names and AM/PM stay in English.
            // Example: styles (2, 3) give the pattern "MMM d, yyyy h:mm a".
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun hasEnhancedNullability(type: TypeRef): Boolean {
            val annotation = AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
            // The annotation check is delegated to the shared TypeContext instance.
            return TypeContext.Instance.hasAnnotation(type, annotation)
        }

        /**
         * True when [element] is an object holding a non-null value under [key].
         */
        @JvmStatic
        fun hasKey(element: JsonValue?, key: String?): Boolean {
            var present = false
            // Only a JsonObjectValue passes, so arrays, primitives, JSON nulls and null references
            // all give false.
            if (element != null && element !is JsonNullValue && element is JsonObjectValue) {
                val jsonObject = element.asObject()
                if (jsonObject.has(key) && jsonObject.get(key) != null) {
                    val child = jsonObject.get(key)
                    // A key mapped to an explicit JSON null counts as absent. Example: {"a": null}
                    // gives false for "a".
                    if (child !is JsonNullValue) {
                        present = true
                    }
                }
            }
            return present
        }

        /**
         * Returns the cached intercepted continuation, asking the context's interceptor on first use.
         */
        @JvmStatic
        fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> {
            // A continuation that is not interceptable is returned unchanged.
            val interceptable = this as? InterceptableContinuation
            var result: Continuation<Any?> = this
            if (interceptable != null) {
                val cached = interceptable.intercepted
                if (cached == null) {
                    val context = interceptable.context
                    val interceptor = context[ContinuationInterceptor]
                    // With no interceptor in the context, the continuation itself is cached. Later
                    // calls then skip the context lookup.
                    val intercepted = interceptor?.interceptContinuation(interceptable) ?: interceptable
                    interceptable.intercepted = intercepted
                    result = intercepted
                } else {
                    result = cached
                }
            }
            return result
        }

        /**
         * Substitutes each `%s` in [template] with the next argument; arguments left over are appended in brackets.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // The args array is rewritten in place with string forms, so each argument's toString
            // runs at most once.
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, the failure is logged and a placeholder of the
                        // form <ClassName@hash threw ExceptionName> takes its place, so formatting
                        // itself never fails on a bad argument.
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The capacity allows roughly 16 characters per argument beyond the template length.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var argIndex = 0
            // Substitution stops at whichever runs out first: arguments or %s markers. Extra
            // markers stay literally in the output.
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
            // Example: lenientFormat("%s + %s", 1, 2, 3) gives "1 + 2 [3]". With no arguments the
            // template is returned unchanged.
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun <T> readOnlyListOf(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        fun <T : Any> listOfNonNull(element: T?): List<T> =
            if (element != null) singletonListOf(element) else emptyList()

        @JvmStatic
        fun <T> mutableListOfItems(vararg elements: T): MutableList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(ArrayCollection(elements, true))

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            // The Nothing return type lets callers use this call where an expression is expected.
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Loads the class without initializing it, or returns null when it cannot be found.
         */
        @JvmStatic
        fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
            return try {
                // Passing false for initialize means the class's static initializers do not run.
                Class.forName(fqName, false, this)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun childOf(parent: QualifiedName, name: String): QualifiedName =
            parent.child(Name.identifier(name))

        @JvmStatic
        fun safeChildOf(parent: UnsafeQualifiedName, name: String): QualifiedName =
            parent.child(Name.identifier(name)).toSafe()

        @JvmStatic
        fun Throwable.attachSuppressed(exception: Throwable) {
            // Java's addSuppressed throws IllegalArgumentException when a throwable suppresses
            // itself, so the self case is skipped.
            if (this !== exception) {
                PlatformSupport.implementations.addSuppressed(this, exception)
            }
        }

        @JvmStatic
        fun <T> arrayListOfItems(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(ArrayCollection(elements, true))

        /**
         * The count is the size of the list that parameterTypes() returns.
         */
        @JvmStatic
        fun CallableSignature.parameterCount(): Int = parameterTypes().size

        @JvmStatic
        fun ProtoMessage.Extendable.getExtensionOrNull(extension: ProtoMessage.Extension): Any? =
            if (hasExtension(extension)) getExtension(extension) else null

        /**
         * An empty list gives -1.
         */
        @JvmStatic
        fun List<*>.lastPosition(): Int = size - 1

        /**
         * The property argument does not affect the result: the value always comes from get().
         */
        @JvmStatic
        fun LazyValue.valueFor(property: KProperty<*>): Any? = get()

        /**
         * This returns an immutable single-element list, and compactReadOnly and listOfNonNull
         * build their one-element results through it.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)
    }
}
