/*
 * The parsed GET_USER answer. The profile sits two levels down, reached as getData().getUser()
 * once isSuccess holds.
 */
package com.drararen.dbbq.result;

import com.drararen.dbbq.model.User;

/**
 * GET_USER: {"code":200,"msg":"","data":{"user":{...}}}
 */
public class ResultGetUser extends Result {
    /**
     * This is null when the answer has no data object.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }
}
