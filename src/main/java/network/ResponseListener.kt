package network

/** Receives the [ServerResponse] to a [ServerRequest]. */
interface ResponseListener {
    fun onResponse(context: ServerRequest, response: ServerResponse)
}
