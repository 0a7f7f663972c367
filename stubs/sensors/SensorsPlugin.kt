// Stands in for the sensors plugin: a stream handler per sensor once attached.
package sensors

class SensorsPlugin {
    @JvmField var accelerometerStreamHandler: SensorStreamHandler? = null
    @JvmField var magnetometerStreamHandler: SensorStreamHandler? = null
    @JvmField var userAccelStreamHandler: SensorStreamHandler? = null
    @JvmField var gyroscopeStreamHandler: SensorStreamHandler? = null
    @JvmField var barometerStreamHandler: SensorStreamHandler? = null
}
