/*
 * Static string helpers. isEmpty is the null-or-empty test the validators call. parse turns
 * comma-separated integers into a list, and it logs and skips any piece that is not a number.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class StringUtils {

    private StringUtils() {
        throw new IllegalStateException("No objects for StringUtils");
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Example: "3,x,7" gives [3, 7] and logs "x". "1, 2" gives [1], since parseInt rejects " 2".
     * null or "" gives an empty list.
     */
    public static List<Integer> parse(String source) {
        List<Integer> result = new ArrayList<>();
        if (!StringUtils.isEmpty(source)) {
            if (source.contains(",")) {
                for (String s : source.split(",")) {
                    try {
                        result.add(Integer.parseInt(s));
                    } catch (NumberFormatException e) {
                        Timber.e(e, "StringUtils, not a number! " + s);
                    }
                }
            } else {
                try {
                    result.add(Integer.parseInt(source));
                } catch (NumberFormatException e) {
                    Timber.e(e, "StringUtils, not a number! " + source);
                }
            }
        }
        return result;
    }

}
