// Stand-in for the feedback SDK's dialog-mode constant.
package com.feedback;

public class a_2 {
	public static final int AlertDialog = 0;
}
