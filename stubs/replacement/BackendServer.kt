/*
 * Replacement for the app's backend (the Oracle user/settings API and its experiments), which
 * can't be had here: a small HTTP server on loopback for the start command and the tests. It
 * serves the endpoints the Oracle client calls, keeps each user's state in memory for its run and
 * computes every answer from the requests and from one data file of settings
 * (stubs/replacement/settings.json), which also says whether users are developers (`is_spooner`,
 * which shows the secret menu's developer items). Purchase verification always answers unpaid; the
 * data file ships no gift code, so every code is answered as unknown unless a test serves its own file. The events API
 * stores the analytics events it receives in [events], the debug-events API the debug events in
 * [debugEvents].
 */
package replacement

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class BackendServer(settingsFile: File = File("stubs/replacement/settings.json")) : AutoCloseable {
    private val json = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val anyJson = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data: Map<String, Any?> = json.fromJson(settingsFile.readText())!!
    private val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Requests received, as "METHOD path", in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Events received on the events API, as posted (JSON objects), in order; an id is kept once. */
    val events: MutableList<Map<*, *>> = java.util.Collections.synchronizedList(mutableListOf())

    /** Debug events received on the debug-events API (the packets' payloads), in order; an id is kept once. */
    val debugEvents: MutableList<Map<*, *>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The base URL to point the clients at, e.g. http://127.0.0.1:41234/. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests += "$method $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        val id = exchange.requestHeaders.getFirst("Backup-Persistent-Id")
            ?: exchange.requestHeaders.getFirst("Non-Backup-Persistent-Id") ?: "anonymous"
        val request = if (body.isBlank()) emptyMap() else runCatching { json.fromJson(body) }.getOrNull()
        if (request == null) return reply(exchange, 400, error(400, "Malformed JSON"))
        val user = users.getOrPut(id) { newUser(id) }
        when ("$method $path") {
            "GET /v1/setup", "GET /v1/settings", "GET /v1/users/me" -> reply(exchange, 200, oracleResponse(id))
            "POST /v1/users/me/gift_code" -> {
                val product = (data["gift_codes"] as Map<*, *>)[request["code"]]
                    ?: return reply(exchange, 404, error(404, "Unknown gift code"))
                user.list("active_subscriptions_ids").add(product)
                reply(exchange, 200, oracleResponse(id))
            }
            "PUT /v1/users/me/consent" -> {
                val consent = request["consent"] as? Boolean ?: return reply(exchange, 400, error(400, "consent missing"))
                user.map("privacy_notice")["is_at_least_16"] = if (consent) "YES" else "NO"
                user.map("privacy_notice")["required_consents"] = emptyList<String>()
                reply(exchange, 200, oracleResponse(id))
            }
            "PUT /v1/users/me/privacy_notice" -> {
                user.map("privacy_notice")["last_acknowledged_version"] = request["version"]
                reply(exchange, 200, oracleResponse(id))
            }
            "PUT /v1/users/me/terms_of_service" -> {
                user.map("terms_of_service")["last_accepted_version"] = request["version"]
                reply(exchange, 200, oracleResponse(id))
            }
            "PUT /v1/users/me/legal" -> {
                (request["privacy_policy"] as? Map<*, *>)?.let { user.map("privacy_notice")["last_acknowledged_version"] = it["version"] }
                (request["terms_of_service"] as? Map<*, *>)?.let { user.map("terms_of_service")["last_accepted_version"] = it["version"] }
                reply(exchange, 200, oracleResponse(id))
            }
            "DELETE /v1/users/me" -> {
                users.remove(id)
                reply(exchange, 200, oracleResponse(id))
            }
            "GET /v1/brimedex/experiments" -> reply(exchange, 200, data["experiments"])
            "PUT /v1/brimedex/experiments" -> {
                user.map("experiments").putAll(request)
                reply(exchange, 200, oracleResponse(id))
            }
            // Verification always answers unpaid: no store can be asked here, so the posted purchases
            // are answered as invalid (HTTP 400, error code 128) and no transaction is accepted.
            "POST /v1/purchases/verify" -> {
                val purchases = (request["purchases"] as? List<*>)?.filterIsInstance<Map<*, *>>()
                    ?: return reply(exchange, 400, error(400, "purchases missing"))
                reply(exchange, 400, error(128, "Not verified: " + purchases.joinToString { (it["productId"] ?: it["purchaseToken"]).toString() }))
            }
            // The answer tells how many of the posted events were new and the latest event time held.
            "POST /v4/events" -> {
                val posted = (request["events"] as? List<*>)?.filterIsInstance<Map<*, *>>()
                    ?: return reply(exchange, 400, error(400, "events missing"))
                val (delta, last) = synchronized(events) {
                    val fresh = posted.filter { event -> events.none { it["id"] == event["id"] } }
                    events += fresh
                    fresh.size to (events.maxOfOrNull { (it["timestamp"] as? Number)?.toDouble() ?: 0.0 } ?: 0.0)
                }
                reply(exchange, 200, mapOf("delta" to delta, "last_event_timestamp" to last))
            }
            // Debug events of the app named in the path, posted by its user_id.
            else -> if (method == "POST" && path.matches(Regex("/v2/public/apps/[^/]+/events"))) {
                val payloads = (request["payloads"] as? List<*>)?.filterIsInstance<Map<*, *>>()
                    ?: return reply(exchange, 400, error(400, "payloads missing"))
                if (request["user_id"] !is String) return reply(exchange, 400, error(400, "user_id missing"))
                synchronized(debugEvents) { debugEvents += payloads.filter { event -> debugEvents.none { it["id"] == event["id"] } } }
                reply(exchange, 200, emptyMap<String, Any>())
            } else reply(exchange, 404, error(404, "No such endpoint: $method $path"))
        }
    }

    private fun newUser(id: String): MutableMap<String, Any?> = mutableMapOf(
        "unique_id" to id,
        "active_subscriptions_ids" to mutableListOf<Any?>(),
        "is_spooner" to (data["is_spooner"] == true),
        "privacy_notice" to mutableMapOf<String, Any?>("last_acknowledged_version" to null, "is_at_least_16" to "UNKNOWN", "required_consents" to listOf("IS_AT_LEAST_16")),
        "terms_of_service" to mutableMapOf<String, Any?>("last_accepted_version" to null),
        "experiments" to mutableMapOf<String, Any?>(),
    )

    /** Settings from the data file, with the user's experiment segments and legal notifications. */
    private fun oracleResponse(id: String): Map<String, Any?> {
        val user = users.getOrPut(id) { newUser(id) }
        val settings = data["settings"] as Map<*, *>
        val experiments = (data["experiments"] as List<*>).filterIsInstance<Map<*, *>>().associate { experiment ->
            val name = experiment["name"] as String
            name to (user.map("experiments")[name] ?: segmentFor(id, name, experiment["segments"] as List<*>))
        }
        val privacy = user.map("privacy_notice")["last_acknowledged_version"]
        val terms = user.map("terms_of_service")["last_accepted_version"]
        return mapOf(
            "settings" to settings + ("__experiments__" to experiments),
            "me" to user - "experiments",
            "products" to data["products"],
            "force_updater" to data["force_updater"],
            "legal_notifications" to mapOf(
                "to_notify_privacy_policy" to (privacy != null && privacy != settings["__privacy_notice_version__"]),
                "to_notify_terms_of_service" to (terms != null && terms != settings["__terms_of_service_version__"]),
            ),
        )
    }

    /** The segment index a user falls in, by the segments' weights, stable for one user id. */
    private fun segmentFor(id: String, experiment: String, segments: List<*>): Int {
        val point = Math.floorMod("$id/$experiment".hashCode(), 1000) / 1000.0
        var total = 0.0
        segments.forEachIndexed { index, segment ->
            total += ((segment as Map<*, *>)["weight"] as Number).toDouble()
            if (point < total) return index
        }
        return segments.lastIndex
    }

    private fun error(code: Int, message: String) = mapOf("error" to true, "message" to message, "error_code" to code)

    private fun reply(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = anyJson.toJson(body).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Suppress("UNCHECKED_CAST")
    private fun MutableMap<String, Any?>.map(key: String) = this[key] as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private fun MutableMap<String, Any?>.list(key: String) = this[key] as MutableList<Any?>
}
