/*
 * Mutable data holder that groups the bank, banner and donations logo request lists with device
 * details and a flag string.
 */
package com.calbedor.oliveipn.transport.model.logoCaching

import com.calbedor.oliveipn.transport.model.DeviceDetails

/**
 * Every property has a default, so a no-argument instance holds empty lists, a default
 * DeviceDetails and getAllLogos set to "N".
 */
class LogoRequest(
    var bankLogoReq: List<BankLogoReq> = ArrayList(),
    var bannerLogoReq: List<BannerLogoReq> = ArrayList(),
    var donationsLogoReq: List<DonationsLogoReq> = ArrayList(),
    var deviceDetails: DeviceDetails = DeviceDetails(),
    var getAllLogos: String = "N"
)
