package com.hr.zhinengjiaju5G.widget.paixu;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * First pinyin letter of a Chinese character, found from its position in the GB2312 level-1 table
 * (which is ordered by pinyin). Level-2 characters, which that table orders by radical, and
 * readings that differ in place names are covered only by a short list of exceptions.
 */
public class CharacterParser {

    /** GB2312 area/position codes where each initial starts; the last entry ends level 1. */
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private static final Map<Character, Character> EXCEPTIONS = new HashMap<>();

    static {
        String pairs = "重C厦X亳B衢Q漯L儋D泸L濮P邯H郴C鄂E莆P邳P溧L鄞Y婺W歙S黟Y";
        for (int i = 0; i + 1 < pairs.length(); i += 2) {
            EXCEPTIONS.put(pairs.charAt(i), pairs.charAt(i + 1));
        }
    }

    private static final CharacterParser INSTANCE = new CharacterParser();

    private final Charset mGbk = Charset.forName("GBK");

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The uppercase initial of c: Latin letters as they are, Chinese characters by pinyin, '#'
     * for anything else.
     */
    char getInitial(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        Character exception = EXCEPTIONS.get(c);
        if (exception != null) {
            return exception;
        }
        if (c < 0x4E00 || c > 0x9FA5) {
            return '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(mGbk);
        if (bytes.length != 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return LETTERS[i];
            }
        }
        return '#';
    }
}
