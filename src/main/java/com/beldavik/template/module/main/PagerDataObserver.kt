/*
 * A DataSetObserver that overrides nothing, so every change notice has no effect.
 */
package com.beldavik.template.module.main

import android.database.DataSetObserver

class PagerDataObserver : DataSetObserver()
