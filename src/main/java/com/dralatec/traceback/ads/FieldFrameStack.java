/*
 * Keeps a stack of field lists in which only the top frame, at frameIndex, receives adds and
 * removes; the constructor creates frame 0, pushFrame opens an empty frame on top and popFrame
 * discards the top frame with its fields, so pops must follow matching pushes.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldFrameStack {
    private int frameIndex;

    private List<List<Field>> fieldFrames;

    final void addField(Field field) {
        this.fieldFrames.get(this.frameIndex).add(field);
    }

    final void removeField(Field field) {
        this.fieldFrames.get(this.frameIndex).remove(field);
    }

    final void pushFrame() {
        ++this.frameIndex;
        this.fieldFrames.add(this.frameIndex, new ArrayList());
    }

    final void popFrame() {
        this.fieldFrames.remove(this.frameIndex);
        --this.frameIndex;
    }

    /**
     * Returns the live list of frames, so changes the caller makes alter this stack.
     */
    final List<List<Field>> getFrames() {
        return this.fieldFrames;
    }


    public FieldFrameStack() {
        this.fieldFrames = new ArrayList<>();
        this.fieldFrames.add(0, new ArrayList());
        this.frameIndex = 0;
    }
}
