// Stands in for a step of CameraX's camera provider initialisation.
package cameraprovider

interface ProviderStep
