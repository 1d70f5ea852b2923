/*
 * Adds nothing, so it opens MainActivity and finishes exactly as LaunchActivity does.
 */
package com.beldavik.template.module.launch

class AliasMainActivity : LaunchActivity()
