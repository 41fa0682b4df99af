// Stand-in for the IM SDK's V2 team (outside code).
package com.netease.nimlib.sdk.v2.team.model;

public class V2NIMTeam {}
