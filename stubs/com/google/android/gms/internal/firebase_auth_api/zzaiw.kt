// Stands in for Firebase Auth's backend responses and the TOTP enrollment start response.
package com.google.android.gms.internal.firebase_auth_api

interface zzaiw

class zzajc(
    private val sessionInfo: String?,
    private val intervalSeconds: Int,
    private val codeLength: Int,
    private val deadline: Long,
    private val hashAlgorithm: String?,
    private val sharedSecretKey: String?
) : zzaiw {
    fun zza() = sessionInfo

    fun zzb() = intervalSeconds

    fun zzc() = codeLength

    fun zzd() = deadline

    fun zze() = hashAlgorithm

    fun zzf() = sharedSecretKey
}
