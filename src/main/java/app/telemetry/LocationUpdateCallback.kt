/*
 * Turns fused location updates into telemetry for one tracking session. On its first fix it writes
 * the session start once. Each fix is then classified as a waypoint event, a route deviation or a
 * breadcrumb and passed to service.recordFix, and it also drives a throttled notification status
 * line. All state kept between calls lives on the LiveTelemetryService: the pause and start flags,
 * the last waypoint, the last fix time, the pending deviation and the status timing.
 */
package app.telemetry

import ai.elrodor.pocket.LiveTelemetryService
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.util.Log
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

private const val EARTH_RADIUS_METERS = 6.378137E6

class LocationUpdateCallback(
    private val service: LiveTelemetryService,
    private val session: StartRequest,
    private val minIntervalMs: Long,
    private val route: DeviationConfig?,
    private val waypoints: WaypointConfig?
) : LocationCallback() {
  /**
   * trackingPaused changes only when availability changes, so each loss or restore is logged once.
   */
  override fun onLocationAvailability(availability: LocationAvailability) {
    val sessionId = session.sessionId
    if (availability.isLocationAvailable) {
      if (service.trackingPaused) {
        service.trackingPaused = false
        Log.d(service.logTag, "gps availability restored session=$sessionId")
      }
    } else if (!service.trackingPaused) {
      service.trackingPaused = true
      Log.d(service.logTag, "gps availability lost; tracking paused session=$sessionId")
    }
  }

  override fun onLocationResult(result: LocationResult) {
    val sessionId = session.sessionId
    // A result with no location is ignored and leaves all service state untouched.
    val location = result.lastLocation ?: result.locations.lastOrNull() ?: return
    service.trackingPaused = false
    // The flag is set before the write, so the start row is queued once, using the first fix's
    // time and coordinates.
    if (!service.sessionStartWritten) {
      service.sessionStartWritten = true
      service.finalLocation = location
      service.recorder.withWriteTransaction(
          SessionStartWrite(
              store = service.recorder,
              startedAtMs = location.time,
              sessionId = sessionId,
              fieldName = session.fieldName,
              appId = session.appId,
              formId = session.formId,
              latitude = location.latitude,
              longitude = location.longitude,
              speed = location.speed.toDouble(),
              accuracy = location.accuracy.toDouble(),
              configJson = session.configJson,
              title = session.title))
    }

    val timestampMs = location.time
    service.finalLocation = location
    // Without waypoint config no waypoint event is produced, and a waypoint held from earlier is
    // dropped.
    if (waypoints == null) service.lastWaypoint = null
    val event =
        waypoints?.let {
          val currentWp = it.nearestWithinRadius(location)
          val prevWp = service.lastWaypoint
          val event = when {
            // Branch order matters. Leaving a waypoint, or jumping straight from one waypoint's
            // radius into another's, yields only a depart for the old one and clears lastWaypoint.
            // The arrive for the new waypoint then comes on the next fix.
            prevWp != null && currentWp?.id != prevWp.id -> {
              service.lastWaypoint = null
              TelemetryEvent("waypoint_depart", prevWp.label)
            }
            prevWp == null && currentWp != null -> {
              service.lastWaypoint = currentWp
              TelemetryEvent("waypoint_arrive", currentWp.label)
            }
            // While still at the same waypoint, a remain event is due on the first fix or once
            // minIntervalMs has passed. For example, with minIntervalMs 10000, last fix 50000 and
            // now 57000, the result is null and the fix falls through to the breadcrumb checks.
            prevWp != null && currentWp != null -> {
              if (!(service.lastFixTimeMs == 0L ||
                  timestampMs - service.lastFixTimeMs >= minIntervalMs))
                  null
              else TelemetryEvent("waypoint_remain", prevWp.label)
            }
            else -> null
          }
          event
        }
    when (event) {
      null ->
          run {
            // This is true only for a route of at least two points whose distance from the fix is
            // above maxDeviationMeters.
            val deviation =
                route?.let {
                  deviationMeters(location, it.route)?.let { d -> d > it.maxDeviationMeters }
                      ?: false
                } ?: false
            // A breadcrumb is due on the first fix, after minIntervalMs, or when the fix time went
            // backwards.
            val shouldWriteBreadcrumb =
                service.lastFixTimeMs == 0L ||
                    timestampMs - service.lastFixTimeMs >= minIntervalMs ||
                    timestampMs < service.lastFixTimeMs
            // hasPendingDeviation lets only the first fix of a deviation bypass the interval.
            // Later deviating fixes wait for the interval like breadcrumbs but are still typed
            // deviation.
            val shouldWriteDeviation = deviation && !service.hasPendingDeviation

            if (shouldWriteBreadcrumb || shouldWriteDeviation) {
              TelemetryEvent(if (deviation) "deviation" else "breadcrumb", null).also {
                service.recordFix(
                    sessionId = sessionId,
                    location = location,
                    timestamp = timestampMs,
                    event = it)
                service.hasPendingDeviation = deviation
              }
            } else {
              // The flag is updated even when nothing is written, so returning to the route
              // re-arms the next deviation write.
              service.hasPendingDeviation = deviation
              null
            }
          }
      else -> event.also {
        service.recordFix(
            sessionId = sessionId,
            location = location,
            timestamp = timestampMs,
            event = it)
      }
    }

    val newPoint = RoutePoint(location.latitude, location.longitude)
    // Label priority: at a waypoint within its radius; else the nearest waypoint with ETA; else,
    // when there is no waypoint route or it has no waypoints, the last route geometry point as
    // destination; else the distance travelled. Blank labels fall back to strings.waypoint before
    // replacing the {} placeholder.
    val nextLabel =
        service.waypointRoute
            ?.let { wr ->
              val atWaypoint = wr.nearestWithinRadius(location)
              if (atWaypoint != null) {
                val label = atWaypoint.label.ifBlank { service.strings.waypoint }
                return@let service.strings.atTemplate.replace("{}", label)
              }
              val nextWp =
                  wr.waypoints.minByOrNull {
                    haversineMeters(newPoint.latitude, newPoint.longitude, it.latitude, it.longitude)
                  }
              nextWp?.let {
                val dist =
                    haversineMeters(
                        newPoint.latitude, newPoint.longitude, it.latitude, it.longitude)
                val label = it.label.ifBlank { service.strings.waypoint }
                return@let service.titleWithEta(
                    service.strings.nextTemplate.replace("{}", label), dist, location.speed)
              }
            }
            ?: service.routeGeometry.lastOrNull()?.let {
              val dist = haversineMeters(newPoint.latitude, newPoint.longitude, it.latitude, it.longitude)
              return@let service.titleWithEta(service.strings.destination, dist, location.speed)
            }
            ?: service.strings.travelledTemplate.replace(
                "{}", service.formatDistance(service.totalDistanceMeters))
    // When throttled, statusLine keeps its old value, so the changed label is retried on a later
    // fix rather than lost.
    if (nextLabel != service.statusLine) {
      val now = System.currentTimeMillis()
      // Throttle notification updates to at most one every 5 seconds
      if (now - service.lastStatusUpdateMs >= 5000L) {
        service.statusLine = nextLabel
        service.lastStatusUpdateMs = now
        val manager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(7124, service.buildNotification(service.lastTitle))
      }
    }
  }
}

