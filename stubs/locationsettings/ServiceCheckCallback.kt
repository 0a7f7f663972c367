package locationsettings

import io.flutter.plugin.common.MethodChannel

// Stands in for the geolocator plugin's location service check: the reply it owes.
class ServiceCheckCallback(@JvmField val result: MethodChannel.Result)
