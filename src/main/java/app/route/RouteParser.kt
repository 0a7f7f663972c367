package app.route

import app.telemetry.RoutePoint

object RouteParser {
    /**
     * Decodes an encoded polyline with 5 decimals. Malformed input ends the list at the last
     * complete point.
     */
    fun parse(encoded: String): List<RoutePoint> {
        val points = ArrayList<RoutePoint>()
        var index = 0
        var latitude = 0
        var longitude = 0
        while (index < encoded.length) {
            val deltas = IntArray(2)
            for (i in 0..1) {
                var shift = 0
                var value = 0
                while (true) {
                    if (index >= encoded.length) return points
                    val chunk = encoded[index++].code - 63
                    if (chunk < 0 || chunk > 63) return points
                    value = value or ((chunk and 0x1f) shl shift)
                    shift += 5
                    if (chunk < 0x20) break
                }
                deltas[i] = if (value and 1 != 0) (value shr 1).inv() else value shr 1
            }
            latitude += deltas[0]
            longitude += deltas[1]
            points.add(RoutePoint(latitude / 1e5, longitude / 1e5))
        }
        return points
    }
}
