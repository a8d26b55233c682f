/*
 * Stand-in for the app's back end. The app's servers cannot be had here (the hosts in its code are
 * placeholder .example hosts), so this small HTTP server on 127.0.0.1 takes their place for runs and
 * tests. It serves the config document the app loads first (ConfigRepository.configsUrl()), whose
 * `servers` entry points back at this server and whose paths name one operation per ApiMethod
 * (Operations.kt), the fixed weather (/api/v1/...) and exchange (/service/api/exchange/) paths, and
 * solid-colour PNGs under /img/, and the live sockets (SocketServer.kt, socketUrl). Its data lives in memory (BackendState.kt), seeded from
 * stubs/backend/seed.json; answers are computed from that state and the request. Written from the
 * app's own callers (request classes, RequestBuilder, response classes, mappers, deserializers).
 *
 * Start: BackendServer.start(port) (0 picks a free port), then `url`, then stop(). Alone:
 * `main [port] [seed.json]` prints the URL.
 */
package backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One request as a handler sees it; parameters are looked up by their wire names. */
class Call(
    val method: String,
    val path: String,
    val pathVars: Map<String, String>,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    private val headers: Headers,
    /** This server's own URL, for links to its /img/ path. */
    val base: String
) {
    /** A parameter from the path, else the query, else the form, else a header. */
    fun param(name: String): String? =
        pathVars[name] ?: query[name]?.firstOrNull() ?: form[name]?.firstOrNull() ?: headers.getFirst(name)

    fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default

    fun long(name: String): Long? = param(name)?.toLongOrNull()
}

class Reply(val status: Int, val body: ByteArray, val contentType: String)

private val gson = GsonBuilder().disableHtmlEscaping().create()

fun json(body: Any?, status: Int = 200) =
    Reply(status, gson.toJson(body).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

/** An error answer in the shape AuthErrorMapper.parseErrorResponse reads: {"detail": text}. */
fun failure(status: Int, detail: String) = json(mapOf("detail" to detail, "statusCode" to status), status)

/** The answer of an operation that a later issue implements. */
fun notYet(call: Call) = failure(501, "${call.method} ${call.path}: not implemented in the stand-in yet")

/** A method and a path template ("/v1/records/{recordId}/") joined to a handler. */
class Route(val method: String, template: String, val handler: (Call) -> Reply) {
    private val names = Regex("\\{(\\w+)}").findAll(template).map { it.groupValues[1] }.toList()
    private val regex = Regex(template.trimEnd('/').split(Regex("\\{\\w+}"))
        .joinToString("([^/]+)") { Regex.escape(it) } + "/?")

    /** The path variables when [path] fits the template, else null. */
    fun match(path: String): Map<String, String>? =
        regex.matchEntire(path)?.let { m -> names.zip(m.groupValues.drop(1)).toMap() }
}

class BackendServer private constructor(
    private val http: HttpServer,
    private val pool: ExecutorService,
    val state: BackendState
) {
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    /** The live sockets (SocketServer.kt), on a port of their own. */
    private val sockets = SocketServer(state).begin()
    val socketUrl: String get() = sockets.url

    private val operations: List<Operation> = operations(state)
    private val routes: List<Route> = buildRoutes()

    fun stop() {
        http.stop(0)
        sockets.stop()
        pool.shutdownNow()
    }

    private fun buildRoutes(): List<Route> {
        val weather = WeatherHandlers(state)
        val exchange = ExchangeHandlers(state)
        return listOf(
            Route("GET", CONFIG_PATH) { json(configDocument(url, operations, state.seed)) },
            Route("GET", "/img/{name}") { SolidPng.reply(it.pathVars.getValue("name")) },
            Route("GET", "/api/v1/forecasts/current", weather::current),
            Route("GET", "/api/v1/forecasts/forecast", weather::forecast),
            Route("GET", "/api/v1/cities", weather::cities),
            Route("GET", "/service/api/exchange/", exchange::exchange)
        ) + operations.map { Route(it.method, it.path, it.handler) }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Exception) {
            failure(500, e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
        if (exchange.requestMethod != "GET") sockets.commentsChanged()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        val fitting = routes.mapNotNull { route -> route.match(path)?.let { route to it } }
        val (route, vars) = fitting.firstOrNull { it.first.method == method }
            ?: return if (fitting.isEmpty()) failure(404, "no such path: $path")
            else failure(405, "$method is not allowed on $path")
        val body = exchange.requestBody.use { it.readBytes() }
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = when {
            type.startsWith("application/x-www-form-urlencoded") -> parsePairs(String(body, Charsets.UTF_8), true)
            type.startsWith("multipart/form-data") -> parseMultipart(body, type.substringAfter("boundary=", ""))
            else -> emptyMap()
        }
        val call = Call(method, path, vars.mapValues { decode(it.value, false) },
            parsePairs(exchange.requestURI.rawQuery.orEmpty(), false), form, exchange.requestHeaders, url)
        return route.handler(call)
    }

    companion object {
        /** ConfigRepository.configsUrl()'s path. */
        const val CONFIG_PATH = "/v2/public/configs/nuevo/android/"

        /** Starts the server on 127.0.0.1:[port] (0: a free port), seeded from [seedPath] or the class path. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seedPath: String? = null): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            val server = BackendServer(http, pool, BackendState.load(seedPath))
            http.executor = pool
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1))
            println(server.url)
            println("config: ${server.url}$CONFIG_PATH")
        }

        /** Query strings keep "+" as it is (OkHttp sends a space as %20); form bodies read "+" as a space. */
        private fun decode(text: String, plusIsSpace: Boolean): String =
            URLDecoder.decode(if (plusIsSpace) text else text.replace("+", "%2B"), "UTF-8")

        private fun parsePairs(text: String, plusIsSpace: Boolean): Map<String, List<String>> =
            text.split('&').filter { it.isNotEmpty() }
                .map { decode(it.substringBefore('='), plusIsSpace) to decode(it.substringAfter('=', ""), plusIsSpace) }
                .groupBy({ it.first }, { it.second })

        /** The text fields of a multipart/form-data body; a file part gives its file name. */
        private fun parseMultipart(body: ByteArray, boundary: String): Map<String, List<String>> {
            if (boundary.isEmpty()) return emptyMap()
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--${boundary.trim('"')}").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                name to (file ?: String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
            }.groupBy({ it.first }, { it.second })
        }
    }
}
