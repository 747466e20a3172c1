/*
 * Holds a server reply: a message string and a payload of type T, both read through getters only.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * The server's reply: msg and the data of type T.
 */
public class BaseBean<T> implements Serializable{

	private String msg;
	private T data;

	public String getMsg() {
		return msg;
	}
	public T getData() {
		return data;
	}
}
