/*
 * Reads CPU and kernel details from Linux procfs and sysfs, either directly or by running cat in a
 * child process. Each method is independent and shares no mutable state. Caught I/O failures
 * become fallback values such as "N/A", "", null or "0.0%". Core counting uses the shared
 * CPU_FILTER, and getProcessCpuUsage blocks the calling thread for about 360 ms between two
 * samples.
 */
package com.youzan.mobile.zandeviceinfo;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class CPUManager {
    /**
     * Accepts entries named "cpu" followed only by digits, so "cpu0" and "cpu12" pass while
     * "cpufreq" and "cpuidle" fail; a bare "cpu" also passes, because the digit loop starts past
     * the prefix and never runs.
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Reads only the first line of /proc/cpuinfo and returns the text after the first colon and
     * its whitespace, so "Processor\t: ARMv7 Processor" yields "ARMv7 Processor"; returns null if
     * the file cannot be read.
     */
    public static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            br.close();
            String[] array = text.split(":\\s+", 2);
            for (int i = 0; i < array.length; i++) {
            }
            return array[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads cpu0's current scaling frequency as trimmed text; "N/A" stays when the file is missing
     * or unreadable.
     */
    public static String getCurCpuFreq() {
        String result = "N/A";
        try {
            FileReader fr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            br.close();
            result = text.trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins the output lines of cat /proc/version and keeps the word that follows "version " (8
     * characters long) up to the next space, so "Linux version 4.9.1-x (build) ..." yields
     * "4.9.1-x".
     */
    public static String getLinuxKernelInfo() {
        String result = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/version");
            InputStream is = pp.getInputStream();
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader input = new BufferedReader(ir, 8 * 1024);
            String content = "";
            try {
                String line;
                while ((line = input.readLine()) != null) {
                    content += line;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            input.close();
            pp.destroy();
            if (content != "") {
                String version = content.substring(content.indexOf("version ") + 8);
                result = version.substring(0, version.indexOf(" "));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs cat on cpu0's maximum frequency file and gathers its output in 24-byte reads; trim
     * drops the trailing newline, and an exception from starting or reading gives "N/A".
     */
    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            result = "N/A";
        }
        return result.trim();
    }

    /**
     * Same as getMaxCpuFreq, but for the minimum frequency file.
     */
    public static String getMinCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            result = "N/A";
        }
        return result.trim();
    }

    public static int getNumberOfCPUCores() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // Gingerbread and older are treated as single core.
            return 1;
        }
        int cores;
        try {
            // listFiles returns null when the directory cannot be listed, and the resulting
            // NullPointerException falls back to one core, as does a SecurityException.
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException e) {
            cores = 1;
        } catch (NullPointerException e) {
            cores = 1;
        }
        return cores;
    }

    public static String getProcessCpuUsage() {
        //获取当前Pid
        int pid = android.os.Process.myPid();
        RandomAccessFile cpu_rate_info1 = null;
        RandomAccessFile pid_rate_info1 = null;
        try {
            //依次获取 cpu使用率和该进程的cpu使用情况
            String cpu_info1;           //cpu使用信息
            // The first /proc/stat line is the aggregate cpu line, which starts with "cpu" and two
            // spaces, so split(" ") puts an empty string at index 1 and the tick counts run from
            // index 2 onward.
            cpu_rate_info1 = new RandomAccessFile("/proc/stat", "r");
            cpu_info1 = cpu_rate_info1.readLine();
            String[] cpu_info_all1 = cpu_info1.split(" ");

            double total_cpu1 = 0;
            for (int i = 2; i < cpu_info_all1.length; i++)
                total_cpu1 += Double.parseDouble(cpu_info_all1[i]);

            String pid_info1;
            pid_rate_info1 = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            pid_info1 = pid_rate_info1.readLine();
            String[] pid_info_all1 = pid_info1.split(" ");

            // Indices 13 to 16 of /proc/<pid>/stat are utime, stime, cutime and cstime: the CPU
            // ticks of the process itself and of its waited-for children.
            double pid_cpu1 = Double.parseDouble(pid_info_all1[13]) + Double.parseDouble(pid_info_all1[14])
                    + Double.parseDouble(pid_info_all1[15]) + Double.parseDouble(pid_info_all1[16]);
            //间隔360ms 第二次获取CPU信息
            try {
                Thread.sleep(360);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //依次重新获取 cpu使用率和该进程的cpu使用情况
            String cpu_info2;
            // Rewinding and reading again takes a fresh sample through the files that are already
            // open.
            cpu_rate_info1.seek(0);
            cpu_info2 = cpu_rate_info1.readLine();
            cpu_rate_info1.close();
            String[] cpu_info_all2 = cpu_info2.split(" ");
            double total_cpu2 = 0;
            for (int i = 2; i < cpu_info_all2.length; i++)
                total_cpu2 += Double.parseDouble(cpu_info_all2[i]);

            String pid_info2;
            pid_rate_info1.seek(0);
            pid_info2 = pid_rate_info1.readLine();
            pid_rate_info1.close();
            String[] pid_info_all2 = pid_info2.split(" ");
            double pid_cpu2 = Double.parseDouble(pid_info_all2[13]) + Double.parseDouble(pid_info_all2[14])
                    + Double.parseDouble(pid_info_all2[15]) + Double.parseDouble(pid_info_all2[16]);

            // Divides process ticks by total ticks over the same window: process 1000 to 1009 and
            // total 50000 to 50300 gives 100 * 9 / 300 = 3.0, which is returned as "3.0%" after
            // rounding half-up to two decimals.
            double cpu_rate = 100 * (pid_cpu2 - pid_cpu1) / (total_cpu2 - total_cpu1);
            BigDecimal bDecimal = new BigDecimal(cpu_rate);
            final double result = bDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            return result + "%";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            // Closing again after the normal path is harmless; this covers a read that throws.
            try {
                if (cpu_rate_info1 != null) cpu_rate_info1.close();
                if (pid_rate_info1 != null) pid_rate_info1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when a file could not be opened or read.
        return "0.0%";
    }
}
