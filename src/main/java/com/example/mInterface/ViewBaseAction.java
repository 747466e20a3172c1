package com.example.mInterface;

/**
 * 对话框View的一些公用方法
 *
 */
public interface ViewBaseAction {
	public void show();
	public void hide();
}
