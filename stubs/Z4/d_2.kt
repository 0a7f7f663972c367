// Stand-in for a byte buffer that is read and skipped from its front.
package Z4

import java.nio.charset.Charset

class d_2(private var data: ByteArray) {
    fun b(pos: Long): Byte = data[pos.toInt()]

    fun g(byteCount: Long, charset: Charset): String =
        String(data, 0, byteCount.toInt(), charset).also { h(byteCount) }

    fun h(byteCount: Long) {
        data = data.copyOfRange(byteCount.toInt(), data.size)
    }
}
