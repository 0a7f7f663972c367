package io.buffer

import Z4.l_2

internal val hexDigitChars: CharArray =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Returns the index of the segment holding byte [pos]: a binary search of the
 * directory `f` for `pos + 1` over the first `e.size` entries, where a miss
 * yields its insertion point.
 */
internal fun binarySearchSegment(segmentBuffer: l_2, pos: Int): Int {
    val directory = segmentBuffer.f
    val key = pos + 1
    var low = 0
    var high = segmentBuffer.e.size - 1
    while (low <= high) {
        // ushr 1 keeps the midpoint non-negative even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = directory[mid]
        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid
        }
    }
    // A miss returns the index of the first entry greater than pos + 1. For example, entries 4, 9
    // with pos 5 give key 6 and return 1.
    return low
}
