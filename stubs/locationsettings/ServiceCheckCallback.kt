// Stands in for the geolocator plugin's location service check: the reply it owes.
package locationsettings

import io.flutter.plugin.common.MethodChannel

class ServiceCheckCallback(@JvmField val result: MethodChannel.Result)
