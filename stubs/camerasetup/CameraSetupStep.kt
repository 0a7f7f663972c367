package camerasetup

// Stands in for a step of CameraX's camera setup.
interface CameraSetupStep
