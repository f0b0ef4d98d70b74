/*
 * The parsed sign-in answer, shared by phone, WeChat and QQ sign-in. In data, token and isNew sit
 * beside the user object rather than inside it.
 */
package com.drararen.dbbq.result;

import com.drararen.dbbq.model.User;

/**
 * LOGIN / AUTH_LOGIN_WX / AUTH_LOGIN_QQ: {"code":200,"msg":"","data":{"user":{...},"token":"...","isNew":false}}
 */
public class ResultLogin extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;
        private String token;
        /**
         * This is false unless set, the Java default for a boolean, so a missing key reads as a
         * returning user.
         */
        private boolean isNew;

        public User getUser() {
            return user;
        }

        public String getToken() {
            return token;
        }

        public boolean isNew() {
            return isNew;
        }
    }
}
