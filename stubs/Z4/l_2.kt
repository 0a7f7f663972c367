// Stand-in for a segmented byte string: its segments and their directory of cumulative ends.
package Z4

class l_2(val e: Array<ByteArray>, val f: IntArray)
