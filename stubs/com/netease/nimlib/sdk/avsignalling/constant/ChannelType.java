// Stand-in for the IM SDK's old signalling channel type (outside code).
package com.netease.nimlib.sdk.avsignalling.constant;

/**
 * Has no constants in this stub, unlike the SDK's enum, which lists the audio, video and custom
 * channel kinds.
 */
public enum ChannelType {}
