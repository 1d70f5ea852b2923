/*
 * init posts true through RxHelper when StateHolder reports no agreement, and false otherwise.
 */
package unnamed

import android.app.Application

object ConsentManager {
    fun init(application: Application) {
        RxHelper.post(!StateHolder.isAgreed())
    }
}
