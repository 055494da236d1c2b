/*
 * Methods an implementer exposes so callers can pass in the segment list, a TimerShaftBar listener
 * and a play Calendar, and can call setRefereshPlayTimeWithPlayer.
 */
package com.syrano.library_play_sd_cloud_call_message.customer.timershaft;

import java.util.ArrayList;
import java.util.Calendar;

public interface TimerShaftInterface {

    void setTimeShaftItems(ArrayList<TimerShaftRegionItem> timerShaftRegionItems);

    void setRefereshPlayTimeWithPlayer();

    void setTimerShaftLayoutListener(TimerShaftBar.TimerShaftBarListener timerShaftBarListener);

    void setPlayCalendar(Calendar playCalendar);

}
