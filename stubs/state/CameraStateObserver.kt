// Stands in for an observer of CameraX camera states.
package state

interface CameraStateObserver
