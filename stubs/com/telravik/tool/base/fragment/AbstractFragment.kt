// Stand-in for the maker's base fragment: a page that may consume the back key.
package com.telravik.tool.base.fragment

import androidx.fragment.app.Fragment

open class AbstractFragment : Fragment() {
    open val isBackHandled: Boolean = false
}
