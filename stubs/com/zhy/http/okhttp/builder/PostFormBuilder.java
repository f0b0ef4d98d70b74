// Stand-in for okhttputils (com.zhy.http.okhttp, com.zhy:okhttputils), which no registry serves:
// a form POST; with files it is sent as multipart/form-data.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;
    /** Form field name, then the files sent under it (file name to file). */
    private final Map<String, Map<String, File>> files = new LinkedHashMap<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /** Sends each file of files (file name to file) under the form field key. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        this.files.put(key, files);
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (Map.Entry<String, Map<String, File>> field : files.entrySet()) {
                for (Map.Entry<String, File> file : field.getValue().entrySet()) {
                    String type = URLConnection.guessContentTypeFromName(file.getKey());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(field.getKey(), file.getKey(), RequestBody.create(mediaType, file.getValue()));
                }
            }
            body = multipart.build();
        }
        return new RequestCall(newRequest(url).post(body).build());
    }
}
