// Stand-in for Sentry's PersistingScopeObserver, for statics the real class lacks.
package io.sentry.cache;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;
import java.util.Collection;

public final class PersistingScopeObserver {
    public static void f(PersistingScopeObserver observer, SentryId value) {}
    public static void m(PersistingScopeObserver observer, Contexts value) {}
    public static void h(PersistingScopeObserver observer, String value) {}
    public static void c(PersistingScopeObserver observer, User value) {}
    public static void k(PersistingScopeObserver observer, SentryLevel value) {}
    public static void l(PersistingScopeObserver observer, Runnable value) {}
    public static void i(PersistingScopeObserver observer, Request value) {}
    public static void d(PersistingScopeObserver observer, Collection value) {}
    public static void n(PersistingScopeObserver observer, Breadcrumb value) {}
}
