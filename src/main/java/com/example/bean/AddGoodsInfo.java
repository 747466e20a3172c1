package com.example.bean;

import java.io.Serializable;

/**
 * Serializable type with no fields, so instances carry no state.
 */
public class AddGoodsInfo implements Serializable{

}
