/*
 * Functional interface with one abstract invoke; onBeanSelected is an optional no-op default.
 */
package unnamed

import com.wedev.tools.bean.MainTabBean

fun interface Action0 {
    fun invoke(): Any

    fun onBeanSelected(bean: MainTabBean) {}
}
