/*
 * Mutable holder for a stepper's minimum, maximum and current value, with equals and hashCode over
 * all three fields.
 */
package unnamed;

public final class StepperData {
    public int min;
    public int max;
    public int current;

    public StepperData(int min, int max, int current) {
        this.min = min;
        this.max = max;
        this.current = current;
    }

    public final int getNum() {
        return this.current;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    /**
     * Stores i as given; nothing here keeps current between min and max.
     */
    public final void setNum(int i) {
        this.current = i;
    }

    @Override
    public String toString() {
        return "StepperData(min=" + this.min + ", max=" + this.max + ", current=" + this.current + ")";
    }

    @Override
    public int hashCode() {
        // Example: min 1, max 10, current 3 gives (1*31+10)*31+3 = 1274; setNum changes this hash,
        // so an instance must not be changed while it is a key in a hash-based collection.
        int i = ((this.min * 31) + this.max) * 31;
        return i + this.current;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepperData)) {
            return false;
        }
        StepperData stepperData = (StepperData) other;
        return this.min == stepperData.min && this.max == stepperData.max && this.current == stepperData.current;
    }
}
