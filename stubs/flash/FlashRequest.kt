// Stands in for a CameraX camera2 flash request.
package flash

interface FlashRequest
