// Stands in for an audio packet read by CameraX's AudioSource.
package audio

class AudioPacket
