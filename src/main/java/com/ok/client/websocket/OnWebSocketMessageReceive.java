package com.ok.client.websocket;

/**
 * Receiver for WebSocketClient events: opened, text message, closed or failed.
 */
public interface OnWebSocketMessageReceive {
	
	public void onConnected();
	
	public void onMessage(String message);
	
	public void onDisconnect();
}
