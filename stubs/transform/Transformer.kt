// Stands in for a CameraX scheduling transform.
package transform

interface Transformer {
    fun transform(scheduler: Any?): Any?
}
