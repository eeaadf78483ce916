/*
 * Opens a WebSocket to the URL given at construction through the HTTP client held by
 * OkClient.getInstance(), acting as its own listener. When the peer starts a close, it answers
 * with a close of its own.
 */
package com.ok.client.websocket;

import com.ok.OkClient;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OkWebSocket extends WebSocketListener {

	private String wsurl = null;

	public OkWebSocket(String wsurl) {
		this.wsurl = wsurl;
	}

	public OkWebSocket connect() {
		Request request = new Request.Builder().url(this.wsurl).build();
		OkClient.getInstance().getHttpClient().newWebSocket(request, this);
		return this;
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		// Status 1000 is the normal-closure code; replying here completes the close handshake the
		// peer began.
		webSocket.close(1000, null);
	}
}
