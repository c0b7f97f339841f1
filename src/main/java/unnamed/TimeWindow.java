/*
 * Represents a time slot that starts at a given hour and minute and lasts for the offset from a
 * PickerConfig. When no config is passed, it falls back to DefaultPickerConfig.INSTANCE. format
 * renders the slot as its start and end times.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class TimeWindow implements  Displayable, Serializable  {

    private  int currentHour;
    private  int currentMinute;
    private  PickerConfig configCenter;


    public final int getHour() {
        return currentHour;
    }

    public final int getMinute() {
        return currentMinute;
    }



    public TimeWindow(int hour, int minute, PickerConfig centerConfig) {
        super();
        this.currentHour = hour;
        this.currentMinute = minute;
        this.configCenter = DefaultPickerConfig.INSTANCE;
        if (centerConfig != null) {
            this.configCenter = centerConfig;
        }
    }


    // Formats "HH:mm-HH:mm", the end being the start shifted by the configured offset in minutes.
    @Override
    public String format(){
        // %02d pads single digits, so hour 9 and minute 5 print as "09" and "05".
        String startHour = String.format("%02d", Arrays.copyOf(new Object[]{currentHour}, 1
        ));
        String startMinute = String.format("%02d", Arrays.copyOf(new Object[]{currentMinute}, 1
        ));
        int endHour = currentHour;
        int endMinute = 0;
        // Worked example: a start of 23:50 with offset 30 gives endMinute 80, so endHour becomes
        // 23 + 1 = 24, which then wraps to 0, and endMinute becomes 20, producing "23:50-00:20".
        endMinute = currentMinute + configCenter.getOffset();
        if (endMinute >= 60) {
            endHour = (endMinute/ 60) + endHour;
        }
        if (endMinute >= 60) {
            endMinute = endMinute % 60;
        }
        endHour = (endHour == 24 ? 0 : endHour);
        String endHourFrmtd = String.format("%02d", Arrays.copyOf(new Object[]{endHour}, 1));
        String endMinuteFrmtd = String.format("%02d", Arrays.copyOf(new Object[]{endMinute}, 1));
        StringBuilder timeBucket = new StringBuilder();
        timeBucket.append(startHour);
        timeBucket.append(":");
        timeBucket.append(startMinute);
        timeBucket.append("-");
        timeBucket.append(endHourFrmtd);
        timeBucket.append(":");
        timeBucket.append(endMinuteFrmtd);
        return timeBucket.toString();
    }
}
