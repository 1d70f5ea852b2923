/*
 * A class with no members or behaviour of its own.
 */
package com.beldavik.template.module.main

class InitCallback
