/*
 * Turns a JSON response into a success flag for the wrapped handler. The flag is recorded with
 * CallIntentTracker through both update and track before it is forwarded. A null response is
 * tracked and forwarded as false without calling update.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.CallIntentTracker
import unnamed.ResultCallback
import unnamed.StringKeys
import unnamed.VoidResult

class CallIntentCallback(private val callbackHandler: ResultCallback<Boolean, VoidResult>) : ResultCallback<JSONObject?, VoidResult> {
	override fun invoke(data: JSONObject?): VoidResult {
		if (data == null) {
			CallIntentTracker.track(CallIntentTracker.CALL_INTENT, false, StringKeys.decode(""))
			callbackHandler.invoke(false)
			return VoidResult.INSTANCE
		}
		val isSuccess: Boolean = data.getBoolean(StringKeys.decode(""))
		CallIntentTracker.update(isSuccess)
		CallIntentTracker.track(CallIntentTracker.CALL_INTENT, isSuccess, StringKeys.decode(""))
		callbackHandler.invoke(isSuccess)
		return VoidResult.INSTANCE
	}
}
