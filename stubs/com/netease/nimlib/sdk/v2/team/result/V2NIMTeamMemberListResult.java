// Stand-in for the IM SDK's V2 team member page (outside code).
package com.netease.nimlib.sdk.v2.team.result;

/**
 * Empty here, while the SDK's page carries members, a next token and whether it is finished.
 */
public class V2NIMTeamMemberListResult {}
