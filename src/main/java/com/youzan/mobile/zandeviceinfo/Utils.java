/*
 * Static helpers that each query one system source on demand: the package manager, the
 * connectivity, Wi-Fi and telephony services, network interfaces, display metrics, /proc/meminfo
 * and external storage statistics. Nothing is cached, so every call reads the current value again.
 * getPackageName and the two screen-size methods have no try/catch and can throw. The Wi-Fi
 * lookups go through the application context; the others use the context they are given.
 */
package com.youzan.mobile.zandeviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Device and app facts read from the system; any failure gives an empty value.
 */
final class Utils {

    private Utils() {
    }

    /**
     * Hashes the UTF-8 bytes and writes each of the 16 digest bytes as two lowercase hex digits,
     * 32 characters in all; masking with 0xff turns a byte of -85 into 171, written "ab". A null
     * text ends in the catch and gives "".
     */
    static String makeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Walks interfaces and their addresses in the order the system lists them and returns the
     * first non-loopback address of the requested family, so with several active interfaces the
     * result depends on that order. No match, or a null interface list that makes Collections.list
     * throw, gives "".
     */
    static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * "wifi", "mobile", or "none" without a connection.
     */
    @SuppressLint("MissingPermission")
    static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            // No service, no active network, or one not yet connected all count as "none"; any
            // connected type other than Wi-Fi, Ethernet for instance, reports "mobile".
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "none";
        }
    }

    static String getAppName(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            return "";
        }
    }

    static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the BSSID of the access point the device is connected to, not a hardware address of
     * this device.
     */
    @SuppressLint("MissingPermission")
    static String getConnectedWifiMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
            return info != null ? info.getBSSID() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Lists the BSSIDs from the Wi-Fi service's latest scan results without starting a new scan;
     * an exception partway through returns the entries added so far.
     */
    @SuppressLint("MissingPermission")
    static List<String> getWifiList(Context context) {
        List<String> list = new ArrayList<>();
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.getScanResults() != null) {
                for (ScanResult result : wm.getScanResults()) {
                    list.add(result.BSSID);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    static String getOperatorName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null ? tm.getNetworkOperatorName() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only the interface named wlan0, in any letter case, is read; its bytes become uppercase hex
     * pairs joined by colons, so six bytes give 17 characters. A missing wlan0 or a null hardware
     * address gives "".
     */
    static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Pixels from the context's display metrics as a decimal string, so 1080 becomes "1080".
     */
    static String getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return String.valueOf(dm.widthPixels);
    }

    static String getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return String.valueOf(dm.heightPixels);
    }

    /**
     * Total memory in kB, from /proc/meminfo.
     */
    static long getTotalMem() {
        return readMemInfo("MemTotal:");
    }

    /**
     * Available memory in kB, from /proc/meminfo.
     */
    static long getAvailableMem() {
        return readMemInfo("MemAvailable:");
    }

    /**
     * Scans /proc/meminfo for the first line that starts with key; a line such as "MemTotal:
     * 3858296 kB" loses the prefix and "kB", is trimmed and parses to 3858296. A missing key, a
     * missing file or an unparsable number gives 0.
     */
    private static long readMemInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key)) {
                    return Long.parseLong(line.substring(key.length()).replace("kB", "").trim());
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Bytes on the external storage volume, computed as block count times block size: 1,000,000
     * blocks of 4096 bytes give 4,096,000,000, which needs long arithmetic because it does not fit
     * in an int.
     */
    static long getTotalExternalSize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return 0;
        }
    }

    static long getAvailableExternalSize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the storage statistics twice, once for each figure; a failed read counts as 0 on its
     * side.
     */
    static long getUnavailableExternalSize() {
        return getTotalExternalSize() - getAvailableExternalSize();
    }

    /**
     * Only the first signature is hashed; SHA-1 gives 20 bytes, written as uppercase hex pairs
     * joined by colons, 59 characters in all. No signatures gives "".
     */
    @SuppressLint("PackageManagerGetSignatures")
    static String getAppSignatureSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
