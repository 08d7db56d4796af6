/*
 * Walks R's nested classes by reflection, collecting each static field's id and its type byte, and
 * fails on a wrong package byte, a repeated id, or a type byte that is mixed within one class or
 * reused across classes.
 */
package com.sd.zhiwangavp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    // 每个资源id: 包字节0x7f, 同类同类型字节, 类型字节与id均不重复
    @Test
    public void idsFollowTheRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> bytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // For example, 0x7f020001 yields type byte 0x02.
                bytes.add(id >>> 16 & 0xff);
                assertTrue("duplicate id " + field.getName(), ids.add(id));
            }
            assertEquals(type.getName(), 1, bytes.size());
            // The set holds one byte here, so addAll is false only when another class already used
            // it.
            assertTrue("shared type byte " + type.getName(), types.addAll(bytes));
        }
    }
}
