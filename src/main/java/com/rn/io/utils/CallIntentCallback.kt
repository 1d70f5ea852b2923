package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.EventTracker2
import unnamed.ResultCallback
import unnamed.StringKeys
import unnamed.VoidResult

class CallIntentCallback(private val callbackHandler: ResultCallback<Boolean, VoidResult>) : ResultCallback<JSONObject?, VoidResult> {
	override fun invoke(data: JSONObject?): VoidResult {
		if (data == null) {
			EventTracker2.track(EventTracker2.CALL_INTENT, false, StringKeys.decode(""))
			callbackHandler.invoke(false)
			return VoidResult.INSTANCE
		}
		val isSuccess: Boolean = data.getBoolean(StringKeys.decode(""))
		EventTracker2.update(isSuccess)
		EventTracker2.track(EventTracker2.CALL_INTENT, isSuccess, StringKeys.decode(""))
		callbackHandler.invoke(isSuccess)
		return VoidResult.INSTANCE
	}
}
