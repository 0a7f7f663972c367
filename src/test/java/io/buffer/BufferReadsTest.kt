/*
 * Checks okio buffer helpers that find a byte's segment and read one line.
 */
package io.buffer

import Z4.l_2
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class BufferReadsTest {
    @Test
    fun binarySearchSegmentFindsTheSegmentHoldingEachByte() {
        // Ends 4 and 9 put bytes 0 to 3 in segment 0 and bytes 4 to 8 in segment 1.
        val buffer = l_2(arrayOf(ByteArray(4), ByteArray(5)), intArrayOf(4, 9, 0, 0))
        assertEquals(listOf(0, 0, 0, 0, 1, 1, 1, 1, 1), (0..8).map { binarySearchSegment(buffer, it) })
    }

    @Test
    fun readUtf8LineSkipsLfAndCrLf() {
        // The second argument is the LF's index in what remains: 4 for one\r\n, whose CR is
        // dropped too, then 0 and 3.
        val source = Buffer().writeUtf8("one\r\n\ntwo\nrest")
        assertEquals("one", readUtf8Line(source, 4))
        assertEquals("", readUtf8Line(source, 0))
        assertEquals("two", readUtf8Line(source, 3))
        assertEquals("rest", source.readUtf8())
    }
}
