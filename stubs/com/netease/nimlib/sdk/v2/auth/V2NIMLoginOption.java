// Stand-in for the IM SDK's V2 login options (outside code).
package com.netease.nimlib.sdk.v2.auth;

public class V2NIMLoginOption {}
