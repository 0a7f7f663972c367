// Stands in for the scanner's detection mode.
package objects

enum class CameraMode { NORMAL }
