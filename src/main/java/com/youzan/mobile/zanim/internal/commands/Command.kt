package com.youzan.mobile.zanim.internal.commands

/**
 * A job for CommandCenter's worker: 0 connect, 1 write, 2 disconnect.
 */
open class Command(val type: Int)
