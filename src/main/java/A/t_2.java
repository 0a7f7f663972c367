package A;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Notification builder: the fields are set directly and a() builds the Notification.
 */
public final class t_2 {
    public final Context context;
    public final String channelId;
    public final Notification H = new Notification();
    public CharSequence e;
    public CharSequence f;
    public CharSequence o;
    public PendingIntent g;
    public int k;
    public String x;
    public int z;
    public boolean v;
    public boolean w;
    public int F;
    public boolean l = true;
    public boolean m;

    public t_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.H.when = System.currentTimeMillis();
    }

    /** Cuts text to at most 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public final void c(int flag, boolean on) {
        if (on) {
            H.flags |= flag;
        } else {
            H.flags &= ~flag;
        }
    }

    @SuppressWarnings("deprecation")
    public final Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(H.when)
                .setSmallIcon(H.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setSubText(o)
                .setContentIntent(g)
                .setDeleteIntent(H.deleteIntent)
                .setOngoing((H.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((H.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setPriority(k)
                .setCategory(x)
                .setColor(z)
                .setShowWhen(l)
                .setUsesChronometer(m);
        if (v) {
            builder.setColorized(w);
        }
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            builder.setForegroundServiceBehavior(F);
        }
        Notification notification = builder.build();
        notification.flags |= H.flags;
        return notification;
    }
}
