// Stand-in for the map SDK's SearchResult (com.baidu.mapapi.search.core); no registry serves the SDK.
package com.baidu.mapapi.search.core;

/** Base of every search answer: whether it found something. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
