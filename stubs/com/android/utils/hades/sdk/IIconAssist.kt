// Stand-in for the icon SDK's assistant type that the app hands to it.
package com.android.utils.hades.sdk

interface IIconAssist
