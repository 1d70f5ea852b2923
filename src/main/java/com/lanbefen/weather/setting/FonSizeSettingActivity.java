/*
 * An activity with no members, so it shows an empty window.
 */
package com.lanbefen.weather.setting;

import androidx.appcompat.app.AppCompatActivity;

public class FonSizeSettingActivity extends AppCompatActivity {
}
