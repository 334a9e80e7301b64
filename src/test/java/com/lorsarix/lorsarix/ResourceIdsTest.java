package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The committed R classes keep their ids: each field whose resource exists has the table's id, the others stay free. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private static final String PKG = "com.lorsarix.lorsarix";

    /** A field name with '_' may stand for a resource name with '.' (styles). */
    private static List<String> candidates(String field) {
        List<String> out = new ArrayList<>();
        out.add(field);
        int n = field.length() - field.replace("_", "").length();
        if (n == 0 || n > 10) return out;
        for (int mask = 1; mask < (1 << n); mask++) {
            StringBuilder sb = new StringBuilder();
            int k = 0;
            for (char c : field.toCharArray()) {
                sb.append(c == '_' ? (((mask >> k++) & 1) != 0 ? '.' : '_') : c);
            }
            out.add(sb.toString());
        }
        return out;
    }

    @Test
    public void committedIdsMatchTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int defined = 0;
        for (Class<?> r : new Class<?>[] {R.class, androidx.cardview.R.class}) {
            for (Class<?> typeClass : r.getDeclaredClasses()) {
                String type = typeClass.getSimpleName();
                if (type.equals("styleable")) continue;
                for (Field f : typeClass.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int committed = f.getInt(null);
                    int found = 0;
                    for (String name : candidates(f.getName())) {
                        found = res.getIdentifier(name, type, PKG);
                        if (found != 0) break;
                    }
                    if (found == 0) {
                        String holder = null;
                        try {
                            holder = res.getResourceName(committed);
                        } catch (Resources.NotFoundException expected) {
                        }
                        assertNull("committed id of " + f + " is taken by", holder);
                        continue;
                    }
                    assertEquals(f.toString(), committed, found);
                    defined++;
                }
            }
        }
        assertTrue("resources defined: " + defined, defined > 0);
    }
}
