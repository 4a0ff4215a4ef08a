package com.hr.zhinengjiaju5G.net;

/**
 * Server addresses. The host can be changed with the system property "zhinengjiaju5G.host".
 */
public class Api {

    public static String BASE_HOST = System.getProperty("zhinengjiaju5G.host", "http://127.0.0.1:8080/");

    public static String H5_ADDRESS = BASE_HOST + "h5/";
}
