/*
 * Tests OkClient against a MockWebServer. Each WebSocket test enqueues one scripted response and
 * connects a socket whose callbacks push "connected", each message and "disconnected" into a
 * blocking queue, then reads that queue in order. Other tests check the singleton and new-instance
 * factories and a plain GET through the shared HTTP client.
 */
package com.ok;

import static org.junit.Assert.*;

import java.util.concurrent.*;

import com.ok.client.websocket.OnWebSocketMessageReceive;

import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;

public class OkClientTest {

	private MockWebServer server = new MockWebServer();
	private BlockingQueue<String> events = new LinkedBlockingQueue<>();

	private void connect(MockResponse response) {
		// The response must be queued before connecting, because the mock server answers the
		// upgrade request with the next queued response.
		this.server.enqueue(response);
		OkClient.getInstance().newWebSocket(this.server.url("/").toString()).setOnMessReceiver(new OnWebSocketMessageReceive() {
			public void onConnected() { events.add("connected"); }
			public void onMessage(String message) { events.add(message); }
			public void onDisconnect() { events.add("disconnected"); }
		}).connect();
	}

	private String next() throws Exception {
		// Returns null after ten seconds, so a missing callback fails the following assertEquals
		// instead of hanging the test.
		return this.events.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void receivesMessagesThenServerClose() throws Exception {
		connect(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
			public void onOpen(WebSocket webSocket, Response response) {
				webSocket.send("one");
				webSocket.send("two");
				// The test expects this server-side close to arrive as "disconnected" after both
				// messages.
				webSocket.close(1000, "bye");
			}
		}));
		assertEquals("connected", next());
		assertEquals("one", next());
		assertEquals("two", next());
		assertEquals("disconnected", next());
	}

	@Test
	public void refusedUpgradeDisconnects() throws Exception {
		// A 404 refuses the upgrade, so no "connected" event is expected, only "disconnected".
		connect(new MockResponse().setResponseCode(404));
		assertEquals("disconnected", next());
		// The short extra poll checks that no further event, such as a second disconnect, follows.
		assertNull(this.events.poll(200, TimeUnit.MILLISECONDS));
	}

	@Test
	public void singletonAndNewWebSockets() {
		OkClient client = OkClient.getInstance();
		// Different URLs must still give the same object.
		assertSame(client.newWebSocketSingletan("ws://a/"), client.newWebSocketSingletan("ws://b/"));
		assertNotSame(client.newWebSocket("ws://a/"), client.newWebSocket("ws://a/"));
	}

	@Test
	public void httpClientGets() throws Exception {
		this.server.enqueue(new MockResponse().setBody("hi"));
		Request request = new Request.Builder().url(this.server.url("/")).build();
		// Try-with-resources closes the response and releases its connection after the body is
		// read.
		try (Response response = OkClient.getInstance().getHttpClient().newCall(request).execute()) {
			assertEquals("hi", response.body().string());
		}
	}
}
