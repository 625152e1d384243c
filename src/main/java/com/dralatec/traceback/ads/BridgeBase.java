package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class BridgeBase {
    public static <T> T getArgument(List<Object> args, int index, Class<T> cls) {
        Object prop = args.get(index);
        if (prop != null && !cls.isAssignableFrom(prop.getClass())) {
            throw new ClassCastException(
                    decodeFromTable(276193181, (short) -119, -598683880, -44, (byte) 0).intern()
                    + prop.getClass().getName()
                    + decodeFromTable(276193193, (short) 91, -598683915, -44, (byte) 0).intern()
                    + cls.getName());
        }
        return (T)prop;
    }

    /**
     * Looks up the handler whose name is the string argument at the given index.
     *
     * @param toolchain connector listener used for the lookup
     * @param args call arguments
     * @param index index of the handler name in the arguments
     * @return the handler found
     * @throws NoSuchMethodException if no handler has that name
     */
    protected static ServiceCall resolveMethod(AdsConnectorListener toolchain, List<Object> args, int index) throws NoSuchMethodException {
        String name = getArgument(args, index, String.class);
        return findMethod(toolchain, name);
    }

    /**
     * Finds the handler registered under the given name.
     *
     * @param toolchain connector listener used for the lookup
     * @param name handler's name,
     * @return the handler found
     * @throws NoSuchMethodException if no handler has that name
     */
    protected static ServiceCall findMethod(AdsConnectorListener toolchain, String name) throws NoSuchMethodException {
        ServiceCall functionDef = toolchain.findAdHandler(name);
        if (functionDef == null) {
            throw new NoSuchMethodException(
                    decodeFromTable(276193197, (short) 124, -598683870, -44, (byte) 0).intern()
                    + name + decodeFromTable(276193204, (short) 37, -598683915, -44, (byte) 0).intern());
        }
        return functionDef;
    }

    /**
     * Returns the argument at the given index when it is a list or null,
     * and an empty list when there is no such argument or it is something else.
     *
     * @param args call arguments,
     * @param index index of list argument in the argument array,
     * @return the list argument
     */
    protected static List<Object> getListArgument(List<Object> args, int index) {
        List<Object> argParams = new ArrayList<Object>();
        if (args.size() > index) {
            Object paramsObj = args.get(index);
            if (paramsObj == null || List.class.isAssignableFrom(paramsObj.getClass())) {
                argParams = getArgument(args, index, List.class);
            }
        }
        return argParams;
    }


    private static short[] shorts;
    private static byte[] bytes = new byte[] { };
    private static int decoderKey = 598683947;
    private static int cont = 43;
    private static int chunkKey = -276193181;

    /**
     * Decodes a string from the shared tables; each char is the previous one plus a table delta.
     */
    private static String decodeFromTable(int chunkOffset, short b,
                                          int decoderOffset, int l, byte s) {
        StringBuilder sb = new StringBuilder();
        int end = l + cont;
        // a length of -1 means the real length is stored in the table
        boolean lengthInTable = end == -1;
        if (lengthInTable) {
            if (bytes == null) {
                end = (short) (shorts[chunkKey + chunkOffset] + cont);
            } else {
                end = (byte) (bytes[chunkKey + chunkOffset] + cont);
            }
        }
        if (end > 0) {
            int chunkIndex = chunkOffset + end - 2 + chunkKey + (lengthInTable ? 1 : 0);
            char prev = (char) (decoderOffset + decoderKey);
            sb.append(prev);
            for (int i = 1; i < end; i++) {
                short step;
                if (bytes == null) {
                    step = (short) (shorts[chunkIndex] + b);
                } else {
                    step = (byte) (bytes[chunkIndex] + b);
                }
                chunkIndex--;
                prev += step ^ s;
                sb.append(prev);
            }
        }
        return sb.toString();
    }
}
