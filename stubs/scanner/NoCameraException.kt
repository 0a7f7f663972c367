// Stands in for the scanner's no-camera error (also barcode.scanner.callbacks.NoCameraException).
package scanner

class NoCameraException : Exception()
