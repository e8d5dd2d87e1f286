/*
 * Orders languages by name with String.compareTo, which is case-sensitive and ignores locale.
 */
package languages

import codes.Language

class LanguageNameComparator : Comparator<Language> {
    override fun compare(o1: Language, o2: Language): Int = o1.name.compareTo(o2.name)
}
