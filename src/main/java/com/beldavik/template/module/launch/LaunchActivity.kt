/*
 * Opens MainActivity and finishes at once, which takes it off the back stack, so Back from the
 * main screen does not return here.
 */
package com.beldavik.template.module.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beldavik.template.module.main.MainActivity

open class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
