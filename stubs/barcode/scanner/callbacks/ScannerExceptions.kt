// Stands in for the scanner's start errors.
package barcode.scanner.callbacks

class AlreadyStartedException : Exception()

class CameraOpenException : Exception()
