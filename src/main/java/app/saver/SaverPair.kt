/*
 * Adapts a pair of save and restore lambdas to Saver by delegating each call.
 */
package app.saver

class SaverPair(val save: SaverScope.(Any?) -> Any?, val restore: (Any) -> Any?) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = save.invoke(this, value)
    override fun restore(value: Any): Any? = restore.invoke(value)
}
