/*
 * Formats a duration in seconds as text. Under an hour it gives 00:MM:SS, up to one day HH:MM:SS,
 * and beyond a day the whole-day count with 天 followed by HH:MM:SS of the remainder. For example,
 * 90061 gives 1天01:01:01.
 */
package com.hr.zhinengjiaju5G.utils;

public class RYHForTime {
    public static String getTime(long longtime) {
        if (longtime >= 3600) {
            // The check is strictly greater, so exactly 86400 takes the else branch and prints as
            // 24:00:00.
            if (longtime > 86400) {
                return (longtime / 86400) + "天" + showshi(longtime % 86400);
            } else {
                return showshi(longtime);
            }
        } else {
            return "00:" + showFenMiao(longtime);
        }

    }


    public static String showshi(long longtime) {
        String shi = "";
        if (longtime < 3600) {
            shi += "00:" + showFenMiao(longtime);
        } else {

            long time_shi = longtime / 3600;
            shi += time_shi < 10 ? "0" + time_shi : "" + time_shi;
            shi += ":" + showFenMiao(longtime % 3600);
        }
        return shi;

    }

    /**
     * Minutes are not wrapped at 60, so this suits values under 3600; for example, 125 gives
     * 02:05.
     */
    public static String showFenMiao(long longtime) {
        String shi = "";
        long time_fen = longtime / 60;
        shi += time_fen < 10 ? "0" + time_fen : "" + time_fen;
        long time_miao = longtime % 60;
        shi += ":" + (time_miao < 10 ? "0" + time_miao : "" + time_miao);
        return shi;
    }
}
