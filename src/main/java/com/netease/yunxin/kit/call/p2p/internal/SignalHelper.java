/*
 * Static facade that turns call-flow requests into signalling operations and reports every outcome
 * as a CommonResult. The overloads taking a P2PInfoRecorder log the request, build SDK parameter
 * objects through TypeConvertor and delegate to the matching parameter-based overload. Each
 * parameter-based overload, except the create and join paths, which check their own parameter
 * beans, first rejects a null argument with its own local error code. It then offers the request
 * to the shared static extraHandler, which can take it over by returning true. Otherwise it
 * forwards the request to NimSignallingWrapper and wraps the wrapper's callback code and result
 * for the observer. Because extraHandler is one static field, setExtraHandler changes routing for
 * every later call made through this class.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingPushConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingRtcConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingJoinParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallSetupResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingJoinResult;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.common.NimSignallingWrapper;
import com.netease.yunxin.kit.call.common.callback.Callback;
import com.netease.yunxin.nertc.nertcvideocall.bean.CloseParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.bean.ControlParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CreateParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.JoinParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.LeaveParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PControlInfo;

import java.util.List;

/**
 * 信令助手
 */
public final class SignalHelper {

    private static final String TAG = "SignalHelper";
    //信令SDK错误码定义
    //成功
    public static final int SIGNALLING_ERROR_CODE_SUCCESS = 200;
    //信令已经接受
    public static final int SIGNALLING_ERROR_CODE_INVITE_HAS_ACCEPT = 118302;
    //成员已经存在
    public static final int SIGNALLING_ERROR_MEMBER_HAS_EXISTS = 118304;
    //信令已经拒绝
    public static final int SIGNALLING_ERROR_CODE_INVITE_HAS_REJECT = 118307;

    /**
     * One handler shared by all operations and both event-handling methods. It starts as a
     * DefaultSignalExtraHandler and can be replaced or set to null through setExtraHandler. Every
     * use checks for null first, so a null handler simply means no request or event is ever
     * intercepted.
     */
    private static SignalExtraHandler extraHandler = new DefaultSignalExtraHandler();

    /**
     * Builds accept-invite parameters from the recorder's current call state and passes them to
     * accept(V2NIMSignallingAcceptInviteParams). That overload does the null check, the handler
     * check and the SDK call, so the callback is answered there.
     */
    public static void accept(P2PInfoRecorder recorder,
                              NEResultObserver<CommonResult<Void>> callback) {
        ALog.d(TAG, new ParameterMap("accept").append("recorder", recorder).toValue());
        accept(TypeConvertor.toInviteParamBuilder(recorder), callback);
    }

    /**
     * cancelCode and extraInfo are copied into the cancel parameters by TypeConvertor. The actual
     * work, including the 140003 null-parameter answer and the handler check, happens in
     * cancel(V2NIMSignallingCancelInviteParams).
     */
    public static void cancel(P2PInfoRecorder recorder, int cancelCode, String extraInfo,
                              NEResultObserver<CommonResult<Void>> callback) {
        ALog.d(TAG, new ParameterMap("cancel").append("extraInfo", extraInfo).append("recorder", recorder).toValue());
        cancel(TypeConvertor.toCancelParamBuilder(recorder, cancelCode, extraInfo),
                callback);
    }

    /**
     * pushConfig is folded into the call parameters by TypeConvertor.toCallExParam. The resulting
     * V2NIMSignallingCallResult reaches observer through call(V2NIMSignallingCallParams).
     */
    public static void call(P2PInfoRecorder recorder,
                            V2NIMSignallingPushConfig pushConfig,
                            NEResultObserver<CommonResult<V2NIMSignallingCallResult>> observer) {
        ALog.d(TAG, new ParameterMap("call").append("recorder", recorder).append("pushConfig", pushConfig).toValue());
        call(TypeConvertor.toCallExParam(recorder, pushConfig), observer);
    }

