// Stand-in for the analytics report server that IaaAnalyticsSdk names (a remote host, not ours to
// run): a plain JVM HTTP server on loopback. It accepts the SDK's event uploads (POST <url>/report
// with a JSON array of events), keeps every body it received (and appends each to a file when
// given one), and answers {"code":0,"msg":"success","server_time":<its clock, epoch ms>} as the
// SDK's response handling expects; a body that is not a JSON array gets HTTP 400 with code 1.
// The SDK reports here when started with -Dcyrelio.server.url=<url> (see ai.cyrelio.analytics.DT).
// Run alone: ReportServer [port, default 8765] [file].
package reportserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class ReportServer(port: Int = 0, private val file: File? = null) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Every accepted body, in arrival order. */
    val received = CopyOnWriteArrayList<String>()

    /** This server's clock runs this far ahead of the machine's. */
    @Volatile
    var clockOffsetMs = 0L

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/report") { handle(it) }
    }

    fun serverTime() = System.currentTimeMillis() + clockOffsetMs

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val ok = exchange.requestMethod == "POST" && body.trimStart().startsWith("[")
        if (ok) {
            received.add(body)
            file?.appendText(body + "\n")
        }
        val answer = if (ok) """{"code":0,"msg":"success","server_time":${serverTime()}}""" else """{"code":1,"msg":"not a JSON array of events"}"""
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (ok) 200 else 400, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ReportServer(args.getOrNull(0)?.toInt() ?: 8765, args.getOrNull(1)?.let(::File)).start()
            println("report server at ${server.url}")
        }
    }
}
