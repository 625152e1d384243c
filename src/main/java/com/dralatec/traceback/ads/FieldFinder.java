/*
 * Locates fields by reflection and uses them to hook into Android views and video players. Field
 * searches run through a FieldFilter that applies a FieldDefinition's modifier, ignored-type,
 * type-match and skip rules. collectMatching gathers the accepted fields from a class, or from its
 * superclass chain, and makes them accessible. The find methods then return the first accepted
 * field. The attach methods read a view's current listener and put a wrapper around it in its
 * place, leaving an existing wrapper alone. Lookups that reuse the matches list, fieldQuery or
 * filter hold a lock while doing so.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.VideoView;

import com.dralatec.traceback.FieldDefinition;
import com.dralatec.traceback.FieldDefinitionBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldFinder {

    /**
     * Passes a null instance, so only static String fields can be read; reading an instance field
     * with null throws, and that field is skipped.
     */
    public static String findStringField(Class clazz, String matchString) {
        return scanStringField(null, clazz, matchString);
    }

    public static String findStringField(Object instance, String matchString) {
        return scanStringField(instance, instance.getClass(), matchString);
    }

    /**
     * Checks only fields declared directly on clazz, not inherited ones, and returns the first
     * non-null value in getDeclaredFields order that fully matches the regex. For example, "\\d+"
     * matches "123" but not "a123". An invalid pattern throws inside the try for every field, so
     * the method then returns null.
     */
    private static String scanStringField(Object instance, Class clazz, String matchString) {
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (!(fields[i].getType().equals(String.class)))
                continue;

            fields[i].setAccessible(true);
            try {
                String value = (String) fields[i].get(instance);
                if (value != null) {
                    // The pattern is compiled again for each String field; matches() requires the
                    // whole value to match, not just a part of it.
                    if (Pattern.compile(matchString).matcher(value).matches()) {
                        return value;
                    }
                }
            } catch (Exception e) {}
        }

        return null;
    }

    /**
     * Reused result list, cleared at the start of each single-field lookup, so its contents belong
     * only to the latest call.
     */
    private List<Field> matches;
    private FieldDefinitionImpl fieldQuery;
    /**
     * Scratch rectangle reused by isViewOnScreen to avoid allocating on each check.
     */
    private Rect visibleRect = new Rect();

    /**
     * Compares the fully qualified type name, ignoring case. For example, the prefix
     * "android.media" accepts a field of type MediaPlayer; primitive fields have names such as
     * "int".
     */
    public final Field findFieldByTypePrefix(Class clazz, final String prefix) {
        FieldFilter filter = new FieldFilter() {
            @Override
            public final boolean accepts(Field field) {
                return field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
            }
        };

        synchronized (this) {
            if (matches == null) {
                matches = new ArrayList<Field>();
            }

            matches.clear();
            // The anonymous filter has no definition, so getFieldsFor falls back to the fields
            // declared on clazz alone.
            collectMatching(clazz, filter, matches);
            if (matches.isEmpty()) {
                return null;
            }

            return matches.get(0);
        }
    }

    /**
     * Reuses one FieldDefinitionImpl, reconfigured on every call, so it is only touched while the
     * class lock is held.
     */
    public final <T> Field findFieldWithOptions(Class clazz, Class<T> typeToFind, int field, boolean exactType,
                                                int modifierReq, int modifierBanned, boolean succ, int distance) {
        synchronized (ReflectionLock.class) {
            if (fieldQuery == null) {
                fieldQuery = new FieldDefinitionImpl();
            }

            fieldQuery.configure(typeToFind, field, exactType, modifierReq, modifierBanned, succ, distance);
            return findFieldByDefinition(clazz, fieldQuery);
        }
    }

    /**
     * Returns the first accepted field, or null when nothing matches; fields come back already
     * made accessible.
     */
    public final Field findFieldByDefinition(Class clazz, FieldDefinition definition) {
        synchronized (ReflectionLock.class) {
            if (matches == null) {
                matches = new ArrayList<Field>();
            }

            matches.clear();
            collectFields(clazz, definition, matches);

            if (matches.isEmpty()) {
                return null;
            }

            return matches.get(0);
        }
    }

    /**
     * Fills a fresh list owned by the caller, so the result is not overwritten by later lookups.
     */
    public final List<Field> listFieldsByDefinition(Class clazz, FieldDefinition definition) {
        List<Field> matchingFields = new ArrayList<Field>();

        collectFields(clazz, definition, matchingFields);

        return matchingFields;
    }

    /**
     * Reuses the single filter instance; setDefinition must come before each scan because it also
     * resets the skip counter.
     */
    private void collectFields(Class clazz, FieldDefinition definition, List<Field> outList) {
        synchronized (ReflectionLock.class) {
            if (filter == null) {
                filter = new FieldFilter();
            }

            filter.setDefinition(definition);
            collectMatching(clazz, filter, outList);
        }
    }

    public static FieldDefinitionBuilder createBuilder() {
        return new FieldDefinitionImpl.FieldBuilder();
    }

    class FieldFilter {
        private FieldDefinition definition;
        private int skipCount;

        public final void setDefinition(FieldDefinition definition) {
            this.definition = definition;
            skipCount = definition.getSkipFields();
        }

        public final FieldDefinition getDefinition() {
            return definition;
        }

        /**
         * A field passes only if it has all required modifier bits, none of the banned bits, and a
         * type that is not ignored and matches the target, exactly or as a subtype. Each match is
         * counted against skipCount first. With a skip count of 2 and matching fields A, B, C and
         * D, A and B are skipped and both C and D are accepted, because the counter stays at zero
         * afterwards.
         */
        public boolean accepts(Field field) {
            if (definition != null) {
                // make sure that required modifiers exist and banned modifier don't exist
                if ((field.getModifiers() & definition.getRequiredModifiers()) == definition.getRequiredModifiers()
                        && ((field.getModifiers() & definition.getBannedModifiers()) == 0x0)) {
                    if (definition.getTypesToIgnore().contains(field.getType())) {
                        // returning false means test failed and the field is ignored
                        return false;
                    }

                    if (definition.shouldSearchForExactType()
                            ?  field.getType().equals(definition.getTypeToFind())
                            :  definition.getTypeToFind().isAssignableFrom(field.getType())) {

                        if (skipCount == 0) {
                            return true;
                        }
                        else {
                            --skipCount;
                        }
                    }
                }
            }

            return false;
        }

    }

    private FieldFilter filter;

    private static void collectMatching(Class clazz, FieldFilter filter, List<Field> results) {
        Field[] fields = getFieldsFor(clazz, filter.getDefinition());
        for (Field field : fields) {
            if (!filter.accepts(field))
                continue;
            field.setAccessible(true);
            results.add(field);
        }
    }

    private static Field[] getFieldsFor(Class clazz, FieldDefinition definition) {
        // Walks superclasses only when the definition asks for it; a null definition means
        // declared fields only.
        Field[] fields = definition != null && definition.shouldSearchSuperclasses() ?
                getAllFields(clazz, definition.shouldSearchSuperclasses(),
                        definition.getSuperclassDepth(), null) :
                clazz.getDeclaredFields();
        return fields;
    }

    /**
     * getGlobalVisibleRect overwrites the hit rect and returns true when any part of the view is
     * visible in its window.
     */
    public final boolean isViewOnScreen(View mView) {
        mView.getHitRect(visibleRect);
        return  mView.getGlobalVisibleRect(visibleRect);
    }

    public static void attachClickListener(View button, final OnClickWrapper.OnClickCallback onClick) {
        View.OnClickListener listener = ViewListeners.getOnClickListener(button);
        // Skips wrapping when the current listener is already an OnClickWrapper, so repeated calls
        // don't nest wrappers; a null current listener is still passed to the new wrapper.
        if (!(listener instanceof OnClickWrapper)) {
            button.setOnClickListener(new OnClickWrapper(listener, onClick));
        }
    }

    public static void attachTouchListener(View button, final OnTouchWrapper.OnTouchCallback onTouch) {
        View.OnTouchListener listener = ViewListeners.getOnTouchListener(button);
        if (!(listener instanceof OnTouchWrapper)) {
            button.setOnTouchListener(new OnTouchWrapper(listener, onTouch));
        }
    }

    public final void attachCompletionListener(Class videoViewClass, Object videoView,
                                               final MediaPlayer.OnCompletionListener listener) {
        try {
            // Asks for a field of exactly the completion-listener type, with no required modifiers
            // and the banned mask 16, and takes the first match.
            Field completionListenerField = findFieldWithOptions(videoViewClass,
                    MediaPlayer.OnCompletionListener.class,
                    0,
                    true, 0, 16, false, 0);

            if (completionListenerField != null) {
                MediaPlayer.OnCompletionListener prevListener =
                        (MediaPlayer.OnCompletionListener) completionListenerField.get(videoView);
                if (!(prevListener instanceof CompletionListenerWrapper)) {
                    completionListenerField.set(videoView, new CompletionListenerWrapper(prevListener,
                            new CompletionListenerWrapper.CompletionCallback() {
                                @Override
                                public final void onPlayerCompleted(CompletionListenerWrapper wrapper, MediaPlayer completed) {
                                    listener.onCompletion(completed);
                                }
                            }));
                }
            }
        } catch (Exception e) {
            // Any reflection failure here is logged without being rethrown, and the view is left
            // unchanged.
            ErrorReporter.logTrace(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e, false);
        }

    }

    public final void attachPreparedListener(View videoView, final MediaPlayer.OnPreparedListener listener) {
        try {
            // Looks up the field on VideoView.class but reads and writes it on the given view, so
            // the view must be a VideoView or a subclass of it.
            Field mediaListenerField = findFieldByDefinition(VideoView.class, new FieldDefinitionImpl.FieldBuilder()
                    .setTypeToFind(MediaPlayer.OnPreparedListener.class)
                    .build());
            if (mediaListenerField != null) {
                MediaPlayer.OnPreparedListener prevListener =
                        (MediaPlayer.OnPreparedListener) mediaListenerField.get(videoView);
                if (!(prevListener instanceof OnPreparedWrapper)) {
                    mediaListenerField.set(videoView, new OnPreparedWrapper(prevListener,
                            new OnPreparedWrapper.OnPreparedCallback() {
                                @Override
                                public final void handlePrepared(OnPreparedWrapper wrapper, MediaPlayer player) {
                                    listener.onPrepared(player);
                                }
                            }));
                }
            }
        } catch (Exception e) {
            ErrorReporter.logTrace(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e, false);
        }
    }

    /**
     * Returns null when the field is unavailable or cannot be read.
     */
    public static AbsListView.OnScrollListener getScrollListener(AbsListView absListView) {
        try {
            Field listenerField = ViewListeners.getScrollListenerField();
            if (listenerField != null) {
                return (AbsListView.OnScrollListener) listenerField.get(absListView);
            }
        } catch (Exception e) {}

        return null;
    }

    /**
     * First climbs from clazz to the nearest class accepted by ReflectUtils.isInPackages,
     * returning an empty array if there is none. It then joins that class's declared and public
     * fields and, when checkType is set, those of up to forType superclasses.
     */
    public static Field[] getAllFields(Class clazz, boolean checkType, int forType, List<String> withPackages) {
        while (clazz != null && !ReflectUtils.isInPackages(clazz, withPackages)) {
            clazz = clazz.getSuperclass();
        }
        Field[] result = new Field[0];
        if (clazz != null) {
            result = ReflectUtils.concatFields(clazz.getDeclaredFields(), clazz.getFields());

            if (checkType) {
                Class superClass = clazz.getSuperclass();
                int depth = 0;
                // The post-increment test sets the depth. A forType of 0 adds no superclasses,
                // while 2 adds two; a negative value never matches, so the walk continues to the
                // root class.
                while (superClass != null && depth++ != forType) {
                    result = ReflectUtils.concatFields(
                            ReflectUtils.concatFields(result, superClass.getDeclaredFields()),
                            superClass.getFields()
                    );
                    superClass = superClass.getSuperclass();
                }
            }
        }

        return result;
    }

    /**
     * Static settings read by decodeString: the lookup table, the value subtracted from each
     * looked-up char, and the two flags that pick which input is used.
     */
    private static char[] alphabet = "".toCharArray();
    private static int shift = 0x61;
    private static boolean useBytes = true;
    private static boolean useForward = true;

    /**
     * Uses extraData's bytes when useBytes is set, otherwise data when useForward is set,
     * otherwise position. Each branch reads its input from last to first, offsets each element by
     * key, looks up alphabet and subtracts shift.
     */
    private static String decodeString(String data, int key, int[] position, String extraData) {
        try {
            byte[] bytes = extraData != null ? extraData.getBytes("") : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] chars = alphabet;
            int id = shift;

            if (useBytes) {
                char s[] = new char[bytes.length];
                for (int i=0; i<bytes.length; i++) {
                    s[i] = (char)(chars[bytes[bytes.length-1-i]+key]-id);
                }
                return new String(s);
            }

            else if (useForward) {
                char s[] = new char[dataChars.length];
                for (int i=0; i<dataChars.length; i++) {
                    s[i] = (char)(chars[dataChars[dataChars.length-1-i]-key]-id);
                }
                return new String(s);
            }

            else {
                char s[] = new char[position.length];
                for (int i=0; i<position.length; i++) {
                    s[i] = (char)(chars[position[position.length-1-i]-key]-id);
                }
                return new String(s);
            }
        } catch (UnsupportedEncodingException e) {
            // getBytes with a charset name declares UnsupportedEncodingException; it is rethrown
            // unchecked so the method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler does not demand a
        // declaration. The RuntimeException return type lets callers write "throw", even though
        // this line always throws.
        throw (T) thrown;
    }
}
