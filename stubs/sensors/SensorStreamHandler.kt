// Stands in for the sensors plugin's stream handler: its sensor, sampling period and listener while listened to.
package sensors

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class SensorStreamHandler(@JvmField val sensorManager: SensorManager, @JvmField val sensor: Sensor?, @JvmField var samplingPeriod: Int) {
    @JvmField
    var sensorEventListener: SensorEventListener? = null
}
