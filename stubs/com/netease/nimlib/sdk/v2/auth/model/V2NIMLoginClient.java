// Stand-in for the IM SDK's V2 login client (outside code).
package com.netease.nimlib.sdk.v2.auth.model;

public class V2NIMLoginClient {}
