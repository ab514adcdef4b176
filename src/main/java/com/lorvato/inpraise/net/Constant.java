package com.lorvato.inpraise.net;

/**
 * 常量
 */
public class Constant {

    public static String BASE_URL = "http://203.0.113.10:80/";

}
