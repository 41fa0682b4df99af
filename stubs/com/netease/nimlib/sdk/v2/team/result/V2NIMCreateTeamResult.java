// Stand-in for the IM SDK's V2 team creation result (outside code).
package com.netease.nimlib.sdk.v2.team.result;

public class V2NIMCreateTeamResult {}
