package com.daltatix.bonbon.Http;

import java.util.List;

/**
 * Holds a status string and a list of data items of type T.
 */
public class WedHttpResponse<T> {

    private String status;
    private List<T> data;

}
