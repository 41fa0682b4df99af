// Stand-in for the IM SDK's V2 one-to-one read receipt (outside code).
package com.netease.nimlib.sdk.v2.message;

/**
 * Empty here, while the SDK's receipt carries its conversation and time.
 */
public class V2NIMP2PMessageReadReceipt {}
