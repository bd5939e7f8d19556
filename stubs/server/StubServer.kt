// Stand-in server for the remote services the app calls (auth API, config API, CMS API, Smartico REST
// and websocket, balance websocket, APK download, legacy login), because none of them is served here.
// One process on 127.0.0.1:443 (TLS with target/stub/server.p12); the hosts the app names are pointed
// here by the JVM setting jdk.net.hosts.file (build/stub-certs.sh). It routes on the Host header and
// the path, keeps its state in memory and computes each answer from what it is sent.
// Control calls for tests: /__stub/... on any host (see control()).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Locale
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

const val AUTH_HOST = "api.backend.example"      // core BASE_URL (RetrofitAuthService.kt)
const val CONFIG_HOST = "api.service.example"    // core BASE_URL_CONFIG
const val CMS_HOST = "cms.backend.example"       // core prismic BASE_URL_PRISMIC
const val SMARTICO_REST_HOST = "papi.smartico.ai"
const val SMARTICO_WS_HOST = "api.smartico.ai"
const val LEGACY_HOST = "api.example"            // spinoloco network RequestHelper.APIUrl
const val STORE_PASSWORD = "changeit"
const val ACCESS_SECONDS = 3600
const val REFRESH_SECONDS = 30 * 24 * 3600

class Account(val oid: Int, val reg: JsonObject) {
    val id: String = UUID.randomUUID().toString()
    val registrationTime = System.currentTimeMillis()
    var balance = reg.get("balance")?.asDouble ?: 0.0
    var vipLevel = reg.get("vipLevel")?.asInt ?: 0

    /** The first of the keys the request carried as a plain value. */
    fun s(vararg keys: String): String? =
        keys.firstNotNullOfOrNull { k -> reg.get(k)?.takeIf { it.isJsonPrimitive }?.asString }

    val email get() = s("email", "eMail")!!
    val password get() = s("password")!!
    val nickName get() = s("nickName", "nickname", "username") ?: email.substringBefore('@')
    val phone get() = s("phone", "phoneNumber") ?: ""
    val address get() = reg.get("address")?.takeIf { it.isJsonObject }?.asJsonObject

    fun profile(): MutableMap<String, Any?> = linkedMapOf(
        "oid" to oid, "id" to id, "nickName" to nickName,
        "firstName" to (s("firstName") ?: ""), "middleName" to s("middleName"), "lastName" to (s("lastName") ?: ""),
        "email" to email, "phone" to phone, "birthDate" to (s("birthDate", "birthdayDate") ?: ""),
        "emailVerified" to (reg.get("emailVerified")?.asBoolean ?: false),
        "phoneVerified" to (reg.get("phoneVerified")?.asBoolean ?: false),
        "kyc" to false, "kycVerified" to false, "isKYC" to "false",
        "language" to s("language"), "registrationTime" to registrationTime,
        "currency" to (s("currency", "currencyId") ?: "EUR"), "accountStatus" to "Active", "socialNetwork" to null,
        "citizenship" to (s("citizenship", "countryIso") ?: address?.let { it.get("country") ?: it.get("countryIso") }?.asString ?: ""),
        "gender" to (s("gender") ?: "other"), "address" to address,
        "product" to (reg.get("product")?.asInt ?: 1), "vipLevel" to vipLevel
    )
}

class Session(val account: Account) {
    val access = token()
    val refresh = token()
    val accessExp = System.currentTimeMillis() + ACCESS_SECONDS * 1000L
    val refreshExp = System.currentTimeMillis() + REFRESH_SECONDS * 1000L
    fun expiresIn() = mapOf(
        "token" to ACCESS_SECONDS, "tokenExpirationDate" to accessExp,
        "refreshToken" to REFRESH_SECONDS, "refreshTokenExpirationDate" to refreshExp
    )
    fun tokens() = mapOf("accessToken" to access, "refreshToken" to refresh, "expiresIn" to expiresIn())

    companion object {
        private val random = SecureRandom()
        fun token(): String = ByteArray(24).also { random.nextBytes(it) }
            .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    }
}

