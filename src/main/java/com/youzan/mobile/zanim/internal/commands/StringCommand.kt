package com.youzan.mobile.zanim.internal.commands

/**
 * Writes data as one line to the socket.
 */
class StringCommand(val data: String) : Command(1)
