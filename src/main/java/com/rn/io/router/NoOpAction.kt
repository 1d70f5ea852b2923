/*
 * Action that does nothing except return the shared VoidResult instance.
 */
package com.rn.io.router

import unnamed.Action0
import unnamed.VoidResult

object NoOpAction : Action0 {
	override fun invoke(): Any = VoidResult.INSTANCE
}
