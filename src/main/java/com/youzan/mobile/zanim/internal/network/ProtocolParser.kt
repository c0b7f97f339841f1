/*
 * A Parser that decodes each line as a JSON Response and writes it to the debug log; it returns
 * nothing. The read flag only chooses direction labels and arrows. reqType 1 is logged as a
 * one-line heartbeat, and other types log the time, protocol name, status, body and reqId.
 */
package com.youzan.mobile.zanim.internal.network

import com.google.gson.Gson
import com.youzan.mobile.zanim.Response
import com.youzan.mobile.zanim.internal.RemoteProtocol
import java.text.SimpleDateFormat
import java.util.Locale

class ProtocolParser(val gson: Gson,
                     val read: Boolean
) : Parser {

    val sb = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

    override fun parse(s: String) {
        // Throws if s is not valid Response JSON. CommandCenter parses each outgoing line here
        // before writing it, so a throw there stops its loop.
        val r = gson.fromJson<Response>(s, Response::class.java)
        val protocolMessage = RemoteProtocol.protocolMessage(r.reqType)
        // heartbeat
        if (r.reqType == 1) {
            "心跳 ${if (read) " write ->>>>>>>" else " read <<<<<<<-"}".d
        } else {
            "│ ${if (read) "read" else "write"} ${if (read) "<<<<<<<-" else "->>>>>>>"} ${sb.format(System.currentTimeMillis())}  $protocolMessage status: ${r.status}".d
            "│ ${r.body}".d
            "| ${r.reqId}".d
        }
    }
}
