/*
 * Declares no members; all of its behavior is inherited from je.
 */
package com.dralatec.traceback;

import com.dralatec.traceback.ads.je;

public class CreativeInfo extends je {
}
