/*
 * Read-only member profile: member_name, member_truename, cardid, member_birthday, member_mobile,
 * member_time, member_login_time and class_id_name. Every field is a string, so dates and times
 * arrive as unparsed text and any formatting falls to the caller.
 */
package com.example.bean;

import java.io.Serializable;

public class UserInfo implements Serializable{

	private String member_name;
	private String member_truename;
	private String cardid;
	private String member_birthday;
	private String member_mobile;
	private String member_time;
	private String member_login_time;
	private String class_id_name;

	public String getMember_name() {
		return member_name;
	}
	public String getMember_truename() {
		return member_truename;
	}
	public String getCardid() {
		return cardid;
	}
	public String getMember_birthday() {
		return member_birthday;
	}
	public String getMember_mobile() {
		return member_mobile;
	}
	public String getMember_time() {
		return member_time;
	}
	public String getMember_login_time() {
		return member_login_time;
	}
	public String getClass_id_name() {
		return class_id_name;
	}
}
