/*
 * Holds one string key and value with a Boolean isEncrypted flag.
 */
package com.calbedor.oliveipn.database

data class ConfigItem(val key: String,
                      val value: String,
                      val isEncrypted: Boolean)
