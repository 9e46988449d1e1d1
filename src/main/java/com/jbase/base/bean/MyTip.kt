/*
 * Plain mutable holder with no logic; lat and lon read 0.0 until they are set.
 */
package com.jbase.base.bean

/**
 * A place: where it lies, its name and its area code.
 */
class MyTip {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var name: String? = null
    var adCode: String? = null
}
