// Stand-in for Sentry Android's ApplicationNotResponding error.
package io.sentry.android.core;

public final class ApplicationNotResponding extends RuntimeException {}
