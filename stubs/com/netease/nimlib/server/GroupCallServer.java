// Stand-in for the group-call server behind the IM SDK's passthrough proxy (outside code): calls and their members
// in memory. It answers the group-call routes for the account signed in here, or for the account a test or the
// start plays, and pushes invitations, member changes and closes to the members: to the account signed in here
// through the IM server's passthrough notifications; a callee not signed in here gets the call's offline push.
// The callees still waiting when an invitation's timeout (seconds, from the call request) is up leave with the
// reason "timeout", and each is told that its call ended.
package com.netease.nimlib.server;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.passthrough.PassthroughService;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupCallServer implements PassthroughService {
  public static final int CODE_FORBIDDEN = 403;
  public static final int CODE_NOT_FOUND = 404;
  private static final int WAITING = 1;
  private static final int IN_CALL = 2;
  private static final int LEFT = 3;
  private static final String REASON_TIMEOUT = "timeout";
  private static final GroupCallServer INSTANCE = new GroupCallServer();

  private final Map<String, Call> calls = new HashMap<>();
  private final Map<String, List<String>> offlinePushes = new HashMap<>();
  private long lastId;

  private static final class Call {
    final String id;
    final String caller;
    /** The call request's body: modes, timeout, group, push and extra info. */
    final JSONObject settings;
    final long start = System.currentTimeMillis();
    final Map<String, Member> members = new LinkedHashMap<>();

    Call(String id, String caller, JSONObject settings) {
      this.id = id;
      this.caller = caller;
      this.settings = settings;
    }
  }

  private static final class Member {
    long uid;
    int state;
  }

  public static GroupCallServer get() {
    return INSTANCE;
  }

  /**
   * Unlike the SDK, the request is not forwarded through the IM server to the app's own server; it
   * is answered here from the in-memory calls, as the account signed in.
   */
  public InvocationFuture<PassthroughProxyData> httpProxy(PassthroughProxyData data) {
    return as(ImServer.get().currentAccount()).httpProxy(data);
  }

  /** The proxy for requests from the account; null is not signed in. */
  public PassthroughService as(String account) {
    return data -> callback -> {
      if (account == null) {
        callback.onFailed(ImServer.CODE_NOT_LOGGED_IN);
        return;
      }
      try {
        String reply = answer(account, data).toString();
        callback.onSuccess(new PassthroughProxyData(null, data.getPath(), data.getMethod(), null, reply));
      } catch (JSONException | RuntimeException e) {
        callback.onException(e);
      }
    };
  }

  /** The contents of the offline pushes the account got. */
  public synchronized List<String> offlinePushes(String account) {
    return offlinePushes.getOrDefault(account, Collections.emptyList());
  }

  /** Routes "/scene/groupCall/{appKey}/call/{callId}/...". */
  private synchronized JSONObject answer(String account, PassthroughProxyData data) throws JSONException {
    String[] path = data.getPath().split("/");
    JSONObject body = data.getBody() == null ? new JSONObject() : new JSONObject(data.getBody());
    int method = data.getMethod();
    if (method == 3 && path.length <= 6) {
      return create(account, path.length == 6 ? path[5] : "call-" + ++lastId, body);
    }
    Call call = path.length > 5 ? calls.get(path[5]) : null;
    if (call == null) {
      return error(CODE_NOT_FOUND, "no such call");
    }
    String route = String.join("/", java.util.Arrays.asList(path).subList(6, path.length));
    Member self = call.members.get(account);
    if (method == 1 && (route.isEmpty() || route.equals("members"))) {
      return ok(describe(call));
    } else if (method == 2 && route.equals("member/join")) {
      return join(account, call, body);
    } else if (self == null || self.state == LEFT) {
      return error(CODE_FORBIDDEN, "not in the call");
    } else if (method == 2 && route.equals("member/invite") && self.state == IN_CALL) {
      return invite(account, call, body.getJSONArray("calleeList"));
    } else if (method == 2 && route.equals("member/" + account + "/state/" + IN_CALL)) {
      return enter(account, call, body.optLong("currentUserUid"), "accept");
    } else if (method == 2 && route.equals("member/" + account + "/state/" + LEFT)) {
      return leave(account, call, body.optString("reason", null));
    }
    return error(CODE_FORBIDDEN, "not allowed");
  }

  private JSONObject create(String caller, String callId, JSONObject body) throws JSONException {
    Call call = new Call(callId, caller, body);
    calls.put(callId, call);
    Member self = put(call, caller, body.optLong("callerUid"), IN_CALL);
    JSONArray callees = body.getJSONArray("calleeList");
    List<String> invited = new ArrayList<>();
    for (int i = 0; i < callees.length(); i++) {
      put(call, callees.getString(i), 0, WAITING);
      invited.add(callees.getString(i));
    }
    sendInvitation(call, invited);
    return ok(new JSONObject().put("callId", callId).put("callerUid", self.uid)
        .put("startTimestamp", call.start).put("rtcToken", "token-" + callId)
        .put("rtcChannelName", channelOf(call)));
  }

  private JSONObject invite(String account, Call call, JSONArray callees) throws JSONException {
    List<String> invited = new ArrayList<>();
    JSONArray changed = new JSONArray();
    for (int i = 0; i < callees.length(); i++) {
      String callee = callees.getString(i);
      Member member = call.members.get(callee);
      if (member == null || member.state == LEFT) {
        changed.put(memberJson(callee, put(call, callee, 0, WAITING)).put("action", "invite"));
        invited.add(callee);
      }
    }
    tell(call, account, changed);
    sendInvitation(call, invited);
    return ok(new JSONObject().put("callId", call.id));
  }

  private JSONObject join(String account, Call call, JSONObject body) throws JSONException {
    return enter(account, call, body.optLong("currentUserUid"), "join");
  }

  private JSONObject enter(String account, Call call, long uid, String action) throws JSONException {
    Member member = put(call, account, uid, IN_CALL);
    tell(call, account, new JSONArray().put(memberJson(account, member).put("action", action)));
    return ok(describe(call));
  }

  /** The call closes when fewer than two members are still in it or invited. */
  private JSONObject leave(String account, Call call, String reason) throws JSONException {
    Member member = call.members.get(account);
    member.state = LEFT;
    tell(call, account, new JSONArray().put(memberJson(account, member).put("action", "leave").put("reason", reason)));
    List<String> staying = new ArrayList<>();
    for (Map.Entry<String, Member> entry : call.members.entrySet()) {
      if (entry.getValue().state != LEFT) {
        staying.add(entry.getKey());
      }
    }
    JSONObject reply = ok(describe(call));
    if (staying.size() < 2) {
      calls.remove(call.id);
      for (String other : staying) {
        push(account, other, kitPush(3, call).put("reason", reason));
      }
    }
    return reply;
  }

  /** Puts the member in the state; a uid of 0 keeps the one it has or gives a new one. */
  private Member put(Call call, String account, long uid, int state) {
    Member member = call.members.computeIfAbsent(account, key -> new Member());
    if (uid > 0) {
      member.uid = uid;
    } else if (member.uid == 0) {
      member.uid = ++lastId;
    }
    member.state = state;
    return member;
  }

  private void sendInvitation(Call call, List<String> callees) throws JSONException {
    JSONObject settings = call.settings;
    JSONObject push = kitPush(1, call).put("callerAccid", call.caller).put("calleeList", new JSONArray(callees))
        .put("inviteMode", settings.optInt("inviteMode")).put("joinMode", settings.optInt("joinMode"))
        .put("extraInfo", settings.optString("extraInfo")).put("timeout", settings.optInt("timeout"))
        .put("startTimestamp", call.start).put("inviteTimestamp", System.currentTimeMillis())
        .put("rtcChannelName", channelOf(call));
    JSONObject pushParam = settings.optJSONObject("pushParam");
    for (String callee : callees) {
      if (!push(call.caller, callee, push) && pushParam != null) {
        offlinePushes.computeIfAbsent(callee, key -> new ArrayList<>()).add(pushParam.optString("pushContent"));
      }
    }
    int timeout = settings.optInt("timeout");
    if (timeout > 0) {
      new Handler(Looper.getMainLooper()).postDelayed(() -> timeOut(call, callees), timeout * 1000L);
    }
  }

  private synchronized void timeOut(Call call, List<String> callees) {
    try {
      for (String callee : callees) {
        if (calls.get(call.id) == call && call.members.get(callee).state == WAITING) {
          leave(callee, call, REASON_TIMEOUT);
          push(call.caller, callee, kitPush(3, call).put("reason", REASON_TIMEOUT));
        }
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Tells the members still in the call or invited, but the one who changed, of the member changes. */
  private void tell(Call call, String from, JSONArray changed) throws JSONException {
    JSONObject push = kitPush(2, call).put("members", changed);
    for (Map.Entry<String, Member> entry : call.members.entrySet()) {
      if (!entry.getKey().equals(from) && entry.getValue().state != LEFT) {
        push(from, entry.getKey(), push);
      }
    }
  }

  /** Pushes to the account if it is signed in here; tells whether it was. */
  private static boolean push(String from, String to, JSONObject push) {
    if (!to.equals(ImServer.get().currentAccount())) {
      return false;
    }
    PushServer.get().proxyNotify(from, push.toString());
    return true;
  }

  private static JSONObject kitPush(int type, Call call) throws JSONException {
    return new JSONObject().put("isFromCallKitServer", true).put("type", type).put("callId", call.id);
  }

  private static String channelOf(Call call) {
    return "group-" + call.id;
  }

  private static JSONObject memberJson(String account, Member member) throws JSONException {
    return new JSONObject().put("imAccid", account).put("rtcUid", member.uid).put("state", member.state);
  }

  /** The call with its callees: what the join, accept, leave and both queries answer. */
  private static JSONObject describe(Call call) throws JSONException {
    JSONObject settings = call.settings;
    Member caller = call.members.get(call.caller);
    JSONArray callees = new JSONArray();
    for (Map.Entry<String, Member> entry : call.members.entrySet()) {
      if (!entry.getKey().equals(call.caller)) {
        callees.put(memberJson(entry.getKey(), entry.getValue()));
      }
    }
    return new JSONObject().put("callId", call.id).put("callerAccid", call.caller).put("callerUid", caller.uid)
        .put("callerState", caller.state).put("startTimestamp", call.start).put("rtcToken", "token-" + call.id)
        .put("groupId", settings.optString("groupId")).put("groupType", settings.optInt("groupType"))
        .put("inviteMode", settings.optInt("inviteMode")).put("safeMode", settings.optInt("safeMode"))
        .put("joinMode", settings.optInt("joinMode")).put("extraInfo", settings.optString("extraInfo"))
        .put("rtcChannelName", channelOf(call)).put("channelName", channelOf(call))
        .put("timeout", settings.optInt("timeout")).put("members", callees);
  }

  private static JSONObject ok(JSONObject data) throws JSONException {
    return new JSONObject().put("code", 0).put("data", data);
  }

  private static JSONObject error(int code, String message) throws JSONException {
    return new JSONObject().put("code", code).put("msg", message);
  }
}
