/*
 * Single-method callback that takes a list of items and returns any object.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface ListCallback {
	Object invoke(List<Object> items);
}
