// Stand-in for Sentry Android's AnrProfileManager type.
package io.sentry.android.core.anr;

public final class AnrProfileManager {}
