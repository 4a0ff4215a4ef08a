package com.hr.zhinengjiaju5G.widget.paixu;

/**
 * Pinyin of Chinese text, reduced to the initial of each character.
 */
public class PinyinUtils {

    /**
     * One uppercase letter per character ('#' where none is known), e.g. "北京" gives "BJ".
     * Returns "" for null.
     */
    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        CharacterParser parser = CharacterParser.getInstance();
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            sb.append(parser.getInitial(text.charAt(i)));
        }
        return sb.toString();
    }
}
