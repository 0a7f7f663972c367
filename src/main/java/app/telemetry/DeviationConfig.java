package app.telemetry;

import java.util.List;

public final class DeviationConfig {
    public final double maxDeviationMeters;
    public final List<RoutePoint> route;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviationConfig) {
                DeviationConfig cfg = (DeviationConfig) other;
                // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which
                // keeps equals consistent with Double.hashCode.
                return Double.compare(maxDeviationMeters, cfg.maxDeviationMeters) == 0 && route.equals(cfg.route);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Double.hashCode(maxDeviationMeters) * 31;
        return route.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "DeviationConfig(maxDeviationMeters=" + maxDeviationMeters + ", route=" + route + ')';
    }

    /**
     * The route comes first and the maximum deviation second, the reverse of the field order.
     */
    public DeviationConfig(List<RoutePoint> route, double maxDeviationMeters) {
        this.maxDeviationMeters = maxDeviationMeters;
        this.route = route;
    }

}
