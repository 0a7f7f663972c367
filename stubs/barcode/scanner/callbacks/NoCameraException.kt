package barcode.scanner.callbacks

// Stands in for the barcode scanner plugin's error when no camera is available.
class NoCameraException : Exception()
