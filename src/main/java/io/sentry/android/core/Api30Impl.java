/*
 * Static helpers wrapping framework calls from Android 11 (API level 30), each fixing the
 * arguments so callers pass only the manager or builder.
 */
package io.sentry.android.core;

import android.app.ActivityManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import java.util.List;

public abstract class Api30Impl {

  public static final int DEVICE_CREDENTIAL = BiometricManager.Authenticators.DEVICE_CREDENTIAL;
  public static final int BIOMETRIC_STRONG = BiometricManager.Authenticators.BIOMETRIC_STRONG;

  public static int b(final BiometricManager biometricManager) {
    return biometricManager.canAuthenticate(DEVICE_CREDENTIAL | BIOMETRIC_STRONG);
  }

  public static List e(final ActivityManager activityManager) {
    // A null package, pid 0 and limit 0 request every recorded exit reason for the calling app's
    // own processes.
    return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
  }

  public static void f(final BiometricPrompt.Builder builder) {
    builder.setAllowedAuthenticators(DEVICE_CREDENTIAL | BIOMETRIC_STRONG);
  }
}
