// Stands in for a step of CameraX's camera setup.
package camerasetup

interface CameraSetupStep
