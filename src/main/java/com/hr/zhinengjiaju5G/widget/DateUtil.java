/*
 * Converts between strings and Dates with a pattern given per call, building a new
 * SimpleDateFormat each time.
 */
package com.hr.zhinengjiaju5G.widget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {



    public static Date parse(String value, String format) {
        // Empty input and any failure, including a bad pattern or unparseable text, return null.
        if(TextUtil.isEmpty(value))
            return null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(value);
            return date;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String format(Date date, String format) {
        // A null date formats as an empty string.
        if(date == null)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }
}
