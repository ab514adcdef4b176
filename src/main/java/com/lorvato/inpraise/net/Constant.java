/*
 * Holds the server base URL, which the inpraise.baseUrl system property overrides when set.
 */
package com.lorvato.inpraise.net;

/**
 * 常量
 */
public class Constant {

    public static String BASE_URL = System.getProperty("inpraise.baseUrl", "http://203.0.113.10:80/");

}
