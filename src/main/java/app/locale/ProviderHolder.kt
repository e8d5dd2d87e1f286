/*
 * Exposes a LocaleSource, unchanged, as a LocaleProvider through wrapped.
 */
package app.locale

import localeapi.LocaleProvider
import localedata.LocaleSource

class ProviderHolder(val wrapped: LocaleSource) : LocaleProvider
