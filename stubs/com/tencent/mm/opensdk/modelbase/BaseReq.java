// Stand-in for the WeChat SDK's base request (billing).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {}
