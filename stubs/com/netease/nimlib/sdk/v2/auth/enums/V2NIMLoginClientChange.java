// Stand-in for the IM SDK's V2 login client change (outside code).
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginClientChange {}
