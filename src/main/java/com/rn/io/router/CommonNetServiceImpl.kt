/*
 * Provides the push list to callers as a JSON string, fetching it over the network, caching it in
 * CacheStore and falling back to PushListProvider's default list. getPushList hands the work to
 * AsyncRunner.runCached. It passes the same timestamp key and 24-hour expiry that requestPushList
 * writes, so the fetch in onWork and the cache read in onComplete share one stored timestamp and
 * one stored list.
 */
package com.rn.io.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.router.service.ICommonNetService

import unnamed.StringKeys
import unnamed.StringTransform
import unnamed.PushListProvider
import unnamed.RequestBuilder
import unnamed.AsyncRunner
import unnamed.CacheStore

/**
 * This path is what ARouter lookups of ICommonNetService resolve to this class.
 */
@Route(path = "/toolNet/provider/commonNetService")
class CommonNetServiceImpl : ICommonNetService {

    /**
     * Used twice: passed through StringTransform it gives the request target, and raw it keys the
     * last-fetch timestamp.
     */
    private val cacheTimeKey = StringKeys.decode("")
    private val cachedPushList = StringKeys.decode("")
    private val cacheExpireMillis = 24 * 60 * 60 * 1000L // 缓存过期时间24小时

    /**
     * 请求推送列表并写入缓存，返回为空时回调默认列表
     */
    private fun <T> requestPushList(
        callback: (String) -> Unit
    ) {
        RequestBuilder.create(StringTransform.transform(cacheTimeKey))
            .request(object : IResponse<T> {
                override fun onSuccess(resp: T) {
                    // The timestamp is written on every success, even an empty one, so an empty
                    // reply still counts as a fresh fetch.
                    CacheStore.putLong(cacheTimeKey,TimeUtils.getNowMills())
                    if (ObjectUtils.isNotEmpty(resp)) {
                        val result = JSON.toJSONString(resp)
                        CacheStore.putString(cachedPushList, result)
                        callback.invoke(result)
                    } else {
                        StringKeys.decode("")
                        StringKeys.decode("")
                        // Clearing the cached list means a later getPushList with checkConfig true
                        // requests again.
                        CacheStore.putString(cachedPushList, "")
                        callback.invoke(
                            JSON.toJSONString(PushListProvider.getList())
                        )
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    // On failure the cache and timestamp stay as they were, and only the default
                    // list is returned.
                    callback.invoke(JSON.toJSONString(PushListProvider.getList()))
                }
            })
    }

    /**
     * @param checkConfig 缓存为空时是否重新请求
     */
    override fun <T> getPushList(
        block: (String) -> Unit,
        checkConfig: Boolean,
    ) {
        AsyncRunner.runCached(
            onWork = {
                requestPushList<T>(
                    block
                )
            },
            onComplete = {
                val cacheValue = CacheStore.getString(cachedPushList)
                if (cacheValue.isNullOrEmpty() && checkConfig) {
                    StringKeys.decode("")
                    StringKeys.decode("")
                    requestPushList<T>(block)
                } else {
                    StringKeys.decode("")
                    StringKeys.decode("")
                    block.invoke(cacheValue)
                }
            },
            key = cacheTimeKey,
            expireMillis = cacheExpireMillis
        )
    }

    override fun init(context: Context?) {
    }
}