// Great-circle distance in meters between two coordinates given in degrees.
private fun haversineMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
  val dLat = Math.toRadians(lat2 - lat1)
  val dLon = Math.toRadians(lon2 - lon1)
  val a =
      Math.pow(Math.sin(dLat / 2), 2.0) +
          Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
              Math.pow(Math.sin(dLon / 2), 2.0)
  // With this radius, points one degree of latitude apart give about 111,319 meters, and identical
  // points give 0.
  return Math.asin(Math.sqrt(a)) * (2 * EARTH_RADIUS_METERS)
}

// Shortest distance in meters from the location to the route polyline,
// or null when the route has fewer than two points.
private fun deviationMeters(location: Location, route: List<RoutePoint>): Double? {
  // Each segment is projected to a flat plane using each point's own latitude cosine. The closest
  // point is found there, its distance is measured with haversine, and the minimum over all
  // segments is returned.
  if (route.size < 2) return null
  val latitude = location.latitude
  val longitude = location.longitude
  var best = Double.POSITIVE_INFINITY
  for (i in 1 until route.size) {
    val start = route[i - 1]
    val end = route[i]
    val startLat = Math.toRadians(start.latitude)
    val startLng = Math.toRadians(start.longitude)
    val endLat = Math.toRadians(end.latitude)
    val endLng = Math.toRadians(end.longitude)
    val pointLat = Math.toRadians(latitude)
    val pointLng = Math.toRadians(longitude)
    // Project the segment and the point onto a flat plane in meters
    val startX = Math.cos(startLat) * (startLng * EARTH_RADIUS_METERS)
    val startY = startLat * EARTH_RADIUS_METERS
    val endX = Math.cos(endLat) * (endLng * EARTH_RADIUS_METERS)
    val pointX = Math.cos(pointLat) * (pointLng * EARTH_RADIUS_METERS)
    val pointY = pointLat * EARTH_RADIUS_METERS
    val dx = endX - startX
    val dy = endLat * EARTH_RADIUS_METERS - startY
    val distance =
        if (dx == 0.0 && dy == 0.0) {
          haversineMeters(latitude, longitude, start.latitude, start.longitude)
        } else {
          // Position of the closest point along the segment, clamped to its ends
          val t = ((pointY - startY) * dy + (pointX - startX) * dx) / (dy * dy + dx * dx)
          // For example, t = -0.3 means the foot lies before the start, so the start point itself
          // is used; t = 1.4 uses the end.
          val clamped = if (t < 0.0) 0.0 else if (t > 1.0) 1.0 else t
          val nearestLat = (clamped * dy + startY) / EARTH_RADIUS_METERS
          val nearestLng = (dx * clamped + startX) / (Math.cos(nearestLat) * EARTH_RADIUS_METERS)
          haversineMeters(
              latitude, longitude, Math.toDegrees(nearestLat), Math.toDegrees(nearestLng))
        }
    if (distance < best) best = distance
  }
  return best
}
