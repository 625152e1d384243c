/*
 * Collects a creative's type and seven kinds of URL, each added singly or as a list, and
 * serializes them with toJSONObject.
 */
package com.dralatec.traceback;

import java.util.List;

import org.json.JSONObject;

/**
 * What is known of an ad's creative: its type and its URLs.
 */
public interface ICreativeInfo {

    void setCreativeType(Advertising.CreativeType creativeType);

    void addDestUrl(String destUrl);

    void addDestUrlList(List<String> destUrlList);

    void addEndCardImageUrl(String endCardImageUrl);

    void addEndCardImageUrlList(List<String> endCardImageUrlList);

    void addFinalUrl(String finalUrl);

    void addFinalUrlList(List<String> finalUrlList);

    void addIconUrl(String iconUrl);

    void addIconUrlList(List<String> iconUrlList);

    void addImageUrl(String imageUrl);

    void addImageUrlList(List<String> imageUrlList);

    void addSourceUrl(String sourceUrl);

    void addSourceUrlList(List<String> sourceUrlList);

    void addVideoUrl(String videoUrl);

    void addVideoUrlList(List<String> videoUrlList);

    /**
     * The interface has no getters, so the added type and URLs come back only through this call.
     */
    JSONObject toJSONObject();
}
