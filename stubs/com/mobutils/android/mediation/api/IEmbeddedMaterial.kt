// Stand-in for the ad mediation SDK's loaded embedded ad.
package com.mobutils.android.mediation.api

interface IEmbeddedMaterial
