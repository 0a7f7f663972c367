// Stands in for the barcode scanner plugin's error when no camera is available.
package barcode.scanner.callbacks

class NoCameraException : Exception()
