/*
 * Sends one client-mode SNTP packet over UDP, reads the server's three timestamps from the reply,
 * and stores the server time estimated at the moment the reply arrived. requestTime() returns
 * false on any failure and leaves the last good value in ntpTime. getNtpTime() returns that stored
 * value, which is 0 before any success and does not advance afterwards.
 */
package com.youzan.mobile.remote.internal;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Asks an NTP server for the time (SNTP, RFC 4330) and corrects it by half the round trip.
 */
public class SntpClient {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    /** Seconds between 1900-01-01 (NTP epoch) and 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long ntpTime;

    public boolean requestTime(String host, int timeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            // The timeout is in milliseconds and bounds the wait in receive(); when it expires,
            // the exception ends in false.
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // Mode 3 in the low three bits and version 3 in bits 3 to 5 give 3 | 24 = 27; the
            // leap-indicator bits stay 0.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            // The server copies this transmit time into the originate field of its reply, where it
            // is read back below as originateTime.
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(request);
            // The reply is read into the same buffer, overwriting the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // Example: originate 1000, receive 1600, transmit 1610 and arrival 1020 give (600 +
            // 590) / 2 = 595, so ntpTime = 1615. That is the server's transmit time plus half the
            // 10 ms spent on the network.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            ntpTime = responseTime + clockOffset;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    private static long read32(byte[] buffer, int offset) {
        // Masking with 0xff keeps each byte unsigned, so 0x80 adds 128 rather than a negative
        // value; the result ranges from 0 to 2^32 - 1.
        return ((long) (buffer[offset] & 0xff) << 24) | ((long) (buffer[offset + 1] & 0xff) << 16)
                | ((long) (buffer[offset + 2] & 0xff) << 8) | (long) (buffer[offset + 3] & 0xff);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // Seconds move from the 1900 epoch to the 1970 epoch by subtracting (365 × 70 + 17) ×
        // 86400 = 2208988800. The fraction counts units of 1/2^32 s, so 0x80000000 becomes 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        // For 500 ms, 500 × 2^32 / 1000 = 2^31, written as 0x80 0x00 0x00 in the top three
        // fraction bytes.
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
