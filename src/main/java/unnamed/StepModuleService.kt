/*
 * Listens to the step-counter sensor and keeps its latest reading in steps. start must run first;
 * a device without that sensor registers nothing, and steps stays 0.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class StepModuleService : SensorEventListener {
    var steps = 0

    fun start(application: Application) {
        val manager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The step counter reports a running total since the last reboot in values[0], so steps
        // holds that total rather than a count since start.
        steps = event.values[0].toInt()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
