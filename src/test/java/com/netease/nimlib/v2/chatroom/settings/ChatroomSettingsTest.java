/*
 * Checks that ChatroomSettings.parse maps numbered packet tags to its fields and falls back to
 * defaults for missing or empty values.
 */
package com.netease.nimlib.v2.chatroom.settings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.push.packet.parcel.Packet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatroomSettingsTest {

  @Test
  public void parseReadsEachTag() {
    // Tag 1 is the enabled flag, tag 2 a |-separated tag list, tags 3 and 4 the update and expire
    // times, tag 6 the extra and tag 7 the count; tag 5 is not checked.
    Packet packet = new Packet().put(1, 2).put(2, "news|sport|").put(3, 1700000000000L).put(4, 3000000)
        .put(5, 3).put(6, "{\"k\":1}").put(7, 42);
    ChatroomSettings settings = ChatroomSettings.parse(packet);
    assertTrue(settings.isEnabled());
    // The trailing separator adds no empty tag.
    assertEquals(asList("news", "sport"), settings.getTags());
    assertEquals(1700000000000L, settings.getUpdateTime());
    // The expire tag is scaled by 1000, from 3000000 to 3000000000, which is beyond the int range,
    // so the result has to be computed as a long.
    assertEquals(3000000000L, settings.getExpireTime());
    assertEquals("{\"k\":1}", settings.getExtra());
    assertEquals(42, settings.getCount());
  }

  @Test
  public void absentOrEmptyTagsAndAZeroFlagGiveDefaults() {
    ChatroomSettings settings = ChatroomSettings.parse(new Packet().put(1, 0).put(2, ""));
    assertFalse(settings.isEnabled());
    // An empty tag string gives null, not an empty list, as does a missing tag 2 below.
    assertNull(settings.getTags());
    // Without tag 4 the expire time is 0.
    assertEquals(0, settings.getExpireTime());
    assertNull(ChatroomSettings.parse(new Packet()).getTags());
  }
}
