/*
 * Adapts the OkWebSocket callbacks to an optional OnWebSocketMessageReceive. Each override runs
 * the superclass handling first and then forwards: open becomes onConnected, a text message
 * becomes onMessage, and both close and failure become onDisconnect.
 */
package com.ok.client;

import com.ok.client.websocket.OkWebSocket;
import com.ok.client.websocket.OnWebSocketMessageReceive;

import io.github.szhittech.Logc;

import okhttp3.Response;
import okhttp3.WebSocket;

public class WebSocketClient extends OkWebSocket{

	/**
	 * Null until set; every callback checks for null, so without a receiver events are only
	 * handled by the superclass and logged.
	 */
	private OnWebSocketMessageReceive onMessReceiver = null;
	
	public WebSocketClient(String wsurl) {
		super(wsurl);
	}
	
	@Override
	public WebSocketClient connect() {
		super.connect();
		return this;
	}
	
	/**
	 * Returns this so it can be chained with connect().
	 */
	public WebSocketClient setOnMessReceiver(OnWebSocketMessageReceive onMessReceiver) {
		this.onMessReceiver = onMessReceiver;
		return this;
	}
	
	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		super.onOpen(webSocket, response);
		Logc.i("已连接 {} {}",webSocket,response);
		if(onMessReceiver != null){
			this.onMessReceiver.onConnected();
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, String message) {
		super.onMessage(webSocket, message);
		if(onMessReceiver != null){
			this.onMessReceiver.onMessage(message);
		}
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		super.onClosing(webSocket, code, reason);
		Logc.i("关闭中 : {} {} {}",webSocket,code,reason);
	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason) {
		super.onClosed(webSocket, code, reason);
		Logc.i("关闭 : {} {} {}",webSocket,code,reason);
		if(onMessReceiver != null){
			this.onMessReceiver.onDisconnect();
		}
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {
		super.onFailure(webSocket, t, response);
		Logc.i("失败 : {} {} {}",webSocket,t,response);
		if(onMessReceiver != null){
			this.onMessReceiver.onDisconnect();
		}
	}
	
	public static void main(String[] args) {
		// Takes the first argument as the URL, else a fixed demo endpoint.
		String url = args.length > 0 ? args[0] : "wss://chat.example/websocket/demo";
		WebSocketClient client = new WebSocketClient(url);
		Logc.i("===========>start");
		client.connect();
		Logc.i("===========>end");
	}
}
