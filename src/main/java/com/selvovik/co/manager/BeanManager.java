/*
 * Static helpers for string lists: one appends a value only when no equal entry exists, and the
 * other flattens a map's values into a list.
 */
package com.selvovik.co.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体类管理类
 */

public class BeanManager {

    /**
     * 添加数据到列表中， 如果包含到列表中，不做任何操作
     *
     * @param stringlist
     * @param itemStr
     */
    public static void stringListAddValue(List<String> stringlist, String itemStr) {
        // Scans the whole list with equals. Adding "a" to [a, b] leaves it unchanged, while adding
        // "c" gives [a, b, c].
        boolean tag = false;
        for (int i = 0; i < stringlist.size(); ++i) {
            if (stringlist.get(i).equals(itemStr)) {
                tag = true;
            }
        }
        if (!tag) {
            stringlist.add(itemStr);
        }
    }

    /**
     * 把MAP集合转换为列表的形式
     *
     * @param keyMap map集合
     * @return
     */
    public static List<String> hashMapToStringList(HashMap<String, String> keyMap) {
        List<String> strings = new ArrayList<>();

        for (Map.Entry<String, String> stringEntry : keyMap.entrySet()) {
            // Values containing a comma are split and all pieces are kept, so "a,,b" gives a, an
            // empty string, and b. Other values are added only if non-empty, and keys are ignored.
            if (stringEntry.getValue().contains(",")) {
                String[] split = stringEntry.getValue().split(",");
                for (int i = 0; i < split.length; i++) {
                    strings.add(split[i]);
                }
            } else {
                if (!TextUtils.isEmpty(stringEntry.getValue())) {
                    strings.add(stringEntry.getValue());
                }
            }
        }

        return strings;
    }
}
