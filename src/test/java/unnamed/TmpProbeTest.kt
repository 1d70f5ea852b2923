package unnamed
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
@RunWith(RobolectricTestRunner::class)
class TmpProbeTest {
    @Test fun probe() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        println("PROBE main=" + com.blankj.utilcode.util.ProcessUtils.isMainProcess() + " name=" + com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName() + " pid=" + android.os.Process.myPid()+ " pn=" + android.app.Application.getProcessName() + " dev=" + DeviceInfo.getId())
        val am = app.getSystemService(android.app.ActivityManager::class.java)
        println("PROBE procs=" + am.runningAppProcesses?.map { it.processName + ":" + it.pid })
    }
}
