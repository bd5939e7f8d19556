package com.example.spinoloco

import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.Socket
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Starts the stand-in server of stubs/server (stubs.server.StubServerKt) once per JVM, as its own
 * process on 127.0.0.1:443, stops it when the JVM ends, and makes the control calls tests need.
 */
object StubServer {
    private const val CONTROL = "https://api.backend.example/__stub/"
    private val client by lazy { OkHttpClient() }
    private val gson = Gson()

    fun start() {
        // Robolectric loads this object once per sandbox: the open port, not a field, tells it runs.
        if (listening()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val classPath = System.getProperty("stub.classpath") ?: System.getProperty("java.class.path")
        val log = File("target/stub/server.log")
        val process = ProcessBuilder(java, "-cp", classPath, "stubs.server.StubServerKt")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(300) {
            if (listening()) return
            check(process.isAlive) { "stand-in server ended, see $log" }
            Thread.sleep(100)
        }
        error("stand-in server did not start, see $log")
    }

    private fun listening() = try {
        Socket("127.0.0.1", 443).use { true }
    } catch (e: IOException) {
        false
    }

    fun get(call: String): String = send(Request.Builder().url(CONTROL + call).build())

    fun post(call: String, body: Map<String, Any?>): String = send(
        Request.Builder().url(CONTROL + call)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
    )

    private fun send(request: Request) = client.newCall(request).execute().use { it.body!!.string() }

    /** An account, as a registration would make it; more fields (phone, vipLevel, balance, ...) may be given. */
    fun register(email: String, password: String, vararg more: Pair<String, Any?>) =
        post("accounts", mapOf("email" to email, "password" to password) + more)

    fun forceUpdate(build: Int, url: String? = null) = post("config", mapOf("build" to build, "url" to url))

    /** Sets the account's balance and sends it to the account's balance sockets. */
    fun balance(email: String, total: Double) = post("balance", mapOf("email" to email, "total" to total))

    fun popup(html: String) = post("smartico/popup", mapOf("html" to html))

    fun sawGame(templateId: Int) = post("smartico/game", mapOf("saw_template_id" to templateId))

    /** JSON array of the Smartico REST events received: {api_key, brand_key, version, event}. */
    fun smarticoEvents() = get("smartico/events")

    /** JSON array of the socket messages received: {socket: "smartico" | "balance", message}. */
    fun socketMessages() = get("messages")
}
