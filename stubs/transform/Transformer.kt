package transform

// Stands in for a CameraX scheduling transform.
interface Transformer {
    fun transform(scheduler: Any?): Any?
}
