// Stand-in for Baidu search SDK: the outcome shared by every search result.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
    public int status;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
