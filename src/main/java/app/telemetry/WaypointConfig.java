package app.telemetry;

import android.location.Location;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class WaypointConfig {
    public final double radiusMeters;
    public final ArrayList<Waypoint> waypoints;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WaypointConfig) {
                WaypointConfig cfg = (WaypointConfig) other;
                return Double.compare(radiusMeters, cfg.radiusMeters) == 0 && waypoints.equals(cfg.waypoints);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Double.hashCode(radiusMeters) * 31;
        return waypoints.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "WaypointConfig(radiusMeters=" + radiusMeters + ", waypoints=" + waypoints + ')';
    }

    public WaypointConfig(double radiusMeters, ArrayList<Waypoint> waypoints) {
        this.radiusMeters = radiusMeters;
        this.waypoints = waypoints;
    }

    /** Returns the closest waypoint within the radius of the given location, or null. */
    public final Waypoint nearestWithinRadius(Location location) {
        ArrayList<Waypoint> waypoints = this.waypoints;
        // Presizes for one entry per waypoint, falling back to 10 when the size is unknown.
        ArrayList<Pair<Waypoint, Double>> distances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(waypoints, 10));
        for (Waypoint waypoint : waypoints) {

            // ── inline haversine distance calculation ───────
            double latitude1 = location.getLatitude();
            double longitude1 = location.getLongitude();
            double latitude2 = waypoint.latitude;
            double longitude2 = waypoint.longitude;

            double latitudeDiff = Math.toRadians(latitude2 - latitude1);
            double longitudeDiff = Math.toRadians(longitude2 - longitude1);

            double latitudeTerm = Math.pow(Math.sin(latitudeDiff / 2.0), 2.0);
            // The cosine terms shrink the longitude gap toward the poles, where meridians
            // converge.
            double cosLatitude1 = Math.cos(Math.toRadians(latitude1));
            double cosLatitude2 = Math.cos(Math.toRadians(latitude2));
            double longitudeTerm = Math.pow(Math.sin(longitudeDiff / 2.0), 2.0) * (cosLatitude2 * cosLatitude1);

            // 6378137 m is the WGS-84 equatorial radius. For example, 0.001° of latitude gives
            // 2·6378137·asin(sin(0.0000175/2)) ≈ 111 m.
            Double distanceInMeters = 2.0 * 6378137.0 * Math.asin(Math.sqrt(longitudeTerm + latitudeTerm));
            // ─────────────────────────────────────────────────

            distances.add(new Pair<>(waypoint, distanceInMeters));
        }
        ArrayList<Pair<Waypoint, Double>> destination = new ArrayList<>();
        for (Pair<Waypoint, Double> entry : distances) {
            // The bound is inclusive, so a waypoint exactly radiusMeters away qualifies.
            if (entry.getSecond() <= radiusMeters) {
                destination.add(entry);
            }
        }
        Iterator<Pair<Waypoint, Double>> it2 = destination.iterator();
        Pair<Waypoint, Double> nearest;
        // An empty list, or no waypoint inside the radius, yields null.
        if (!it2.hasNext()) {
            nearest = null;
        } else {
            nearest = it2.next();
            if (it2.hasNext()) {
                double compareValue = nearest.getSecond();
                do {
                    Pair<Waypoint, Double> next = it2.next();
                    double compareWith = next.getSecond();
                    // Only a strictly smaller distance replaces the current best, so on a tie the
                    // earliest waypoint in list order wins.
                    if (Double.compare(compareValue, compareWith) > 0) {
                        nearest = next;
                        compareValue = compareWith;
                    }
                } while (it2.hasNext());
            }
        }
        if (nearest != null) {
            return nearest.getFirst();
        }
        return null;
    }
}
