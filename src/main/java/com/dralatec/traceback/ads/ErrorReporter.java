package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

/**
 * Report error to main Agent.
 */
public final class ErrorReporter extends BridgeBase{
    private static char fourthKey = '\ub945';
    private static char thirdKey = '\u52bd';
    private static char secondKey = '\u5f66';
    private static char firstKey = '\ud565';

    public static Object reportError(AdsConnectorListener toolchain, List<Object> args) {
        String 错误描述 = getArgument(args, 0, String.class);
        String 错误hash = new StringBuilder().append(toolchain.getTag()).append(decodeString("").intern())
                .append(Integer.toHexString(错误描述.hashCode())).toString();
        Throwable 错误 = getArgument(args, 1, Throwable.class);
        JSONObject 附加数据 = ((args.size() > 2) ? getArgument(args, 2, JSONObject.class) : null);
        toolchain.getAgent().sendErrorForIntegration(toolchain.getTag(), 错误描述, 错误hash, 错误, 附加数据);
        return null;
    }

    /**
     * Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
     */
    private static String decodeString(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        char length = result[0];
        return new String(result, 1, length);
    }
}
