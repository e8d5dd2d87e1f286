package network

/** A request sent to the server. */
interface ServerRequest
