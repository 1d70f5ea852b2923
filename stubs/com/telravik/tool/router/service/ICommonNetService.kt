// Stand-in for the maker's router service interface of the common network module.
package com.telravik.tool.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ICommonNetService : IProvider {
    fun <T> getPushList(block: (String) -> Unit, checkConfig: Boolean)
}
