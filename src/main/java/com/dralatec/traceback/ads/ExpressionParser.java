package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Builds the node of one script expression from Tokenizer's tokens. The grammar's keywords and
 * operators are among the library's hidden strings (Tokenizer's encoded table), so parsing refuses.
 */
public final class ExpressionParser {
    private final String sourcePath;
    private final String name;

    public ExpressionParser(String sourcePath, String name) {
        this.sourcePath = sourcePath;
        this.name = name;
    }

    public final Node parseExpression(List<Token> tokens) {
        throw new UnsupportedOperationException("the library's strings are hidden; no decoder is shipped");
    }
}