class Stub(cmsFile: File) : Dispatcher() {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val accounts = mutableListOf<Account>()
    private val sessions = mutableListOf<Session>()
    private var forceBuild = 0
    private var forceUrl = "https://$CONFIG_HOST/download/app.apk"
    private val restEvents = mutableListOf<Any?>()
    private val socketMessages = mutableListOf<Map<String, Any?>>()
    private val smarticoSockets = mutableListOf<WebSocket>()
    private val balanceSockets = mutableMapOf<WebSocket, Account>()
    private val cmsText = cmsFile.readText()
    private val cms = JsonParser.parseString(cmsText).asJsonObject
    private val cmsRef = MessageDigest.getInstance("SHA-256").digest(cmsText.toByteArray())
        .joinToString("") { "%02x".format(it) }.take(16)

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val host = request.getHeader("Host")?.substringBefore(':') ?: ""
        val path = request.path!!.substringBefore('?')
        val body = request.body.readUtf8()
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
        val get = request.method == "GET"
        val post = request.method == "POST"
        when {
            path.startsWith("/__stub/") -> control(path.removePrefix("/__stub/"), get, post, json)
            host == AUTH_HOST -> when {
                post && path in setOf("/player/crm/registration", "/player/crm/registration/quick", "/player/crm/registration/fix") -> register(json)
                post && path == "/player/crm/login" -> login(json.str("email") ?: json.str("nickName"), json.str("password"))
                post && path == "/player/crm/refresh-token" -> refresh(bearer(request))
                get && path == "/player/crm/info" -> withSession(request) { reply(200, it.account.profile() + it.tokens()) }
                get && path == "/player/crm/balance" -> withSession(request) { reply(200, mapOf("summary" to mapOf("total" to it.account.balance))) }
                get && path == "/player/crm/vip-level" -> withSession(request) { reply(200, mapOf("vipLevel" to it.account.vipLevel)) }
                post && path == "/player/crm/logout" -> withSession(request) { sessions.remove(it); reply(200, mapOf("success" to true)) }
                post && path == "/player/crm/validation" -> validate(json)
                get && path == "/player/crm/check-cpf" -> checkCpf(request.requestUrl?.queryParameter("cpf") ?: "")
                post && path == "/player/crm/reset-password" -> resetPassword(json.str("email"))
                path == "/balance/socket" -> MockResponse().withWebSocketUpgrade(balanceListener)
                else -> notFound()
            }
            host == CONFIG_HOST && get && path == "/site/config" -> {
                val type = request.requestUrl?.queryParameter("type") ?: "android_app"
                reply(200, mapOf(type to mapOf("forceUpdate" to mapOf("url" to forceUrl, "build" to forceBuild))))
            }
            host == CONFIG_HOST && get && path == "/download/app.apk" -> MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setHeader("Content-Disposition", "attachment; filename=app.apk")
                .setBody(Buffer().write(apk()))
            host == CMS_HOST && get && path == "/api/v2" ->
                reply(200, mapOf("refs" to listOf(mapOf("id" to "master", "ref" to cmsRef, "label" to "Master", "isMasterRef" to true))))
            host == CMS_HOST && get && path == "/api/v2/documents/search" -> cmsSearch(request)
            host == SMARTICO_REST_HOST && path == "/services/public" -> {
                val url = request.requestUrl!!
                val event = url.queryParameter("event")?.let { runCatching { JsonParser.parseString(it) }.getOrNull() ?: it }
                restEvents += mapOf(
                    "api_key" to url.queryParameter("api_key"), "brand_key" to url.queryParameter("brand_key"),
                    "version" to url.queryParameter("version"), "event" to event
                )
                reply(200, mapOf("status" to "ok"))
            }
            host == SMARTICO_WS_HOST && path == "/websocket/services" -> MockResponse().withWebSocketUpgrade(smarticoListener)
            host == LEGACY_HOST && post && path == "/player/crm/login" -> login(json.str("email"), json.str("password"))
            else -> notFound()
        }
    }

    private fun control(call: String, get: Boolean, post: Boolean, json: JsonObject): MockResponse = when {
        post && call == "config" -> {
            json.get("build")?.let { forceBuild = it.asInt }
            json.str("url")?.let { forceUrl = it }
            reply(200, mapOf("build" to forceBuild, "url" to forceUrl))
        }
        post && call == "accounts" -> register(json)
        post && call == "balance" -> {
            val account = accounts.find { it.email.equals(json.str("email"), true) }
            if (account == null) error(404, "account.not.found") else {
                account.balance = json.get("total").asDouble
                val sockets = balanceSockets.filterValues { it == account }.keys
                sockets.forEach { it.send(balanceMessage(account)) }
                reply(200, mapOf("sent" to sockets.size, "total" to account.balance))
            }
        }
        post && call == "smartico/popup" -> pushSmartico(mapOf("cid" to 110, "uuid" to UUID.randomUUID().toString(), "params" to json))
        post && call == "smartico/game" -> pushSmartico(mapOf("cid" to 707, "saw_template_id" to json.get("saw_template_id").asInt))
        post && call == "smartico/ping" -> pushSmartico(ping())
        get && call == "smartico/events" -> reply(200, restEvents)
        get && call == "messages" -> reply(200, socketMessages)
        else -> notFound()
    }

    private fun register(json: JsonObject): MockResponse {
        val email = json.str("email", "eMail")
        if (email.isNullOrBlank() || json.str("password").isNullOrEmpty()) return error(400, "validation.failed")
        if (accounts.any { it.email.equals(email, true) }) return error(409, "email.already.exists")
        val account = Account(accounts.size + 1, json).also { accounts += it }
        return reply(200, account.profile())
    }

    private fun login(name: String?, password: String?): MockResponse {
        val account = accounts.find { it.email.equals(name, true) || it.nickName == name }
        if (account == null || account.password != password) return error(400, "incorrect.credentials")
        val session = Session(account).also { sessions += it }
        return reply(200, account.profile() + session.tokens())
    }

    private fun refresh(token: String?): MockResponse {
        val old = sessions.find { it.refresh == token && it.refreshExp > System.currentTimeMillis() }
            ?: return error(401, "invalid.refresh.token")
        sessions.remove(old)
        val session = Session(old.account).also { sessions += it }
        return reply(200, session.tokens())
    }

    private fun bearer(request: RecordedRequest) = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()

    private fun session(token: String?) =
        sessions.find { it.access == token && it.accessExp > System.currentTimeMillis() }

    private fun withSession(request: RecordedRequest, answer: (Session) -> MockResponse) =
        session(bearer(request))?.let(answer) ?: error(401, "Unauthorized")

    private fun validate(json: JsonObject): MockResponse = when (json.str("type")) {
        "email" -> {
            val email = json.str("payload") ?: ""
            val wellFormed = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$").matches(email)
            reply(200, mapOf("success" to (wellFormed && accounts.none { it.email.equals(email, true) })))
        }
        "phone" -> {
            val digits = json.getAsJsonObject("payload")?.str("phone")?.filter { it.isDigit() } ?: ""
            reply(200, mapOf("success" to (digits.isNotEmpty() && accounts.none { it.phone.filter { c -> c.isDigit() } == digits })))
        }
        else -> error(400, "validation.type.unknown")
    }

    private fun checkCpf(cpf: String): MockResponse {
        val d = cpf.filter { it.isDigit() }.map { it - '0' }
        fun check(n: Int) = ((0 until n).sumOf { d[it] * (n + 1 - it) } * 10 % 11).let { if (it == 10) 0 else it }
        val valid = d.size == 11 && d.toSet().size > 1 && check(9) == d[9] && check(10) == d[10]
        return if (valid) reply(200, mapOf("statusCode" to 200, "message" to "cpf.valid", "data" to d.joinToString("")))
        else reply(400, mapOf("statusCode" to 400, "message" to "cpf.invalid", "data" to null))
    }

    private fun resetPassword(email: String?): MockResponse =
        if (accounts.any { it.email.equals(email, true) })
            reply(200, mapOf("success" to true, "reason" to "reset.sent", "details" to "A reset link was sent to $email"))
        else reply(400, mapOf("success" to false, "reason" to "email.not.found", "details" to "No account for $email"))

    private fun cmsSearch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.queryParameter("ref") != cmsRef) return reply(404, mapOf("type" to "api_notfound_error", "message" to "Ref not found"))
        val lang = url.queryParameter("lang")
        val type = url.queryParameter("q")?.let { Regex("document\\.type\\s*,\\s*\"([^\"]+)\"").find(it)?.groupValues?.get(1) }
        val results = cms.getAsJsonArray("results").map { it.asJsonObject }.filter {
            (lang == null || lang == "*" || it.str("lang") == lang) && (type == null || it.str("type") == type)
        }
        val answer = cms.deepCopy().apply {
            add("results", gson.toJsonTree(results))
            addProperty("results_size", results.size)
            addProperty("total_results_size", results.size)
        }
        return reply(200, answer)
    }

    private fun pushSmartico(message: Map<String, Any?>): MockResponse {
        smarticoSockets.forEach { it.send(gson.toJson(message)) }
        return reply(200, mapOf("sent" to smarticoSockets.size))
    }

    private fun ping() = mapOf("cid" to 1, "ts" to System.currentTimeMillis(), "uuid" to UUID.randomUUID().toString())

    private fun balanceMessage(account: Account) = gson.toJson(mapOf("total" to String.format(Locale.US, "%.2f", account.balance)))

    private fun record(socket: String, text: String) {
        socketMessages += mapOf("socket" to socket, "message" to (runCatching { JsonParser.parseString(text) }.getOrNull() ?: text))
    }

    /** The Smartico websocket: wss://api.smartico.ai/websocket/services?master&domain=...&version=... */
    private val smarticoListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@Stub) { smarticoSockets += webSocket }
        }

        override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@Stub) {
            record("smartico", text)
            val msg = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val uuid = msg.str("uuid")
            when (msg.get("cid")?.asInt) {
                3 -> {
                    val page = "https://libs.smartico.ai/wrapper-popup.html?label_name=${msg.str("label_name")}&brand_key=${msg.str("brand_key")}"
                    webSocket.send(gson.toJson(mapOf("cid" to 4, "uuid" to uuid, "session_id" to msg.str("session_id"),
                        "settings" to mapOf("engagementWrapperPage" to page))))
                    webSocket.send(gson.toJson(ping()))
                }
                5 -> webSocket.send(gson.toJson(mapOf("cid" to 6, "uuid" to uuid, "ext_user_id" to msg.str("ext_user_id"))))
                1003 -> webSocket.send(gson.toJson(mapOf("cid" to 2003, "uuid" to uuid)))
                8 -> {
                    webSocket.send(gson.toJson(mapOf("cid" to 12, "uuid" to uuid)))
                    webSocket.close(1000, "logged out")
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@Stub) { smarticoSockets -= webSocket }
        }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@Stub) { smarticoSockets -= webSocket }
        }
    }

    /** The balance websocket: wss://api.backend.example/balance/socket, logged in with {"token": access token}. */
    private val balanceListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@Stub) {
            record("balance", text)
            val token = runCatching { JsonParser.parseString(text).asJsonObject.str("token") }.getOrNull()
            val account = session(token)?.account
            if (account == null) webSocket.close(4001, "unauthorized") else {
                balanceSockets[webSocket] = account
                webSocket.send(balanceMessage(account))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@Stub) { balanceSockets.remove(webSocket) }
        }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@Stub) { balanceSockets.remove(webSocket) }
        }
    }

    private fun reply(code: Int, body: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String) = reply(code, mapOf("statusCode" to code, "message" to message))

    private fun notFound() = error(404, "not.found")

    /** An empty zip archive (end-of-central-directory record only): what an .apk is made of. */
    private fun apk() = ByteArray(22).also { "PK\u0005\u0006".forEachIndexed { i, c -> it[i] = c.code.toByte() } }
}

private fun JsonObject.str(vararg keys: String): String? =
    keys.firstNotNullOfOrNull { k -> get(k)?.takeIf { it.isJsonPrimitive }?.asString }

/** Args: [--port 443] [--keystore target/stub/server.p12] [--cms stubs/server/cms.json] */
fun main(args: Array<String>) {
    val opts = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    val keyStore = KeyStore.getInstance("PKCS12").apply {
        File(opts["keystore"] ?: "target/stub/server.p12").inputStream().use { load(it, STORE_PASSWORD.toCharArray()) }
    }
    val ssl = SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, STORE_PASSWORD.toCharArray()) }.keyManagers, null, null)
    }
    val server = MockWebServer()
    server.dispatcher = Stub(File(opts["cms"] ?: "stubs/server/cms.json"))
    server.protocols = listOf(Protocol.HTTP_1_1)
    server.useHttps(ssl.socketFactory, false)
    server.start(InetAddress.getByName("127.0.0.1"), opts["port"]?.toInt() ?: 443)
    println("stand-in server on https://127.0.0.1:${server.port}")
    Thread.currentThread().join()
}
