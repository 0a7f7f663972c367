package A;

import android.app.Notification;
import android.app.Service;

/**
 * Foreground start with a service type, for API 34+ (l) and API 29+ (k).
 */
public final class g_2 {
    private g_2() {}

    public static void l(Service service, Notification notification, int type) {
        service.startForeground(7124, notification, type);
    }

    public static void k(Service service, Notification notification, int type) {
        service.startForeground(7124, notification, type);
    }
}
