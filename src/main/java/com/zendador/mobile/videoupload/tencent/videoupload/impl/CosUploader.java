/*
 * Finds the fastest reachable storage region for uploads and caches resolved IPs for its domains
 * in a single shared instance. init stores the key and, the first time only, creates the DnsCache
 * and calls refreshDomains. refreshDomains resolves VodConfig.qcloudHost and then calls
 * prepareUpload. prepareUpload asks UploadClient for the region list, and parsePrepareUploadRsp
 * passes each valid entry to handleCosRegion. That method seeds or resolves the domain's IPs and
 * then calls detectDomain, which times a request and keeps the fastest region in domainState and
 * fastestDelay. These fields are written from OkHttp callback threads, and CustomDns reads the
 * cached IPs through getIpsForDomain.
 */
package com.zendador.mobile.videoupload.tencent.videoupload.impl;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import unnamed.VodConfig;

public class CosUploader {
    /**
     * Created lazily by getInstance and shared by every caller, including CustomDns.
     */
    public static CosUploader instance;
    public UploadClient uploadRequest;
    /**
     * Null until init, so getIpsForDomain and isDomainResolvable report nothing before then.
     */
    public DnsCache domainCache = null;
    public String authKey;
    public boolean initialized = false;
    /**
     * 0 means no probe has succeeded yet, which detectDomain treats as unset rather than as a 0 ms
     * delay.
     */
    public long fastestDelay = 0; // in ms
    /**
     * refreshDomains clears this to empty strings, and detectDomain overwrites it whenever a probe
     * beats fastestDelay.
     */
    public DomainInfo domainState = new DomainInfo(); //当前最快可用地域
    /**
     * A domain that is absent counts as disabled in isDomainEnabled.
     */
    public ConcurrentHashMap<String, Boolean> domainFlags = new ConcurrentHashMap<>();

    public CosUploader() {
        // With an empty key, refreshDomains returns early, so nothing is resolved until init
        // supplies a key.
        authKey = "";
    }
    
    public static CosUploader getInstance() {
        // The second null check inside the lock stops two threads that passed the first check from
        // each creating an instance.
        if (instance == null) {
            synchronized (CosUploader.class) {
                if (instance == null) {
                    instance = new CosUploader();
                }
            }
        }
        return instance;
    }

    public void init(String key){
        // The key is replaced on every call, but only the first call builds the cache and starts a
        // refresh. Later keys apply from the next refreshDomains or prepareUpload onward.
        authKey = key;
        if (! initialized) { //只初始化一次
            domainCache = new DnsCache();
            refreshDomains();
            initialized = true;
        }
    }

