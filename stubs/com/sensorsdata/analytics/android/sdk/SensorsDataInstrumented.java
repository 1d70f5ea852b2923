// Stand-in for the Sensors Data analytics SDK's marker annotation on instrumented click handlers.
package com.sensorsdata.analytics.android.sdk;

public @interface SensorsDataInstrumented {
}
