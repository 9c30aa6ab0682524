// Stand-in for the business SDK's account config: the ad materials that the app may ask for.
package com.cootek.business.base

class AccountConfig {
    val material = Material()

    class Material {
        val exit = MaterialBean(1)
        val others = listOf(MaterialBean(2), MaterialBean(3), MaterialBean(4))
    }

    class MaterialBean(val davinciId: Int)
}
