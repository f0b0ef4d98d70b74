/*
 * The parsed UPLOAD_FILE answer. data.avatarUrl is the server address of the uploaded picture,
 * read as getData().getAvatarUrl().
 */
package com.drararen.dbbq.result;

/**
 * UPLOAD_FILE: {"code":200,"msg":"","data":{"avatarUrl":"http://..."}}
 */
public class ResultUpload extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
