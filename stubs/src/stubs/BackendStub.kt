// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1 that keeps
// users, bids, transactions and market results in memory, loaded from stubs/data.json, and answers the app's
// form-encoded POSTs by the rules of the shared contract.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.Executors
import kotlin.math.abs

class User(
    var id: String = "", var user_name: String = "", var password: String = "", var name: String = "",
    var mobile: String = "", var email: String = "", var image: String = "", var balance: Long = 0, var mpin: String = ""
)

/** results: "yyyy-MM-dd" to "123-68-459". */
class Market(
    var id: String = "", var name: String = "", var open_time: String = "00:00", var close_time: String = "00:00",
    var results: Map<String, String> = emptyMap()
)

/** date is "yyyy-MM-dd"; amount is signed (a debit is negative). */
class Txn(var user_id: String = "", var date: String = "", var type: String = "", var remark: String = "", var amount: Long = 0)

class Bid(
    var id: Int = 0, var user_id: String = "", var market_id: String = "", var number: String = "", var point: Long = 0,
    var date: String = "", var status: String = "active", var game: String = ""
)

class Store(
    var users: MutableList<User> = mutableListOf(), var markets: List<Market> = emptyList(),
    var transactions: MutableList<Txn> = mutableListOf(), var bids: MutableList<Bid> = mutableListOf(),
    var settings: Map<String, String> = emptyMap(), var notices: List<Map<String, String>> = emptyList()
)

class Refusal(val code: Int, message: String) : Exception(message)

object BackendStub {
    private const val DATA_FILE = "stubs/data.json"
    private val gson = Gson()
    private val dmy = DateTimeFormatter.ofPattern("d/M/yyyy")
    private val dash = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    private var server: HttpServer? = null
    private var store = Store()

    /** Every three-digit panna: digits ascending with 0 counted as 10, so "120" but not "012". */
    private val pannas: List<String> = buildList {
        for (a in 1..10) for (b in a..10) for (c in b..10) add("${a % 10}${b % 10}${c % 10}")
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: 8085
        start(port)
        println("Backend stub listening on http://127.0.0.1:$port/")
        Thread.currentThread().join()
    }

