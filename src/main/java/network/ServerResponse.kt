package network

/** The server's answer to a [ServerRequest]. */
interface ServerResponse
