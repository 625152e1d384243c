/*
 * Holds one script token from Tokenizer; its fields are fixed when it is built.
 */
package com.dralatec.traceback.ads;

/** One token of a script, as Tokenizer produces it: its type, text and line. */
public final class Token {

    public enum TokenType {
        /**
         * These are the kinds of token Tokenizer tells apart.
         */
        SYMBOL, OPERATOR, COMPARISON, KEYWORD, WORD, NAME, NUMBER, STRING
    }

    private final TokenType type;
    private final String text;
    private final int line;

    public Token(TokenType type, String text, int line) {
        this.type = type;
        this.text = text;
        this.line = line;
    }

    public final TokenType getType() {
        return this.type;
    }

    public final String getText() {
        return this.text;
    }

    public final int getLine() {
        return this.line;
    }

    @Override
    public final String toString() {
        // Gives the type name and the text joined by a space, for example "NAME foo"; the line is
        // left out.
        return this.type + " " + this.text;
    }
}
