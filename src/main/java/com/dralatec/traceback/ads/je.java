package com.dralatec.traceback.ads;

/**
 * Base of com.dralatec.traceback.CreativeInfo, the creative info ConnectorAccess.createCreativeInfo
 * hands to scripts: the creative info of CreativeInfoImpl, under the name CreativeInfo extends.
 */
public class je extends CreativeInfoImpl {
}
