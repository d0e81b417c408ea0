package com.calbedor.insta_pay.models

/**
 * Every field is lateinit, so reading one before assignment throws.
 */
class BeneIpaDetails {

    lateinit var name: String
    lateinit var prefAmount: String
    lateinit var beneId: String
    lateinit var beneList: ArrayList<BeneLists>

}
