/*
 * Requests a protobuf list of push configurations by HTTP GET and passes the result to a callback.
 * Invoking it builds the URL from prdId and versionApp and starts the request. It returns
 * VoidResult at once, and the callback later receives either the converted entries or null.
 */
package com.rn.io.router

import com.android.volley.Request
import com.android.volley.Response
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.xmiles.tool.protobuf.PushConfigProtobuf
import unnamed.Action0
import unnamed.CacheStore
import unnamed.LogHelper
import unnamed.ProtoRequest
import unnamed.PushConfigConverter
import unnamed.ResultCallback
import unnamed.StringKeys
import unnamed.StringTransform
import unnamed.VoidResult

class PushConfigFetcher(private val prdId: String,
                               private val versionApp: String,
                               private val block: ResultCallback<Any?, VoidResult>) : Action0 {
	override fun invoke(): Any {
		val url = StringTransform.transform(StringKeys.decode("") + prdId + StringKeys.decode("") + versionApp)
		val request = ProtoRequest.create(Utils.getApp(), PushConfigProtobuf.ListProtobuf.getDefaultInstance())
		request.setTag(null)
		request.setUrl(url)
		request.setMethod(Request.Method.GET)
		request.setListener(Response.Listener<PushConfigProtobuf.ListProtobuf?> { proto ->
			if (proto == null) {
				block.invoke(null)
				return@Listener
			}
			// Remember when the push config was last fetched
			CacheStore.put(StringKeys.decode(""), TimeUtils.getNowMills())
			val listData = ArrayList<Any?>()
			// Entries are converted in order, and a response with no entries yields an empty list
			// rather than null.
			for (i in 0 until proto.listCount) listData.add(PushConfigConverter.convert(proto.getList(i)))
			block.invoke(listData)
		})
		request.setErrorListener(Response.ErrorListener { e ->
			StringKeys.decode("")
			LogHelper.logError(StringKeys.decode(""), e?.message)
			block.invoke(null)
		})
		request.build().execute()
		return VoidResult.INSTANCE
	}
}
