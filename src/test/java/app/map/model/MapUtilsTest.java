/*
 * Exercises MapUtils' static helpers and its commonmark visitor. The tests cover a tree walk,
 * parsing key={value} result strings, hex and int byte conversion, zip unpacking and recursive
 * delete, choosing the base data directory, bitmap descriptors, a key-parsing failure, and running
 * a block under a coroutine context.
 */
package app.map.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import app.core.SdkContext;

import com.amap.api.maps.model.BitmapDescriptor;

import flow.StackFrameContinuation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;

import org.commonmark.node.Document;
import org.commonmark.node.Emphasis;
import org.commonmark.node.Node;
import org.commonmark.node.Paragraph;
import org.commonmark.node.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {
  /**
   * Children are prepended last to first, so they end up in the order given. The node is returned
   * so that calls can nest.
   */
  private static <T extends Node> T node(T node, Node... children) {
    for (int i = children.length - 1; i >= 0; i--) {
      node.prependChild(children[i]);
    }
    return node;
  }

  /**
   * The Text nodes carry no literal, so each is labelled through the static texts map keyed by the
   * node instance.
   */
  private static Text text(String name) {
    Text text = new Text();
    texts.put(text, name);
    return text;
  }

  private static final HashMap<Node, String> texts = new HashMap<>();

  @Test
  public void markdownWalkVisitsEveryTextInOrderEvenWhenOneIsUnlinked() {
    final List<String> seen = new ArrayList<>();
    Text second = text("b");
    Document document = node(new Document(), node(new Paragraph(), text("a"), node(new Emphasis(), second)),
        node(new Paragraph(), text("c")));
    // The visitor unlinks each Text as it visits it, yet "c" is still reached. So the walk must
    // take each node's next sibling before visiting it, because unlinking clears the sibling
    // links.
    new MapUtils() {
      @Override
      public void visit(Text node) {
        seen.add(texts.get(node));
        node.unlink();
      }
    }.visit(document);
    assertEquals(List.of("a", "b", "c"), seen);
  }

  @Test
  public void resultStringsAreParsed() {
    // A value runs to its matching closing brace, so result={a={b}} yields "a={b}" with the inner
    // braces kept.
    HashMap values = MapUtils.parseKeyedValues("resultStatus={9000};memo={ok};result={a={b}}");
    assertEquals("9000", values.get("resultStatus"));
    assertEquals("a={b}", values.get("result"));
    // A null first argument and text that cannot be parsed fall back to status "6001" and an empty
    // result.
    HashMap fallback = MapUtils.parseResult(null, "broken");
    assertEquals("6001", fallback.get("resultStatus"));
    assertEquals("", fallback.get("result"));
    assertEquals("ok", MapUtils.extractValue("resultStatus={9000};memo={ok}", "memo"));
    // A key that is not present gives "?" rather than null.
    assertEquals("?", MapUtils.extractValue("memo={ok}", "result"));
  }

  @Test
  public void hexAndIntBytes() {
    // Output is lowercase with two digits per byte, so -1 becomes "ff"; null gives an empty
    // string.
    assertEquals("00ff10", MapUtils.bytesToHex(new byte[] {0, -1, 16}));
    assertEquals("", MapUtils.bytesToHex(null));
    assertArrayEquals(new byte[] {0, -1, 16}, MapUtils.hexToBytes("00ff10"));
    // An odd-length string drops the last nibble: "abc" keeps "ab" = 171, which is -85 as a signed
    // byte. Non-hex input such as "zz" gives an empty array.
    assertArrayEquals(new byte[] {-85}, MapUtils.hexToBytes("abc"));
    assertArrayEquals(new byte[0], MapUtils.hexToBytes("zz"));
    // Bytes come out most significant first, so 0x01020304 gives 1, 2, 3, 4.
    assertArrayEquals(new byte[] {1, 2, 3, 4}, MapUtils.intToBytes(0x01020304));
    assertNull(MapUtils.md5String(null));
  }

  @Test
  public void zipIsUnpackedUntilAnUnsafeEntryAndDirectoriesDeleted() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("styles/day.data"));
      zip.write("day".getBytes());
      zip.putNextEntry(new ZipEntry("../escape.data"));
      zip.write("x".getBytes());
      zip.putNextEntry(new ZipEntry("night.data"));
      zip.write("night".getBytes());
    }
    File dir = Files.createTempDirectory("unzip").toFile();
    MapUtils.unzipTo(dir.getPath(), new ByteArrayInputStream(bytes.toByteArray()));
    assertEquals("day", new String(Files.readAllBytes(new File(dir, "styles/day.data").toPath())));
    assertFalse(new File(dir.getParentFile(), "escape.data").exists());
    assertFalse(new File(dir, "night.data").exists());
    // Returns true once the tree is removed, and false when the directory no longer exists.
    assertTrue(MapUtils.deleteRecursive(dir));
    assertFalse(dir.exists());
    assertFalse(MapUtils.deleteRecursive(dir));
    Context context = RuntimeEnvironment.getApplication();
    // A missing asset gives null instead of throwing.
    assertNull(MapUtils.readAssetBytes(context, "missing.data"));
  }

  @Test
  public void dataDirectoryIsKeptUnderExternalFiles() {
    Context context = RuntimeEnvironment.getApplication();
    // The path lies under the external files directory, ends in "/amap/" and is created on disk.
    // It is also saved in the "base_path" preferences under map_base_path_v44, and a second call
    // returns the same path.
    String path = MapUtils.getBasePath(context);
    assertTrue(path, path.startsWith(context.getExternalFilesDir("").getAbsolutePath()));
    assertTrue(path.endsWith("/amap/"));
    assertTrue(new File(path).isDirectory());
    assertEquals(path, context.getSharedPreferences("base_path", 0).getString("map_base_path_v44", null));
    assertEquals(path, MapUtils.getBasePath(context));
    assertNull(MapUtils.getBasePath(null));
    // When there is no external files directory, the path falls back to an amap folder under the
    // cache directory.
    Context noExternal = new ContextWrapper(context) {
      @Override
      public File getExternalFilesDir(String type) {
        return null;
      }
    };
    assertEquals(new File(context.getCacheDir(), "amap"), new File(MapUtils.getBasePath(noExternal)));
  }

  @Test
  public void iconDescriptorsGetNewIds() {
    Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    // Each call creates a new id with the icon prefix, even for the same bitmap. a holds the width
    // (4), and c holds the bitmap instance itself.
    BitmapDescriptor first = MapUtils.bitmapToDescriptor(bitmap);
    BitmapDescriptor second = MapUtils.bitmapToDescriptor(bitmap);
    assertTrue(first.id.startsWith("com.amap.api.icon_"));
    assertFalse(first.id.equals(second.id));
    assertEquals(4, first.a);
    assertSame(bitmap, second.c);
    assertNull(MapUtils.bitmapToDescriptor(null));
    // With SdkContext.context cleared, a resource id cannot be resolved and gives null.
    SdkContext.context = null;
    assertNull(MapUtils.resourceToDescriptor(1));
  }

  @Test
  public void publicKeyNeedsTheHiddenAlgorithmName() {
    try {
      // Parsing must fail with exactly the escaped message below, compared exactly as it stands.
      MapUtils.parsePublicKey("AAAA");
      fail();
    } catch (Exception e) {
      assertEquals("\u65e0\u6b64\u7b97\u6cd5", e.getMessage());
    }
  }

  @Test
  public void blockRunsWithTheCallersFrameAndContext() {
    final Object[] got = new Object[2];
    // The block receives the completion and a StackFrameContinuation carrying the given context,
    // and its return value is passed straight back.
    Object result = MapUtils.runWithContext(EmptyCoroutineContext.INSTANCE, "completion", null,
        (completion, continuation) -> {
          got[0] = completion;
          got[1] = continuation;
          return "done";
        }, null);
    assertEquals("done", result);
    assertEquals("completion", got[0]);
    assertSame(EmptyCoroutineContext.INSTANCE, ((StackFrameContinuation) got[1]).getContext());
  }
}
