// Stands in for the geolocator plugin's error codes, each with its description.
package errors

enum class ErrorCode(private val description: String) {
    errorWhileAcquiringPosition("Error while acquiring the position."),
    locationServicesDisabled("Location services are disabled.");

    fun toDescription(): String = description
}
