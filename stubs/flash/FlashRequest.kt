package flash

// Stands in for a CameraX camera2 flash request.
interface FlashRequest
