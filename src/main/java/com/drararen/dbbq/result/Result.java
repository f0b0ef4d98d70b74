package com.drararen.dbbq.result;

/**
 * Common part of every server answer: {"code":200,"msg":"..."}. code 200 is success, both for the
 * app's server and for the daily picture/quote service.
 */
public class Result {
    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isTSuccess() {
        return code == 200;
    }
}
