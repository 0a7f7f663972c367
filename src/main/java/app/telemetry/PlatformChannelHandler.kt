/*
 * Answers Flutter method-channel calls for the host activity, and the constructor's route number
 * decides which set of methods is served: device time status and settings (0), the app's map key
 * meta-data and package/certificate headers (1), keep-screen-on (2), or opening a file in an
 * external viewer (any other value). Dispatch goes first on route, then on call.method. A name
 * that belongs to another route's set falls to notImplemented, so each channel exposes only its
 * own calls. Most lookup failures come back as empty or false success values, not channel errors.
 */
package app.telemetry

import ai.elrodor.pocket.MainActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.FileProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.security.MessageDigest

// Flutter method-channel handler; `route` selects which channel's calls it serves.
class PlatformChannelHandler(
    private val activity: MainActivity,
    private val route: Int,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (route) {
            0 -> when (call.method) {
                "getDeviceTimeStatus" -> result.success(activity.collectTimeInfo())
                "getAutoTimeSettings" -> {
                    // A setting that is absent reads as the default 0, so both flags report false
                    // instead of throwing.
                    val autoTime = Settings.Global.getInt(activity.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
                    val autoTimezone = Settings.Global.getInt(activity.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1
                    result.success(mapOf("autoTime" to autoTime, "autoTimezone" to autoTimezone))
                }
                "openDateTimeSettings" -> {
                    try {
                        // If no activity can handle the intent, the exception is mapped to the
                        // "UNAVAILABLE" channel error.
                        activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                        result.success(null)
                    } catch (e: ActivityNotFoundException) {
                        result.error("UNAVAILABLE", "Cannot open date settings", null)
                    }
                }
                else -> result.notImplemented()
            }
            1 -> when (call.method) {
                "getGoogleMapsApiKey" -> {
                    try {
                        // GET_META_DATA is required here, because otherwise appInfo.metaData is
                        // not filled in.
                        val appInfo: ApplicationInfo = activity.packageManager.getApplicationInfo(
                            activity.packageName, PackageManager.GET_META_DATA,
                        )
                        val metaData = appInfo.metaData
                        // A missing bundle or key becomes "" after the null-safe trim, so Dart
                        // always receives a String and never null.
                        val apiKey = metaData?.getString("com.google.android.geo.API_KEY")?.trim().orEmpty()
                        result.success(apiKey)
                    } catch (e: Exception) {
                        result.success("")
                    }
                }
                "getMapsAuthHeaders" -> {
                    val packageName = activity.packageName
                    // This stays empty on any failure, and the filter at the end then drops the
                    // cert header.
                    var firstCertificateHash = ""
                    try {
                        // On API 28 and later the flag must be GET_SIGNING_CERTIFICATES so that
                        // signingInfo is filled in; older versions must pair GET_SIGNATURES with
                        // the signatures field.
                        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            activity.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                        } else {
                            @Suppress("DEPRECATION")
                            activity.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                        }
                        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Only the first signer is hashed, even when several are present.
                            packageInfo.signingInfo?.apkContentsSigners?.firstOrNull()
                        } else {
                            @Suppress("DEPRECATION")
                            packageInfo.signatures?.firstOrNull()
                        }
                        if (signature != null) {
                            // The SHA-1 digest of the encoded certificate bytes is 20 bytes long,
                            // which becomes 40 hex characters.
                            val digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray())
                            // Each byte is printed as two uppercase hex digits, and negative bytes
                            // print unsigned, e.g. 10 → "0A" and -1 → "FF".
                            firstCertificateHash = digest.joinToString(separator = "") { "%02X".format(it) }
                        }
                    } catch (e: Exception) {
                        firstCertificateHash = ""
                    }
                    result.success(
                        mapOf(
                            "X-Android-Package" to packageName,
                            "X-Android-Cert" to firstCertificateHash,
                        ).filterValues { it.isNotBlank() }
                    )
                }
                else -> result.notImplemented()
            }
            2 -> when (call.method) {
                "setKeepScreenOn" -> {
                    // A missing or null argument counts as false and clears the flag.
                    val enabled = call.argument<Boolean>("enabled") == true
                    if (enabled) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    result.success(null)
                }
                else -> result.notImplemented()
            }
            else -> when (call.method) {
                "openFile" -> {
                    val path = call.argument<String>("path")
                    val mimeType = call.argument<String>("mimeType") ?: "*/*"
                    if (path.isNullOrBlank()) {
                        result.success(false)
                        return
                    }
                    try {
                        val file = File(path)
                        if (!file.exists()) {
                            result.success(false)
                            return
                        }
                        // The viewer is given a URI for a copy in the cache directory, not for the
                        // original path. Files with the same name from different directories share
                        // one cache slot.
                        val cachedCopy = File(activity.cacheDir, file.name)
                        // The copy is redone only when it is missing or when its size or
                        // modification time differs. For example, if both files are 4096 bytes
                        // with equal mtimes, the cached copy is reused.
                        if (!cachedCopy.exists() || cachedCopy.length() != file.length() ||
                            cachedCopy.lastModified() != file.lastModified()) {
                            file.copyTo(cachedCopy, overwrite = true)
                            // Setting the copy's mtime to the source's makes the comparison above
                            // match on the next call, so the copy is skipped.
                            cachedCopy.setLastModified(file.lastModified())
                        }
                        // The authority must match the one the FileProvider is registered under. A
                        // mismatch or an unserved path throws, and the generic catch below returns
                        // false.
                        val uri = FileProvider.getUriForFile(
                            activity,
                            "${activity.applicationContext.packageName}.fileprovider",
                            cachedCopy,
                        )
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, mimeType)
                            // The read grant lets the receiving app open the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        activity.startActivity(intent)
                        result.success(true)
                    } catch (e: ActivityNotFoundException) {
                        result.success(false)
                    } catch (e: Exception) {
                        result.success(false)
                    }
                }
                else -> result.notImplemented()
            }
        }
    }
}
