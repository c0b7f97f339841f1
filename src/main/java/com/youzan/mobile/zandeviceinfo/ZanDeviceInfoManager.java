/*
 * Collects device, network, sensor and location data on Android, uploads an encrypted device
 * profile to a fingerprint service, and keeps the identifiers it returns. init must run first,
 * because it stores the application context that nearly every other method reads. init then starts
 * one background thread that waits a bounded time for phone-state and location permissions, builds
 * a DeviceInfo, and hashes its stable JSON. If that hash differs from the stored one, the JSON is
 * AES-encrypted, salted, POSTed through request, and the returned dfp/rdfp values are saved with
 * the new hash in SharedPreferences. Location updates and the three sensor streams are separate
 * opt-in features that write to static fields or to caller-supplied listeners.
 */
package com.youzan.mobile.zandeviceinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.youzan.mobile.zandeviceinfo.api.OnAccelerometerChangeListener;
import com.youzan.mobile.zandeviceinfo.api.OnGyroscopeChangeListener;
import com.youzan.mobile.zandeviceinfo.api.OnOrientationChangeListener;
import com.youzan.mobile.zandeviceinfo.entity.DeviceInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;

import com.youzan.mobile.networkhook.config.DomainMatcher;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ZanDeviceInfoManager {
    /**
     * Only the first init call does any work; later calls return at once and ignore their context
     * and apiKey arguments.
     */
    private static boolean initialized = false;
    /**
     * Both stay null until a location callback arrives, and a callback sets a component back to
     * null when the converted value is exactly 0.
     */
    private static Double lng, lat;
    /**
     * 获取经度
     */
    public static Double getLng() {
        // Returns null before the first fix has arrived, so callers must null-check rather than
        // unbox.
        return lng;
    }

    /**
     * 获取纬度
     */
    public static Double getLat() {
        return lat;
    }

    /**
     * 开始更新坐标(百度坐标)
     */
    public static void updateLocation() {
        // Asynchronous: this only starts a one-shot request, and the result appears later through
        // getLng and getLat; init must have run so mAppContext is set.
        fetchLngLat();
    }

    /**
     * Builds a new client on every call, configures a single high-accuracy fix, and relies on the
     * listener below to write the static coordinates.
     */
    private static void fetchLngLat() {
        //声明mLocationClient对象
        AMapLocationClient mLocationClient = new AMapLocationClient(mAppContext);
//声明mLocationOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The raw provider coordinates are passed through convertToBaidu before they are
                // stored, so getLng and getLat never expose the unconverted values.
                double[] latLng = convertToBaidu(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                // Zero is the "no location" marker: convertToBaidu returns {0, 0} for an all-zero
                // input, and that becomes null here.
                lng = latLng[0] == 0 ? null : latLng[0];
                lat = latLng[1] == 0 ? null : latLng[1];
            }
        });
