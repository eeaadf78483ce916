/*
 * An empty subclass of OkHttpClient that adds no behaviour of its own.
 */
package com.ok.client;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
}
