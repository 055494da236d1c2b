/*
 * Orders Record objects by their time field in ascending order, using that field's compareTo. The
 * raw Comparator casts each argument, so passing any other type throws ClassCastException, and a
 * null time throws NullPointerException.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import com.syrano.library_play_sd_cloud_call_message.sd.Record;

import java.util.Comparator;

public class CompareUtil implements Comparator {


    @Override
    public int compare(Object o1, Object o2) {
        Record m1 = (Record) o1;
        Record m2 = (Record) o2;
        return m1.time.compareTo(m2.time);
    }
}
