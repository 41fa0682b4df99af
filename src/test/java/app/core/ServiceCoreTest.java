/*
 * Checks upload gating conditions, the log buffering codecs, the offset-table message encoder, the
 * pool config builder and the hostname verifier, each in its own test with nothing shared between
 * them.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.auth.AppDefaults;

import com.amap.api.server.AuthServer;

import javax.net.ssl.SSLSocket;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceCoreTest {

  @Test
  public void uploadGatesChainAndThrottle() {
    Context context = RuntimeEnvironment.getApplication();
    BoolCondition gate = new BoolCondition();
    // The condition is ready only while its wrapped gate is. After reset, a fresh instance with
    // the same "up" key is not ready, so the time is kept in preferences and the 60000 ms interval
    // runs on.
    PrefTimeCondition timed = new PrefTimeCondition(context, 60000, "up", gate);
    assertFalse(timed.isReady());
    gate.enabled = true;
    assertTrue(timed.isReady());
    timed.reset();
    assertFalse(new PrefTimeCondition(context, 60000, "up", gate).isReady());
    // With no count limit it reports Integer.MAX_VALUE as available.
    assertEquals(Integer.MAX_VALUE, timed.availableCount());

    // The first isReady succeeds and the second fails. One built with its third argument already
    // equal to the fourth is never ready, and a StepGroup over the first reports 320000 available.
    ThrottledCondition throttled = new ThrottledCondition(true, null, 0, 2);
    assertTrue(throttled.isReady());
    assertFalse(throttled.isReady());
    assertFalse(new ThrottledCondition(true, null, 2, 2).isReady());
    assertEquals(320000, new StepGroup(throttled).availableCount());
  }

  @Test
  public void logCodecsCollectAndDrain() throws Exception {
    // Each update is wrapped as {"log":...} with commas between entries, quotes and newlines are
    // escaped, and finish drains the buffer so the next batch starts empty.
    JsonLogBuffer json = new JsonLogBuffer(null);
    json.update(StringCodec.toBytes("a"));
    json.update(StringCodec.toBytes("b"));
    assertEquals("{\"log\":\"a\"},{\"log\":\"b\"}", StringCodec.fromBytes(json.finish(null)));
    json.update(StringCodec.toBytes("c"));
    assertEquals("{\"log\":\"c\"}", StringCodec.fromBytes(json.finish(null)));
    json.update(StringCodec.toBytes("say \"hi\"\n"));
    assertEquals("say \"hi\"\n", new JSONObject(StringCodec.fromBytes(json.finish(null))).getString("log"));

    // Mode 0 joins the updates unchanged, and finish empties it. Mode 1 Base64-encodes the final
    // input, so "hi" becomes "aGk=" with a trailing line break that trim removes.
    StreamCodec buffered = new StreamCodec(json, 0);
    buffered.update(new byte[] {1, 2});
    buffered.update(new byte[] {3});
    assertArrayEquals(new byte[] {1, 2, 3}, buffered.finish(null));
    assertArrayEquals(new byte[0], buffered.finish(null));
    assertEquals("aGk=", StringCodec.fromBytes(new StreamCodec(json, 1).finish(StringCodec.toBytes("hi"))).trim());
  }

  @Test
  public void messageTablesKeepTheirSlots() {
    // The encoder returns where the table starts, and slots hold each field's offset from that
    // start, so a field is read at start plus its slot; slot 0 gets 1 from the encoder, and slots
    // 1 and 3 hold the int 7 and the short 3.
    BitWriter writer = new BitWriter(256);
    int compact = MessageCodec.encodeCompact(writer, 7, 9, (short) 3);
    assertEquals(1, writer.buffer.get(compact + writer.slots[0]));
    assertEquals(7, writer.buffer.getInt(compact + writer.slots[1]));
    assertEquals(3, writer.buffer.getShort(compact + writer.slots[3]));
    // The full form uses 13 slots: the long 18 sits in slot 8, the byte 13 in slot 3 and the last
    // int, 22, in slot 12.
    int full = MessageCodec.encodeFull(writer, (byte) 2, 11, 12, (byte) 13, 14, 15, 16, 17, 18L, 19, 20, 21, 22);
    assertEquals(13, writer.slots.length);
    assertEquals(18L, writer.buffer.getLong(full + writer.slots[8]));
    assertEquals(13, writer.buffer.get(full + writer.slots[3]));
    assertEquals(22, writer.buffer.getInt(full + writer.slots[12]));
  }

  @Test
  public void threadPoolConfigFromBuilder() {
    // build moves poolName into the config and clears it on the builder; threads are named after
    // it with "-" and a counter starting at 1.
    PoolConfigBuilder builder = new PoolConfigBuilder(1);
    builder.poolName = "amap-pool";
    RequestConfig config = builder.build();
    assertNull(builder.poolName);
    assertEquals(AppDefaults.DEFAULT_HOST, config.corePoolSize);
    assertEquals(30, config.keepAliveTime);
    assertEquals("amap-pool-1", config.newThread(() -> { }).getName());
    // A builder of kind 2 takes RequestConfig.DEFAULT_POOL_SIZE as its core size, unlike kind 1
    // above.
    assertEquals(RequestConfig.DEFAULT_POOL_SIZE, new PoolConfigBuilder(2).build().corePoolSize);
  }

  @Test
  public void hostnameVerifierMatchesExpectedHostAndItsCertificate() throws Exception {
    AuthServer server = new AuthServer();
    // A real TLS handshake with the local server gives a session whose peer certificate the
    // verifier can inspect.
    SSLSocket socket = (SSLSocket) server.sslContext.getSocketFactory().createSocket("localhost", server.port);
    socket.startHandshake();
    CustomHostnameVerifier verifier = new CustomHostnameVerifier();
    verifier.expectedHost = "localhost";
    // verify passes only when the name equals expectedHost and the session's certificate is valid
    // for it.
    assertTrue(verifier.verify("localhost", socket.getSession()));
    assertFalse(verifier.verify("other.example", socket.getSession()));
    // The certificate is for localhost, not for the expected host.
    verifier.expectedHost = "restsdk.example";
    assertFalse(verifier.verify("restsdk.example", socket.getSession()));
    socket.close();
  }
}
