/*
 * Holds the inputs and numeric limits for a trace: a checker, an optional getter, a list of names,
 * a depth and index, depth, size and count thresholds. Builder writes into the Settings of one
 * TraceConfig, and build fills in the checker, getter, names and depth and returns that same
 * instance. Each reaches method compares a current value against its threshold with
 * greater-or-equal. Settings compares and hashes every field by value, recording the classes of
 * the checker and getter rather than the instances, so it can serve as a key for equivalent
 * configurations.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.FieldGetter;
import com.dralatec.traceback.ObjectFieldChecker;

import java.util.List;

public final class TraceConfig {

    static final class Settings {
        private Class targetClass;
        private Class checkerClass;
        private Class getterClass;
        private List<String> names;
        private int depth;
        private Object context;
        /**
         * The -1 defaults mean any non-negative index or depth already reaches these bounds, while
         * maxCount and maxSize are reached only at Integer.MAX_VALUE.
         */
        private int minIndex = -1;
        private int maxIndex = -1;
        private int minDepth = -1;
        private int maxDepth = -1;
        private int maxCount = Integer.MAX_VALUE;
        private int maxSize = Integer.MAX_VALUE;
        private boolean strict = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Settings settings = (Settings)o;
            if (depth != settings.depth) {
                return false;
            }
            if (minIndex != settings.minIndex) {
                return false;
            }
            if (maxIndex != settings.maxIndex) {
                return false;
            }
            if (minDepth != settings.minDepth) {
                return false;
            }
            if (maxDepth != settings.maxDepth) {
                return false;
            }
            if (maxCount != settings.maxCount) {
                return false;
            }
            if (maxSize != settings.maxSize) {
                return false;
            }
            if (strict != settings.strict) {
                return false;
            }
            // Checker and getter are compared by class, so two configs built with different
            // checker instances of one class are equal.
            if (targetClass != null ? !targetClass.equals(settings.targetClass) : settings.targetClass != null) {
                return false;
            }
            if (checkerClass != null ? !checkerClass.equals(settings.checkerClass) : settings.checkerClass != null) {
                return false;
            }
            if (getterClass != null ? !getterClass.equals(settings.getterClass) : settings.getterClass != null) {
                return false;
            }
            if (names != null ? !names.equals(settings.names) : settings.names != null) {
                return false;
            }
            return context != null ? context.equals(settings.context) : settings.context == null;

        }

        @Override
        public int hashCode() {
            // The hash combines the same fields that equals compares, which keeps equal settings
            // in the same hash bucket.
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (checkerClass != null ? checkerClass.hashCode() : 0);
            result = 31 * result + (getterClass != null ? getterClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + depth;
            result = 31 * result + minIndex;
            result = 31 * result + maxIndex;
            result = 31 * result + minDepth;
            result = 31 * result + maxDepth;
            result = 31 * result + maxCount;
            result = 31 * result + maxSize;
            result = 31 * result + (strict ? 1 : 0);
            result = 31 * result + (context != null ? context.hashCode() : 0);
            return result;
        }
    }

    private Settings settings = new Settings();

    private FieldGetter getter;
    private ObjectFieldChecker checker;

    private TraceConfig() {}

    public ObjectFieldChecker getChecker() {
        return checker;
    }

    public FieldGetter getGetter() {
        return getter;
    }

    public List<String> getNames() {
        return settings.names;
    }

    public int getDepth() {
        return settings.depth;
    }

    /**
     * With the default minIndex of -1, every non-negative index passes.
     */
    public boolean reachesMinIndex(int index) {
        return index >= settings.minIndex;
    }

    /**
     * Returns minDepth once currentIndex reaches maxIndex, otherwise 0. For example, with maxIndex
     * 5 and minDepth 2, index 4 gives 0 and index 5 gives 2.
     */
    public int depthFor(int currentIndex) {
        return currentIndex >= settings.maxIndex ? settings.minDepth : 0;
    }

    /**
     * For example, with maxDepth 3, depth 2 gives false and depth 3 gives true.
     */
    public boolean reachesMaxDepth(int currentDepth) {
        return currentDepth >= settings.maxDepth;
    }

    public boolean reachesMaxSize(int currentSize) {
        return currentSize >= settings.maxSize;
    }

    public boolean reachesMaxCount(int currentCount) {
        return currentCount >= settings.maxCount;
    }

    public boolean isStrict() {
        return settings.strict;
    }

    /**
     * Returns the shared Settings object, not this config, so the call can't be chained with
     * TraceConfig methods.
     */
    public Settings setTargetClass(Class targetClass) {
        settings.targetClass = targetClass;
        return settings;
    }

    public static final class Builder {

        /**
         * One TraceConfig is created per builder and every build call returns it. Setters called
         * after build therefore change a config that has already been handed out.
         */
        private TraceConfig config = new TraceConfig();

        public Builder setMinIndex(int minIndex) {
            config.settings.minIndex = minIndex;
            return this;
        }

        public Builder setMaxIndex(int maxIndex) {
            config.settings.maxIndex = maxIndex;
            return this;
        }

        public Builder setMinDepth(int minDepth) {
            config.settings.minDepth = minDepth;
            return this;
        }

        public Builder setMaxDepth(int maxDepth) {
            config.settings.maxDepth = maxDepth;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.settings.maxSize = maxSize;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            config.settings.maxCount = maxCount;
            return this;
        }

        public Builder setStrict(boolean strict) {
            config.settings.strict = strict;
            return this;
        }

        public Builder setContext(Object context) {
            config.settings.context = context;
            return this;
        }

        public TraceConfig build(ObjectFieldChecker checker, List<String> names, int depth) {
            return build(checker, null, names, depth);
        }

        /**
         * The checker must be non-null, because its class is recorded. A null getter is stored as
         * is, and its recorded class is then null.
         */
        public TraceConfig build(ObjectFieldChecker checker, FieldGetter getter, List<String> names, int depth) {
            config.checker = checker;
            config.getter = getter;

            config.settings.names = names;
            config.settings.depth = depth;
            config.settings.checkerClass = checker.getClass();
            config.settings.getterClass = getter != null ? getter.getClass() : null;

            return config;
        }

        /**
         * Sets max index to -1 (if true) or to Integer.MAX_VALUE (if false).
         *
         * @param unlimited whether max index is set to -1
         * @return instance of the builder
         */
        public Builder setMaxIndexUnbounded(boolean unlimited) {
            // With -1, depthFor returns minDepth for every non-negative index; with
            // Integer.MAX_VALUE it returns 0 until the index is Integer.MAX_VALUE.
            config.settings.maxIndex = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Sets max depth to Integer.MAX_VALUE (if true) or to -1 (if false).
         *
         * @param unlimited whether max depth is set to Integer.MAX_VALUE
         * @return instance of the builder
         */
        public Builder setMaxDepthUnbounded(boolean unlimited) {
            // With -1, reachesMaxDepth is true for every non-negative depth.
            config.settings.maxDepth = unlimited ? Integer.MAX_VALUE : -1;
            return this;
        }

        /**
         * Sets max size to Integer.MAX_VALUE (if true) or to -1 (if false).
         *
         * @param unlimited whether max size is set to Integer.MAX_VALUE
         * @return instance of the builder
         */
        public Builder setMaxSizeUnbounded(boolean unlimited) {
            // With -1, reachesMaxSize is true for every non-negative size.
            config.settings.maxSize = unlimited ? Integer.MAX_VALUE : -1;
            return this;
        }

        /**
         * Sets max count to Integer.MAX_VALUE (if true) or to -1 (if false).
         *
         * @param unlimited whether max count is set to Integer.MAX_VALUE
         * @return instance of the builder
         */
        public Builder setMaxCountUnbounded(boolean unlimited) {
            // With -1, reachesMaxCount is true for every non-negative count.
            config.settings.maxCount = unlimited ? Integer.MAX_VALUE : -1;
            return this;
        }
    }
}
