// Stand-in for the BCFSender library, which no registry here serves: it posts the feedback form-encoded
// to the blog's contact form, or to the address in the system property bcfsender.url when that is set.
package com.htetznaing.bcfsender;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BCFSender {

    public interface OnSendListener {
        void onResult(boolean isSuccess, String errorMsg);
    }

    private final String url;
    private final OnSendListener listener;

    public BCFSender(Context context, String blogUrl, OnSendListener listener) {
        this.url = System.getProperty("bcfsender.url", blogUrl);
        this.listener = listener;
    }

    /** Posts off the main thread and calls the listener on it; errorMsg is never null. */
    public void send(String name, String email, String message) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(("name=" + encode(name) + "&email=" + encode(email)
                        + "&message=" + encode(message)).getBytes(StandardCharsets.UTF_8));
                int code = connection.getResponseCode();
                String status = code + " " + connection.getResponseMessage();
                main.post(() -> listener.onResult(code == 200, status));
            } catch (Exception e) {
                main.post(() -> listener.onResult(false, e.toString()));
            }
        }).start();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
