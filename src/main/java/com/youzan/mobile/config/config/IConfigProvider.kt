/*
 * Supplies a DFP string to config-center code that depends on this interface.
 */
package com.youzan.mobile.config.config

interface IConfigProvider {

    val DFP: String
}
