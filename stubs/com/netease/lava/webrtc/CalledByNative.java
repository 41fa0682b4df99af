// Stand-in for the RTC SDK's marker of methods that its native code calls (outside code).
package com.netease.lava.webrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface CalledByNative {}
