package com.dralatec.traceback.ads;

/**
 * Where a node was parsed from: the source's tag and the line (code) in it. Every Node holds one
 * for its error messages.
 */
public final class Parser {
    private final String tag;
    private final int code;

    public Parser(String tag, int code) {
        this.tag = tag;
        this.code = code;
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return this.tag + ':' + this.code;
    }
}
