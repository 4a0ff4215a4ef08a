/*
 * Compares two items by their sort letters. letterOf turns a null item, or a null or empty letter,
 * into "#", so "#" and missing letters sort together.
 */
package com.hr.zhinengjiaju5G.widget.paixu;

import com.hr.zhinengjiaju5G.model.AddressShengBean;

import java.util.Comparator;

/**
 * Orders regions by their sort letter, A to Z, with "#" (and a missing letter) last.
 */
public class PinyinComparator implements Comparator<AddressShengBean.DataBean2> {

    @Override
    public int compare(AddressShengBean.DataBean2 o1, AddressShengBean.DataBean2 o2) {
        String a = letterOf(o1);
        String b = letterOf(o2);
        boolean aLast = "#".equals(a);
        boolean bLast = "#".equals(b);
        // When exactly one side is "#", that side goes after the other; when both are "#",
        // compareTo gives 0.
        if (aLast != bLast) {
            return aLast ? 1 : -1;
        }
        // Otherwise a plain String comparison, so longer letter strings are ordered
        // lexicographically.
        return a.compareTo(b);
    }

    private static String letterOf(AddressShengBean.DataBean2 item) {
        String letter = item == null ? null : item.getSortLetters();
        return letter == null || letter.isEmpty() ? "#" : letter;
    }
}
