/*
 * Converts between dates, display strings and second-based timestamp strings. The two parsers and
 * getDateTimeByPHP pin the Asia/Shanghai zone. getCurrentDate and getDateToString use the device's
 * default zone and write to the shared static formatter.
 */
package com.example.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 获取时间工具类
 * 
 */
public class DateUtil {
	/**
	 * Every formatting call replaces this one static formatter.
	 */
	private static SimpleDateFormat sf=null;  
	/*获取系统时间 格式为："yyyy年MM月dd日"*/  
	public static String getCurrentDate() {  
	    Date d=new Date();  
	    sf=new SimpleDateFormat("yyyy年MM月dd日");  
	    return sf.format(d);  
	}  
	/*时间戳转换成字符窜*/  
	public static String getDateToString(long time) {  
	    Date d=new Date(time);  
	    sf=new SimpleDateFormat("yyyy年MM月dd日");
	
	    return sf.format(d);  
	}  
	/*将字符串转为时间戳*/  
	public static String getStringToDate(String time) {  
		  
		 // Parses the full date-and-time pattern and keeps the first 10 digits of the millisecond
		 // value as seconds, so 1700000000123 becomes "1700000000". Returns null when parsing
		 // fails.
		 SimpleDateFormat sf1=new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		 TimeZone t=TimeZone.getTimeZone("Asia/Shanghai");
		    sf1.setTimeZone(t);
	    Date d=new Date();   
	    String times=null;
	    try {   
	    long l = sf1.parse(time).getTime();
		 times=String.valueOf(l).substring(0, 10);
	   } catch (ParseException e) {
		   e.printStackTrace();   
		  }
	
	    return times;  
	} 
	/*将字符串转为时间戳*/  
	public static String getStringToDate2(String time) {  
		  
		 // Same seconds conversion as getStringToDate, using the dash-and-colon pattern.
		 SimpleDateFormat sf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 TimeZone t=TimeZone.getTimeZone("Asia/Shanghai");
		    sf1.setTimeZone(t);
	    Date d=new Date();   
	    String times=null;
	    try {   
	    long l = sf1.parse(time).getTime();
		 times=String.valueOf(l).substring(0, 10);
	   } catch (ParseException e) {
		   e.printStackTrace();   
		  }
	
	    return times;  
	} 
	
	/**
	    * @brief 把PHP从服务器返回的时间转换成 Java 的SimpleDateFormat模式在转换成String类型
	    * @param timeLong
	    * @return String
	    */
	    
	public static String getDateTimeByPHP(String timeLong)
	
	{
		return getDateTimeByPHP(timeLong, "yyyy-MM-dd HH:mm:ss");
	}
	    
	public static String getDateTimeByPHP(String timeLong,String dateformat)
	
	{
		String frmTime = "";
		try
			{
			// Appending "000" turns seconds into milliseconds, so "1700000000" becomes
			// 1700000000000. A null or non-numeric input fails here, the exception is caught, and
			// the method returns "".
			Long tempLong = Long.valueOf(timeLong+"000");
			Date d=new Date();
			d.setTime(tempLong);
			 SimpleDateFormat sf1=new SimpleDateFormat(dateformat);
			 TimeZone t=TimeZone.getTimeZone("Asia/Shanghai");
			 sf1.setTimeZone(t);
			 frmTime = sf1.format(d);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return frmTime;
	}
	    
}
