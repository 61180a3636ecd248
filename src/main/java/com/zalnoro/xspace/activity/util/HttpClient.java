/*
 * Sends a GET with five-second connect and read timeouts and returns the body decoded as UTF-8.
 * Any exception, including error statuses raised by getInputStream, is logged as a warning and
 * becomes an empty string, so callers cannot tell a failure from an empty body.
 */
package com.zalnoro.xspace.activity.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 HTTP GET
 */
public class HttpClient {

	/** answers the response body, or "" when the call fails */
	public static String sendGet(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.w("HttpClient", "GET " + url + " failed: " + e);
			return "";
		}
	}
}
