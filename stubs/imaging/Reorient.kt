// Stands in for the scanner's bitmap reorientation: a copy of the frame in its own orientation.
package imaging

import android.graphics.Bitmap

fun Bitmap.reorient(): Bitmap = copy(config ?: Bitmap.Config.ARGB_8888, false)
