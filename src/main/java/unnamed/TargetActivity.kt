/*
 * Starts LaunchActivity as soon as it is created, then finishes itself so it does not stay on the
 * back stack.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beldavik.template.module.launch.LaunchActivity

class TargetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, LaunchActivity::class.java))
        finish()
    }
}
