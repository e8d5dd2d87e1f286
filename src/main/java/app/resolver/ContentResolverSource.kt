package app.resolver

import android.content.ContentResolver

/** Hands out the app's [ContentResolver]. */
interface ContentResolverSource {
    val contentResolver: ContentResolver
}
