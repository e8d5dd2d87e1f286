/*
 * Lists the package names of the currently enabled input methods by reading the secure
 * ENABLED_INPUT_METHODS setting through the context's ContentResolver.
 */
package app.solnoro

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import domain.keyboardsetup.InputMethodsProvider

class EnabledInputMethodsProvider(context: Context) : InputMethodsProvider {
    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * The setting holds colon-separated flattened component names. For example
     * "com.a/.Ime:com.b/com.b.Svc" gives ["com.a", "com.b"]. A package with two enabled input
     * methods appears twice, in setting order.
     */
    fun getEnabledInputMethodPackages(): List<String> {
        val enabledInputMethodsString: String =
            Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_INPUT_METHODS)
        // dropLastWhile removes the empty entries left by a trailing colon.
        val enabledInputMethodComponentNamesStr =
            enabledInputMethodsString.split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        val enabledInputMethodComponentNames: MutableList<String> = ArrayList()
        for (componentName in enabledInputMethodComponentNamesStr) {
            // Entries that cannot be unflattened, such as an empty segment with no slash, give
            // null and are skipped.
            val component = ComponentName.unflattenFromString(componentName)
            var packageName: String? = null
            if (component != null) {
                packageName = component.packageName
            }
            if (packageName != null) {
                enabledInputMethodComponentNames.add(packageName)
            }
        }

        return enabledInputMethodComponentNames
    }
}
