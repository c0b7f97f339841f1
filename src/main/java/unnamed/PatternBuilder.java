package unnamed;

import java.util.List;

public final class PatternBuilder {

    /**
     * Packs 12-bit values into one bit array, most significant bit first. The list must be
     * non-empty and its first entry's second value non-null.
     */
    public static BitArray buildPattern(List<MonthData> list) {
        // The first entry adds one 12-bit slot and each later entry two, so three entries give 5
        // slots, or 60 bits.
        int n = list.size() * 2 - 1;
        if (list.get(list.size() - 1).getSecond() == null) {
            n -= 1;
        }
        BitArray array = new BitArray(n * 12);
        int index = 0;

        // the first entry contributes only its second value, 12 bits, most significant first
        int pattern = list.get(0).getSecond().getValue();
        for (int i = 11; i >= 0; --i) {
            if ((1 << i & pattern) != 0) array.set(index);
            index += 1;
        }

        // every following entry contributes its first value
        for (int j = 1; j < list.size(); ++j) {
            MonthData md = list.get(j);
            pattern = md.getFirst().getValue();
            for (int i = 11; i >= 0; --i) {
                if ((1 << i & pattern) != 0) array.set(index);
                index += 1;
            }

            // and its second value, if present
            if (md.getSecond() != null) {
                pattern = md.getSecond().getValue();
                for (int i = 11; i >= 0; --i) {
                    if ((1 << i & pattern) != 0) array.set(index);
                    index += 1;
                }
            }
        }

        return array;
    }
}
