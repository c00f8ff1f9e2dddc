/*
 * Generic envelope with a public int code and private msg and data fields, with data typed by T.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;

/**
 * 封装的返回数据格式
 */
public class HttpResult<T>  implements Serializable {

	public int code;
	private String msg;
	private T data;
}
