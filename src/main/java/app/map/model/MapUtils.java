/*
 * Collects static helpers for the map code. They parse "key={value};" result strings, build
 * digests and hex strings, extract zips and delete trees, and turn assets, resources or bitmaps
 * into BitmapDescriptors with generated ids. Others choose a writable base directory, close
 * streams quietly, run a coroutine call inside a thread context and parse public keys. Many
 * helpers log failures and return null, an empty value or a fallback, while parseKeyedValues,
 * unzipTo and parsePublicKey let exceptions reach the caller. Every icon loader funnels into
 * bitmapToDescriptor, which draws ids from a counter shared through ErrorConstants. As a
 * commonmark Visitor, each visit overload walks a node's children through dispatchChain, so
 * subclasses override only the node types they handle.
 */
package app.map.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.amap.api.maps.model.BitmapDescriptor;

import text.StringConcat;

import app.auth.ByteUtils;
import app.auth.KeyDecoder;

import app.core.SdkContext;
import app.core.ErrorConstants;
import app.core.LogUtil;
import app.core.MapLog;
import app.core.NullChecks;
import app.core.ResultStatus;
import app.core.Strings;
import app.core.TypeChecks;

import app.support.Base64Codec;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.CustomBlock;
import org.commonmark.node.CustomNode;
import org.commonmark.node.Document;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;
import org.commonmark.node.Visitor;

