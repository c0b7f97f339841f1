/*
 * Gives the Tencent Cloud SDK temporary session credentials built from a secret id, secret key,
 * token and validity window supplied once at construction. Each time the SDK asks for new
 * credentials, fetchNewCredentials builds a fresh SessionQCloudCredentials from the stored fields,
 * so the same values come back unless the public fields are changed first.
 */
package com.zendador.mobile.videoupload.tencent.videoupload.impl;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    public String secretId;
    public String secretKey;
    public String token;
    /**
     * startTime and expiredTime are passed through unchanged; their units follow
     * SessionQCloudCredentials.
     */
    public long startTime;
    public long expiredTime;
    public SessionCredentialProvider(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }
    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Nothing is fetched remotely; after expiry the same stored values are wrapped again.
        return new SessionQCloudCredentials(secretId, secretKey, token, startTime, expiredTime);
    }
}
