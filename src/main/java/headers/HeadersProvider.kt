package headers

/** Gives the headers of a request, read when the request is made. */
interface HeadersProvider {
    val headers: suspend () -> Map<String, String>
}
