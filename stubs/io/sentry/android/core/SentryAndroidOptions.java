// Stand-in for Sentry Android's options, on Sentry's core options.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class SentryAndroidOptions extends SentryOptions {}
