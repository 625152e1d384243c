package com.dralatec.traceback.ads;

/**
 * Holder of {@link KeyPair}, and a string kept in three parts (ValueLoader builds the key of a
 * value from one with {@link PairDecoder}).
 */
public class SegmentedString {

    private final String part1;
    private final String part2;
    private final String part3;

    protected SegmentedString(String part1, String part2, String part3) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
    }

    public final String getPart1() {
        return part1;
    }

    public final String getPart3() {
        return part3;
    }

    /**
     * The parts joined in order; a null part adds nothing.
     */
    public final String concatenate() {
        StringBuilder builder = new StringBuilder();
        if (part1 != null) {
            builder.append(part1);
        }
        if (part2 != null) {
            builder.append(part2);
        }
        if (part3 != null) {
            builder.append(part3);
        }
        return builder.toString();
    }

    /**
     * The first and last parts of a value's key: the trace bag id and the field. The project names
     * no middle part, so there is none.
     */
    public static final class PairDecoder extends SegmentedString {
        public PairDecoder(String traceBagId, String field) {
            super(traceBagId, null, field);
        }
    }

    /**
     * Two names that go together, such as those an adapter spec gives in getNames().
     */
    public static final class KeyPair {
        final String first;
        final String second;

        public KeyPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
