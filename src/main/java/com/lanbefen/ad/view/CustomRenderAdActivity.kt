package com.lanbefen.ad.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Stand-in for the ad SDK's full-screen render ad: ads have no fill, so it closes at once.
class CustomRenderAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
