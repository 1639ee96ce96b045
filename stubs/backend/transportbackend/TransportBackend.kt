/*
 * Stand-in for the school-transport REST backend that the app talks to (the paths of
 * RetrofitRef/ApiInterface.kt); no such server can be had here. A small working replacement that
 * keeps real state, seeded from seed.json beside it: drivers with passwords and bearer tokens,
 * routes with stoppages, vehicles, route-vehicle links, services, trip types, and the trips and
 * positions that the app creates. It validates like a real server: 422 with
 * {"errors":{field:[message]}}, 401 for a missing or unknown token.
 * Started by the README's command (-Dport, default 8080) or inside tests on a free port.
 */
package transportbackend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class Driver(val id: Int, val name: String, val email: String, val mobile_no: String, val password: String)
class Stoppage(val id: Int, val stopname: String, val pickup_time: String, val drop_time: String)
class Route(val id: Int, val name: String, val stoppages: List<Stoppage>)
class Vehicle(val id: Int, val school_id: Int, val vehicle_name: String, val code: String, val vehicle_number: String, val vehicle_type: String, val status: Int)
class RouteVehicle(val id: Int, val route_id: Int, val vehicle_id: Int)
class Service(val id: Int, val route_id: Int, val vehicle_id: Int, val driver_id: Int)
class TripType(val id: Int, val name: String, val code: String, val status: String)

class Trip(
    val id: Int, val route_id: Int, val driver_id: Int, val type: String,
    val start_km: Int, var end_km: Int?, val start_at: String, var end_at: String?,
    var status: String, val start_at_comments: String?, var end_at_comments: String?, var checkout_at: String?
)

class Position(val trip_id: Int, val latitude: Double, val longitude: Double, val created_at: String)

class Seed(
    val drivers: List<Driver>, val routes: List<Route>, val vehicles: List<Vehicle>,
    val route_vehicles: List<RouteVehicle>, val services: List<Service>, val trip_types: List<TripType>,
    val trips: List<Trip>
)

private class Answer(val code: Int, val body: Any)

/** A request that breaks a rule: answered 422 with the field's message. */
private class Invalid(val errors: Map<String, List<String>>) : Exception()

class TransportBackend(seedFile: File = File("stubs/backend/seed.json")) {
    private val seed = Gson().fromJson(seedFile.readText(), Seed::class.java)
    private val gson = GsonBuilder().serializeNulls().create()
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val tokens = HashMap<String, Int>()
    val trips = ArrayList(seed.trips)
    val positions = ArrayList<Position>()
    private var server: HttpServer? = null

    val url: String get() = "http://localhost:${server!!.address.port}/"

