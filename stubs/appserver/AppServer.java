// Stand-in for the app's HTTP server (http://app.example/index.php/api/...): a small local server that
// the JVM reaches as its HTTP proxy (http.proxyHost, http.proxyPort). It keeps reports, VIP plans (from
// vip_plans.json), unpaid orders, SMS codes and accounts; sign-in is a plain stand-in.
package appserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.server.ImServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppServer {
  private static AppServer instance;

  public final List<Map<String, String>> reports = new ArrayList<>();
  public final List<Map<String, String>> orders = new ArrayList<>();
  public final Map<String, String> smsCodes = new HashMap<>();
  private final List<Map<String, String>> plans;
  private final Map<String, Map<String, Object>> accounts = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final Gson gson = new Gson();
  private int port;

  private AppServer() throws IOException {
    plans = gson.fromJson(new InputStreamReader(AppServer.class.getResourceAsStream("vip_plans.json"),
        StandardCharsets.UTF_8), new TypeToken<List<Map<String, String>>>() {}.getType());
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
    port = server.getAddress().getPort();
  }

  /** Starts the server once, and points the JVM's HTTP proxy at it. */
  public static synchronized AppServer start() throws IOException {
    if (instance == null) {
      instance = new AppServer();
    }
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(instance.port));
    return instance;
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    Map<String, String> form = new LinkedHashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    String path = exchange.getRequestURI().getPath();
    Object answer;
    switch (path.substring(path.indexOf("/api/") + 5).toLowerCase()) {
      case "sygmsg/reportuser":
        answer = report(form);
        break;
      case "sygpay/vipmenu":
        answer = result(1, "ok", plans);
        break;
      case "sygpay/createorder":
        answer = createOrder(form);
        break;
      case "syguser/sendsms":
        answer = sendSms(form);
        break;
      case "syguser/login":
        answer = login(form);
        break;
      default:
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
    }
    byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, out.length);
    try (OutputStream stream = exchange.getResponseBody()) {
      stream.write(out);
    }
  }

  private Object report(Map<String, String> form) {
    for (String field : new String[] {"reportUserId", "reportUserName", "reportType",
        "reportContext", "reportTel", "myUserId"}) {
      if (!form.containsKey(field)) {
        return result(0, "缺少参数 " + field, null);
      }
    }
    reports.add(form);
    return result(1, "举报成功", null);
  }

  private Object createOrder(Map<String, String> form) {
    Map<String, String> plan = null;
    for (Map<String, String> p : plans) {
      if (p.get("id").equals(form.get("vipid"))) {
        plan = p;
      }
    }
    if (plan == null || !accounts.containsKey(form.get("userid"))) {
      return result(0, "订单参数错误", null);
    }
    Map<String, String> order = new LinkedHashMap<>();
    order.put("userid", form.get("userid"));
    order.put("vipid", plan.get("id"));
    order.put("money", plan.get("vippayprice"));
    order.put("paid", "false");
    order.put("appid", "wx-app");
    order.put("partnerid", "partner");
    order.put("prepayid", "prepay-" + UUID.randomUUID());
    order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
    order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    order.put("sign", Integer.toHexString(order.toString().hashCode()));
    orders.add(order);
    return result(1, "ok", order);
  }

  private Object sendSms(Map<String, String> form) {
    String mobile = form.get("mobile");
    if (mobile == null || mobile.isEmpty()) {
      return result(0, "请输入手机号", null);
    }
    String code = String.format("%06d", random.nextInt(1000000));
    smsCodes.put(mobile, code);
    System.out.println("[app server] SMS to " + mobile + ": " + code);
    return result(1, "验证码已发送", null);
  }

  private Object login(Map<String, String> form) {
    String mobile = form.get("mobile");
    String code = smsCodes.get(mobile);
    if (code == null || !code.equals(form.get("smscode"))) {
      return result(0, "验证码错误", null);
    }
    smsCodes.remove(mobile);
    String userId = "u" + mobile;
    Map<String, Object> account = accounts.get(userId);
    if (account == null) {
      account = new LinkedHashMap<>();
      account.put("user_id", userId);
      account.put("userid", userId);
      account.put("mobile", mobile);
      account.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
      account.put("avatar", "");
      account.put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
      account.put("score", "0");
      account.put("vipdata", "");
      accounts.put(userId, account);
    }
    String token = UUID.randomUUID().toString();
    account.put("token", token);
    account.put("expires_in", "604800");
    account.put("expiretime", String.valueOf(System.currentTimeMillis() / 1000 + 604800));
    ImServer.get().register(userId, token, (String) account.get("nickname"), (String) account.get("avatar"));
    return result(1, "登录成功", account);
  }

  private static Map<String, Object> result(int code, String msg, Object data) {
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("code", code);
    result.put("msg", msg);
    result.put("data", data);
    return result;
  }
}
