package io.buffer

import okio.Buffer

internal val hexBytes: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Reads the first [byteCount] bytes as a line and skips its terminator,
 * leaving out a '\r' that directly precedes the '\n'.
 */
internal fun readUtf8Line(source: Buffer, byteCount: Long): String {
    // The byteCount > 0 guard stops an empty line from checking index -1. A trailing '\r' shortens
    // the line by one byte, and the skip becomes two bytes instead of one.
    if (byteCount > 0L && source[byteCount - 1] == '\r'.code.toByte()) {
        val result = source.readString(byteCount - 1, Charsets.UTF_8)
        source.skip(2L)
        return result
    }

    val result = source.readString(byteCount, Charsets.UTF_8)
    source.skip(1L)
    return result
}
