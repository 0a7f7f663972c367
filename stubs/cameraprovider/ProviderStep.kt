package cameraprovider

// Stands in for a step of CameraX's camera provider initialisation.
interface ProviderStep
