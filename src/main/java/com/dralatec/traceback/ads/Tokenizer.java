package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Tokenizer {
    private static int seed;
    private static int mode = 1;
    private static long key;
    private static char[] table;
    private static final Pattern operatorPattern;
    private static final Pattern doubleQuotePattern;
    private static final Pattern singleQuotePattern;
    private static final Pattern namePattern;
    private static final Pattern numberPattern;
    private static final Pattern wordPattern;
    private static final Pattern fieldPattern;
    private static final Pattern identifierPattern;
    private static final List<String> keywords;

    static {
        Tokenizer.initTables();
        operatorPattern = Pattern.compile(Tokenizer.decrypt('\ude45', 84, 25).intern());
        doubleQuotePattern = Pattern.compile(Tokenizer.decrypt('\u0000', 109, 16).intern());
        singleQuotePattern = Pattern.compile(Tokenizer.decrypt('\u0000', 125, 16).intern());
        namePattern = Pattern.compile(Tokenizer.decrypt('\u6773', 141, 15).intern());
        numberPattern = Pattern.compile(Tokenizer.decrypt('\u0000', 156, 7).intern());
        wordPattern = Pattern.compile(Tokenizer.decrypt('\u0000', 163, 33).intern());
        fieldPattern = Pattern.compile(Tokenizer.decrypt('\u9ea5', 196, 3).intern());
        identifierPattern = Pattern.compile(Tokenizer.decrypt('\u0000', 199, 5).intern());
        keywords = Arrays.asList(Tokenizer.decrypt('\u0000', 204, 2).intern(), Tokenizer.decrypt('\u0000', 206, 4).intern(), Tokenizer.decrypt('\uff32', 210, 4).intern(), Tokenizer.decrypt('\uc6c9', 214, 6).intern(), Tokenizer.decrypt('\ua52e', 220, 5).intern(), Tokenizer.decrypt('\u0000', 225, 3).intern(), Tokenizer.decrypt('\u1027', 228, 5).intern());
        int n = seed + 31;
        mode = n % 128;
        int parity = n % 2;
    }

    public static List<Token> tokenize(String sourcePath, String name, String source) {
        List<Token> tokens = new ArrayList<>();
        int position = 0;
        int line = 0;
        while (position < source.length()) {
            int next = position + 1;
            char nextChar;
            if (next < source.length()) {
                int n = seed + 13;
                mode = n % 128;
                int parity = n % 2;
                nextChar = source.charAt(next);
            } else {
                nextChar = '\u0000';
            }
            char current = source.charAt(position);
            if (current == '\n') {
                line++;
            } else if (current == '%' || current == '[' || current == ']' || current == '{' || current == '}'
                    || current == '(' || current == ')' || current == '*' || current == '+' || current == ','
                    || current == '-' || current == '.' || current == '/' || current == ':' || current == ';') {
                tokens.add(new Token(Token.TokenType.SYMBOL, new StringBuilder().append(source.charAt(position)).toString(), line));
            } else if (current == '!' || current == '<' || current == '=' || current == '>') {
                // two-character operators ending in '='
                if (nextChar == '=') {
                    String operator = new StringBuilder().append(source.charAt(position)).append(decrypt('\u2c1f', 0, 1).intern()).toString();
                    tokens.add(new Token(Token.TokenType.SYMBOL, operator, line));
                    position += 2;
                    continue;
                }
                tokens.add(new Token(Token.TokenType.SYMBOL, new StringBuilder().append(source.charAt(position)).toString(), line));
            } else if (current == '\'') {
                String rest = source.substring(position);
                Matcher matcher = singleQuotePattern.matcher(rest);
                String matchedText;
                if (matcher.find()) {
                    int n = mode + 15;
                    seed = n % 128;
                    matchedText = rest.substring(matcher.start(), matcher.end());
                    if (n % 2 != 0) {
                        ((Tokenizer) null).superHashCode();
                    }
                } else {
                    ScriptLog.error(new StringBuilder().append(decrypt('\u0000', 1, 6).intern()).append(sourcePath).toString(), new StringBuilder().append(decrypt('\u3287', 7, 33).intern()).append(position).append(decrypt('\u0000', 40, 4).intern()).append(name).toString(), null);
                    position = next;
                    continue;
                }
                String literal = matchedText.substring(1, matchedText.length() - 1);
                if (literal.length() == 1) {
                    // a single quoted character becomes its numeric code
                    char character = literal.charAt(0);
                    tokens.add(new Token(Token.TokenType.NUMBER, String.valueOf((int) character), line));
                } else {
                    tokens.add(new Token(Token.TokenType.STRING, literal, line));
                }
                position += literal.length() + 2;
                continue;
            } else if (current == '"') {
                String rest = source.substring(position);
                Matcher matcher = doubleQuotePattern.matcher(rest);
                String matchedText = matcher.find() ? rest.substring(matcher.start(), matcher.end()) : null;
                if (matchedText == null) {
                    ScriptLog.error(new StringBuilder().append(decrypt('\u0000', 1, 6).intern()).append(sourcePath).toString(), new StringBuilder().append(decrypt('\u3287', 7, 33).intern()).append(position).append(decrypt('\u0000', 40, 4).intern()).append(name).toString(), null);
                } else {
                    String literal = matchedText.substring(1, matchedText.length() - 1);
                    tokens.add(new Token(Token.TokenType.STRING, literal, line));
                    position += literal.length() + 2;
                    continue;
                }
            } else if (Character.isWhitespace(source.charAt(position))) {
                int n = mode + 43;
                seed = n % 128;
                int parity = n % 2;
            } else {
                Token.TokenType tokenType = Token.TokenType.WORD;
                String rest = source.substring(position);
                Matcher matcher = wordPattern.matcher(rest);
                String text;
                if (matcher.find()) {
                    int n = seed + 83;
                    mode = n % 128;
                    text = rest.substring(matcher.start(), matcher.end());
                    if (n % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } else {
                    text = null;
                }
                if (TextUtils.isEmpty(text)) {
                    tokenType = Token.TokenType.OPERATOR;
                    matcher = operatorPattern.matcher(rest);
                    text = matcher.find() ? rest.substring(matcher.start(), matcher.end()) : null;
                    if (!TextUtils.isEmpty(text)) {
                        if (text.equals(decrypt('\u0000', 44, 4).intern()) || text.equals(decrypt('\u2410', 48, 5).intern())) {
                            tokenType = Token.TokenType.COMPARISON;
                        } else if (keywords.contains(text)) {
                            tokenType = Token.TokenType.KEYWORD;
                        }
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    int n = seed + 7;
                    mode = n % 128;
                    tokenType = Token.TokenType.NAME;
                    matcher = namePattern.matcher(rest);
                    boolean found = matcher.find();
                    if (n % 2 == 0) {
                        ((Tokenizer) null).superHashCode();
                    }
                    if (found) {
                        int m = mode + 57;
                        seed = m % 128;
                        int parity = m % 2;
                        text = rest.substring(matcher.start(), matcher.end());
                    } else {
                        text = null;
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    tokenType = Token.TokenType.NUMBER;
                    matcher = numberPattern.matcher(rest);
                    if (matcher.find()) {
                        int n = mode + 33;
                        seed = n % 128;
                        text = rest.substring(matcher.start(), matcher.end());
                        if (n % 2 != 0) {
                            int quotient = 40 / 0;
                        }
                    } else {
                        text = null;
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    tokenType = Token.TokenType.SYMBOL;
                    matcher = identifierPattern.matcher(rest);
                    if (matcher.find()) {
                        int n = seed + 65;
                        mode = n % 128;
                        int parity = n % 2;
                        text = rest.substring(matcher.start(), matcher.end());
                    } else {
                        text = null;
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    tokenType = Token.TokenType.SYMBOL;
                    matcher = fieldPattern.matcher(rest);
                    if (matcher.find()) {
                        int n = seed + 63;
                        mode = n % 128;
                        text = rest.substring(matcher.start(), matcher.end());
                        if (n % 2 == 0) {
                            int quotient = 89 / 0;
                        }
                    } else {
                        text = null;
                    }
                }
                if (!TextUtils.isEmpty(text)) {
                    tokens.add(new Token(tokenType, text, line));
                    position += text.length();
                    continue;
                }
                ScriptLog.error(new StringBuilder().append(decrypt('\u0000', 1, 6).intern()).append(sourcePath).toString(), new StringBuilder().append(decrypt('\u0000', 53, 18).intern()).append(source.charAt(position)).append(decrypt('\u5971', 71, 13).intern()).append(position).append(decrypt('\u0000', 40, 4).intern()).append(name).toString(), null);
            }
            position = next;
        }
        return tokens;
    }

    // Decodes a string stored in the character table.
    private static String decrypt(char ignore, int start, int length) {
        int n = mode + 59;
        seed = n % 128;
        char[] stringChars = new char[length];
        int index = n % 2 != 0 ? 1 : 0;
        while (index < length) {
            int current = mode;
            int step = current + 77;
            seed = step % 128;
            if (step % 2 != 1) {
                stringChars[index] = (char) (table[start + index] ^ index * key ^ ignore);
                index++;
            } else {
                stringChars[index] = (char) (table[start >>> index] | index ^ key | ignore);
                index += 61;
            }
            current += 97;
            seed = current % 128;
            int parity = current % 2;
        }
        return new String(stringChars);
    }

    static void initTables() {
        Tokenizer.table = new char[]{};
        Tokenizer.key = -2114435690519434177L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
