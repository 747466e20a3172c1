/*
 * Serializable holder for one row of the gouwuche table: five strings kept in public fields, with
 * matching getters and setters. DBHelp writes each field to the column of the same name and
 * rebuilds the object from a row.
 */
package com.example.bean;

import java.io.Serializable;

public class ShopInfo implements Serializable{
  public String name;
  public String nuit;
 public String num;
 public String recenum;
 public String recenuit;
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
public String getNuit() {
	return nuit;
}
public void setNuit(String nuit) {
	this.nuit = nuit;
}
public String getNum() {
	return num;
}
public void setNum(String num) {
	this.num = num;
}
/**
 * Argument order is name, nuit, num, recenum, recenuit, so recenum comes before recenuit.
 */
public ShopInfo(String name, String nuit, String num,String recenum,String recenuit) {
	this.name = name;
	this.nuit = nuit;
	this.num = num;
	this.recenum=recenum;
	this.recenuit=recenuit;
}
public String getRecenum() {
	return recenum;
}
public void setRecenum(String recenum) {
	this.recenum = recenum;
}
public String getRecenuit() {
	return recenuit;
}
public void setRecenuit(String recenuit) {
	this.recenuit = recenuit;
}

  
}
