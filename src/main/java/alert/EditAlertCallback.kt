package alert

/** Receives the text typed in an edit alert. */
fun interface EditAlertCallback {
    /** Called with the typed [text] when the positive button is tapped. */
    fun onTextEntered(text: String)
}
