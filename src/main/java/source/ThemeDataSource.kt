package source

/**
 * Source of the keyboard themes.
 */
interface ThemeDataSource<T> {
    fun getThemes(): T
}
