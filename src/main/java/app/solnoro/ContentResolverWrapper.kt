/*
 * Exposes the context's ContentResolver through ContentResolverSource. The resolver is read once,
 * at construction.
 */
package app.solnoro

import android.content.ContentResolver
import android.content.Context
import app.resolver.ContentResolverSource

class ContentResolverWrapper(context: Context) : ContentResolverSource {
    override val contentResolver: ContentResolver = context.contentResolver
}