    /**
     * Converts the recorder and extraInfo into a CloseParam. The close request then follows the
     * same null, handler and wrapper path in close(CloseParam).
     */
    public static void close(P2PInfoRecorder recorder, String extraInfo,
                             NEResultObserver<CommonResult<Void>> callback) {
        ALog.d(TAG, new ParameterMap("close").append("recorder", recorder).append("extraInfo", extraInfo).toValue());
        close(TypeConvertor.toCloseParam(recorder, extraInfo), callback);
    }

    /**
     * controlInfo must be non-null, because its cid, type and state are read here before
     * control(ControlParam) can do any null check. The integer type is mapped to a channel type
     * with V2NIMSignallingChannelType.typeOfValue before the parameters are built.
     */
    public static void control(P2PInfoRecorder recorder, P2PControlInfo controlInfo,
                               NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("control").append("recorder", recorder).append("controlInfo", controlInfo).toValue());
        control(TypeConvertor.toControlParam(recorder, controlInfo.getCid(),
                V2NIMSignallingChannelType.typeOfValue(controlInfo.getType()), controlInfo.getState()), observer);
    }

    /**
     * Creates a signalling room from the channel type, name and ext carried in param. A null param
     * is answered at once with code 140009 and no SDK call is made.
     */
    public static void create(CreateParam param,
                              NEResultObserver<CommonResult<V2NIMSignallingChannelInfo>> observer) {
        ALog.d(TAG, new ParameterMap("create").append("param", param).toValue());
        if (param == null) {
            ALog.w(TAG, "signal create error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140009
                        , "signal create error: parm is null."));
            }
            return;
        }
        // A true return means the handler has taken ownership of the request. This method then
        // never calls observer, so any result the caller gets must come from the handler.
        if (extraHandler != null && extraHandler.toCreate(param, observer)) {
            ALog.w(TAG, "create: extraHandler toCreate.");
            return;
        }
        NimSignallingWrapper.createRoom(param.channelType,
                param.channelName, param.ext, new Callback<V2NIMSignallingChannelInfo>() {
                    @Override
                    public void onResult(int code, String msg, V2NIMSignallingChannelInfo result) {
                        ALog.d(TAG, new ParameterMap("createResult")
                                .append("code", code).append("result", result).append("msg", msg).toValue());
                        if (observer != null) {
                            // Unlike the other operations, which report a fixed text, this one
                            // passes the wrapper's own msg through together with the created
                            // channel info.
                            observer.onResult(new CommonResult<>(code, msg, null, result));
                        }
                    }
                });
    }

    /**
     * Returns true only when a handler is set and it reports the event list as handled. With a
     * null handler the result is always false, so the caller sees the list as not consumed.
     */
    public static boolean handleOffLineEvents(List<V2NIMSignallingEvent> eventList) {
        ALog.dApi(TAG, new ParameterMap("handleOffLineEvents").append("eventList", eventList));
        return extraHandler != null && extraHandler.handleOfflineEvents(eventList);
    }

    /**
     * Same rule as for offline events, applied to one event. The result is false whenever
     * extraHandler is null.
     */
    public static boolean handleOnlineEvent(V2NIMSignallingEvent event) {
        ALog.dApi(TAG, new ParameterMap("handleOnlineEvent").append("event", event));
        return extraHandler != null && extraHandler.handleOnlineEvent(event);
    }

    /**
     * A null params is answered with code 140009, the same code create uses for its null case. The
     * handler may then take the request, and otherwise the invite goes to the wrapper.
     */
    public static void invite(V2NIMSignallingInviteParams params, NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("invite").append("params", params).toValue());
        if (params == null) {
            ALog.w(TAG, "signal invite error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140009,
                        "signal invite error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toInvite(params, observer)) {
            ALog.w(TAG, "invite: extraHandler toInvite.");
            return;
        }
        NimSignallingWrapper.invite(params, new Callback<Void>() {
            @Override
            public void onResult(int code, String msg, Void result) {
                ALog.d(TAG, new ParameterMap("inviteResult")
                        .append("code", code).append("result", result).toValue());
                if (observer != null) {
                    // The wrapper's msg is dropped here. The observer always receives the fixed
                    // text "signal invite." together with the wrapper's code.
                    observer.onResult(new CommonResult<>(code, "signal invite.", null,
                            result));
                }
            }
        });
    }

    /**
     * Converts the recorder into a JoinParam. join(JoinParam) then builds the SDK join parameters
     * from it and answers the callback.
     */
    public static void join(P2PInfoRecorder recorder,
                            NEResultObserver<CommonResult<V2NIMSignallingJoinResult>> callback) {
        ALog.d(TAG, new ParameterMap("join").append("recorder", recorder).toValue());
        join(TypeConvertor.toJoinParam(recorder), callback);
    }

    /**
     * Converts the recorder into call-setup parameters that join the channel and accept the invite
     * in one request. The request is carried out by joinAndAccept(V2NIMSignallingCallSetupParams).
     */
    public static void joinAndAccept(P2PInfoRecorder param, NEResultObserver<CommonResult<V2NIMSignallingCallSetupResult>> callback) {
        ALog.d(TAG, new ParameterMap("joinAndAccept").append("param", param).toValue());
        joinAndAccept(TypeConvertor.toJoinAndAcceptParam(param), callback);
    }

    /**
     * Leaves the room named by param.channelId, passing the offline flag and extra info on to the
     * wrapper. A null param is answered with code 140010, and the handler may intercept the
     * request before the wrapper is reached.
     */
    public static void leave(LeaveParam param, NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("leave").append("param", param).toValue());
        if (param == null) {
            ALog.w(TAG, "signal leave error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140010,
                        "signal leave error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toLeave(param, observer)) {
            ALog.w(TAG, "leave: extraHandler toLeave.");
            return;
        }
        NimSignallingWrapper.leaveRoom(param.channelId, param.enableOffline,
                param.extraInfo, new Callback<Void>() {
                    @Override
                    public void onResult(int code, String msg, Void result) {
                        ALog.d(TAG, new ParameterMap("leaveResult")
                                .append("code", code).append("result", result).toValue());
                        if (observer != null) {
                            observer.onResult(new CommonResult<>(code, "signal leave.", null,
                                    result));
                        }
                    }
                });
    }

    /**
     * reasonCode and extraInfo are copied into the reject parameters. The request is then sent
     * through reject(V2NIMSignallingRejectInviteParams), which answers the callback.
     */
    public static void reject(P2PInfoRecorder recorder, int reasonCode, String extraInfo,
                              NEResultObserver<CommonResult<Void>> callback) {
        ALog.d(TAG, new ParameterMap("reject").append("reason", reasonCode)
                .append("extraInfo", extraInfo).append("recorder", recorder).toValue());
        reject(TypeConvertor.toRejectParamBuilder(recorder, reasonCode, extraInfo),
                callback);
    }

    /**
     * Replaces the handler for every later request and event, since the field is static. Passing
     * null turns off all interception: requests then go straight to the wrapper, and both
     * event-handling methods return false.
     */
    public static void setExtraHandler(SignalExtraHandler handler) {
        ALog.dApi(TAG, new ParameterMap("setExtraHandler").append("extraHandler", handler));
        SignalHelper.extraHandler = handler;
    }

    /**
     * Answers a null params with code 140002. Otherwise the handler may take the request, and if
     * it does not, the wrapper sends the accept.
     */
    public static void accept(V2NIMSignallingAcceptInviteParams params,
                              NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("accept").append("params", params).toValue());
        if (params == null) {
            ALog.w(TAG, "signal accept error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140002,
                        "signal accept error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toAccept(params, observer)) {
            ALog.w(TAG, "accept: extraHandler toAccept.");
            return;
        }

        // The observer gets the wrapper's code with the fixed text "signal accept.". A null
        // observer is allowed, and the result is then discarded.
        NimSignallingWrapper.acceptInvite(params, new Callback<Void>() {
            @Override
            public void onResult(int code, String msg, Void result) {
                ALog.d(TAG, new ParameterMap("acceptResult")
                        .append("code", code).append("result", result).toValue());
                if (observer != null) {
                    observer.onResult(new CommonResult<>(code, "signal accept.", null,
                            result));
                }
            }
        });
    }

    /**
     * Answers a null param with code 140007. Otherwise, unless the handler takes the request, it
     * builds SDK join parameters and joins through the wrapper.
     */
    public static void join(JoinParam param,
                            NEResultObserver<CommonResult<V2NIMSignallingJoinResult>> observer) {
        ALog.d(TAG, new ParameterMap("join").append("param", param).toValue());
        if (param == null) {
            ALog.w(TAG, "signal join error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140007,
                        "signal join error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toJoin(param, observer)) {
            ALog.w(TAG, "join: extraHandler toJoin.");
            return;
        }
        // enableOffline goes into the signalling config, while tokenTTL and channelName go into
        // the RTC config. customInfo is sent as the server extension, and channelId is the
        // required builder argument.
        V2NIMSignallingConfig config = new V2NIMSignallingConfig();
        config.setOfflineEnabled(param.enableOffline);
        V2NIMSignallingRtcConfig rtcConfig = new V2NIMSignallingRtcConfig();
        rtcConfig.setRtcTokenTtl(param.tokenTTL);
        rtcConfig.setRtcChannelName(param.channelName);
        V2NIMSignallingJoinParams joinParams = new V2NIMSignallingJoinParams.
                Builder(param.channelId)
                .signallingConfig(config)
                .serverExtension(param.customInfo)
                .rtcConfig(rtcConfig)
                .build();
        NimSignallingWrapper.joinRoom(joinParams, new Callback<V2NIMSignallingJoinResult>() {
            @Override
            public void onResult(int code, String msg, V2NIMSignallingJoinResult result) {
                ALog.d(TAG, new ParameterMap("joinResult")
                        .append("code", code).append("result", result).toValue());
                if (observer != null) {
                    observer.onResult(new CommonResult<>(code, "signal join.", null,
                            result));
                }
            }
        });
    }

    /**
     * Answers a null params with code 140008. Otherwise the request goes through the handler check
     * and then to NimSignallingWrapper.callSetup, which joins and accepts in one request.
     */
    public static void joinAndAccept(V2NIMSignallingCallSetupParams params,
                                     NEResultObserver<CommonResult<V2NIMSignallingCallSetupResult>> observer) {
        ALog.d(TAG, new ParameterMap("joinAndAccept").append("params", params).toValue());
        if (params == null) {
            ALog.w(TAG, "signal joinAndAccept error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140008,
                        "signal joinAndAccept error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toJoinAndAccept(params, observer)) {
            ALog.w(TAG, "joinAndAccept: extraHandler toJoinAndAccept.");
            return;
        }
        NimSignallingWrapper.callSetup(params,
                new Callback<V2NIMSignallingCallSetupResult>() {
                    @Override
                    public void onResult(int code, String msg, V2NIMSignallingCallSetupResult result) {
                        ALog.d(TAG, new ParameterMap("joinAndAcceptResult")
                                .append("code", code).append("result", result).toValue());
                        if (observer != null) {
                            observer.onResult(new CommonResult<>(code, "signal joinAndAccept.",
                                    null, result));
                        }
                    }
                });
    }

    /**
     * Answers a null params with code 140001. Otherwise the handler may intercept the call, and
     * the call result is delivered as the CommonResult payload.
     */
    public static void call(V2NIMSignallingCallParams params,
                            NEResultObserver<CommonResult<V2NIMSignallingCallResult>> observer) {
        ALog.d(TAG, new ParameterMap("call").append("param", params).toValue());
        if (params == null) {
            ALog.w(TAG, "signal call error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140001,
                        "signal call error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toCall(params, observer)) {
            ALog.w(TAG, "call: extraHandler toCall.");
            return;
        }
        NimSignallingWrapper.call(params,
                new Callback<V2NIMSignallingCallResult>() {
                    @Override
                    public void onResult(int code, String msg, V2NIMSignallingCallResult result) {
                        ALog.d(TAG, new ParameterMap("callResult")
                                .append("code", code).append("result", result).toValue());
                        if (observer != null) {
                            observer.onResult(new CommonResult<>(code, "signal call.", null,
                                    result));
                        }
                    }
                });
    }

    /**
     * Answers a null params with code 140003. Otherwise the cancel request follows the same
     * handler-then-wrapper path as the other operations.
     */
    public static void cancel(V2NIMSignallingCancelInviteParams params,
                              NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("cancel").append("params", params).toValue());
        if (params == null) {
            ALog.w(TAG, "signal cancel error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140003,
                        "signal cancel error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toCancel(params, observer)) {
            ALog.w(TAG, "cancel: extraHandler toCancel.");
            return;
        }
        NimSignallingWrapper.cancelInvite(params, new Callback<Void>() {
            @Override
            public void onResult(int code, String msg, Void result) {
                ALog.d(TAG, new ParameterMap("cancelResult")
                        .append("code", code).append("result", result).toValue());
                if (observer != null) {
                    observer.onResult(new CommonResult<>(code, "signal cancel.", null,
                            result));
                }
            }
        });
    }

    /**
     * Answers a null param with code 140005. Otherwise it closes the room named by channelId,
     * passing the offline flag and extra info to the wrapper.
     */
    public static void close(CloseParam param, NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("close").append("param", param).toValue());
        if (param == null) {
            ALog.w(TAG, "signal close error: param is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140005,
                        "signal close error: param is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toClose(param, observer)) {
            ALog.w(TAG, "close: extraHandler toClose.");
            return;
        }
        NimSignallingWrapper.closeRoom(param.channelId, param.enableOffline,
                param.extraInfo, new Callback<Void>() {
                    @Override
                    public void onResult(int code, String msg, Void result) {
                        ALog.d(TAG, new ParameterMap("closeResult")
                                .append("code", code).append("result", result).toValue());
                        if (observer != null) {
                            observer.onResult(new CommonResult<>(code, "signal close.", null,
                                    result));
                        }
                    }
                });
    }

    /**
     * Answers a null params with code 140004. Unlike the other parameter-based overloads, it
     * writes no entry log of its arguments before the null check.
     */
    public static void reject(V2NIMSignallingRejectInviteParams params,
                              NEResultObserver<CommonResult<Void>> observer) {
        if (params == null) {
            ALog.w(TAG, "signal reject error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140004,
                        "signal reject error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toReject(params, observer)) {
            ALog.w(TAG, "reject: extraHandler toReject.");
            return;
        }
        NimSignallingWrapper.rejectInvite(params, new Callback<Void>() {
            @Override
            public void onResult(int code, String msg, Void result) {
                ALog.d(TAG, new ParameterMap("rejectResult")
                        .append("code", code).append("result", result).toValue());
                if (observer != null) {
                    observer.onResult(new CommonResult<>(code, "signal reject.", null,
                            result));
                }
            }
        });
    }

    /**
     * Answers a null param with code 140006. Otherwise it sends controlData to otherUserAccId
     * within channelId, unless the handler takes the request first.
     */
    public static void control(ControlParam param,
                               NEResultObserver<CommonResult<Void>> observer) {
        ALog.d(TAG, new ParameterMap("control").append("param", param).toValue());
        if (param == null) {
            ALog.w(TAG, "signal control error: parm is null.");
            if (observer != null) {
                observer.onResult(new CommonResult<>(140006,
                        "signal control error: parm is null."));
            }
            return;
        }
        if (extraHandler != null && extraHandler.toControl(param, observer)) {
            ALog.w(TAG, "control: extraHandler toControl.");
            return;
        }
        NimSignallingWrapper.sendControl(param.channelId, param.otherUserAccId,
                param.controlData, new Callback<Void>() {
                    @Override
                    public void onResult(int code, String msg, Void result) {
                        ALog.d(TAG, new ParameterMap("controlResult")
                                .append("code", code).append("result", result).toValue());
                        if (observer != null) {
                            observer.onResult(new CommonResult<>(code, "signal control.", null,
                                    result));
                        }
                    }
                });
    }
}
