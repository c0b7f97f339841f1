/*
 * Asks the command worker to open a socket to host and port, as type 0.
 */
package com.youzan.mobile.zanim.internal.commands

class ConnectCommand(val host: String, val port: Int) : Command(0)
