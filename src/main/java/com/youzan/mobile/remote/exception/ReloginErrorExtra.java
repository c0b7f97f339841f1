/*
 * Plain holder for a name and a detail string describing a relogin error.
 */
package com.youzan.mobile.remote.exception;

public class ReloginErrorExtra {
    public String name;
    public String detail;
}
