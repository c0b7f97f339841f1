/*
 * Resolves host names for OkHttp using the IPs cached by CosUploader, so connections go to
 * addresses that were seeded or resolved earlier.
 */
package com.zendador.mobile.videoupload.tencent.videoupload.impl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class CustomDns implements Dns {
    @Override
    public List<InetAddress> lookup(String s) throws UnknownHostException {
        List<String> ipList = CosUploader.getInstance().getIpsForDomain(s);
        if (ipList != null && ipList.size() != 0){
            List<InetAddress> addressList = new ArrayList<>();
            for(String ip: ipList){
                // For a literal IP address getAllByName returns that address without a DNS query;
                // an unresolvable entry throws UnknownHostException out of lookup.
                addressList.addAll(Arrays.asList(InetAddress.getAllByName(ip)));
            }
            return addressList;
        }
        // A null or empty cache entry falls through to Dns.SYSTEM.
        return Dns.SYSTEM.lookup(s);
    }
}