    fun start(port: Int = 0): TransportBackend {
        server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
            createContext("/") { exchange -> synchronized(this@TransportBackend) { serve(exchange) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            val form = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val path = exchange.requestURI.path.trim('/')
            if (path == "api/transportdriver/login" && exchange.requestMethod == "POST") {
                login(form)
            } else {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val driver = seed.drivers.firstOrNull { it.id == tokens[token] }
                if (driver == null) Answer(401, mapOf("message" to "Unauthenticated."))
                else handle(exchange.requestMethod, path, form, driver, token!!)
            }
        } catch (e: Invalid) {
            Answer(422, mapOf("message" to "The given data was invalid.", "errors" to e.errors))
        }
        val bytes = gson.toJson(answer.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(body: String): Map<String, String> =
        body.split("&").filter { it.contains("=") }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun ok(data: Any?) = Answer(200, mapOf("data" to data))
    private fun done(message: String) = Answer(200, mapOf("success" to true, "message" to message))
    private fun now() = LocalDateTime.now().format(time)

    private fun check(errors: Map<String, String?>) {
        val failed = errors.filterValues { it != null }
        if (failed.isNotEmpty()) throw Invalid(failed.mapValues { listOf(it.value!!) })
    }

    private fun required(form: Map<String, String>, field: String) =
        if (form[field].isNullOrBlank()) "The ${field.replace('_', ' ')} field is required." else null

    private fun login(form: Map<String, String>): Answer {
        check(listOf("mobile_no", "password", "device_name", "device_id").associateWith { required(form, it) })
        val driver = seed.drivers.firstOrNull { it.mobile_no == form["mobile_no"] }
            ?: throw Invalid(mapOf("mobile_no" to listOf("No driver is registered with this mobile number.")))
        check(mapOf("password" to if (driver.password != form["password"]) "The password is incorrect." else null))
        val token = UUID.randomUUID().toString()
        tokens[token] = driver.id
        return Answer(200, mapOf("status" to "success", "token" to token, "id" to driver.id, "user_email" to driver.email, "user_name" to driver.name))
    }

    private fun handle(method: String, path: String, form: Map<String, String>, driver: Driver, token: String): Answer {
        val parts = path.removePrefix("api/transport/").split("/")
        return when {
            method == "GET" && path == "api/transport/vehicle-service-route-list" -> ok(mapOf(
                "routes" to seed.routes.map(::routeJson),
                "vehicles" to seed.vehicles,
                "routeVehicleLink" to seed.route_vehicles.map { link ->
                    val vehicle = seed.vehicles.first { it.id == link.vehicle_id }
                    mapOf("id" to link.id, "vehicle_id" to link.vehicle_id, "route_id" to link.route_id, "vehicle_name" to vehicle.vehicle_name, "vehicle_type" to vehicle.vehicle_type)
                },
                "services" to seed.services.filter { it.driver_id == driver.id }
            ))
            method == "GET" && path == "api/transport/category/list" -> ok(seed.trip_types.map { mapOf("id" to it.id, "name" to it.name, "status" to it.status) })
            method == "GET" && path == "api/transport/route/list" -> ok(seed.routes.map(::routeJson))
            method == "GET" && parts.size == 4 && parts[0] == "triplist" && parts[1] == "cancel" ->
                ok(tripsOf(parts[2], parts[3], "Cancelled").map {
                    mapOf("id" to it.id, "route_id" to it.route_id, "driver_id" to it.driver_id, "type" to it.type, "checkout_at" to it.checkout_at, "start_at_comments" to it.start_at_comments, "end_at_comments" to it.end_at_comments)
                })
            method == "GET" && parts.size == 3 && parts[0] == "triplist" ->
                ok(tripsOf(parts[1], parts[2], "Inactive").map {
                    mapOf("id" to it.id, "route_id" to it.route_id, "driver_id" to it.driver_id, "type" to it.type, "type_display" to typeName(it.type), "start_at" to it.start_at, "end_at" to it.end_at)
                })
            method == "GET" && path == "api/transport/currenttrip/status" -> {
                val trip = activeTrip(driver) ?: trips.lastOrNull { it.driver_id == driver.id }
                if (trip == null) Answer(200, mapOf("message" to "No trip has been started yet"))
                else ok(mapOf("id" to trip.id, "route_id" to trip.route_id, "driver_id" to trip.driver_id, "start_at" to trip.start_at, "end_at" to trip.end_at,
                    "start_km" to trip.start_km.toString(), "end_km" to trip.end_km?.toString(), "status" to trip.status, "type" to typeName(trip.type)))
            }
            method == "GET" && path == "api/transport/currentdate/triplist" -> {
                val today = LocalDate.now().toString()
                ok(trips.filter { it.driver_id == driver.id && it.start_at.startsWith(today) }.map {
                    mapOf("id" to it.id, "start_at" to it.start_at, "end_at" to it.end_at, "start_km" to it.start_km.toString(), "end_km" to it.end_km?.toString(),
                        "type" to it.type, "type_display" to typeName(it.type), "status" to it.status, "start_at_comments" to it.start_at_comments, "end_at_comments" to it.end_at_comments)
                })
            }
            method == "GET" && parts.size == 3 && parts[0] == "current" && parts[1] == "triplist" -> {
                val trip = trips.firstOrNull { it.id.toString() == parts[2] && it.driver_id == driver.id }
                    ?: return Answer(404, mapOf("message" to "Trip not found."))
                ok(positions.filter { it.trip_id == trip.id }.map { mapOf("latitude" to it.latitude, "longitude" to it.longitude, "created_at" to it.created_at) })
            }
            method == "POST" && path == "api/transport/logout" -> {
                tokens.remove(token)
                done("Logged out successfully")
            }
            method == "POST" && path == "api/transport/vehicle/start" ->
                if (!form["start_km"].isNullOrBlank()) startTrip(form, driver) else endTrip(form, driver)
            method == "POST" && path == "api/transport/vehicle/canceltrip" -> cancelTrip(form, driver)
            method == "POST" && parts.size == 2 && parts[0] == "servicedetail" -> postPosition(parts[1], form, driver)
            else -> Answer(404, mapOf("message" to "Not found."))
        }
    }

    private fun routeJson(route: Route) = mapOf(
        "id" to route.id, "name" to route.name,
        "vehicle_count" to seed.route_vehicles.count { it.route_id == route.id }, "stoppages" to route.stoppages
    )

    private fun typeName(code: String) = seed.trip_types.firstOrNull { it.code == code }?.name ?: code

    private fun tripsOf(routeId: String, driverId: String, status: String) =
        trips.filter { it.route_id.toString() == routeId && it.driver_id.toString() == driverId && it.status == status }.reversed()

    private fun activeTrip(driver: Driver) = trips.firstOrNull { it.driver_id == driver.id && it.status == "Active" }

    private fun kmError(value: String?, field: String, least: Int): String? {
        val km = value?.toIntOrNull() ?: return "The ${field.replace('_', ' ')} must be a number."
        return if (km < least) "The ${field.replace('_', ' ')} must be at least $least." else null
    }

    private fun startTrip(form: Map<String, String>, driver: Driver): Answer {
        val type = seed.trip_types.firstOrNull { it.name == form["type"] || it.code == form["type"] }
        check(mapOf(
            "route_id" to when {
                seed.services.none { it.driver_id == driver.id && it.route_id.toString() == form["route_id"] } -> "The selected route is invalid."
                activeTrip(driver) != null -> "A trip is already active."
                else -> null
            },
            "type" to if (type == null) "The selected type is invalid." else null,
            "start_km" to kmError(form["start_km"], "start_km", 1)
        ))
        trips.add(Trip((trips.maxOfOrNull { it.id } ?: 0) + 1, form["route_id"]!!.toInt(), driver.id, type!!.code,
            form["start_km"]!!.toInt(), null, now(), null, "Active", form["comments"]?.ifBlank { null }, null, null))
        return done("Trip Start updated")
    }

    private fun endTrip(form: Map<String, String>, driver: Driver): Answer {
        val trip = activeTrip(driver)
        check(mapOf("end_km" to if (trip == null) "There is no active trip to end." else kmError(form["end_km"], "end_km", trip.start_km)))
        trip!!.end_km = form["end_km"]!!.toInt()
        trip.end_at = now()
        trip.end_at_comments = form["comments"]?.ifBlank { null }
        trip.status = "Inactive"
        return done("Trip End updated")
    }

    private fun cancelTrip(form: Map<String, String>, driver: Driver): Answer {
        val trip = activeTrip(driver)
        check(mapOf(
            "route_id" to if (trip == null) "There is no active trip to cancel." else null,
            "end_km" to if (trip == null || form["end_km"].isNullOrBlank()) null else kmError(form["end_km"], "end_km", trip.start_km)
        ))
        trip!!.end_km = form["end_km"]?.toIntOrNull()
        trip.end_at = now()
        trip.checkout_at = trip.end_at
        trip.end_at_comments = form["comments"]?.ifBlank { null }
        trip.status = "Cancelled"
        return done("Trip Cancelled")
    }

    private fun postPosition(serviceId: String, form: Map<String, String>, driver: Driver): Answer {
        val service = seed.services.firstOrNull { it.id.toString() == serviceId && it.driver_id == driver.id }
        val trip = trips.firstOrNull { it.driver_id == driver.id && it.status == "Active" && it.route_id == service?.route_id }
        val latitude = form["latitude"]?.toDoubleOrNull()
        val longitude = form["longitude"]?.toDoubleOrNull()
        check(mapOf(
            "service_id" to when {
                service == null -> "The selected service is invalid."
                trip == null -> "The service has no active trip."
                else -> null
            },
            "latitude" to if (latitude == null) "The latitude must be a number." else null,
            "longitude" to if (longitude == null) "The longitude must be a number." else null
        ))
        positions.add(Position(trip!!.id, latitude!!, longitude!!, now()))
        return done("Location updated")
    }
}

fun main() {
    val backend = TransportBackend().start(System.getProperty("port", "8080").toInt())
    println("Transport backend stand-in listening on ${backend.url}")
    Thread.currentThread().join()
}