    /** Starts the server once; later calls keep the running one. */
    @Synchronized
    fun start(port: Int = 8085) {
        if (server != null) return
        reset()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.executor = Executors.newSingleThreadExecutor { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.createContext("/") { handle(it) }
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        val starter = Thread { s.start() }.apply { isDaemon = true }
        starter.start()
        starter.join()
        server = s
    }

    /** Drops all changes and reloads the state from the data file. */
    @Synchronized
    fun reset() {
        store = gson.fromJson(File(DATA_FILE).readText(), Store::class.java)
    }

    private fun handle(ex: HttpExchange) {
        var code = 200
        val body: Any? = try {
            if (ex.requestMethod != "POST") throw Refusal(404, "Not found")
            answer(ex.requestURI.path.trim('/'), form(String(ex.requestBody.readBytes(), Charsets.UTF_8)))
        } catch (r: Refusal) {
            code = r.code
            mapOf("status_message" to r.message)
        } catch (e: Exception) {
            code = 500
            mapOf("status_message" to "Server error: $e")
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
            URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }

    private fun refuse(message: String, code: Int = 400): Nothing = throw Refusal(code, message)

    private fun msg(message: String, data: Any? = null) = mapOf("status_message" to message, "data" to data)

    private fun user(id: String) = store.users.find { it.id == id } ?: refuse("User not found", 404)

    private fun market(id: String) = store.markets.find { it.id == id }

    private fun today() = LocalDate.now().toString()

    @Synchronized
    private fun answer(path: String, f: Map<String, String>): Any? {
        fun p(key: String) = f[key]?.trim() ?: ""
        return when (path) {
            "login" -> {
                val u = store.users.find { it.user_name == p("user_name") }
                if (u == null || u.password != p("password")) refuse("Wrong user name or password")
                msg(
                    "Login successful", mapOf(
                        "fullname" to u.name, "image" to u.image, "mobile" to u.mobile, "user_balance" to "${u.balance}",
                        "user_id" to u.id, "user_name" to u.user_name, "other" to store.settings["other"]
                    )
                )
            }
            "register" -> {
                val name = p("user_name")
                if (name.isEmpty() || p("password").isEmpty() || p("mob_phone").isEmpty()) {
                    refuse("User name, password and mobile number are required")
                }
                if (store.users.any { it.user_name == name }) refuse("The user name $name is already taken")
                val id = (store.users.maxOfOrNull { it.id.toIntOrNull() ?: 0 } ?: 0) + 1
                store.users += User("$id", name, p("password"), p("name"), p("mob_phone"), p("email"))
                msg("Registration successful, you can now log in")
            }
            "forgot_password" -> {
                val u = store.users.find { it.user_name == p("user_name") && it.mobile == p("mob_phone") }
                    ?: refuse("No user has this user name and mobile number")
                msg("Account found, choose a new password", mapOf("username" to u.user_name))
            }
            "reset_password" -> {
                val u = store.users.find { it.user_name == p("username") } ?: refuse("No such user")
                if (p("password").isEmpty()) refuse("The new password is required")
                u.password = p("password")
                msg("Password changed successfully")
            }
            "home_list" -> mapOf("data" to store.markets.map {
                mapOf(
                    "id" to it.id, "name" to it.name, "result" to (it.results.maxByOrNull { r -> r.key }?.value ?: "***-**-***"),
                    "open_time" to it.open_time, "close_time" to it.close_time, "status" to status(it)
                )
            })
            "setting" -> {
                val point = store.users.find { it.id == p("user_id") }?.balance ?: 0
                mapOf("data" to listOf(store.settings + ("point" to "$point")))
            }
            "numbers" -> mapOf("data" to numbers(p("cat_id")).map { mapOf("number" to it) })
            "ticket_create" -> place(f) { key ->
                val cat = key.substringBefore("][", "")
                val number = key.substringAfter("][", "")
                if (number !in numbers(cat)) refuse("$number is not a valid number for this game")
                cat to number
            }
            "half_sangam" -> {
                if (p("split") !in setOf("", "yes", "no")) refuse("split must be yes or no")
                place(f) { key -> sangam(key, "half_sangam", (0..9).map { "$it" }) }
            }
            "full_sangam" -> place(f) { key -> sangam(key, "full_sangam", pannas) }
            "ticket_history" -> {
                val u = user(p("user_id"))
                val bids = store.bids.filter { it.user_id == u.id }.sortedByDescending { it.id }
                mapOf("data" to mapOf("previously" to bids.map {
                    mapOf(
                        "id" to "${it.id}", "name" to (market(it.market_id)?.name ?: ""), "number" to it.number,
                        "point" to "${it.point}", "date" to it.date, "status" to it.status
                    )
                }))
            }
            "ticket_cancel" -> {
                val u = user(p("user_id"))
                val bid = store.bids.find { "${it.id}" == p("ticket_id") && it.user_id == u.id }
                    ?: refuse("You have no bid with this id")
                if (bid.status != "active") refuse("This bid is already ${bid.status}")
                bid.status = "cancelled"
                book(u, bid.point, "Bid cancelled ${market(bid.market_id)?.name ?: ""} ${bid.number}")
                msg("Bid cancelled, ${bid.point} points returned to your balance")
            }
            "transactions" -> transactions(user(p("user_id")), day(p("date_from")), day(p("date_to")))
            "chart_list" -> mapOf("data" to store.markets.map { mapOf("id" to it.id, "name" to it.name) })
            "jodi_chart", "panel_chart" -> chart(market(p("id_name")) ?: refuse("Unknown market"), path == "panel_chart")
            "my_profile" -> {
                val u = user(p("user_id"))
                val edit = p("type") == "edit"
                if (edit) {
                    p("name").takeIf { it.isNotEmpty() }?.let { u.name = it }
                    p("email").takeIf { it.isNotEmpty() }?.let { u.email = it }
                    p("password").takeIf { it.isNotEmpty() }?.let { u.password = it }
                }
                msg(
                    if (edit) "Profile updated successfully" else "Profile loaded", mapOf(
                        "fullname" to u.name, "user_name" to u.user_name, "mobile" to u.mobile, "email" to u.email,
                        "image" to u.image
                    )
                )
            }
            "mpin" -> {
                val u = user(p("user_id"))
                if (!Regex("\\d{4}").matches(p("mpin"))) refuse("The MPIN must be 4 digits")
                u.mpin = p("mpin")
                msg("MPIN saved successfully")
            }
            "notifications" -> mapOf("data" to store.notices.sortedByDescending { it["date"] ?: "" })
            else -> refuse("Not found", 404)
        }
    }

    /** "open" before open_time, "close" from open_time to close_time (to the minute; "23:59:59" means to the end of the day), else "closed". */
    private fun status(m: Market): String {
        val now = LocalTime.now().withSecond(0).withNano(0)
        val open = LocalTime.parse(m.open_time)
        val close = LocalTime.parse(m.close_time)
        return when {
            now < open -> "open"
            open < close && now <= close -> "close"
            else -> "closed"
        }
    }

    private fun numbers(cat: String): List<String> = when (cat) {
        "1" -> (0..9).map { "$it" }
        "5" -> (0..99).map { "%02d".format(it) }
        "2" -> pannas.filter { it.toSet().size == 3 }
        "3" -> pannas.filter { it.toSet().size == 2 }
        "4" -> pannas.filter { it.toSet().size == 1 }
        else -> refuse("Unknown game category $cat")
    }

    /** key is "A*B": A from [first], B any panna. */
    private fun sangam(key: String, game: String, first: List<String>): Pair<String, String> {
        if (key.substringBefore('*', "") !in first || key.substringAfter('*', "") !in pannas) {
            refuse("$key is not a valid sangam")
        }
        return game to key
    }

    /** Checks every text[...] field with [parse] (inner key to game and number), then stores one bid each. */
    private fun place(f: Map<String, String>, parse: (String) -> Pair<String, String>): Any {
        val u = user(f["user_id"]?.trim() ?: "")
        val market = market(f["name_id[]"]?.trim() ?: "") ?: refuse("Unknown market")
        val bets = f.filter { it.key.startsWith("text[") && it.key.endsWith("]") && it.value.trim() !in setOf("", "0") }
            .map { (key, value) ->
                val (game, number) = parse(key.removePrefix("text[").removeSuffix("]"))
                val points = value.trim().toLongOrNull()?.takeIf { it > 0 }
                    ?: refuse("Points for $number must be a positive whole number")
                Triple(game, number, points)
            }
        if (bets.isEmpty()) refuse("Enter points for at least one number")
        if (bets.sumOf { it.third } > u.balance) refuse("Insufficient points")
        val date = f["date"]?.trim().takeUnless { it.isNullOrEmpty() } ?: today()
        for ((game, number, points) in bets) {
            store.bids += Bid((store.bids.maxOfOrNull { it.id } ?: 0) + 1, u.id, market.id, number, points, date, "active", game)
            book(u, -points, "Bid ${market.name} $number")
        }
        return msg("Bid placed successfully")
    }

    private fun book(u: User, amount: Long, remark: String) {
        u.balance += amount
        store.transactions += Txn(u.id, today(), "booking", remark, amount)
    }

    private fun day(s: String): LocalDate? = if (s.isEmpty()) null else try {
        LocalDate.parse(s, dmy)
    } catch (e: DateTimeParseException) {
        refuse("Dates must be given as d/M/yyyy")
    }

    private fun transactions(u: User, from: LocalDate?, to: LocalDate?): Any {
        val list = store.transactions.withIndex().filter { (_, t) ->
            val d = LocalDate.parse(t.date)
            t.user_id == u.id && (from == null || d >= from) && (to == null || d <= to)
        }.sortedWith(compareByDescending<IndexedValue<Txn>> { it.value.date }.thenByDescending { it.index }).map { it.value }
        fun sum(type: String) = list.filter { it.type == type }.sumOf { it.amount }
        return mapOf(
            "data" to mapOf(
                "value" to list.map {
                    mapOf("date" to LocalDate.parse(it.date).format(dmy), "type" to it.type, "remark" to it.remark, "amount" to "${it.amount}")
                },
                "total_deposite" to "${sum("deposit")}", "total_withdrawal" to "${abs(sum("withdrawal"))}",
                "total_booking" to "${-sum("booking")}", "total_winning" to "${sum("winning")}", "balance" to "${u.balance}",
                "date" to "${from?.format(dmy) ?: "start"} to ${to?.format(dmy) ?: "today"}"
            )
        )
    }

    /** The market's results a week a row, Monday to Sunday, oldest first; the jodi chart leaves out the pannas. */
    private fun chart(m: Market, panel: Boolean): Any {
        val weeks = m.results.toSortedMap().entries.groupBy { LocalDate.parse(it.key).with(DayOfWeek.MONDAY) }
        return mapOf("data" to weeks.map { (monday, days) ->
            mapOf(
                "week" to "${monday.format(dash)} to ${monday.plusDays(6).format(dash)}",
                "days" to days.map { (date, result) ->
                    val parts = result.split("-")
                    mapOf(
                        "date" to LocalDate.parse(date).format(dash), "jodi" to parts.getOrNull(1),
                        "open_panna" to parts[0].takeIf { panel }, "close_panna" to parts.getOrNull(2)?.takeIf { panel }
                    )
                }
            )
        })
    }
}
