// Stands in for the scanner's barcode event sink: the one result waiting for the next event.
package barcode.scanner.callbacks

import io.flutter.plugin.common.MethodChannel

class BarcodeEventSink {
    var pendingResult: MethodChannel.Result? = null
}