//设置为单次定位
        mLocationOption.setOnceLocation(true);
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * 高德坐标系 -> 百度坐标系
     */
    private static double[] convertToBaidu(final double amlng, final double amlat) {
        // An all-zero input is treated as "no fix" and returned unchanged; otherwise the fixed
        // offsets below would turn an empty fix into a plausible-looking point.
        if (amlat == 0 && amlng == 0) {
            return new double[]{0, 0};
        }
        // Converts to polar form, perturbs the radius and the angle slightly, and converts back
        // with fixed offsets. For example, 116.4, 39.9 gives z ≈ 123.05, and the result is about
        // 116.4065, 39.906, shifted by a few ten-thousandths of a degree more.
        double x = amlng, y = amlat;
        // 52.35987755982988 = PI * 3000 / 180
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bdlng = z * Math.cos(theta) + 0.0065;
        double bdlat = z * Math.sin(theta) + 0.006;
        return new double[]{bdlng, bdlat};
    }

    /**
     * Set once by init, and dereferenced without checks by almost every getter, so calling them
     * before init throws NullPointerException.
     */
    private static Context mAppContext;
    /**
     * Refreshed by ensureSensorManager on each start call; the stop methods use it directly, so a
     * stop call before any start call fails on null.
     */
    private static SensorManager sensorManager;
    /**
     * Holds one active listener per sensor kind; each start method unregisters the previous one
     * and replaces it.
     */
    private static SensorEventListener internalAccelerometerListener;
    private static SensorEventListener internalGyroscopeListener;
    private static SensorEventListener internalOrientationListener;

    /**
     * This preferences file holds three keys: "hash" (of the last uploaded profile), "dfp" and
     * "rdfp".
     */
    private static final String DEVICE_INFO_PREFS_NAME = "com.youzan.mobile.deviceInfoPrefs";
    private static final String DEVICE_INFO_EXTERNAL_NAME = "com.youzan.mobile.deviceInfoUDID";
    /**
     * encrypt turns both strings into UTF-8 bytes; AES requires the IV to be exactly 16 bytes and
     * the key to be 16, 24 or 32 bytes.
     */
    private static final String YOUZAN_KEY = "AES_KEY_16_BYTES";
    private static final String AES_IV = "AES_IV_16_BYTES_";
    private static final String AES = "AES";
    /**
     * ISO10126 padding fills with random bytes, so identical plaintext encrypts differently each
     * time; change detection therefore hashes the plaintext, not the ciphertext.
     */
    private static final String AES_TYPE = "AES/CBC/ISO10126Padding";
    private static final String SALT = "0";

    /**
     * With the defaults, permissions are re-checked 3 times with no sleep in between; the setters
     * clamp any later values to at most 5 rounds and 12000 ms.
     */
    private static final int DEFAULT_MAX_ROUND = 3;
    private static final int DEFAULT_MILLIS_PER_ROUND = 0;
    private static final int MAX_ROUND = 5;
    private static final int MAX_MILLIS = 12000;

    /**
     * These are read by the background thread started in init, so they must be set before init to
     * have any effect.
     */
    private static int maxRound = DEFAULT_MAX_ROUND;
    private static int millisPerRound = DEFAULT_MILLIS_PER_ROUND;


    /**
     * https设备id回传接口
     */
    public static final String HTTPS_FP_YOUZANYUN_COM_DFP = "https://fp.device-service.example/dfp";

    /**
     * Assigned on the background thread, and null until that thread has built it.
     */
    private static DeviceInfo deviceInfo;

    /**
     * 初始化DeviceInfoManager
     */
    public static void init(final Context context) {
        init(context, null);
    }

    /**
     * 初始化DeviceInfoManager，当apiKey不为null，则会初始化高德。
     */
    public static void init(final Context context, String apiKey) {
        // Checked and set without synchronization, so only sequential calls are guaranteed to run
        // the body once.
        if (initialized) {
            return;
        }
        initialized = true;
        // Keeps the application context rather than the caller's context, so an Activity passed in
        // is not held by the static field.
        mAppContext = context.getApplicationContext();
        // The key is set globally on the location client only when one is given; with null, any
        // key configured elsewhere applies.
        if (apiKey != null) {
            AMapLocationClient.setApiKey(apiKey);
        }
        // A plain thread is used because the permission wait can sleep and the upload does
        // blocking network I/O.
        new Thread(new Runnable() {
            // Waits at most maxRound × millisPerRound ms (for example 3 × 2000 = 6 s) and then
            // continues whether or not permissions were granted; the getters cope with missing
            // permissions themselves.
            private void waitGrantPermission() {
                // Below API 23, permissions are granted at install time, so there is nothing to
                // wait for.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
                boolean hasPermission = false;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (mAppContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                            mAppContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            mAppContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    }
                }
                for (int i = 0; !hasPermission && i < maxRound; i++) {
                    try {
                        // An interrupt is only logged; the loop keeps counting rounds, so
                        // interruption does not end the wait early.
                        Thread.sleep(millisPerRound);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    hasPermission = mAppContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                            mAppContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            mAppContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                }
            }
            @Override
            public void run() {
                waitGrantPermission();
                // Gathers a snapshot on this thread. The ninth slot is always null, and the stored
                // rdfp and dfp from an earlier run are part of the profile.
                deviceInfo = new DeviceInfo(
                        getAppVersion(),
                        getOSSystem(),
                        getOSSystemVersion(),
                        getScreenWidth(),
                        getScreenHeight(),
                        getDeviceType(),
                        getPhoneName(),
                        getAndroidId(),
                        null,
                        getVID(),
                        getNetworkType(),
                        getIPAddress(),
                        getRDFP(),
                        getDFP()
                );

                SharedPreferences sharedPreferences = mAppContext.getSharedPreferences(DEVICE_INFO_PREFS_NAME, Context.MODE_PRIVATE);
                // A missing "hash" (first run, or no successful save yet) is null, and
                // TextUtils.equals(null, hash) is false, so an upload follows.
                String lastHash = sharedPreferences.getString("hash", null);
                String dfp = sharedPreferences.getString("dfp", null);
                String dfp2 = sharedPreferences.getString("rdfp", null);

                // Uploads happen only when this MD5 differs from the last saved one, so an
                // unchanged device sends nothing on later launches.
                String hashDeviceInfo = Utils.makeMD5(deviceInfo.stableJson().toString());

                if (!TextUtils.equals(lastHash, hashDeviceInfo)) {
                    String encryptDeviceInfo = encrypt(deviceInfo.stableJson().toString());
                    long ts = System.currentTimeMillis();
                    // The salt positions come from the digit sum of ts, and ts is also sent as the
                    // "date" field and the Date header.
                    String saltedMsg = addSalt(encryptDeviceInfo, getSaltOffset(ts));
                    JSONObject json = new JSONObject();
                    try {
                        json.put("device", saltedMsg);
                        // Earlier fingerprints are sent alongside the new profile whenever they
                        // are stored.
                        if (dfp != null) json.put("dfp", dfp);
                        if (dfp2 != null) json.put("rdfp", dfp2);
                        json.put("date", ts);
                        json.put("type", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Makes at most two attempts, back to back with no delay, reusing the same ts
                    // and body.
                    int waitMaxRound = 2;
                    int round = 0;
                    Response response = new Response();
                    boolean isSuccess = false;
                    while (round < waitMaxRound && !isSuccess) {
                        List<Pair<String, String>> headers = new ArrayList<>();
                        headers.add(new Pair<>("Date", String.valueOf(ts)));
                        // Reports the length of the encrypted Base64 text before the salt
                        // characters were inserted.
                        headers.add(new Pair<>("Device-Length", String.valueOf(encryptDeviceInfo.length())));
                        headers.add(new Pair<>("Content-Type", " application/json"));
                        response = request(HTTPS_FP_YOUZANYUN_COM_DFP, "POST", headers, json);
                        isSuccess = response.isSuccessful();
                        round++;
                    }
                    // Only the last response is examined, and its code is not checked here; a body
                    // is saved only when the content type mentions json.
                    if (response.body != null && response.contentType != null && response.contentType.contains("json")) {
                        // The hash is stored only if parsing succeeds, so a failed or malformed
                        // reply leaves the old hash and the next init retries.
                        saveFingerprint(hashDeviceInfo, response.body);
                    }
                }
            }
        }).start();
    }


    /**
     * Requires init. Restarting unregisters any previous accelerometer listener first, so only the
     * latest callback receives events. This listens to linear acceleration, with gravity removed.
     */
    public static void startFetchAccelerometer(final OnAccelerometerChangeListener l) {
        ensureSensorManager();
        stopFetchAccelerometer();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        internalAccelerometerListener = new SensorEventListener() {
            // The last reported values start at zero, so a first reading of exactly 0, 0, 0 is
            // swallowed.
            private float Ax = 0, Ay = 0, Az = 0;

            @Override
            public void onSensorChanged(SensorEvent event) {
                long timestamp = event.timestamp;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                //无重力线性加速度，三个方向：没有变化，不回调
                if (x == Ax && y == Ay && z == Az) {
                    return;
                }
                Ax = x;
                Ay = y;
                Az = z;
                l.onAccelerometerChanged(x, y, z, timestamp);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // If the device has no such sensor, getDefaultSensor returns null and no callbacks arrive.
        sensorManager.registerListener(internalAccelerometerListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static void stopFetchAccelerometer() {
        // The field is not cleared, so a later start call unregisters this same, already removed
        // listener harmlessly.
        sensorManager.unregisterListener(internalAccelerometerListener);
    }

    /**
     * Follows the same pattern as startFetchAccelerometer: refresh the manager, drop the old
     * listener, register a new one that reports only changed angular speeds.
     */
    public static void startFetchGyroscope(final OnGyroscopeChangeListener l) {
        ensureSensorManager();
        stopFetchGyroscope();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        internalGyroscopeListener = new SensorEventListener() {
            // These hold the last reported values and start at zero, so an initial 0, 0, 0 event
            // is not delivered.
            private float x = 0, y = 0, z = 0;

            @Override
            public void onSensorChanged(SensorEvent event) {
                long timestamp = event.timestamp;
                float vx = event.values[0];
                float vy = event.values[1];
                float vz = event.values[2];
                //陀螺仪三个方向：没有变化，不回调
                if (x == vx && y == vy && z == vz) {
                    return;
                }
                x = vx;
                y = vy;
                z = vz;
                l.onGyroscopeChanged(vx, vy, vz, timestamp);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(internalGyroscopeListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static void stopFetchGyroscope() {
        sensorManager.unregisterListener(internalGyroscopeListener);
    }

    /**
     * Follows the same pattern for the orientation sensor, reporting azimuth, pitch and roll only
     * when at least one of them changes.
     */
    public static void startFetchOrientation(final OnOrientationChangeListener l) {
        ensureSensorManager();
        stopFetchOrientation();

        // TYPE_ORIENTATION is the deprecated combined orientation sensor type; on devices without
        // it, no events arrive.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        internalOrientationListener = new SensorEventListener() {
            private float azimuth = 0, pitch = 0, roll = 0;//方位，仰俯角，倾斜角

            @Override
            public void onSensorChanged(SensorEvent event) {
                long timestamp = event.timestamp;
                float vAzimuth = event.values[0];
                float vPitch = event.values[1];
                float vRoll = event.values[2];
                //方向三个值：没有变化，不回调
                if (vAzimuth == azimuth && vPitch == pitch && vRoll == roll) {
                    return;
                }
                azimuth = vAzimuth;
                pitch = vPitch;
                roll = vRoll;
                l.onOrientationChanged(vAzimuth, vPitch, vRoll, timestamp);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(internalOrientationListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static void stopFetchOrientation() {
        sensorManager.unregisterListener(internalOrientationListener);
    }

    /**
     * Fetches the service again on every start call instead of caching it at init.
     */
    private static void ensureSensorManager() {
        sensorManager = (SensorManager) mAppContext.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Returns null until a successful upload has stored a fingerprint; it reads what
     * saveFingerprint wrote.
     */
    public static String getDFP() {
        return mAppContext.getSharedPreferences(DEVICE_INFO_PREFS_NAME, Context.MODE_PRIVATE).getString("dfp", null);
    }

    public static String getRDFP() {
        return mAppContext.getSharedPreferences(DEVICE_INFO_PREFS_NAME, Context.MODE_PRIVATE).getString("rdfp", null);
    }

    public static void setMaxWaitRound(int round) {
        // Only the upper bound is enforced: 8 becomes 5, and 0 or a negative value means no
        // re-check rounds at all.
        maxRound = round > MAX_ROUND ? MAX_ROUND : round;
    }

    public static void setMillisPerRound(int millis) {
        // Values above 12000 are capped, for example 20000 becomes 12000; callers must pass zero
        // or more, since Thread.sleep rejects negative values.
        millisPerRound = millis > MAX_MILLIS ? MAX_MILLIS : millis;
    }

    @Deprecated
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUDID() {
        // From API 23, returns null without READ_PHONE_STATE instead of letting getDeviceId throw.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (mAppContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return null;
            // Any SecurityException still raised by the platform is turned into null below.
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(mAppContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取OS System
     */
    public static String getOSSystem() {
        return "Android";
    }

    /**
     * 获取操作系统版本号
     */
    public static String getOSSystemVersion() {

        return Build.VERSION.RELEASE;
    }

    /**
     * 得到IP地址
     */
    public static String getIPAddress() {

        return Utils.getIpAddress(true);
    }

    /**
     * 获取设备类型
     */
    public static String getDeviceType() {

        return Build.MODEL;
    }

    /**
     * 获取手机名称
     */
    public static String getPhoneName() {

        return Build.DEVICE;
    }

    /**
     * 获取设备厂商
     */
    public static String getManufacturer() {

        return Build.MANUFACTURER;
    }

    /**
     * 获取当前用户IMEI码
     * 如果为双卡双待手机返回其中一个，没权限或SIM卡故障则为空
     * 需要 READ_PHONE_STATE权限(需要动态获取的权限)
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        // Unlike getUDID, this returns "" on a missing permission, a missing service or any other
        // exception, and never returns null.
        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取当前用户IMSI码
     * IMSI：国际移动用户识别码（IMSI：International Mobile Subscriber Identification Number）是区别移动用户的标志，
     * 储存在SIM卡中，可用于区别移动用户的有效信息。IMSI由MCC、MNC、MSIN组成，其中MCC为移动国家号码，
     * 由3位数字组成，唯一地识别移动客户所属的国家，我国为460；MNC为网络id，由2位数字组成，
     * 用于识别移动客户所归属的移动网络，中国移动为00，中国联通为01,中国电信为03；MSIN为移动客户识别码，
     * 采用等长11位数字构成。唯一地识别国内GSM移动通信网中移动客户。
     * 需要 READ_PHONE_STATE权限(需要动态获取的权限)
     */
    @SuppressLint("MissingPermission")
    public static String getIMSI() {
        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Follows the same contract as getIMEI: the subscriber id, or "" on null or on any
            // exception.
            String imsi = tm.getSubscriberId();
            if (imsi != null) {
                return imsi;
            }
        } catch (Exception e) {
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getSerialNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns the SIM serial, or "" when it is null or the call throws for any reason.
            String sn = tm.getSimSerialNumber();
            if (sn != null) {
                return sn;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取国家代码
     */
    public static String getNetworkCountryIso() {
        // No permission check or try block here, unlike the getters above.
        TelephonyManager telephonyManager = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkCountryIso();
    }

    /**
     * 获取网络类型代码
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkTypeCode() {
        TelephonyManager telephonyManager = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkType();
    }

    public static class Response {
        public boolean isSuccessful() {
            // code stays 0 when request fails before a status line arrives, so a network failure
            // counts as unsuccessful.
            return code >= 200 && code < 300;
        }

        public int code;
        public String body;
        public String contentType;
        public String message;
    }

    public static class TrustAllCerts implements X509TrustManager {
        private TrustAllCerts() {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /**
     * Inserts SALT after every offset characters of the original text and appends one more at the
     * end. For example, "ABCDEFGH" with offset 3 becomes "ABC0DEF0GH0". offset must be at least 1
     * for the loop to end.
     */
    private static String addSalt(String msg, int offset) {
        // After an insertion at i, the next index skips the offset original characters plus the
        // inserted SALT character.
        for (int i = offset; i < msg.length(); i = offset + i + 1) {
            msg = msg.substring(0, i) + SALT + msg.substring(i);
        }
        return msg + SALT;
    }

    /**
     * Sums the decimal digits of the timestamp; for example, 1234567890123 gives 51. Any positive
     * timestamp gives at least 1, which addSalt requires.
     */
    private static int getSaltOffset(long date) {
        String ds = String.valueOf(date);
        int result = 0;
        for (int i = 0; i < ds.length(); i++) {
            result += ds.charAt(i) - '0';
        }
        return result;
    }

    /**
     * 获取设备厂商
     */
    public static String getVID() {
        // Returns the same value as getManufacturer.
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取app包名
     */
    public static String getPackageName() {
        return Utils.getPackageName(mAppContext);
    }

    /**
     * 获取手机联网方式 wifi、3g、2g
     */
    public static String getNetworkType() {
        return Utils.getNetworkType(mAppContext);
    }

    /**
     * 检测手机是否在使用wifi上网
     */
    public static boolean isWifi() {
        String networkType = Utils.getNetworkType(mAppContext);
        // Works only if Utils.getNetworkType reports Wi-Fi as exactly "wifi" in lower case.
        return "wifi".equals(networkType);
    }

    /**
     * 获取app名称。
     */
    public static String getAppName() {
        return Utils.getAppName(mAppContext);
    }

    public static String getAppVersion() {
        return Utils.getVersionName(mAppContext);
    }

    /**
     * 在WiFi情况下有效，获取路由器的BSSID
     * 注意：获取BSSID需要访问位置权限（ACCESS_COARSE_LOCATION 或者ACCESS_FINE_LOCATION）
     */
    public static String getWifiBSSID() {
        WifiManager wifiManager = (WifiManager) mAppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // No null check on the service or on the connection info.
        return wifiManager.getConnectionInfo().getBSSID();
    }

    /**
     * 获取已连接Wi-Fi的SSID，可能需要权限
     */
    public static String getWifiSSID() {
        WifiManager wifiManager = (WifiManager) mAppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getSSID();
    }

    /**
     * 获取当前连接wifi路由器的Mac地址
     * <p>注意：需要访问位置权限（ACCESS_COARSE_LOCATION 或者ACCESS_FINE_LOCATION）</p>
     */
    public static String getWifiBSSIDMacAddress() {
        return Utils.getConnectedWifiMacAddress(mAppContext);
    }

    /**
     * 获取wifi热点列表
     * 注意：需要访问位置权限（ACCESS_COARSE_LOCATION 或者ACCESS_FINE_LOCATION）
     */
    public static List<String> getWifiList() {
        return Utils.getWifiList(mAppContext);
    }

    /**
     * 获取运营商名称
     */
    @SuppressLint("MissingPermission")
    public static String getOperatorName() {
        return Utils.getOperatorName(mAppContext);
    }

    /**
     * 获取设备Mac地址
     */
    public static String getMacAddress() {
        return Utils.getMac(mAppContext);
    }

    /**
     * 获取CPU总数
     */
    public static int getNumberOfCPUCores() {
        return CPUManager.getNumberOfCPUCores();
    }


    /**
     * 获取CPU架构
     */
    public static String getCPUArch() {
        return Build.CPU_ABI;
    }


    /**
     * 获取linux核心版本
     */
    public static String getLinuxKernelInfo() {
        return CPUManager.getLinuxKernelInfo();
    }

    /**
     * 获取cpu 频率
     */
    public static String getCPUFreq() {
        return CPUManager.getCurCpuFreq();
    }

    /**
     * 获取cpu使用率
     */
    public static String getCPUUsage() {
        return CPUManager.getProcessCpuUsage();
    }

    /**
     * 获取屏幕宽度上像素
     */
    public static String getScreenWidth() {
        return Utils.getScreenWidth(mAppContext);
    }

    /**
     * 获取屏幕高度上像素
     */
    public static String getScreenHeight() {
        return Utils.getScreenHeight(mAppContext);
    }

    /**
     * 获取内存容量
     */
    public static long getMemorySize() {
        return Utils.getTotalMem();
    }

    /**
     * 获取内存剩余容量
     */
    public static long getAvailableMemorySize() {
        return Utils.getAvailableMem();
    }

    /**
     * 获取虚拟内存总量(sdcard)
     */
    public static long getTotalExternalMemorySize() {
        return Utils.getTotalExternalSize();
    }

    /**
     * 获取虚拟内存已用容量(sdcard)
     */
    public static long getUnavailableExternalMemorySize() {
        return Utils.getUnavailableExternalSize();
    }

    /**
     * 获取虚拟内存剩余容量-获取虚拟内存卡可用容量(sdcard)
     */
    public static long getAvailableExternalMemorySize() {
        return Utils.getAvailableExternalSize();
    }

    /**
     * 获得屏幕像素密度
     */
    public static float getDensity(Activity context) {
        // Needs a real Activity, because the metrics come from its window's display.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * 获取app签名的SHA1
     */
    public static String getAppSignatureSHA1() {
        return Utils.getAppSignatureSHA1(mAppContext);
    }

    /**
     * Checks run in order and stop at the first hit, so the su process in checkGetRootAuth starts
     * only when all cheaper checks have failed.
     */
    public static boolean isDeviceRooted() {
        if (checkDeviceDebuggable()) return true;
        if (checkSuperuserApk()) return true;
        if (checkBusybox()) return true;
        if (checkAccessRootData()) return true;
        if (checkGetRootAuth()) return true;
        return false;
    }

    /**
     * 检测系统的Build的tag是否含有test-keys标记
     */
    private static boolean checkDeviceDebuggable() {
        boolean tag = false;
        String buildTags = android.os.Build.TAGS;
        // Builds signed with test keys include "test-keys" in Build.TAGS, and that alone counts as
        // rooted here.
        if (null != buildTags && buildTags.contains("test-keys")) {
            tag = true;
        }
        return tag;
    }

    /**
     * 检查su命令
     */
    private static boolean checkRootWhichSU() {
        boolean root = false;
        // 执行which su命令
        ArrayList<String> res = executeCommand(new String[]{ "/system/xbin/which", "su" });
        if (null != res) {
            root = true;
        }
        return root;
    }

    /**
     * 检测系统是否安装Superuser.apk
     */
    private static boolean checkSuperuserApk() {
        boolean result = false;
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                result = true;
            }
        } catch (Exception e) {
           return result;
        }
        return result;
    }

    /**
     * 检测busybox
     */
    private static synchronized boolean checkBusybox() {
        boolean root =false;
        ArrayList<String> res = null;
        try {
            // executeCommand returns non-null whenever the process could be started, so any
            // runnable busybox counts, even with empty output.
            res = executeCommand(new String[] { "busybox", "df" });
            if (null != res) {
                root = true;
            }
        } catch (Exception e) {
            return root;
        }
        return root;
    }

    /**
     * try create a file in /data/ directory
     */
    private static synchronized boolean checkAccessRootData() {
        try {
            // Succeeds only if /data/su_test can be written and then read back exactly; writeFile
            // swallows its own errors, and readFile then yields null, giving false.
            writeFile("test_ok");
            return "test_ok".equals(readFile());
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean writeFile(String string) {
        boolean result = false;
        try {
            // The test file is left behind after the check.
            FileOutputStream out = new FileOutputStream(new File("/data/su_test"));
            out.write(string.getBytes());
            out.close();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private static String readFile() {
        File file = new File("/data/su_test");
        FileInputStream in =null;
        byte[] b=null;
        try {
            in = new FileInputStream(file);
            byte[] buff = new byte[1024];
            ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
            int len=0;
            // read returns -1 at end of file, and a 0 return also ends the loop.
            while ((len=in.read(buff))>0){
                outputStream.write(buff,0,len);
            }
            b = outputStream.toByteArray();
            return new String(b);
        } catch (Exception e) {
           e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过Process 执行shell 获取ROOT权限
     */
    private static synchronized boolean checkGetRootAuth() {
        boolean root = false;
        Process process = null;
        DataOutputStream os = null;

        try {
            // exec throws IOException when no su binary is found, which is caught below and
            // reported as not rooted.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            // Sends exit so an su shell that did start ends at once, and waitFor then gets its
            // exit status, with 0 counting as root.
            os.writeBytes("exit\n");
            os.flush();
            int exitValue = process.waitFor();
            if (exitValue == 0) {
                root = true;
            }
        } catch (Exception e) {
            root = false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
        }

        return root;
    }


    /**
     * Returns null only when the process cannot be started; otherwise it returns the stdout lines
     * read until the stream closes, possibly none.
     */
    private static ArrayList<String> executeCommand(String[] shellCmd) {
        String line = null;
        ArrayList<String> fullResponse = new ArrayList<String>();
        Process localProcess = null;
        try {
            localProcess = Runtime.getRuntime().exec(shellCmd);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(localProcess.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));
        try {
            while ((line = in.readLine()) != null) {
                fullResponse.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullResponse;
    }

    /**
     * Builds a TLS context with the default key and trust managers, so certificates are checked as
     * usual; it returns null if the context cannot be created.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * 保存服务端返回的设备指纹及对应的hash
     */
    private static void saveFingerprint(String hash, String body) {
        // Expects a reply of the form {"data":{"dfp":…,"rdfp":…}}; if either key is missing,
        // JSONException skips the whole write, keeping the three keys consistent.
        try {
            SharedPreferences sharedPreferences = mAppContext.getSharedPreferences(DEVICE_INFO_PREFS_NAME, Context.MODE_PRIVATE);

            JSONObject jsonBody = new JSONObject(body);
            JSONObject data = (JSONObject) jsonBody.get("data");
            sharedPreferences
                    .edit()
                    .putString("dfp", data.getString("dfp"))
                    .putString("rdfp", data.getString("rdfp"))
                    .putString("hash", hash)
                    .apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the JSON body and returns the status, content type and body. Failures are only
     * logged, leaving the Response fields at their defaults.
     */
    private static Response request(String url, String method, List<Pair<String, String>> heads, JSONObject content) {
        java.net.HttpURLConnection conn = null;
        Response result = new Response();
        OutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        StringBuffer sb = null;
        try {
            URL urlObject = new URL(url);
            // With the setting max.backend the fingerprint service is that server too.
            String backend = DomainMatcher.getBackend();
            if (backend != null) {
                // getFile keeps the path and query, so the request goes to backend followed by
                // that path; backend supplies the scheme, host and port.
                urlObject = new URL(backend + urlObject.getFile());
            }
            conn = (java.net.HttpURLConnection) urlObject.openConnection();
            if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(createSSLSocketFactory());
            }
            if (null != conn) {
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod(method);
                for (Pair<String, String> head: heads) {
                    conn.setRequestProperty(head.first, head.second);
                }
                outputStream = conn.getOutputStream();
                // The body is sent as UTF-8, matching the charset used to read the reply.
                outputStream.write(content.toString().getBytes(UTF_8));
                outputStream.flush();
                // For 4xx or 5xx replies, getInputStream throws IOException, so code and
                // contentType are set but body stays null.
                result.code = conn.getResponseCode();
                result.message = conn.getResponseMessage();
                result.contentType = conn.getContentType();
                bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), UTF_8));
                String line = null;
                sb = new StringBuffer();
                // readLine drops line breaks, so the body is the reply with its lines joined
                // together, which still parses as JSON.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                result.body =  sb.toString();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != conn) {
                conn.disconnect();
            }
        }
        // On any caught failure, this is whatever had been filled in so far, with code 0 if no
        // status was read.
        return result;
    }

    /**
     * Encrypts with AES in CBC mode and returns Base64 with the DEFAULT flag, which adds line
     * breaks. It returns "" on any crypto error, and addSalt then turns "" into just the salt
     * character.
     */
    private static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(AES_TYPE);
            Key key = new SecretKeySpec(YOUZAN_KEY.getBytes(Charset.forName(UTF_8)), AES);
            AlgorithmParameterSpec iv = new IvParameterSpec(AES_IV.getBytes(Charset.forName(UTF_8)));
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] bytes = content.getBytes(Charset.forName(UTF_8));
            byte[] result = cipher.doFinal(bytes);
            return new String(Base64.encode(result, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Used as a charset name both with Charset.forName and with the String and stream methods.
     */
    public static final String UTF_8 = "UTF-8";
}
