package app.telemetry;

public final class RoutePoint {

    public final double latitude;
    public final double longitude;



    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoutePoint)) return false;
        RoutePoint rp = (RoutePoint) other;
        // Double.compare rather than ==, so NaN coordinates still equal themselves and match
        // Double.hashCode.
        if (Double.compare(this.latitude, rp.latitude) != 0) return false;
        if (Double.compare(this.longitude, rp.longitude) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(latitude) * 31;
        return Double.hashCode(longitude) + result;
    }

    @Override
    public final String toString() {
        return "RoutePoint(latitude=" + latitude + ", longitude=" + longitude + ')';
    }

    /**
     * Latitude comes first, then longitude, both in degrees.
     */
    public RoutePoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