import biz.BizContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import flow.StackFrameContinuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class MapUtils implements Visitor
{

    public static volatile String cachedBasePath = null;
    public static volatile String cachedTempPath = null;

    /**
     * Splits text on ';' and reads each piece as key={value}. The key is everything before the
     * first "={", and the value runs from just after it to the last '}'. For example,
     * "a={1};b={x}" gives a→1 and b→x. A repeated key keeps its last value. A piece without "={"
     * makes substring throw StringIndexOutOfBoundsException to the caller, and so does the single
     * empty piece of an empty string.
     */
    public static HashMap parseKeyedValues(String text)
    {
        String pieces[] = text.split(";");

        HashMap hashmap = new HashMap();
        for (String piece : pieces) {
            String key = piece.substring(0, piece.indexOf("={"));
            String delim = StringConcat.concat(key, "={");
            int delimIndex = piece.indexOf(delim);
            int valueStart = delimIndex + delim.length();
            int valueEnd = piece.lastIndexOf("}");
            hashmap.put(key, piece.substring(valueStart, valueEnd));
        }

        return hashmap;
    }

    public static HashMap parseResult(BizContext bizContext, String text) {
        // The fallback map is built before parsing and is returned only when parseKeyedValues
        // throws. On success the parsed map is returned, and it need not contain resultStatus,
        // memo or result.
        int status = ResultStatus.fromCode(0x1771);
        HashMap hashmap = new HashMap();
        hashmap.put("resultStatus", Integer.toString(ResultStatus.getStatus(status)));
        hashmap.put("memo", ResultStatus.getMemo(status));
        hashmap.put("result", "");

        try {
            return parseKeyedValues(text);
        } catch (Throwable throwable) {
            Base64Codec.logException(bizContext, "biz", "FormatResultEx", throwable);
            return hashmap;
        }
    }

    /**
     * Writes val big-endian, so 0x01020304 becomes {1, 2, 3, 4}. Negative values also come out
     * right, because the byte cast keeps the low eight bits of each remainder: -1 gives four 0xFF
     * bytes.
     */
    public static byte[] intToBytes(int val) {
        byte[] data = new byte[4];
        data[3] = (byte) (val % 256);
        data[2] = (byte) ((val >> 8) % 256);
        data[1] = (byte) ((val >> 16) % 256);
        data[0] = (byte) ((val >> 24) % 256);
        return data;
    }

    /**
     * Returns null for null input or when hex conversion throws. If the digest step throws, an
     * empty byte array is handed to Strings.bytesToHex instead of a digest.
     */
    public static String md5String(String s)
    {
        if(s == null)
            return null;
        byte digestBytes[];
        try
        {
            String algo = Strings.decode("ETUQ1");
            MessageDigest messagedigest = MessageDigest.getInstance(algo);
            byte input[] = Strings.stringToBytes(s);
            messagedigest.update(input);
            digestBytes = messagedigest.digest();
        }
        catch(Throwable throwable)
        {
            LogUtil.error("MD5", "gmb", throwable);
            digestBytes = new byte[0];
        }
        try
        {
            return Strings.bytesToHex(digestBytes);
        }
        catch(Throwable throwable1)
        {
            LogUtil.error("ut", "h2s", throwable1);
        }
        return null;
    }

    /**
     * Each byte is masked to 0..255 and written as two lowercase hex digits, with a single digit
     * padded by '0'. For example, {0x0A, (byte) 0xFF} gives "0aff". Null or empty input gives an
     * empty string.
     */
    public static String bytesToHex(byte bytes[])
    {
        if(bytes == null || bytes.length == 0)
            return "";
        StringBuilder buffer = new StringBuilder();
        for(int i = 0; i < bytes.length; i++)
        {
            String s = Integer.toHexString(bytes[i] & 0xff);
            if(s.length() == 1)
                buffer.append('0');
            buffer.append(s);
        }

        return buffer.toString();
    }

    public static void unzipTo(String dirPath, InputStream inputstream)
        throws IOException
    {
        InputStream checkedStream = new CheckedInputStream(inputstream, new CRC32());
        ZipInputStream zipinputstream = new ZipInputStream(checkedStream);
        File dir = new File(dirPath);
        // Extraction stops at the first rejected name, and later entries are left unextracted. The
        // streams are closed in the finally blocks, also when reading or writing an entry fails.
        try
        {
            do
            {
                ZipEntry zipentry = zipinputstream.getNextEntry();
                if(zipentry == null)
                    break;
                String name = zipentry.getName();
                // Stop at entry names that could escape the target directory
                if(TextUtils.isEmpty(name) ||
                   name.contains("..") ||
                   name.contains("\\") ||
                   name.contains("%"))
                    break;
                StringBuilder sb = (new StringBuilder()).append(dir.getPath());
                String separator = File.separator;
                // The entry name is appended to the directory path with the platform separator, so
                // entry "img/a.png" under "/data/x" becomes "/data/x/img/a.png". ensureParentDir
                // then creates any missing parent folders before the file is opened.
                File target = new File(StringConcat.appendAll(sb, separator, name));
                ensureParentDir(target);
                if(!zipentry.isDirectory())
                {
                    BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(target));
                    byte buffer[] = new byte[1024];
                    try
                    {
                        do
                        {
                            // Copies the current entry in 1024-byte chunks until read reports its
                            // end with -1.
                            int count = zipinputstream.read(buffer, 0, 1024);
                            if(count == -1)
                                break;
                            bufferedoutputstream.write(buffer, 0, count);
                        } while(true);
                    } finally
                    {
                        bufferedoutputstream.close();
                    }
                } else
                {
                    target.mkdirs();
                }
                zipinputstream.closeEntry();
            } while(true);
        } finally
        {
            zipinputstream.close();
            checkedStream.close();
        }
    }

    /**
     * Returns false for null or a missing file. A child file that fails to delete stops the walk
     * at once with false and leaves the remaining children in place, and subdirectories are
     * emptied recursively first. The final delete of file itself is not checked, so true means
     * only that every child step succeeded. If listFiles returns null, the children are skipped.
     */
    public static boolean deleteRecursive(File file)
    {
        if(file != null && file.exists())
        {
            if(file.isDirectory())
            {
                File children[] = file.listFiles();
                if(children != null)
                {
                    int i = 0;
                    while(i < children.length)
                    {
                        if(children[i].isFile())
                        {
                            if(!children[i].delete())
                                return false;
                        } else
                        if(deleteRecursive(children[i]))
                            children[i].delete();
                        else
                            return false;
                        i++;
                    }
                }
            }
            file.delete();
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Creates missing ancestors top-down by recursing before mkdir. For "/a/b/c.txt" with only
     * "/a" present, "/a/b" gets created. The file must have a parent path: getParentFile returns
     * null for a bare name, and the exists call then throws NullPointerException.
     */
    public static void ensureParentDir(File file)
    {
        File parent = file.getParentFile();
        if(!parent.exists())
        {
            ensureParentDir(parent);
            parent.mkdir();
        }
    }

    /**
     * When SdkContext.context is set, the icon comes from ErrorConstants.loadAssetBitmap;
     * otherwise it is read from the classpath resource under "/assets/". Any failure, including a
     * missing resource, is logged and yields null.
     */
    public static BitmapDescriptor loadGpsLockedIcon()
    {
        Bitmap imgBmp;
        InputStream result;
        String location = "location_map_gps_locked.png";
        try
        {
            Context context = SdkContext.context;
            if(context != null)
            {
                imgBmp = ErrorConstants.loadAssetBitmap(context, location);
                return bitmapToDescriptor(imgBmp);
            }
            result = MapUtils.class.getResourceAsStream("/assets/".concat(location));
            imgBmp = BitmapFactory.decodeStream(result);
            result.close();
            return bitmapToDescriptor(imgBmp);
        }
        catch(Throwable throwable)
        {
            MapLog.d("[map][function][res]", "read bitmap from assets failed " + throwable.getMessage());
        }
        return null;
    }

    /**
     * The id is "com.amap.api.icon_" followed by the next counter value, for example
     * "com.amap.api.icon_7" when the counter stood at 6. A null bitmap or any failure yields null.
     */
    public static BitmapDescriptor bitmapToDescriptor(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            StringBuilder builder = new StringBuilder("com.amap.api.icon_");

            // Next icon id, wrapping to 0 before overflow
            int id;
            // The increment and the read happen under one lock on ErrorConstants.class, so two
            // concurrent calls here never receive the same id.
            synchronized (ErrorConstants.class) {
                int next = ++ErrorConstants.iconCounter;
                if (next == Integer.MAX_VALUE) {
                    ErrorConstants.iconCounter = 0;
                }
                id = ErrorConstants.iconCounter;
            }

            String iconId = builder.append(id).toString();
            return new BitmapDescriptor(iconId, bitmap);
        } catch (Throwable throwable) {
            MapLog.d("[map][function][res]", "read bitmap from bitmap failed " + throwable.getMessage());
        }
        return null;
    }

    /**
     * Returns null when SdkContext.context is unset. When the resource is missing or cannot be
     * opened, the failure is logged and null is returned. A bitmap that fails to decode also ends
     * as null through bitmapToDescriptor.
     */
    public static BitmapDescriptor resourceToDescriptor(int resourceId) {
        Context context;
        Bitmap decodedBitmap;
        try {
            context = SdkContext.context;
            if (context == null) {
                return null;
            }

            Resources resources = context.getResources();
            InputStream inputStream = resources.openRawResource(resourceId);
            decodedBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmapToDescriptor(decodedBitmap);
        } catch (Throwable e) {
            MapLog.d("[map][function][res]", "read bitmap from res failed " + e.getMessage());
        }
        return null;
    }

    /**
     * Preference order: first the saved path, if it passes the write probe. If that saved
     * directory exists but fails the probe, the cache "amap" directory is used. Otherwise the
     * external "amap" directory (the cache one without external storage) is tried and saved on
     * success. The last resort is the cache path, returned without checking it.
     */
    public static String getBasePath(Context context) {
        File file;
        String storedPath = null;
        if (context == null) {
            return null;
        }

        SharedPreferences preferences = context.getSharedPreferences("base_path", Context.MODE_PRIVATE);
        String basePathKey = "map_base_path_v44";
        String savedPath = preferences.getString(basePathKey, "");

        File externalDir = context.getExternalFilesDir("");
        // When getExternalFilesDir returns null, the cache directory becomes the base for both the
        // saved-path check and the new amap directory.
        String externalFilesDir = (externalDir == null ? context.getCacheDir() : externalDir).getAbsolutePath();
        char separator = File.separatorChar;
        String baseExternalPath = externalFilesDir + separator;

        // A saved path is only used when it lies inside the external files directory
        if (savedPath == null || savedPath.contains(baseExternalPath)) {
            storedPath = savedPath;
        }

        // A saved path of two characters or fewer, including the default empty string, skips
        // straight to the external directory step.
        if (storedPath != null && storedPath.length() > 2) {
            file = new File(storedPath);
            if (!file.exists()) {
                file.mkdir();
            }

            if (file.isDirectory()) {
                if (file.canWrite()) {
                    // The write probe creates and then deletes "amap.tmp", and the saved path is
                    // returned only if that file existed after creation. A failed probe, or a
                    // directory that is not writable, falls through to the cache directory below.
                    File tmpFile = new File(file, "amap.tmp");

                    try {
                        tmpFile.createNewFile();
                        if (tmpFile.exists()) {
                            try {
                                tmpFile.delete();
                                return storedPath;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                String cachePath = context.getCacheDir().toString() + "/amap/";
                if (cachePath != null && cachePath.length() > 2) {
                    file = new File(cachePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    if (file.isDirectory()) {
                        return cachePath;
                    }
                }
            }
        }

        String externalPath = externalFilesDir + File.separatorChar;
        // externalPath already ends with the separator, so the result contains a doubled slash
        // before "amap/". That string still contains baseExternalPath, so it passes the saved-path
        // check on the next call.
        String amapPath = externalPath + "/amap/";
        if (amapPath != null && amapPath.length() > 2) {
            file = new File(amapPath);
            if (!file.exists()) {
                file.mkdir();
            }
            if (file.isDirectory() && file.canWrite()) {
                SharedPreferences.Editor editor = preferences.edit();
                // commit writes synchronously, so the saved path is stored before it is returned.
                editor.putString(basePathKey, amapPath).commit();
                return amapPath;
            }
        }

        String cacheFallback = context.getCacheDir().toString() + "/amap/";
        if (cacheFallback != null && cacheFallback.length() > 2) {
            file = new File(cacheFallback);
            if (!file.exists()) {
                file.mkdir();
            }
            file.isDirectory();
        }

        return cacheFallback;
    }


    /**
     * Converts pairs of hex digits of either case to bytes. For example, "1f" is upper-cased to
     * "1F"; the '1' becomes 0x10 after the shift, and XOR with 0x0F gives 0x1F (XOR acts as OR
     * because the nibbles never overlap). A trailing odd digit is dropped, since the array has
     * length/2 slots. Empty input, a non-hex digit or a failure while upper-casing gives an empty
     * array.
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }

        String upperHex;
        try {
            upperHex = hexString.toUpperCase(Locale.ENGLISH);
        } catch (Throwable e) {
            com.bumptech.glide.SdkUtils.logWarning("HexUtil", "hex string toUpperCase exception : " + e.getMessage());
            return new byte[0];
        }

        try {
            int len = upperHex.length();

            byte[] ret = new byte[len / 2];
            for (int i = 0; i < ret.length; i++) {
                int index = i * 2;
                byte highNibble = (byte) ((Byte.decode("0x" + new String(new byte[]{upperHex.getBytes("UTF-8") [index]}, "UTF-8")).byteValue()) << 4);
                byte lowNibble = Byte.decode("0x" + new String(new byte[]{upperHex.getBytes("UTF-8")[index + 1]}, "UTF-8")).byteValue();
                ret[i] = (byte) (highNibble ^ lowNibble);
            }
            return ret;
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            com.bumptech.glide.SdkUtils.logWarning("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }

        return new byte[0];
    }

    /**
     * Returns null for an empty asset, an IOException or an OutOfMemoryError. In these cases the
     * stream is closed through closeStream in the finally block. The array size is taken from
     * available(), and the loop reads until that many bytes are filled.
     */
    public static byte[] readAssetBytes(Context context, String assetFilePath) {
        InputStream inputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open(assetFilePath);
            int size = inputStream.available();

            if (size == 0)
                return null;

            byte[] data = new byte[size];

            int offset = 0;
            while (offset < size) {
                offset += inputStream.read(data, offset, size - offset);
            }
            return data;
        } catch (IOException e) {
            MapLog.d("[map][function][res]", "read file from assets failed " + e.getMessage());
            return null;
        } catch (OutOfMemoryError e) {
            MapLog.d("[map][function][res]", "read file from assets failed " + e.getMessage());
            return null;
        } finally {
            closeStream(inputStream);
        }
    }

    /**
     * Closes the current zip entry before the stream itself. Null is ignored, and every Throwable
     * is swallowed, so a failure while closing never reaches the caller.
     */
    public static void closeStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                if (inputStream instanceof ZipInputStream) {
                    ZipInputStream zipInputStream = (ZipInputStream) inputStream;
                    zipInputStream.closeEntry();
                }
                inputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Follows the same contract as closeStream for output streams: null is ignored and close
     * failures are swallowed.
     */
    public static void closeOutput(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Calls function with completion as its first argument while the thread-context elements of
     * context are installed. The previous thread state is restored in the finally block, so it
     * comes back even when the call throws. The raw result is returned unchanged, including
     * COROUTINE_SUSPENDED, and in that case callerFrame is also checked to be non-null.
     */
    public static final Object runWithContext(
            CoroutineContext context,
            Object completion,
            Object block,
            Function2 function,
            Continuation callerFrame) {
        Object oldState = ThreadContextKt.updateThreadContext(context, block);
        Object result;
        try {
            StackFrameContinuation continuation = new StackFrameContinuation(callerFrame, context);
            TypeChecks.checkFunctionArity(2, function);
            result = function.invoke(completion, continuation);
        } finally {
            ThreadContextKt.restoreThreadContext(context, oldState);
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            NullChecks.checkNotNullParameter(callerFrame, "frame");
        }

        return result;
    }

    /**
     * Feeds the file through the digest in 2048-byte chunks, so the whole file is never held in
     * memory. Returns null for an empty path, for a path that is not an existing regular file, and
     * for any failure while reading, hashing or converting to hex. The input stream is closed in
     * the finally block.
     */
    public static String md5OfFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.isFile() || !file.exists()) {
            return null;
        }

        String md5 = null;
        byte[] buffer = new byte[2048];
        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(Strings.decode("ETUQ1"));
            fis = new FileInputStream(file);

            int len;
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            byte[] hashBytes = digest.digest();
            try {
                md5 = Strings.bytesToHex(hashBytes);
            } catch (Throwable t1) {
                LogUtil.error("ut", "h2s", t1);
            }
        } catch (Throwable t) {
            LogUtil.error("MD5", "gfm", t);
            md5 = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtil.error("MD5", "gfm", e);
                }
            }
        }

        return md5;
    }

    /**
     * Matches key={value} at the start of input or right after a ';' and returns the value up to
     * the first '}'. For "a={1};b={2}" and key "b" it returns "2". The key goes into the regex
     * unescaped, so characters such as '.' or '+' act as regex syntax. Returns "?" when nothing
     * matches or when compiling or matching throws.
     */
    public static String extractValue(String input, String key) {
        try {
            String regex = "(^|;)" + key + "=\\{([^}]*?)\\}";

            Matcher matcher = Pattern.compile(regex).matcher(input);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable t) {
            Base64Codec.printThrowable(t);
        }
        return "?";
    }

    /**
     * Decodes the text with KeyDecoder and builds an X.509-encoded public key, using the
     * KeyFactory algorithm from ByteUtils.decodeString. A missing algorithm, an invalid key spec
     * or a NullPointerException is rethrown as a plain Exception with a fixed message and no cause
     * attached. Other exceptions pass through unchanged.
     */
    public static PublicKey parsePublicKey(String base64Key) throws Exception {
        try {
            byte[] decodedKeyBytes = KeyDecoder.decode(base64Key);
            KeyFactory keyFactory = KeyFactory.getInstance(ByteUtils.decodeString("EUlNB"));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKeyBytes);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("\u65e0\u6b64\u7b97\u6cd5");
        } catch (InvalidKeySpecException e) {
            throw new Exception("\u516c\u94a5\u975e\u6cd5");
        } catch (NullPointerException e) {
            throw new Exception("\u516c\u94a5\u6570\u636e\u4e3a\u7a7a");
        }
    }

    // Visits each child in turn; the next sibling is read first so the visit may detach the current child
    public void dispatchChain(Node start) {
        Node current = start.getFirstChild();

        while (true) {
            if (current == null) {
                return;
            }

            Node next = current.getNext();
            current.accept(this);
            current = next;
        }
    }

    /**
     * Every visit overload only descends into the node's children, which gives a depth-first walk.
     * A subclass that overrides one of them must call dispatchChain itself if nodes below that
     * type should still be visited.
     */
    @Override
    public void visit(BlockQuote node) {
        dispatchChain(node);
    }

    @Override
    public void visit(BulletList node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Code node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Document node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Emphasis node) {
        dispatchChain(node);
    }

    @Override
    public void visit(FencedCodeBlock node) {
        dispatchChain(node);
    }

    @Override
    public void visit(HardLineBreak node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Heading node) {
        dispatchChain(node);
    }

    @Override
    public void visit(ThematicBreak node) {
        dispatchChain(node);
    }

    @Override
    public void visit(HtmlInline node) {
        dispatchChain(node);
    }

    @Override
    public void visit(HtmlBlock node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Image node) {
        dispatchChain(node);
    }

    @Override
    public void visit(IndentedCodeBlock node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Link node) {
        dispatchChain(node);
    }

    @Override
    public void visit(ListItem node) {
        dispatchChain(node);
    }

    @Override
    public void visit(OrderedList node) {
        dispatchChain(node);
    }

    @Override
    public void visit(Paragraph node) {
        dispatchChain(node);
    }

    @Override
    public void visit(SoftLineBreak node) {
        dispatchChain(node);
    }

    @Override
    public void visit(StrongEmphasis node) {
        dispatchChain(node);
    }

    /**
     * Text nodes produced by the parser have no children, so this call returns at once for them.
     */
    @Override
    public void visit(Text node) {
        dispatchChain(node);
    }

    @Override
    public void visit(LinkReferenceDefinition node) {
        dispatchChain(node);
    }

    @Override
    public void visit(CustomBlock node) {
        dispatchChain(node);
    }

    /**
     * Extension nodes of CustomBlock and CustomNode types are walked the same way, so their
     * children are still visited.
     */
    @Override
    public void visit(CustomNode node) {
        dispatchChain(node);
    }

}