    public final void prepareUpload(){
        // uploadRequest is replaced on every call, and detectDomain locks on it, so detectDomain
        // needs prepareUpload to have run first.
        uploadRequest = UploadClient.getInstance(authKey, 10);
        uploadRequest.prepareUpload(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = "prepareUpload failed:" + e.getMessage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String rsp = "prepareUpload resp:" + response.OooOooO();
                // Only a successful HTTP status is parsed; failed or non-2xx responses leave the
                // region state empty.
                if (response.isSuccessful()) {
                    parsePrepareUploadRsp(response.body().string());
                }
            }
        });
    }

    public void refreshDomains(){
        // The state is reset before the guards, so even a refresh that stops early leaves no stale
        // fastest region behind.
        domainState.region = "";
        domainState.domain = "";
        fastestDelay = 0;
        if (domainCache == null) return;
        if (authKey == null || authKey.length() == 0){
            return;
        }
        domainCache.clear();
        // prepareUpload runs whether or not resolution succeeds; the result only affects which IPs
        // the cache holds.
        domainCache.resolveDomain(VodConfig.qcloudHost, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                prepareUpload();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                prepareUpload();
            }
        });
    }

    public final void detectDomain(final String region, final String domain){
        // The lock only serializes starting the probes. The callback runs later on another thread
        // and outside this block.
        synchronized (uploadRequest){
            final long startTime = System.currentTimeMillis();
            uploadRequest.detectDomain(domain, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    String msg = "detect cos domain " + domain + " failed , " + e.getMessage();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    if (response.isSuccessful()) {
                        // For example, if the first success takes 120 ms it is stored; a later 80
                        // ms probe replaces it, and a 150 ms probe does not.
                        final long delay = System.currentTimeMillis() - startTime;
                        if (fastestDelay == 0 || delay < fastestDelay){
                            fastestDelay = delay;
                            domainState.region = region;
                            domainState.domain = domain;
                        }
                    } else {
                        String msg = "detect cos domain " + domain + " failed , httpcode" + response.code();
                    }
                }
            });
        }
    }

    public void markDomainEnabled(String domain){
        domainFlags.put(domain, true);
    }

    public void unmarkDomain(String domain){
        domainFlags.remove(domain);
    }
    public boolean isDomainEnabled(String domain){
        // The key is checked first so that an absent domain returns false instead of unboxing a
        // null.
        if (domainFlags.containsKey(domain)){
            return domainFlags.get(domain);
        }
        return false;
    }

    public final void handleCosRegion(final String region, final String domain, int isAcc, String ip){
        //使用指定ip解析域名
        if (TextUtils.isEmpty(ip)) {      //未指定ip，需调用系统dns解析
            domainCache.resolveDomain(domain, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    detectDomain(region, domain);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    detectDomain(region, domain);
                }
            });
        }else {
            ArrayList<String> ipList = new ArrayList<>();
            // A value such as "a;b" becomes two IPs, and a value without a semicolon becomes one.
            if (ip.contains(";")){
                String[] ips = ip.split(";");
                for (int i = 0; i < ips.length; i++) {
                    ipList.add(ips[i]);
                }
            }else{
                ipList.add(ip);
            }
            // Seeding the cache here means CustomDns connects to these IPs rather than asking the
            // system resolver.
            domainCache.addDomainIps(domain, ipList);
            detectDomain(region, domain);
        }
    }

    /**
     * 返回当前最快可用地域
     */
    public String getCurrentDomain(){
        // Returns the region, not the domain; it is empty until some probe succeeds.
        return domainState.region;
    }

    public class DomainInfo{
        public String region = "";
        public String domain;
    }

    public final void parsePrepareUploadRsp(String response){
        String log = "parsePrepareUploadRsp->response is " + response;
        if (TextUtils.isEmpty(response)) return;
        try {
            JSONObject jsonResp = new JSONObject(response);
            // A missing code becomes -1, so the response is treated as failed below.
            final int code = jsonResp.optInt("code", -1);
            String message = "";
            try {
                message = new String(jsonResp.optString("message", "").getBytes("UTF-8"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Any non-zero code ends parsing, and no regions are probed.
            if (code != 0){
                return;
            }
            // getJSONObject throws if data is absent; the catch below then ends parsing.
            JSONObject data = jsonResp.getJSONObject("data");
            final String  appId = data.optString("appId", "");
            JSONArray cosRegionList = data.optJSONArray("cosRegionList");
            if (cosRegionList == null) {
                return;
            }
            for (int i = 0; i < cosRegionList.length(); i++) {
                JSONObject cosRegionObj = cosRegionList.getJSONObject(i);
                final String region = cosRegionObj.optString("region", "");
                final String domain = cosRegionObj.optString("domain", "");
                final int isAcc = cosRegionObj.optInt("isAcc", 0);
                final String ip = cosRegionObj.optString("ip", "");

                // Entries without a region or domain are skipped, and the rest of the list is
                // still processed.
                if (TextUtils.isEmpty(region) || TextUtils.isEmpty(domain)){
                    continue;
                }
                handleCosRegion(region, domain, isAcc, ip);
            }
        }catch (JSONException e){
            // A JSON error stops the loop, but regions already passed to handleCosRegion go on
            // probing.
            e.toString();
        }
    }

    public List<String> getIpsForDomain(String domain){
        if (domainCache != null){
            return domainCache.getIps(domain);
        }
        // Null here, like an empty list, makes CustomDns fall back to system DNS.
        return null;
    }

    //判断domain是否解析过
    public boolean isDomainResolvable(String domain){
        return domainCache != null && domainCache.containsDomain(domain);
    }
}
