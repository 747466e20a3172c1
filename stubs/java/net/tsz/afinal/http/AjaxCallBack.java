/*
 * Stand-in for the afinal library's AjaxCallBack (not served by any registry): what a request
 * reports on the main thread.
 */
package net.tsz.afinal.http;

/**
 * Only the two outcome callbacks exist in this stub, whereas afinal's AjaxCallBack also has
 * onStart and onLoading progress hooks.
 */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
