// Stand-in for the SDK's loading fragment: a page that blocks the back key while it loads.
package com.wedev.tools.fragment

import androidx.fragment.app.Fragment

open class BaseLoadingFragment : Fragment() {
    open val isLoadingBlocking: Boolean = false
}
