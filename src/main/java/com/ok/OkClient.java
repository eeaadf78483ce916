/*
 * Lazily creates one process-wide OkClient that owns a single HttpClient, and supplies
 * WebSocketClient objects either as one cached instance or as a new one per call.
 */
package com.ok;

import com.ok.client.HttpClient;
import com.ok.client.WebSocketClient;

public class OkClient {
	
	private static volatile OkClient client = null;
	private HttpClient httpClient = null;
	private volatile WebSocketClient webSocketClient = null;
	
	private OkClient() {
		this.httpClient = new HttpClient();
	}
	
	public static OkClient getInstance() {
		if(client == null) {
			synchronized (OkClient.class) {
				if(client == null) {
					client = new OkClient();
				}
			}
		}
		return client;
	}
	
	public HttpClient getHttpClient() {
		return httpClient;
	}
	
	/**
	 * The URL is used only on the first call; later calls return the cached client whatever ws
	 * they pass.
	 */
	public WebSocketClient newWebSocketSingletan(String ws) {
		if(this.webSocketClient == null) {
			synchronized (OkClient.class) {
				if(this.webSocketClient == null) {
					this.webSocketClient = new WebSocketClient(ws);
				}
			}
		}
		return this.webSocketClient;
	}
	
	public WebSocketClient newWebSocket(String ws) {
		return new WebSocketClient(ws);
	}
	
}
