// Stand-in for the privacy SDK's address of a page for each region.
package com.cootek.tark.privacy

interface IRegionURL {
    fun getCN(): String
    fun getUS(): String
    fun getEEA(): String
    fun getOther(): String
}
